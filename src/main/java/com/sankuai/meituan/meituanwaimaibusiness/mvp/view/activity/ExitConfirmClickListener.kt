/*
 * Opens a tips dialog on click. Confirming runs LogoutConfirmClickListener, and cancelling runs
 * NoOpClickListener, so the dialog just closes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.view.View

/**
 * Asks for confirmation before logging out.
 */
internal class ExitConfirmClickListener(
        val activity: SettingActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.showNetWorkTipsDialog(
                "退出将无法接收订单信息，确定继续退出吗？",
                LogoutConfirmClickListener(this),
                NoOpClickListener
        )
    }
}
