/*
 * Contract a screen implements so that presenters can drive its UI: refresh state, loading and
 * progress dialogs, toasts, empty views, and opening or returning from activities.
 */
package cn.syrora.base

import android.content.Intent
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

interface BaseView {

    fun setRefreshing(refreshing: Boolean)

    fun hintAll()

    /**
     * 显示加载中
     */
    fun showLoading()

    /**
     * When callers omit msg, the dialog shows a fixed "please wait" text.
     */
    fun showProgressDialog(msg: String? = "请稍等...")

    fun dismissProgressDialog()

    /**
     * 显示成功消息
     */
    fun showOkToastMessage(msg: String?)

    /**
     * 显示错误Toast
     */
    fun showErrorToastMessage(msg: String?)

    /**
     * 显示消息
     */
    fun showToastMessage(msg: String?)

    /**
     * 显示消息
     */
    fun showToastMessage(@StringRes msgId: Int, vararg formatArgs: Any)

    /**
     * 显示空视图的消息
     */
    fun showEmpty(msg: String?)

    /**
     * 显示空视图的消息、图标颜色
     */
    fun showEmpty(msg: String?, @DrawableRes imgRes: Int?, colorRes: Int? = 0)

    /**
     * 打开新的页面
     */
    fun openNewActivity(intent: Intent)

    /**
     * 返回上一页，返回带结果值
     */
    fun setResultAndFinish(resultCode: Int, data: Intent? = null)

    /**
     * The result comes back tagged with requestCode.
     */
    fun openNewActivityForResult(intent: Intent, requestCode: Int)
}
