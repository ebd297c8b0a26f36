/*
 * Logs out after the exit dialog is confirmed, reaching the settings screen through the outer
 * ExitConfirmClickListener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.os.Process
import android.view.View

import cn.syrora.base.ActivityStack
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.getSharedPreference
import cn.syrora.base.utils.startActivity

import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter

internal class LogoutConfirmClickListener(
        private val outer: ExitConfirmClickListener
) : View.OnClickListener {

    /**
     * The stored app secret is cleared and the socket, if any, disconnected before the account
     * cleanup, activity finishing and process kill.
     */
    override fun onClick(view: View) {
        getSharedPreference(outer.activity).edit(ClearAppSecretEditor)
        val socketService = outer.activity.socketService
        socketService?.disconnect()
        AccountPresenter.CleanUp()
        outer.activity.finish()
        ActivityStack.finishAll()
        Process.killProcess(Process.myPid())
        System.exit(0)
        startActivity(outer.activity, StartActivity::class.java)
    }
}
