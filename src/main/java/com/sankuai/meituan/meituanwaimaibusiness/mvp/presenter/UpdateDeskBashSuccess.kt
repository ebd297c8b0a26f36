/*
 * Success callback for the desk-info report: it logs the returned string locally and also sends
 * it, under a Chinese label, to the remote app log.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog

import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

import io.reactivex.functions.Consumer

object UpdateDeskBashSuccess : Consumer<String> {
    override fun accept(it: String) {
        YzLog.e("--update_desk_bash--doOnSuccess-----$it-")
        HttpPostXml.getHttpPostXml().AppLogString("点餐操作| 上报桌台信息成功 $it")
    }
}
