/*
 * Error callback that writes only its second argument to YzLog; the message and throwable are
 * ignored.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import cn.syrora.base.utils.YzLog

internal object DoOnErrorLogger : (String, String?, Throwable?) -> Unit {
    override fun invoke(msg: String, msg1: String?, t: Throwable?) {
        YzLog.e("-cheackBindstorce---doOnError-----$msg1-")
    }
}
