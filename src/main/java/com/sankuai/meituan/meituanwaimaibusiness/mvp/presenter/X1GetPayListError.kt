/*
 * Error callback for the pay list request, which only writes the message to the local log.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog

object X1GetPayListError : (String, String?, Throwable?) -> Unit {
    override fun invoke(p1: String, msg: String?, p3: Throwable?) {
        YzLog.e("-getPayList---msg-----$msg")
    }
}
