/*
 * Failure callback for the Meituan dish mapping update; it logs the message locally and sends it,
 * with both dish ids, to the remote log.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

/**
 * 美团映射更新失败处理
 */
internal class MtDishMappingErrorHandler(private val kydishid: String,private val mtdishid:String) : (String, String?, Throwable?) -> Unit {

    override fun invoke(WmPoiId: String, msg: String?, e: Throwable?) {

        YzLog.e("--上报绑定更新失败--msg-----$msg-")
        // The second argument tags the entry under the Meituan binding log category.
        HttpPostXml.getHttpPostXml().AppLogString2("mtDishMapping上报绑定更新失败"+kydishid+" mtdishid:"+mtdishid+" 返回："+msg,"美团绑定日志")
    }
}
