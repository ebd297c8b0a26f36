/*
 * Failure callback for reporting the takeaway flag; it notifies the optional listener, then logs
 * remotely and locally.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

/**
 * 上报外卖标识失败处理
 */
internal class SetPosTypeErrorHandler(private val linster: PosCallBackLinster?) : (String, String?, Throwable?) -> Unit {

    override fun invoke(WmPoiId: String, msg: String?,e:Throwable?) {
        // The listener is nullable; without one, only the logs are written.
        if (linster!=null){
            linster.onFail(msg)
        }
        HttpPostXml.getHttpPostXml().AppLogString("上报操作| 修改外卖标识异常："+msg)
        YzLog.e("--setwmSetPosType--doOnError msg-----$msg-")
    }
}
