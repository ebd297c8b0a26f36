/*
 * Handles each pay list reply for the StoreData it was built with. It throttles remote logging of
 * the raw reply with the presenter's shared intx1 counter. It then asks the presenter to delete
 * the pay entries by handle, using that store's appid and secret key.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.StoreData
import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.net.protocol.YzResponse

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PayDataList
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

import io.reactivex.functions.Consumer

class X1GetPayListSuccess(
    private val appidHandler: X1GetAppidSuccess,
    private val itlist: StoreData
) : Consumer<YzResponse<PayDataList>> {
    override fun accept(it: YzResponse<PayDataList>) {
        YzLog.e("--getPayList--doOnSuccess------${GsonUtils.toJson(it)}")
        // The reply is uploaded only when intx1 is 0, and other replies raise the counter until it
        // passes 6 and resets. Tracing from 0 gives the counts 0→1 (uploaded), then 1→2 and so on
        // up to 6→7→0, so one reply in seven is uploaded.
        if (appidHandler.presenter.intx1 == 0) {
            appidHandler.presenter.intx1++

            HttpPostXml.getHttpPostXml().AppLogString2(GsonUtils.toJson(it), "X1轮询数据")


        } else {
            appidHandler.presenter.intx1++
            if (appidHandler.presenter.intx1 > 6) {
                appidHandler.presenter.intx1 = 0

            }
        }

        // An exception in the deletion loop is caught and only logged, so it ends the remaining
        // deletions for this reply.
        try {
            if (it.data != null) {
                if (it.data!!.pay != null) {
                    if (it.data!!.pay!!.size > 0) {
                        it.data!!.pay?.forEach { g ->
                            it.data!!.pay?.forEach {
                                appidHandler.presenter.delpay(itlist.appid, itlist.secretkey, it.handle)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            YzLog.e("--getPayList--异常 ------")
        }

    }
}
