/*
 * Error callback for the dish-mapping update request. It writes msg locally and sends it, with
 * kydishid, mtdishid and specId, to the remote log under the category label passed as
 * AppLogString2's second argument.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

internal class ElDishMappingErrorLogger(
    private val kydishid: String,
    private val mtdishid: String,
    private val specId: String,
) : Function3<String, String?, Throwable?, Unit> {

    override fun invoke(t1: String, msg: String?, t3: Throwable?) {
        YzLog.e("--上报绑定更新失败--msg-----$msg-")
        HttpPostXml.getHttpPostXml().AppLogString2(
            "elDishMapping2上报绑定更新失败"
                    + kydishid + " mtdishid:" + mtdishid + "specId: " + specId + " 返回：" + msg, "饿了么绑定日志")
    }
}
