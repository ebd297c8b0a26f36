/*
 * Declares what the rest of the app can ask of the shop backend. Every method except setNeedCache
 * returns an RxJava Single, which emits one result or one error. Parameters here are typed values,
 * whereas ShopHuoNetService takes form-field maps for the same operations. Several results here
 * leave out the YzResponse envelope that the matching network calls carry. setNeedCache is the
 * only synchronous member and returns nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import cn.syrora.base.StoreData
import cn.syrora.net.protocol.YzResponse

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PayDataList
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ReportBillRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ThirdPartyELDishes
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ThirdPartyMTDishes
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.APPConfig
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.StaticsData

import io.reactivex.Single

import java.util.HashMap

interface ShopHuoDataSource {

    /**
     * Takes a HashMap<String, Any>, while the network orderDish accepts Any? values. Its result
     * keeps the YzResponse envelope.
     */
    fun orderDish(form: HashMap<String, Any>): Single<YzResponse<String>>

    fun elGetdish(redirect: String, storeid: String?): Single<YzResponse<List<ThirdPartyELDishes>>>


    /**
     * The network getAppid yields YzResponse<List<StoreData>>; this signature exposes only the
     * list, without that envelope.
     */
    fun getAppid(storeid: String): Single<List<StoreData>>

    /**
     * Login takes appid, storeid, phone and password as separate strings. The result is a bare
     * String, so any status inside the body is not unpacked at this level.
     */
    fun posLogin(appid: String, storeid: String, phone: String, psw: String): Single<String>


    fun newOrderGet(appid: String, key: String): Single<String>


    fun elUpdateDishExtendCode(kydishid: String, eldishid: String, specId: String): Single<String>


    fun getPayList(appid: String, key: String): Single<YzResponse<PayDataList>>


    fun delPayList(appid: String, key: String, finish: String): Single<YzResponse<String>>


    fun GetupStore(base_store_id: String, ewh_store_id: String): Single<String>


    fun qrCode(orderNo: String, pay_money: String, add_time: String): Single<YzResponse<String>>


    fun elUpdateStock(kydishid: String, stock: String): Single<String>


    fun wmOrderstat(map: HashMap<String, Any?>): Single<List<StaticsData>>


    fun appRepushorder(appid: String, order_no: String): Single<String>


    fun updatedeskbask(data: String): Single<String>


    /**
     * The only member that returns no Single. It takes the flag directly and returns Unit.
     */
    fun setNeedCache(needCaches: Boolean)


    fun wmupdatestoreInfo(sf_store_id: String, base_store_id: String, wm_store_source: String, auth_callrider: String, auth_calltime: String, advance_time: String): Single<String>


    /**
     * Takes a KuanyiOrderRequest object, whereas the network order_list takes a field map, posts
     * to payOrderCount and wraps the list in YzResponse.
     */
    fun order_list(request: KuanyiOrderRequest): Single<List<StaticsData>>


    /**
     * wmUnBindStore and wmBindStore take the same three parameters. Here both yield String, while
     * their network versions return YzResponse<String>.
     */
    fun wmUnBindStore(appid: String, type: String, wm_store_id: String): Single<String>


    fun wmBindStore(appid: String, type: String, wm_store_id: String): Single<String>


    fun wmSetPosType(appid: String): Single<String>


    fun appConfig(): Single<APPConfig>


    fun kyreportBill(base_store_id: ReportBillRequest): Single<String>


    fun appGetLoginInfo(storeid: String): Single<String>


    fun appVersion(appid: String): Single<String>


    fun posQuery(map: HashMap<String, Any?>): Single<String>


    fun posMicropay(map: HashMap<String, Any?>): Single<String>


    fun kybindPosOrder(wm_order_no: String, pos_order_no: String): Single<String>


    fun mtUpdateStock(kydishid: String, stock: String): Single<String>


    fun mtDishMapping(kydishid: String, mtdishid: String): Single<String>


    fun updateErpOrderNo(erp_no: String, ky_no: String, deskno: String, store: String): Single<String>


    fun updateposOrder(order_info: String, out_order_no: String): Single<String>


    fun mtGetdish(redirect: String, storeid: String?): Single<YzResponse<List<ThirdPartyMTDishes>>>


    fun createDeliveryOrder(order_no: String, cancel: String, delivery_type: String): Single<String>


    /**
     * Yields a single StoreData looked up by appid, unlike getAppid, which yields a list looked up
     * by storeid.
     */
    fun storeInfo(appid: String): Single<StoreData>


}
