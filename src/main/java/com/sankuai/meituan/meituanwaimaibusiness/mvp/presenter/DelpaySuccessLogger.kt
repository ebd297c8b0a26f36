/*
 * Success consumer that serializes the whole YzResponse with Gson twice: once for the local log
 * and once for a remote log line about the payment callback deletion.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.net.protocol.YzResponse
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml
import io.reactivex.functions.Consumer

internal object DelpaySuccessLogger : Consumer<YzResponse<String>> {
    override fun accept(t: YzResponse<String>) {
        YzLog.e("--getPayList--doOnSuccess------" + GsonUtils.toJson(t))
        HttpPostXml.getHttpPostXml().AppLogString("删除X1支付回调| 成功" + GsonUtils.toJson(t))
    }
}
