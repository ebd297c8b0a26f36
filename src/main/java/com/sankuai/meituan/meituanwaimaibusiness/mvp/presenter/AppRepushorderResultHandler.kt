/*
 * Handles the raw JSON reply of an order reprint request and sends the decoded order to the
 * printer queue. The reply is first parsed as a plain YzResponse to check for errcode "0" and
 * non-empty data. It is then parsed a second time with a full generic type chosen by iswm. With
 * iswm true the order sits in BaseOrderInfo.params as a DealOrderInfo; otherwise it sits in
 * BaseOrderInfo.content as a DealKyOrderInfo. Every failure path shows a toast and sends the raw
 * reply, with appid and order_no, to the remote log.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import android.text.TextUtils
import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.base.utils.context
import cn.syrora.base.widget.AlertToast
import cn.syrora.net.protocol.YzResponse
import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.PrinterManner
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.BaseOrderInfo
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.DealKyOrderInfo
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.DealOrderInfo
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml
import io.reactivex.functions.Consumer

@Suppress("UNCHECKED_CAST")
internal class AppRepushorderResultHandler(
    private val iswm: Boolean,
    private val appid: String,
    private val order_no: String,
) : Consumer<String> {
    /**
     * Runs as the success consumer of the request, and any Exception thrown while parsing or
     * printing is caught below instead of propagating.
     */
    override fun accept(t: String) {
        try {
            YzLog.e("--appRepushorder--doOnSuccess-----" + t + "-")
            val yzResponse = GsonUtils.fromJson(t, YzResponse::class.java)
            // Because data is interpolated, a null data becomes the text "null" and passes this
            // check, so only an empty-string data fails it. A null response or any errcode other
            // than "0" goes to the else branch.
            if (yzResponse != null && "0" == yzResponse.errcode && !TextUtils.isEmpty("${yzResponse.data}")) {
                YzLog.e("--appRepushorder--data------" + yzResponse.data)
                if (iswm) {
                    // The reply is parsed again because the first parse used the raw class, which
                    // does not tell Gson what type data holds.
                    val dealOrderInfoBaseOrderInfoYzResponse: YzResponse<BaseOrderInfo<DealOrderInfo>>? =
                        GsonUtils.fromJson(t, object : TypeToken<YzResponse<BaseOrderInfo<DealOrderInfo>>>() {}.type)
                    val dealOrderInfoBaseOrderInfo: BaseOrderInfo<DealOrderInfo>? =
                        dealOrderInfoBaseOrderInfoYzResponse?.data
                    if (dealOrderInfoBaseOrderInfo != null && dealOrderInfoBaseOrderInfo.params != null) {
                        val dealOrderInfo: DealOrderInfo? = dealOrderInfoBaseOrderInfo.params
                        if (dealOrderInfo?.order_source == "mt") {
                            YzLog.e("-----外卖获取补打美团订单--------")
                            AlertToast.make(AccountPresenter.mContext, "补打美团订单成功").show()
                            PrinterManner.getManner()
                                .toPinterSeletorList(null, dealOrderInfo, "mt",
                                    false, "", true)
                        } else if (dealOrderInfo?.order_source == "el") {
                            // order_source "el" is passed on as the printer tag "elm", while "mt"
                            // keeps "mt". Any other source value matches neither branch and ends
                            // with no toast, print or log.
                            YzLog.e("-----外卖获取补打饿了么订单--------")
                            AlertToast.make(AccountPresenter.mContext, "补打饿了么订单成功").show()
                            PrinterManner.getManner().toPinterSeletorList(null,
                                dealOrderInfo, "elm", false, "", true)
                        }
                    } else {
                        AlertToast.make(AccountPresenter.mContext, "订单补打印失败,请重新登录重试打印或联系客服").show()
                        HttpPostXml.getHttpPostXml().AppLogString(
                            "订单补打印为空" + "appid" + appid + "order_no:" + order_no + " 返回：" + t
                        )
                    }
                } else {
                    // With iswm false the same reply is read as a DealKyOrderInfo order and
                    // printed with the tag "dc".
                    val kydishidBaseOrderInfoYzResponse: YzResponse<BaseOrderInfo<DealKyOrderInfo>>? =
                        GsonUtils.fromJson(t, object : TypeToken<YzResponse<BaseOrderInfo<DealKyOrderInfo>>>() {}.type)
                    val baseorderinfo: BaseOrderInfo<DealKyOrderInfo>? =
                        kydishidBaseOrderInfoYzResponse?.data
                    if (baseorderinfo != null && baseorderinfo.content != null) {
                        val dealKyOrderInfo: DealKyOrderInfo = baseorderinfo.content!!
                        PrinterManner.getManner().toPinterSeletorList(null,
                            dealKyOrderInfo, "dc", false, "", true)
                        // The success toast comes after the print call, so it shows only if
                        // toPinterSeletorList returns without throwing; otherwise the exception
                        // toast shows.
                        AlertToast.make(AccountPresenter.mContext, "补打点餐订单成功").show()
                    } else {
                        AlertToast.make(AccountPresenter.mContext, "补打点餐订单失败").show()
                        HttpPostXml.getHttpPostXml().AppLogString(
                            "补打点餐订单content为空失败"
                                    + "appid"
                                    + appid
                                    + "order_no:"
                                    + order_no
                                    + " 返回："
                                    + t
                        )
                    }
                }
            } else {
                AlertToast.make(AccountPresenter.mContext, "订单补打印失败: " + yzResponse?.errmsg).show()
                YzLog.e("--appRepushorder--获取补打信息失败-----t-" + yzResponse?.errmsg)
                HttpPostXml.getHttpPostXml().AppLogString(
                    "订单补打印失败" + "appid" + appid + "order_no:" + order_no + " 返回：" + t
                )
            }
        } catch (throwable: Exception) {
            // This path uses the base library context rather than AccountPresenter.mContext, and
            // it logs the exception message together with the whole reply.
            YzLog.e("--appRepushorder--Exception-----t-" + throwable.message + " 数据" + t)
            AlertToast.make(context, "订单补打印异常").show()
            HttpPostXml.getHttpPostXml().AppLogString(
                "外卖获取补打| 异常 ${throwable.message} 数据包 $t"
            )
        }
    }
}
