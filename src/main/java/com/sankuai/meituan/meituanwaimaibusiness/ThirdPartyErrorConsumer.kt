/*
 * Turns an error into JSON and sends it to the app log, unless the JSON is null or names the log
 * server.
 */
package com.sankuai.meituan.meituanwaimaibusiness

import cn.syrora.base.gson.GsonUtils

import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

import io.reactivex.functions.Consumer

internal object ThirdPartyErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        val toJson = GsonUtils.toJson(e)
        // The server part before the first colon is used, so "host:8080" becomes "host" and any
        // error whose JSON contains it is dropped.
        if (toJson != null && !toJson.contains(HttpPostXml.logServer().substringBefore(':'))) {  // 运行异常
            HttpPostXml.getHttpPostXml().AppLogString2("主线程app异常 = " + GsonUtils.toJson(e), "主线程")
        }
    }
}
