/*
 * Success callback for reporting the takeaway flag; it logs remotely, notifies the optional
 * listener, then logs locally.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml
import io.reactivex.functions.Consumer

/**
 * 上报外卖标识成功处理
 */
internal class SetPosTypeSuccessHandler(private val linster: PosCallBackLinster?) : Consumer<String> {

    override fun accept(msg: String?) {
        // The remote log is written before the listener runs.
        HttpPostXml.getHttpPostXml().AppLogString("上报操作| 修改外卖标识成功："+msg)
        if (linster!=null){
            linster.onSuccess(msg)
        }
        YzLog.e("--setwmSetPosType--doOnSuccess-----$msg")
    }
}
