/*
 * Shows a title-less dialog where the user types an account name and password and binds them to
 * the current store. Both buttons route to onClick. Cancel shuts the whole app process down. Login
 * sends the bind request on an IO thread, parses the reply as YzResponse<String> on the main
 * thread, and closes the dialog when the reply code is "0" or when the reply cannot be read. The
 * static isShow flag goes up in onCreate and down in onDestroyView, and show skips a destroyed
 * FragmentManager.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrora.base.gson.GsonUtils;
import cn.syrora.base.updateapp.IUpdateDialogFragmentListener;
import cn.syrora.base.utils.YzLog;
import cn.syrora.base.widget.AlertToast;
import cn.syrora.base.widget.CheckableImageView;
import cn.syrora.net.protocol.YzResponse;

import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiRepository;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LinQuLoginDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TIPS = "tLinQuLoginDialogFragment";
    /**
     * Static, so every instance of this class shares one value; it is true from onCreate until
     * onDestroyView.
     */
    public static boolean isShow = false;

    private CheckableImageView iv_code_1,iv_code_2,iv_code_3;
    private ImageView iv_delete;
    private Button btn_cancel, btn_login;
    private RelativeLayout rl_top;
    private LinearLayout ll_free;
    private EditText txt_username, txt_password;
    private Button mIgnore;
    private TextView mTitle, mContentTextView;
    /**
     * Used as the toast context; the success callback swaps in AccountPresenter.getActivitymian()
     * when this is null.
     */
    private Activity mActivity;
    private IUpdateDialogFragmentListener mUpdateDialogFragmentListener;
    //红
    private int mDefaultColor = 0xffe94339;
    private int mDefaultPicResId = R.drawable.ic_updating_bg;


    public static LinQuLoginDialogFragment newInstance(Bundle bundle) {
        LinQuLoginDialogFragment fragment = new LinQuLoginDialogFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShow = true;
        // setStyle has to run here, before onCreateDialog builds the dialog, or the no-title style
        // and theme have no effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.UpdateAppDialog);
        mActivity = getActivity();

        YzLog.e( TIPS+"-onCreate---");
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        YzLog.e( TIPS+"-onCreateView---");

         return inflater.inflate(R.layout.activity_lingqu_login, container);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        YzLog.e( TIPS+"-onViewCreated---");
    }
    /**
     * If a lookup returns null, the exception at setOnClickListener is logged through HttpPostXml,
     * and any button wired after that point gets no listener.
     */
    private void initView(View view) {
        try {
            btn_cancel =  (Button) view.findViewById(R.id.btn_cancel);
            // This id comes from com.kuanyi.youzheng.order.R, not the app R; onClick compares
            // against the same constant, so both places must use one R class.
            btn_login = (Button) view.findViewById(com.kuanyi.youzheng.order.R.id.btn_login);
            txt_password = (EditText) view.findViewById(R.id.txt_password);
            txt_username = (EditText) view.findViewById(R.id.txt_username);
            btn_cancel.setOnClickListener(this);
            btn_login.setOnClickListener(this);
        }catch (Exception e){
            HttpPostXml.getHttpPostXml().AppLogString("initView异常"+e.getMessage());
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        YzLog.e( TIPS+"-onActivityCreated---");
    }

    private void initData() {
        YzLog.e( TIPS+"-onActivityCreated---");
    }

    @Override
    public void onClick(View v) {
       try {

           int id = v.getId();
           // Cancel exits the app rather than returning to a previous screen: it dismisses the
           // dialog, clears account state with AccountPresenter.CleanUp, then kills its own
           // process.
           if (id == R.id.btn_cancel) {
                   dismiss();
                   AccountPresenter.CleanUp();
                   Process.killProcess(Process.myPid());
                   System.exit(0);

           } else if (id == com.kuanyi.youzheng.order.R.id.btn_login) {


                   try {
                       // TextUtils.isEmpty only tests for zero length, so a field holding just
                       // spaces passes and is sent as is.
                       if (TextUtils.isEmpty(txt_password.getText().toString()) || TextUtils.isEmpty(txt_username.getText().toString())) {
                           AlertToast.make(mActivity, "请输入邻趣账号或密码").show();
                           return;
                       }
                       // Sends the name, the password and the store id held by AccountPresenter.
                       // The work runs on the IO scheduler, and callbacks run on the main thread
                       // so the toasts and dismiss touch views on the UI thread. The empty error
                       // consumer in subscribe keeps RxJava from passing the failure to its global
                       // error handler.
                       KuanyiRepository.providerAccountDataSource(mActivity)
                               .linqubind(txt_username.getText().toString(), txt_password.getText().toString(), AccountPresenter.getKuanyi_store_id())
                               .subscribeOn(Schedulers.io())
                               .observeOn(AndroidSchedulers.mainThread())
                               .doOnError(throwable -> {
                                   YzLog.e("--get_order_heads----doOnError------" + throwable.toString());
                                   // The dialog stays open, so the user can correct the input and
                                   // try again.
                                   AlertToast.make(mActivity, "登录出错" + throwable.toString()).show();
                               })
                               .doOnSuccess((String orderBean) -> {

                                   try {

                                       // The body is parsed as YzResponse<String>. The TypeToken
                                       // subclass keeps the generic argument at runtime; it holds
                                       // the creating fragment, and Gson reads only the type.
                                       YzResponse<String> yzResponse =
                                               GsonUtils.fromJson(orderBean, new TypeToken<YzResponse<String>>() {}.getType());

                                       // Covers a fragment whose getActivity() was null in
                                       // onCreate, so the toasts below still get a context.
                                       if (mActivity == null) {
                                           mActivity = AccountPresenter.getActivitymian();
                                       }
                                       // A reply such as {"code":"0","data":"done"} closes the
                                       // dialog and shows "done". Any other code keeps the dialog
                                       // open and shows errmsg. A reply with no code throws here
                                       // and lands in the catch below.
                                       if (yzResponse.getCode().equals("0")) {
                                           dismiss();
                                           AlertToast.make(mActivity, yzResponse.getData()).show();

                                       } else {

                                           AlertToast.make(mActivity, yzResponse.getErrmsg()).show();
                                       }

                                   } catch (Exception e) {
                                       // An unreadable or incomplete reply closes the dialog and
                                       // shows the raw body.
                                       dismiss();
                                       AlertToast.make(mActivity, "绑定异常："+orderBean).show();
                                   }
                               // errors are already reported in doOnError
                               }).subscribe(result -> { }, throwable -> { });

                   }catch (Exception e)
                   {
                       // Catches failures while the request chain is being built; failures of the
                       // request itself arrive in doOnError instead.
                       e.printStackTrace();
                   }

           }
       }catch (Exception e){
           HttpPostXml.getHttpPostXml().AppLogString("登录onClick异常"+e.getMessage());
       }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public void show(FragmentManager manager, String tag) {

        try {

            // Returns before super.show when the manager is destroyed; any other exception from
            // showing is only logged.
            if (manager.isDestroyed()) return;
            super.show(manager, tag);
        } catch (Exception e) {
            YzLog.e("-----show--异常----" + e.toString());
        }
    }
    @Override
    public void onDestroyView() {
        // Lowered before super.onDestroyView, so the flag drops even if teardown throws.
        isShow = false;
        super.onDestroyView();

    }
}
