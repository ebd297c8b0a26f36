/*
 * Responds to the update prompt. Cancelling a forced update (isConstraint) finishes every activity
 * through ActivityStack. Any other cancel only dismisses the dialog, and showing the dialog only
 * logs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.support.v4.app.DialogFragment

import cn.syrora.base.ActivityStack
import cn.syrora.base.updateapp.IUpdateDialogFragmentListener
import cn.syrora.base.updateapp.UpdateAppBean
import cn.syrora.base.utils.YzLog

class LoginUpdateListener : IUpdateDialogFragmentListener {
    override fun onUpdateNotifyDialogCancel(updateApp: UpdateAppBean?, dialogFragment: DialogFragment?) {
        if (updateApp != null) {
            // A forced update returns before reaching dismiss, so the app closes instead of
            // continuing without the update.
            if (updateApp.isConstraint) {
                ActivityStack.finishAll()
                return
            }
        }
        if (dialogFragment != null) {
            dialogFragment.dismiss()
        }
    }

    override fun onUpdateNotifyDialogShow(updateApp: UpdateAppBean?, dialogFragment: DialogFragment?) {
        //显示更新提示框
        YzLog.e("---更新提示已经弹出----")
    }
}
