/*
 * Error callback for the desk-info report: it logs the message locally and also sends it, under a
 * Chinese label, to the remote app log.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog

import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

object UpdateDeskBashError : (String, String?, Throwable?) -> Unit {
    override fun invoke(p1: String, msg: String?, p3: Throwable?) {
        YzLog.e("-update_desk_bash---msg-----$msg-")
        HttpPostXml.getHttpPostXml().AppLogString("点餐操作| 上报桌台信息异常 $msg")
    }
}
