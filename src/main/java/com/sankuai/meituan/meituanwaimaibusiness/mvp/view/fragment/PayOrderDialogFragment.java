/*
 * Shows a dialog the user cannot close by tapping outside or pressing back, titled with the days
 * or free orders the store has left. setStoreData supplies the StoreData that setPayType turns
 * into that title once the view exists. The three CheckableImageViews act as a single choice.
 * goto_use builds a payment URL from SharedPreferences values, shows it in a QrDialogFragment and
 * dismisses this dialog. The close icon refuses while the free count is zero or below, and isShow
 * is true from onCreate until onDestroyView.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrora.base.StoreData;
import cn.syrora.base.updateapp.IUpdateDialogFragmentListener;
import cn.syrora.base.utils.StringExtKt;
import cn.syrora.base.utils.YzLog;
import cn.syrora.base.widget.AlertToast;
import cn.syrora.base.widget.CheckableImageView;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.qrcode.QrDialogFragment;

public class PayOrderDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TIPS = "PayOrderDialogFragment";
    /**
     * Static, so every instance shares it.
     */
    public static boolean isShow = false;

    private CheckableImageView iv_code_1,iv_code_2,iv_code_3;
    private ImageView iv_delete;
    private TextView tv_refesh,goto_use;
    private RelativeLayout rl_top;
    private LinearLayout ll_free;
    private Button mIgnore, mUpdateOkButton;
    private TextView mTitle, mContentTextView;
    private Activity mActivity;
    private IUpdateDialogFragmentListener mUpdateDialogFragmentListener;
    //红
    private int mDefaultColor = 0xffe94339;
    private int mDefaultPicResId = R.drawable.ic_updating_bg;
    /**
     * Created on the first goto_use click and reused on later clicks of this instance.
     */
    private QrDialogFragment qrDialogFragment;


    public StoreData getStoreData() {
        return storeData;
    }

    /**
     * Does nothing until initView has set mTitle and storeData holds a non-empty pay count, so
     * data set after the view exists needs another call here. A non-empty days value wins: days
     * "5" gives the days title, while empty days with pay count "3" gives the free-orders title.
     * Either way ll_free is hidden.
     */
    public void setPayType() {
        try {
            if (mTitle == null || storeData == null || TextUtils.isEmpty(storeData.getPay_count())) {
                return;
            }
            if (!TextUtils.isEmpty(storeData.getistianshu())) {
                mTitle.setText("会员有限期倒数" + storeData.getistianshu() + "天");

            } else {
                mTitle.setText("当天免费单数还剩" + storeData.getPay_count() + "单");
            }
            if (ll_free != null)
              ll_free.setVisibility(View.GONE);
            YzLog.e(TIPS + "-setPayType--mTitle-");
        } catch (Exception e) {
            YzLog.e(TIPS + "-setPayType---" + e.getMessage());
        }
    }

    /**
     * Only stores the data and returns this for chaining; the title changes on the next setPayType
     * call.
     */
    public PayOrderDialogFragment setStoreData(StoreData storeData) {
        this.storeData = storeData;
        return this;
    }

    private StoreData storeData ;

    public PayOrderDialogFragment setUpdateDialogFragmentListener(IUpdateDialogFragmentListener updateDialogFragmentListener) {
        this.mUpdateDialogFragmentListener = updateDialogFragmentListener;
        return this;
    }

    public static PayOrderDialogFragment newInstance(Bundle bundle) {
        PayOrderDialogFragment fragment = new PayOrderDialogFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShow = true;
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.UpdateAppDialog);
        mActivity = getActivity();
        YzLog.e(TIPS + "-onCreate---");
    }
    @Override
    public void onStart() {
        super.onStart();
        YzLog.e(TIPS + "-onStart---" + String.valueOf(storeData));

        // Turning off both outside taps and cancelable means neither a tap outside nor the back
        // key closes the dialog.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            setCancelable(false);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
            }
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        YzLog.e(TIPS + "-onCreateView---");

         return inflater.inflate(R.layout.layout_pay_order_dialog, container);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        YzLog.e(TIPS + "-onViewCreated---");
    }
    private void initView(View view) {

        iv_code_1 =  (CheckableImageView) view. findViewById(R.id.iv_code_1);
        iv_code_2 =  (CheckableImageView) view. findViewById(R.id.iv_code_2);
        iv_code_3 =  (CheckableImageView) view. findViewById(R.id.iv_code_3);
        ll_free =  (LinearLayout) view. findViewById(R.id.ll_free);
        goto_use =  (TextView) view. findViewById(R.id.goto_use);
        mTitle = (TextView) view. findViewById(R.id.textView2);
        iv_delete =  (ImageView) view. findViewById(R.id.iv_delete);

        iv_code_1.setOnClickListener(this);
        iv_code_2.setOnClickListener(this);
        iv_code_3.setOnClickListener(this);
        goto_use.setOnClickListener(this);
        iv_delete.setOnClickListener(this);


    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        initData();
        YzLog.e(TIPS + "-onActivityCreated---");
    }

    private void initData() {

        // initView runs in onViewCreated, before this onActivityCreated step, so mTitle is already
        // set when setPayType reads it.
        setPayType();
    }

    @Override
    public void onClick(View v) {




        int id = v.getId();
        // Each code image checks itself, clears the other two and enables goto_use, so at most one
        // is selected at a time.
        if (id == R.id.iv_code_1) {
                iv_code_1.setChecked(true);
                iv_code_2.setChecked(false);
                iv_code_3.setChecked(false);
                goto_use.setEnabled(true);

        } else if (id == R.id.iv_code_2) {

                iv_code_2.setChecked(true);
                iv_code_1.setChecked(false);
                iv_code_3.setChecked(false);
                goto_use.setEnabled(true);

        } else if (id == R.id.iv_code_3) {

                iv_code_3.setChecked(true);
                iv_code_2.setChecked(false);
                iv_code_1.setChecked(false);
                goto_use.setEnabled(true);

        } else if (id == R.id.goto_use) {
                // Values come from the private "default" preferences file. An empty phone_login is
                // allowed and leaves mobile empty, but an empty pay URL or store value stops here
                // with a toast.
                SharedPreferences sp = getActivity().getSharedPreferences( "default", Context.MODE_PRIVATE);

                final String login_pay_url = sp.getString("login_pay_url", "");
                 String login_storie = sp.getString("login_storie", "");
                final String phone_login = sp.getString("phone_login", "");


                if(TextUtils.isEmpty(login_pay_url) || TextUtils.isEmpty(login_storie) ){

                    AlertToast.make(getContext(),"支付链接不存在，请联系示例技术"+login_pay_url).show();
                    return;
                }

                // The bundle keeps the URL from the first click only, while setData below passes
                // the URL read on this click.
                if (qrDialogFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "pay");
                    // With URL part U, store S and phone P the result is U + S + "&mobile=" + P,
                    // with no separator between U and S.
                    bundle.putString("url", login_pay_url + login_storie+"&mobile="+phone_login);
                    qrDialogFragment = QrDialogFragment.newInstance(bundle);
                }
                // A QR dialog that is still added is removed first, since showing a fragment that
                // is already added throws.
                if (qrDialogFragment.isAdded()) getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .remove(qrDialogFragment)
                        .commitAllowingStateLoss();
                qrDialogFragment.setGetDataLisenter(() -> {

                });
                qrDialogFragment.setData( 30, login_pay_url + login_storie+"&mobile="+phone_login, "", "pay");
                qrDialogFragment.show(getActivity().getSupportFragmentManager(), "qrDialogFragment");
                // Closes this dialog right after the QR dialog is asked to show.
                dismiss();



        } else if (id == R.id.iv_delete) {
                // With pay count "0" or "-2" the toast appears and the dialog stays. A null
                // storeData or a non-numeric pay count skips the check and takes the else branch.
                if (storeData != null && StringExtKt.isNumbers(storeData.getPay_count()) && Integer.valueOf(storeData.getPay_count()) <=0) {

                    AlertToast.make(mActivity, "您的可用单数已经用完,请及时支付").show();
                }else {
                    // Calls onDestroyView itself instead of dismiss(), which lowers isShow.
                    onDestroyView();
                }

        }



    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public void show(FragmentManager manager, String tag) {

        // A destroyed manager returns before the listener is told.
        if (manager.isDestroyed()) return;
        try {
            super.show(manager, tag);
            // The listener gets null as its first argument and is told only about a show that did
            // not throw.
            if (mUpdateDialogFragmentListener != null)
                mUpdateDialogFragmentListener.onUpdateNotifyDialogShow(null, this);
        } catch (Exception e) {
            YzLog.e("-----show--二维码异常----" + e.toString());
        }
    }
    @Override
    public void onDestroyView() {
        // Lowered before super, so the flag drops even if teardown throws.
        isShow = false;
        super.onDestroyView();

    }
}
