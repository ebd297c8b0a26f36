/*
 * Shows a centred, title-less dialog holding the order layout, with its one CheckedTextView turned
 * on each time the view is built. onStart sizes the window from the screen height. It also makes
 * the back key report a cancel to the attached IOrderDialogFragmentListener, which is told about
 * each show that succeeds. The static isShow flag is true from onCreate until onDestroyView.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrora.base.updateapp.DownloadService;
import cn.syrora.base.utils.YzLog;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.IOrderDialogFragmentListener;

public class OrderDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TIPS = "请授权访问存储空间权限，否则App无法更新";
    /**
     * Static, so all instances of this class share one value.
     */
    public static boolean isShow = false;
    private Button mIgnore, mUpdateOkButton;
    private TextView mTitleTextView, mContentTextView;
    private ImageView mTopIv, mIvClose;
    private CheckedTextView tv_dining;
    private Activity mActivity;

    public IOrderDialogFragmentListener mOrderDialogFragmentListener;
    //红
    private int mDefaultColor = 0xffe94339;
    private int mDefaultPicResId = R.drawable.ic_updating_bg;

    private DownloadService.DownloadBinder mDownloadBinder;
    private RelativeLayout rl_top;
    
    /**
     * Returns this, so the listener can be set in a chain between newInstance and show.
     */
    public OrderDialogFragment setOrderDialogFragmentListener(IOrderDialogFragmentListener orderDialogFragmentListener) {
        this.mOrderDialogFragmentListener = orderDialogFragmentListener;
        return this;
    }

    public static OrderDialogFragment newInstance(Bundle bundle) {
        OrderDialogFragment fragment = new OrderDialogFragment();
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
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fires for every back key event, which includes both the press and the release. The
        // lambda returns false, so the dialog still handles the key in its usual way.
        getDialog().setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && mOrderDialogFragmentListener != null)
                mOrderDialogFragmentListener.onUpdateNotifyDialogCancel(null, this);
            return false;
        });
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        // both sides are sized from the screen height
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // With heightPixels of 1920 the window becomes 1536 high and 1920 wide; with heightPixels
        // of 1080 it becomes 864 high and 1080 wide.
        params.height = (int) (metrics.heightPixels * 0.8F);
        params.width = (int) (metrics.heightPixels * 1.0F);
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_order_dialog, container);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }


    private void initView( View view) {

        // The layout must contain a view with this com.kuanyi.youzheng.order.R id, or the cast and
        // setChecked below fail.
        tv_dining = (CheckedTextView) view.findViewById(com.kuanyi.youzheng.order.R.id.tv_dining);




        // Runs on every view creation, so the item shows as checked again after the view is
        // rebuilt.
        tv_dining.setChecked(true);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {

        initTheme();
    }

    private void initTheme() {
    }

    /**
     * Only the image changes; the color argument is not used.
     */
    private void setDialogTheme(int color, int resId) {
        mTopIv.setImageResource(resId);
    }

    private void initEvents() {
        mUpdateOkButton.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mIgnore.setOnClickListener(this);
    }

    public void cancelDownloadService() {
        // Does nothing while mDownloadBinder is null.
        if (mDownloadBinder != null) mDownloadBinder.stop("取消下载");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A destroyed manager returns here without calling the listener.
        if (manager.isDestroyed()) return;
        try {
            super.show(manager, tag);
            // The listener is told only after super.show returns normally. show commits a
            // transaction rather than running it at once, so the dialog view may not exist yet
            // when the listener runs.
            if (mOrderDialogFragmentListener != null)
                mOrderDialogFragmentListener.onUpdateNotifyDialogShow(this);
        } catch (Exception e) {
            YzLog.e("-----更新--show------" + e.toString());
        }
    }
    @Override
    public void onDestroyView() {

        // Lowered before super, so the flag clears even when teardown throws.
        isShow = false;
        super.onDestroyView();
    }



    @Override
    public void onClick(View v) {

     }
}
