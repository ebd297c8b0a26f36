/*
 * Serves as a base fragment that owns a presenter, inflates and reuses one root view, and passes
 * BaseView calls such as toasts, progress dialogs and navigation on to the host activity when that
 * activity also implements BaseView. onCreate runs initParams and then createPresenter.
 * onViewCreated runs initViews and then builds the tips helper over a tagged target view. The
 * presenter's onSubscribe is posted once, the first time the fragment is both visible and has a
 * view, from either setUserVisibleHint or onResume, and onDestroy unsubscribes it.
 */
package cn.syrora.base

import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.support.annotation.CallSuper
import android.support.annotation.DrawableRes
import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.syrora.base.utils.StatusBarUtil
import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.CommonDialog
import cn.syrora.base.widget.tips.DefaultTipsHelper
import cn.syrora.base.widget.tips.TipsHelper

import java.lang.ref.WeakReference

abstract class BaseFragment<T : BasePresenter<*>> : Fragment(), BaseView,
        DefaultTipsHelper.OnClickTipListener {

    /**
     * Set in onCreate from createPresenter and may stay null, so every use goes through a safe
     * call.
     */
    var presenter: T? = null
        protected set
    protected abstract fun createPresenter(): T?

    //日志tag
    private val tags = javaClass.simpleName

    /**
     * Ensures onSubscribe is posted at most once per instance, by whichever of setUserVisibleHint
     * or onResume first sees a visible fragment that has a view.
     */
    private var initPresenter = false
    protected abstract fun initParams(savedInstanceState: Bundle?)

    @LayoutRes
    protected abstract fun setContentLayout(): Int
    private var rootView: View? = null
    private var mActivity: Activity? = null

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            setupTheme()
        }
        // The hint may arrive before the view exists, so the view check is needed here; in that
        // case onResume posts onSubscribe later instead.
        if (isVisibleToUser && !initPresenter && view != null) {
            initPresenter = true
            handler.postDelayed({ presenter?.onSubscribe() }, triggerTime())
        }
        // Visibility changes are reported here only while resumed; otherwise onResume reports the
        // current hint when it runs.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            onVisibleToUser(isVisibleToUser)
        }
    }

    /**
     * Delay for onSubscribe: the duration of an animation set on the root view, or 0 when there is
     * none, so with a 300 ms animation loading starts after it ends.
     */
    private fun triggerTime() = view?.animation?.duration ?: 0L

    //    当fragment可见时触发
    override fun onResume() {
        super.onResume()
        if (!initPresenter && view != null && userVisibleHint) {
            initPresenter = true
            handler.postDelayed({ presenter?.onSubscribe() }, triggerTime())
        }
        // Runs on every resume, so onVisibleToUser(true) can be called more than once.
        onVisibleToUser(userVisibleHint)
    }

    open fun onVisibleToUser(visible: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        YzLog.e("-----打开------$tags")
        initParams(savedInstanceState)
        // Runs after initParams, so values set there are already in place when createPresenter
        // runs.
        this.presenter = createPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = setContentLayout()
        // A layout id of 0 falls back to the default Fragment view. Otherwise the first inflated
        // root is kept and returned again when the view is recreated. It is removed from its old
        // parent first, because a view can have only one parent.
        return if (layout == 0)
            super.onCreateView(inflater, container, savedInstanceState)
        else {
            if (rootView?.parent != null)
                (rootView!!.parent as ViewGroup).removeView(rootView)
            rootView = rootView ?: inflater.inflate(layout, container, false)
            rootView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // restore is true when savedInstanceState is non-null, meaning the view is being rebuilt
        // from saved state.
        initViews(savedInstanceState != null)
        // Runs after initViews, so the tagged views that getTargetView looks for are already set
        // up.
        initTipsHelper()
    }

    protected abstract fun initViews(restore: Boolean)

    /**
     * The host activity, when it implements BaseView; cleared on detach, after which the
     * forwarding methods below do nothing.
     */
    private var baseImpl: BaseView? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        mActivity = context as Activity
        if (context is BaseView) {
            baseImpl = context
        }

    }

    override fun onDetach() {
        super.onDetach()
        baseImpl = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dismissDialog?.dismiss()
    }

    override fun showToastMessage(msg: String?) {
        baseImpl?.showToastMessage(msg)
    }

    override fun showOkToastMessage(msg: String?) {
        baseImpl?.showOkToastMessage(msg)
    }

    override fun showErrorToastMessage(msg: String?) {
        baseImpl?.showErrorToastMessage(msg)
    }

    override fun showToastMessage(msgId: Int, vararg formatArgs: Any) {
        baseImpl?.showToastMessage(msgId, *formatArgs)
    }

    override fun setResultAndFinish(resultCode: Int, data: Intent?) {
        baseImpl?.setResultAndFinish(resultCode, data)
    }

    override fun openNewActivity(intent: Intent) {
        baseImpl?.openNewActivity(intent)
    }

    override fun openNewActivityForResult(intent: Intent, requestCode: Int) {
        baseImpl?.openNewActivityForResult(intent, requestCode)
    }

    override fun showProgressDialog(msg: String?) {
        baseImpl?.showProgressDialog(msg)
    }

    override fun dismissProgressDialog() {
        baseImpl?.dismissProgressDialog()
    }


    override fun setRefreshing(refreshing: Boolean) {
        // Looks up a support SwipeRefreshLayout tagged refresh_layout; nothing happens if there is
        // none.
        val target = view?.findViewWithTag<SwipeRefreshLayout>("refresh_layout")
        target?.isRefreshing = refreshing
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.unsubscribe()
    }

    /**
     * Picks the view the tips overlay attaches to: a view tagged recycler_view, else the first
     * child of a cn.syrora SwipeRefreshLayout tagged refresh_layout, else null.
     */
    open fun getTargetView(): View? {
        var view: View? = null
        val target = this.view?.findViewWithTag<View>("recycler_view")
        if (target != null) {
            view = target
        } else {
            val swipeLayout = this.view?.findViewWithTag<cn.syrora.base.widget.SwipeRefreshLayout>("refresh_layout")
            swipeLayout?.let { view = it.getChildAt(0) }
        }
        return view
    }

    //    -------------------视图切换帮助类-----------------------
    private var defaultTipsHelper: DefaultTipsHelper? = null

    private fun initTipsHelper(): TipsHelper? {
        // The helper is built only when both a target view and a root view exist; otherwise the
        // field keeps its previous value, and while it is null every show or hide call below does
        // nothing.
        getTargetView()?.also { target ->
            if (rootView != null) {
                // The empty and failed states hide the target view, while the loading state leaves
                // it visible.
                defaultTipsHelper = DefaultTipsHelper.Builder()
                        .setAttachedView(target)
                        .setOnClickTipListener(this)
                        .setHideTargetEmpty(true)
                        .setHideTargetFailed(true)
                        .setHideTargetLoading(false)
                        .create(context)
            }
        }
        return defaultTipsHelper
    }

    override fun showLoading() {
        defaultTipsHelper?.showLoading(false)
    }

    override fun showEmpty(msg: String?) {
        defaultTipsHelper?.showEmpty(msg)
    }

    override fun showEmpty(msg: String?, @DrawableRes imgRes: Int?, colorRes: Int?) {
        // A null or 0 image falls back to the message-only empty state, and a null colour becomes
        // 0.
        if (imgRes == null || imgRes == 0) {
            defaultTipsHelper?.showEmpty(msg)
        } else {
            defaultTipsHelper?.showEmpty(msg, imgRes, colorRes ?: 0)
        }
    }

    override fun onTipClick(v: View, status: Int) {

    }

    override fun hintAll() {
        defaultTipsHelper?.hideAllTipsHlper()
    }

    //    ---------------------------功能和api----------------------------
    fun safeHandlerMessage(message: Message?) {

    }

    /**
     * Created on first use, holding this fragment only through a weak reference.
     */
    protected val handler: LeakHandler by lazy { LeakHandler(WeakReference(this)) }
    //是否为透明界面
    val isTransparentPage: Boolean
        get() = false

    //    --------------------dialog---------------------
    private var dismissDialog: CommonDialog? = null

    fun showTipsDialog(msg: String, action1: () -> Unit, action2: () -> Unit) {
        // One CommonDialog is reused per fragment, so later calls replace the message and
        // listeners on the same dialog.
        if (dismissDialog == null) {
            dismissDialog = CommonDialog(context)
        }
        dismissDialog?.run {
            setTitle("提示")
            setMsg(msg)
            setTitleMargins(0, 20, 0, 10)
            setTitleDefaultStyle()
            setBtnTextDefaultStyle()
            // Back presses and outside touches cannot close the dialog, so it closes only through
            // its two buttons.
            setCancelable(false)
            setCancelTextColor(R.color.black_30)

            setCancelText("取消")

            setCanceledOnTouchOutside(false)
            show()

            // Confirm and cancel each dismiss the dialog first and then run action1 or action2
            // respectively.
            setOnClickDetermineListener {
                dismissDialog?.dismiss()
                action1()
            }
            setOnClickCancelListener {
                dismissDialog?.dismiss()
                action2()
            }
        }
    }

    @CallSuper
    protected fun setupTheme() {
        // The transparent status bar with dark icons is applied only when isTransparentPage is
        // true.
        if (isTransparentPage) StatusBarUtil.setTransparentForWindowAndDarkIcon(activity as Activity?)
    }
}
