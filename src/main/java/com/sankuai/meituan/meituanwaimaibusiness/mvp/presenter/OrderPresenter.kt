/*
 * Presenter that loads several kinds of order, refund and statistics lists from four injected data
 * sources and hands them to the order view. Each public method starts one request chain. An error
 * closes the progress dialog and shows a toast or empty state, while a success maps each item to
 * an OrderContract.OrderVM with a 1-based position and calls the view's getOrderList. Every
 * chain's subscription is added to the inherited disposable, so it can be cleared with the rest.
 * Two methods first set the request's secrectKey from the "appsecret" shared preference.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import com.google.gson.reflect.TypeToken
import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.addToDisposable
import cn.syrora.base.utils.doOnError
import cn.syrora.base.utils.getSharedPreference
import cn.syrora.base.utils.YzLog

import com.sankuai.meituan.meituanwaimaibusiness.MyApplication
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.FuKuanYiDataSource
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiDataSource
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoDataSource
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.StatisticDataSource
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PosKuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.fuKuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.APPPosOrderList
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

/**
 * The view may be null, so every view call goes through a safe call and is skipped when no view is
 * attached.
 */
class OrderPresenter(
    view: OrderContract.View?,
    private val kuanyiDataSource: KuanyiDataSource,
    private val statisticalkuanyiDataSource: StatisticDataSource,
    private val fuKuanYiDataSource: FuKuanYiDataSource,
    private val dataSource: ShopHuoDataSource
) : OrderContract.Presenter(view) {

    override fun onSubscribe() {
    }

    // Request JSON for logging, with the app secret masked
    private fun reqLogJson(req: fuKuanyiOrderRequest): String {
        // Serialises the whole request, so the secret key appears in the JSON string as a plain
        // value.
        val json: String = GsonUtils.toJson(req)
        val secret = req.secrectKey
        // Replaces every occurrence of the secret with asterisks; a null or empty key leaves the
        // JSON unchanged, because replacing an empty string would change the text between
        // characters.
        return if (secret.isNullOrEmpty()) json else json.replace(secret, "***")
    }

    /**
     * Loads statistics through ShopHuoDataSource; totals passed to the view are always 0, 0
     * because this response carries no paging counts.
     */
    override fun getStatisticalOrderList(req: KuanyiOrderRequest) {
        // The key is null when the application or its context is unavailable; otherwise it
        // defaults to an empty string when the preference is missing.
        req.secrectKey = MyApplication.myApplication?.applicationContext?.let {
            it.getSharedPreference()?.getString("appsecret", "")
        }
        dataSource.order_list(req)
            .doOnError { _, s: String?, _ ->
                view?.showToastMessage(s)
                view?.dismissProgressDialog()
                YzLog.e("--order_list---doOnError-----" + s + "-")
            }
            .doOnSuccess {
                view?.dismissProgressDialog()
                YzLog.e("-order_list---doOnSuccess统计数据-----$it-")
                // A null or empty result shows the empty state; the list on the view is not
                // touched in that case.
                if (it.isNullOrEmpty()) {
                    view?.showEmpty("暂无统计数据")
                } else {

                    // Position comes from indexOf plus one, so [a, b, c] gives 1, 2, 3; equal
                    // elements all get the position of the first match.
                    view?.let { orderView ->
                        orderView.getOrderList(0,0,it.map { element ->
                            OrderContract.OrderVM.convertStatiscal(it.indexOf(element) + 1,element)
                        })
                    }
                }
            }.subscribe().addToDisposable(disposable)
    }
    /**
     * Loads transaction data and logs both errors and successes with the masked request, both
     * locally and through HttpPostXml.
     */
    override fun getfuOrderyList(req: fuKuanyiOrderRequest) {
        // Must run before any call to reqLogJson, since the masking relies on secrectKey already
        // holding the stored secret.
        req.secrectKey = MyApplication.myApplication?.applicationContext?.let {
            it.getSharedPreference()?.getString("appsecret", "")
        }
        try{
            fuKuanYiDataSource.getOrderyList(req)
                .doOnError { _, s: String?, _ ->
                    try{
                        view?.dismissProgressDialog()
                        view?.showEmpty("暂无交易数据")
                        HttpPostXml.getHttpPostXml().AppLogString("交易数据请求返回异常  返回 $s  参数"+reqLogJson(req))
                        YzLog.e("--getx1OrderList---doOnError-----" + s + "-  参数 "+ reqLogJson(req))

                    }catch (e:Exception){
                        // Logs the same request again so the failing parameters are recorded even
                        // when the first logging path threw.
                        YzLog.e("--getx1OrderList---doOnError------" + "返回 $s" + "  参数 "+ reqLogJson(req))
                        HttpPostXml.getHttpPostXml().AppLogString("交易数据请求返回异常$e  返回 $s  参数"+reqLogJson(req))
                    }

                }
                .doOnSuccess {
                    view?.dismissProgressDialog()
                    YzLog.e("-getx1OrderList---doOnSuccess------"+"  参数 "+ reqLogJson(req) + "数据包 " + GsonUtils.toJson(it))
                    // Only a null data field counts as empty here; an empty list still reaches the
                    // view as an empty list.
                    if (it.data == null) {
                        view?.showEmpty("暂无交易数据")
                    } else {
                        try{

                            // Indices come from the data list itself, so positions start at 1
                            // within this response.
                            it.data?.let { data ->
                                view?.let { orderView ->
                                    orderView.getOrderList(0,0,data.map { element ->
                                        OrderContract.OrderVM.convertfukuanyi(data.indexOf(element) + 1,element)
                                    })
                                }
                            }
                        }catch(e:Exception){
                            // Mapping failures are only logged; the progress dialog is already
                            // dismissed above, so the screen shows no list and no empty message.
                            YzLog.e("-getx1OrderList---yicab------"+"  参数 "+e.message)
                        }

                    }
                }.subscribe().addToDisposable(disposable)
        }catch (e:Exception){
            // Catches exceptions thrown while the chain is built and subscribed in this call and
            // logs only the message.
            YzLog.e("-getx1OrderList---yica------"+"  参数 "+e.message)
        }
    }
    /**
     * Dine-in refund list; same error and success handling as the takeaway variant below,
     * differing only in data source call and empty message.
     */
    override fun getDingRefundList(req: KuanyiOrderRequest) {
        try {
            kuanyiDataSource.ding_refund_list(req)
                .doOnError { errCode, s: String?, error ->
                    view?.showToastMessage(s)
                    view?.dismissProgressDialog()
                    YzLog.e("--ding_refund_list---doOnError-----" + s + "-")
                }
                .doOnSuccess {
                    view?.dismissProgressDialog()
                    YzLog.e("-ding_refund_list---doOnSuccess-----$it-")
                    // A null or empty list shows the dine-in empty message.
                    if (it.isNullOrEmpty()) {
                        view?.showEmpty("暂无堂食退款数据")
                    } else {
                        // Both refund methods use convertRefundData, so the view receives the same
                        // view model type for either list.
                        view?.let { orderView ->
                            orderView.getOrderList(0,0,it.map { element ->
                                OrderContract.OrderVM.convertRefundData(it.indexOf(element) + 1,element)
                            })
                        }
                    }
                }.subscribe().addToDisposable(disposable)
        } catch (e: Exception) {
        }
    }

    /**
     * Takeaway refund list from the same KuanyiDataSource.
     */
    override fun getTakeRefundList(req: KuanyiOrderRequest) {
        try {
            kuanyiDataSource.take_refund_list(req)
                .doOnError { errCode, s: String?, error ->
                    view?.showToastMessage(s)
                    view?.dismissProgressDialog()
                    YzLog.e("--take_refund_list---doOnError-----" + s + "-")
                }
                .doOnSuccess {
                    view?.dismissProgressDialog()
                    YzLog.e("-take_refund_list---doOnSuccess-----$it-")
                    // A null or empty list shows the takeaway empty message.
                    if (it.isNullOrEmpty()) {
                        view?.showEmpty("暂无外卖退款数据")
                    } else {
                        view?.let { orderView ->
                            orderView.getOrderList(0,0,it.map { element ->
                                OrderContract.OrderVM.convertRefundData(it.indexOf(element) + 1,element)
                            })
                        }

                    }
                }.subscribe().addToDisposable(disposable)
        } catch (e: Exception) {
        }
    }
    /**
     * The flag picks the source: true calls ding_data_list on KuanyiDataSource and maps with
     * convert, false calls take_data_list on StatisticDataSource and maps with convertTakeData.
     */
    override fun getOrderList(type: Boolean, req: KuanyiOrderRequest) {
        try {
            if (type) {
                kuanyiDataSource.ding_data_list(req)
                    .doOnError { errCode, s: String?, error ->
                        view?.showToastMessage(s)
                        view?.dismissProgressDialog()
                        YzLog.e("--ding_data_list---doOnError-----" + s + "-")
                    }
                    .doOnSuccess {
                        view?.dismissProgressDialog()
                        YzLog.e("-ding_data_list---doOnSuccess------" + GsonUtils.toJson(it))
                        // Emptiness is judged on the list field; count and pagecount are forwarded
                        // as they arrive for paging.
                        if (it.list.isNullOrEmpty()) {
                            view?.showEmpty("暂无订单数据")
                        } else {
                            view?.let { orderView ->
                                orderView.getOrderList(it.count,it.pagecount,it.list.map { element ->
                                    OrderContract.OrderVM.convert(it.list.indexOf(element) + 1,element)
                                })
                            }

                        }
                    }.subscribe().addToDisposable(disposable)

            } else {
                // The false branch uses the statistics data source rather than KuanyiDataSource.
                statisticalkuanyiDataSource.take_data_list(req)
                    .doOnError { errCode, s: String?, error ->
                        view?.showToastMessage(s)
                        view?.dismissProgressDialog()
                        YzLog.e("--take_data_list---doOnError-----" + s + "-")
                    }
                    .doOnSuccess {
                        view?.dismissProgressDialog()
                        YzLog.e("-take_data_list---doOnSuccess------" + GsonUtils.toJson(it))
                        // Same emptiness rule as the other branch, with the same empty message.
                        if (it.list.isNullOrEmpty()) {
                            view?.showEmpty("暂无订单数据")
                        } else {
                            view?.let { orderView ->
                                orderView.getOrderList(it.count,it.pagecount,it.list.map { element ->
                                    OrderContract.OrderVM.convertTakeData(it.list.indexOf(element) + 1,element)
                                })
                            }
                        }
                    }.subscribe().addToDisposable(disposable)
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Loads POS delivery orders; the response is re-parsed from its string form into
     * APPPosOrderList before mapping.
     */
    override fun getPosOrderList(type: Boolean, req: PosKuanyiOrderRequest) {
        try {
            YzLog.e("--pos_order_list----ssss-----" + GsonUtils.toJson(req))
            // The request is logged in full before sending; no masking is applied here.
            kuanyiDataSource.pos_order_list(req)
                .doOnError { errCode, s: String?, error ->
                    view?.showToastMessage(s)
                    view?.dismissProgressDialog()
                    YzLog.e("--pos_order_list---doOnError-----" + s + "-")
                }
                .doOnSuccess {
                    view?.dismissProgressDialog()
                    YzLog.e("-pos_order_list---doOnSuccess------" + GsonUtils.toJson(it))
                    // An empty raw response shows the empty state before any parsing is tried.
                    if (it.isEmpty()) {
                        view?.showEmpty("暂无订单数据")
                    } else {
                        try {
                            // TypeToken supplies the full generic type to Gson for the target
                            // class.
                            val type_pos =
                                object : TypeToken<APPPosOrderList>() {}.type
                            // Parses it.toString(), so the result depends on that string being
                            // valid JSON for APPPosOrderList.
                            val info_pos: APPPosOrderList? = GsonUtils.fromJson(it.toString(),type_pos)
                            YzLog.e("-pos_order_list-posorderlists--" + "获取数据：------" + info_pos?.let { GsonUtils.toJson(it) })
                            // A failed parse giving null, or a list with zero items, both show the
                            // delivery-list empty message.
                            if (info_pos == null || info_pos.data.list.size <= 0) {
                                view?.showEmpty("获取配送订单列表数据为空")
                            } else {
                                YzLog.e("-pos_order_list-posorderlists--" + "doOnSuccess------" + info_pos.data.list.size)
                                // The count passed is the list size and the page count is fixed at
                                // 1, so the view treats the whole response as a single page.
                                view?.let { orderView ->
                                    orderView.getOrderList(info_pos.data.list.size,1,info_pos.data.list.map { element ->
                                        OrderContract.OrderVM.convertPosData(info_pos.data.list.indexOf(element) + 1,element)
                                    })
                                }
                            }
                        } catch (e: Exception) {
                            // Parse or mapping errors are only logged; the dialog was already
                            // dismissed, so nothing further is shown.
                            YzLog.e("-pos_order_list-" + "异常-" + "doOnSuccess------" + e.toString())
                        }
                    }
                }.subscribe().addToDisposable(disposable)
        } catch (e: Exception) {
        }
    }
}
