/*
 * Handles a failed version request by dismissing the progress dialog, logging the message and
 * showing it as a toast.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import cn.syrora.base.utils.YzLog

internal class VersionCheckErrorHandler(
        private val outer: CheckVersionClickListener
) : (String, String?, Throwable?) -> Unit {

    override fun invoke(s: String, msg: String?, t: Throwable?) {
        outer.activity.dismissProgressDialog()
        YzLog.e("-appVersion---msg-----$msg-")
        outer.activity.showToastMessage(msg)
    }
}
