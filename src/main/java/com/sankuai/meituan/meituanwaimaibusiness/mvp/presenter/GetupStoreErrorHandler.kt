/*
 * Failure callback for reporting the store binding code; it only writes both store ids and the
 * message to the local log.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog

/**
 * 上报二维火门店绑定编码失败
 */
internal class GetupStoreErrorHandler(private val baseStoreId: String,private val ewhStoreId:String) : (String, String?, Throwable?) -> Unit {

    override fun invoke(WmPoiId: String, msg: String?,e:Throwable?) {

        YzLog.e("-GetupStore---msg-----$baseStoreId$ewhStoreId$msg")
    }
}
