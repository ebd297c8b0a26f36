/*
 * Supplies a base screen for MVP pages, with subclasses filling in the abstract steps of a fixed
 * setup run in onCreate: screen utilities, layout, intent extras, presenter, tips helper, then
 * initViews. When a presenter exists, it also subscribes to SocketEventData posts on RxBus and
 * adds that subscription to the presenter's disposable container. The presenter's onSubscribe runs
 * on the first onResume only, and onDestroy dismisses dialogs before calling
 * presenter.unsubscribe. The remaining methods implement BaseView by forwarding to the tips
 * helper, toasts, dialogs and a tagged refresh layout.
 */
package cn.syrora.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import cn.syrora.base.utils.ScreenUtils;
import cn.syrora.base.utils.StatusBarUtil;
import cn.syrora.base.utils.YzLog;
import cn.syrora.base.widget.AlertToast;
import cn.syrora.base.widget.CommonDialog;
import cn.syrora.base.widget.LoadingDialog;
import cn.syrora.base.widget.tips.DefaultTipsHelper;
import cn.syrora.base.widget.tips.TipsHelper;

import java.lang.ref.WeakReference;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity
        implements BaseView, DefaultTipsHelper.OnClickTipListener {
    /**
     * 子类必须指定栏目页的Presenter具体实现类
     */
    @Nullable
    protected T presenter;
    /**
     * 消息分发的Handler
     */
    protected LeakActivityHandler handler = new LeakActivityHandler(
            new WeakReference<>(this));
    /**
     * Stays null when getTargetView returns null; each loading, empty and hide method checks for
     * null, so screens without a target view skip tips without error.
     */
    protected TipsHelper mTipsHelper;
    /**
     * 当前页面的上下文
     */
    @Nullable
    private Context context;
    /**
     * Created lazily by showNetWorkTipsDialog and reused by later calls; onDestroy dismisses it
     * only if it was ever created.
     */
    private CommonDialog dismissDialog;
    /**
     * Built on the first showProgressDialog with that call's message and reused afterwards, with
     * later messages applied through setTitle.
     */
    private LoadingDialog progressDialog;
    //保证 presenter.onSubscribe 只会调用一次
    private boolean init = false;
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    public String TAG=getClass().getSimpleName();
    /**
     * 初始化Activity
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YzLog.e("-----打开------"+TAG);
        ScreenUtils.init(this);
        context = this;
        // A layout id of 0 skips setContentView, leaving the activity with no content view.
        setContentView();
        initParams(getIntent().getExtras());
        // Created after initParams, so createPresenter can use values read from the intent extras.
        presenter = createPresenter();

        //初始化加载等帮助类
        if (mTipsHelper == null)
            mTipsHelper = initTipsHelper();

        // initTipsHelper has already called getTargetView, so the target view must exist right
        // after the layout is set, not be created here. The flag is true when the activity is
        // recreated from saved state.
        initViews(savedInstanceState != null);

        // Without a presenter there is no container to hold the subscription, so socket events are
        // not received at all; subscription errors are only logged.
        if (presenter != null) {
            //接收socket 数据回调
            presenter.getDisposable()
                    .add(RxBus.register(SocketEventData.class)
                            .subscribe(this::eventToDo, (e) -> YzLog.e("----某些处理事件异常--------" + e.toString())));
        }
    }

    /**
     * Default receiver for SocketEventData posted on RxBus; it only logs, and a subclass overrides
     * it to react to events.
     */
    public void eventToDo(SocketEventData data){

        YzLog.e("-------eventToDo----------");
    }

    @Override
    public void showLoading() {
        if (mTipsHelper != null)
            mTipsHelper.showLoading(false);
    }


    @Override
    public void showEmpty(@Nullable String msg) {
        if (mTipsHelper != null)
            mTipsHelper.showEmpty(msg);
    }

    @Override
    public void showEmpty(@Nullable String msg, @Nullable Integer icon, @Nullable Integer textColor) {
        if (mTipsHelper != null) {
            // The icon overload is used only when icon is non-null, with a null textColor passed
            // as 0; with no icon, textColor is ignored.
            if (icon != null)
                mTipsHelper.showEmpty(msg, icon, textColor == null ? 0 : textColor);
            else
                mTipsHelper.showEmpty(msg);
        }
    }

    @Override
    public void hintAll() {
        if (this.mTipsHelper != null)
            this.mTipsHelper.hideAllTipsHlper();
    }

    /**
     * @return 如果返回空, 将不能调用相关提示加载的方法。
     */
    protected TipsHelper initTipsHelper() {
        final View targetView = getTargetView();
        // Null target gives a null helper. Otherwise the target is hidden for the empty and failed
        // states but stays visible while loading, and tip clicks go to onTipClick.
        return targetView == null ? null : new DefaultTipsHelper.Builder()
                .setAttachedView(targetView)
                .setOnClickTipListener(this)
                .setHideTargetEmpty(true)
                .setHideTargetFailed(true)
                .setHideTargetLoading(false)
                .create(this);
    }


    /**
     * 存储view的容器
     *
     * @return 栏目View
     */
    public View getTargetView() {
        // Null by default, which turns off the tips helper; override to return the container view.
        return null;
    }

    @Override
    public void onTipClick(View v, int mCurrentTipsType) {

    }

    /**
     * 设置布局Layout
     */
    protected void setContentView() {
        if (setContentLayout() != 0) {
            setContentView(setContentLayout());
        }
    }


    @LayoutRes
    protected abstract int setContentLayout();


    protected abstract void initParams(@Nullable Bundle params);

    /**
     * 控件的初始化、业务逻辑基本开发都在这个方法中。
     */
    protected abstract void initViews(boolean savedInstanceState);

    /**
     * 创建具体的Presenter
     *
     * @return 该Activity对应的具体Presenter实现
     */
    @Nullable
    protected abstract T createPresenter();

    /**
     * 设置主题
     */
    @CallSuper
    protected void setupTheme() {
        //配置窗口背景
        if (isTransparentPage()) {
            StatusBarUtil.setTransparentForWindowAndDarkIcon(this);
        } else {

            // API 23 and up only switches the status bar to light mode; API 21 and 22 set it to
            // white with the value 80; below 21 nothing changes.
            if (Build.VERSION.SDK_INT >= 23)
                StatusBarUtil.setLightModeOnly(this);
            else if (Build.VERSION.SDK_INT >= 21)
                StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 80);
        }
    }

    /**
     * 设置是否透明背景，默认不透明
     *
     * @return boolean
     */
    protected boolean isTransparentPage() {

        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume repeats after every pause, so the flag limits onSubscribe to the first resume
        // of this instance.
        if (presenter != null && !init) {
            presenter.onSubscribe();
            init = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dismissProgressDialog acts only if that dialog is currently showing.
        if (dismissDialog != null)
            dismissDialog.dismiss();
        dismissProgressDialog();
        if (presenter != null)
            presenter.unsubscribe();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void showToastMessage(String message) {
        // Null or empty messages are dropped; runOnUiThread lets this be called from a background
        // thread.
        if (!TextUtils.isEmpty(message))
            runOnUiThread(() -> AlertToast.make(BaseActivity.this.context, message).show());
    }

    /**
     * One dialog is reused, and each call resets its title, message, styles and both listeners;
     * each button dismisses the dialog before calling the caller's listener.
     */
    public void showNetWorkTipsDialog(String message, View.OnClickListener determineListener, View.OnClickListener cancelListener) {
        if (dismissDialog == null)
            dismissDialog = new CommonDialog(this);
        dismissDialog.setTitle("提示");
        dismissDialog.setMsg(message);
        dismissDialog.setTitleDefaultStyle();
        dismissDialog.setBtnTextDefaultStyle();
        dismissDialog.setCancelable(false);
        dismissDialog.setCancelTextColor(R.color.black_30);
        dismissDialog.setCancelText("取消");
        dismissDialog.setCanceledOnTouchOutside(false);
        dismissDialog.show();
        dismissDialog.setOnClickDetermineListener(v -> {
            dismissDialog.dismiss();
            determineListener.onClick(v);
        });
        dismissDialog.setOnClickCancelListener(v -> {
            dismissDialog.dismiss();
            cancelListener.onClick(v);
        });
    }

    @Override
    public void openNewActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openNewActivityForResult(@NonNull Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showToastMessage(int resId, Object... formatArgs) {
        // Formats the resource with formatArgs and then goes through the String overload, so an
        // empty result is also dropped.
        showToastMessage(getResources().getString(resId, formatArgs));
    }

    @Override
    public void showOkToastMessage(String message) {
        // Runs through the handler. A non-cancelable empty DialogFragment is added while the OK
        // toast shows and is dismissed from the decor view after the toast's duration; if adding
        // it throws, the trace is printed and the toast still shows.
        handler.post(() -> {
            DialogFragment dialogFragment = new DialogFragment();
            try {
                dialogFragment.setCancelable(false);
                final FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction();
                transaction.add(dialogFragment, "");
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final AlertToast make = AlertToast.make(BaseActivity.this, message);
            make.setDrawable(ContextCompat.getDrawable(BaseActivity.this,
                    R.drawable.ic_ok_msg))
                    .show();
            BaseActivity.this.getWindow().getDecorView()
                    .postDelayed(dialogFragment::dismissAllowingStateLoss, make.getDuration());
        });
    }

    @Override
    public void showErrorToastMessage(@Nullable String message) {
        // Unlike showToastMessage, this does not filter null or empty messages.
        runOnUiThread(() -> AlertToast.make(BaseActivity.this, message)
                .setDrawable(ContextCompat.getDrawable(BaseActivity.this, R.drawable.ic_warning)).show());
    }

    @Override
    public void showProgressDialog(@Nullable final String message) {
        // A dialog already showing is dismissed and then shown again with the new title.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(message, BaseActivity.this);
        }
        progressDialog.setTitle(message);
        progressDialog.show();

    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setResultAndFinish(int code, Intent data) {
        // setResult must come before finish so the caller receives the code and data.
        setResult(code, data);
        finish();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Searches the whole window for the view tagged refresh_layout; nothing happens unless
        // that view is a SwipeRefreshLayout.
        final View layoutView = getWindow().getDecorView().findViewWithTag("refresh_layout");
        if (layoutView instanceof SwipeRefreshLayout)
            ((SwipeRefreshLayout) layoutView).setRefreshing(isRefreshing);
    }

    /**
     * Does nothing here; a subclass may override it.
     */
    public void safeHandlerMessage(Message msg) {}
}
