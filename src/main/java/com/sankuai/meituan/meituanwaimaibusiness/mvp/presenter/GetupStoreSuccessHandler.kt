/*
 * Success callback for reporting the store binding code: the RxJava Consumer receives the server
 * message and logs it, with both store ids, locally and to the remote app log.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml
import io.reactivex.functions.Consumer

/**
 * 上报二维火门店绑定编码成功
 */
internal class GetupStoreSuccessHandler(private val baseStoreId: String,private val ewhStoreId:String) : Consumer<String> {

    override fun accept(msg: String) {
        YzLog.e("--GetupStore--doOnSuccess-----base_store_id-${baseStoreId}ewh_store_id：${ewhStoreId}${GsonUtils.toJson(msg)}")
        // The message goes through GsonUtils.toJson before it is joined into the remote log line.
        HttpPostXml.getHttpPostXml().AppLogString("GetupStore| 上报店铺绑定编码成功"+ GsonUtils.toJson(msg)+"  款易店铺编码："+baseStoreId+" 二维火编码："+ewhStoreId)

    }
}
