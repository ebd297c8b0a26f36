/*
 * Handles the update prompt dialog. Cancelling a prompt whose update has isConstraint set calls
 * ActivityStack.finishAll(). Any other cancel only dismisses the dialog, and showing the prompt
 * just writes an error-level log line.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.support.v4.app.DialogFragment
import cn.syrora.base.ActivityStack
import cn.syrora.base.updateapp.IUpdateDialogFragmentListener
import cn.syrora.base.updateapp.UpdateAppBean
import cn.syrora.base.utils.YzLog

class VersionTestsUpdateListener : IUpdateDialogFragmentListener {
    override fun onUpdateNotifyDialogCancel(updateApp: UpdateAppBean?, fragment: DialogFragment?) {

        // A null updateApp is treated as not mandatory, so the cancel falls through to dismissing
        // the fragment when one is given.
        if (updateApp != null && updateApp.isConstraint) {
            ActivityStack.finishAll()
        } else {
            if (fragment != null) {
                fragment?.dismiss()
            }
        }
    }

    override fun onUpdateNotifyDialogShow(updateApp: UpdateAppBean?, fragment: DialogFragment?) {
        YzLog.e("---更新提示已经弹出----")
    }
}
