/*
 * Error callback for the appid request, which only writes the message to the local log.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog

object X1GetAppidError : (String, String?, Throwable?) -> Unit {
    override fun invoke(p1: String, msg: String?, p3: Throwable?) {
        YzLog.e("--getAppid--出错------$msg");
    }
}
