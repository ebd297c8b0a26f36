/*
 * Builds a parameter map for each remote call and hands it to the injected ShopHuoNetService,
 * returning that call's RxJava Single to the caller. Most calls add an appid and a timestamp in
 * seconds, then pass the map through BaseKuanyiRequest().getKunyiMap with a secret key before the
 * service sees it. The other calls send their map as built. The secret key usually comes from
 * getappsecretkey, so shared preferences or AccountPresenter.secretkeys must hold it before a
 * signed call runs. Several replies are reshaped by MapTransformer into typed objects or lists,
 * and the instance keeps no state besides service.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import android.text.TextUtils

import cn.syrora.base.StoreData
import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.getSharedPreference
import cn.syrora.base.utils.YzLog
import cn.syrora.net.protocol.YzResponse
import cn.syrora.net.transformer.MapTransformer

import com.sankuai.meituan.meituanwaimaibusiness.MyApplication
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.BaseKuanyiRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PayDataList
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ReportBillRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ThirdPartyELDishes
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ThirdPartyMTDishes
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.APPConfig
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.StaticsData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.extndcode
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.stockMaps
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter

import io.reactivex.Single

class ShopHuoRemoteDataSource(private val service: ShopHuoNetService) : ShopHuoDataSource {
    /**
     * The flag is ignored, so calling this has no effect on later requests.
     */
    override fun setNeedCache(needCaches: Boolean) {
    }

    override fun order_list(request: KuanyiOrderRequest): Single<List<StaticsData>> {
        val params = HashMap<String, Any>()
        // The !! on base_store_id, date_end and date_start throws NullPointerException while the
        // map is built, before any request is made; only source has a fallback, "-1".
        params["appid"] = request.base_store_id!!
        params["receive_terminal"] = request?.source ?: "-1"
        params["endtime"] = request.date_end!!
        params["starttime"] = request.date_start!!
        // The signing key comes from request.secrectKey rather than getappsecretkey, so the
        // caller's request decides which key signs this call.
        var map = BaseKuanyiRequest().getKunyiMap(request.secrectKey, params)
        // The cast to Class<List<StaticsData>> only satisfies the compiler, because the element
        // type is erased at runtime and MapTransformer receives the plain List class.
        return service.order_list(map).compose(MapTransformer(List::class.java as Class<List<StaticsData>>))
    }

    override fun createDeliveryOrder(
        order_no: String,
        cancel: String,
        delivery_type: String
    ): Single<String> {
        var params = HashMap<String, Any>()
        params["appid"] = AccountPresenter.app_id
        // Milliseconds are divided down to whole seconds, so 1_234_567 ms becomes 1_234.
        params["timestamp"] = System.currentTimeMillis() / 1000
        params["cancel"] = cancel
        params["order_no"] = order_no
        params["delivery_type"] = delivery_type
        // The secret key is read at call time, so a key saved after this object was created is
        // still used here.
        var map = BaseKuanyiRequest().getKunyiMap(getappsecretkey(), params)
        return service.createDeliveryOrder(map)
    }

    override fun mtUpdateStock(dishSkuStocks: String, stock: String): Single<String> {
        var params = HashMap<String, Any>()
        var skusbean = stockMaps.SkusBean()
        var bean = stockMaps()
        // The same dishSkuStocks value fills both the SKU id and the dish code of the single-entry
        // bean.
        skusbean.skuId = dishSkuStocks
        skusbean.stock = stock
        bean.eDishCode = dishSkuStocks
        bean.skus = listOf(skusbean)
        params["appid"] = AccountPresenter.app_id
        // The bean is serialised to a JSON string first, and that string is wrapped in a
        // one-element list, so the parameter holds a list of strings rather than an object.
        params["dishSkuStocks"] = listOf(GsonUtils.toJson(bean))
        params["timestamp"] = System.currentTimeMillis() / 1000
        // The log happens before signing, so it shows only the plain parameters.
        YzLog.e("-------------mt估清--" + GsonUtils.toJson(params))
        var map = BaseKuanyiRequest().getKunyiMap(getappsecretkey(), params)
        return service.mtUpdateStock(map)
    }

    override fun elUpdateStock(dishSkuStocks: String, stock: String): Single<String> {
        var params = HashMap<String, Any>()
        var map1 = HashMap<String, Any>()
        params["appid"] = AccountPresenter.app_id
        // The stock map is keyed by the dish id, so arguments "a1" and "5" produce the stockMap
        // JSON {"a1":"5"}.
        map1[dishSkuStocks] = stock
        params["stockMap"] = GsonUtils.toJson(map1)
        params["timestamp"] = System.currentTimeMillis() / 1000
        YzLog.e("-------------饿了么估清--" + GsonUtils.toJson(params))
        var map = BaseKuanyiRequest().getKunyiMap(getappsecretkey(), params)
        return service.elUpdateStock(map)
    }

    override fun elUpdateDishExtendCode(
        kydishid: String,
        eldishid: String,
        specId: String
    ): Single<String> {
        var params = HashMap<String, Any>()
        var map1 = HashMap<String, Any>()
        var extndcode1 = extndcode()
        extndcode1.specId = specId
        extndcode1.extendCode = kydishid
        map1["specId"] = specId
        map1["extendCode"] = kydishid
        params["appid"] = AccountPresenter.app_id
        params["item_id"] = eldishid
        // specs is sent as a JSON array with one object that pairs specId with kydishid in its
        // extendCode field.
        params["specs"] = GsonUtils.toJson(listOf(extndcode1))
        params["timestamp"] = System.currentTimeMillis() / 1000
        YzLog.e("--------elUpdateDishExtendCode--------" + GsonUtils.toJson(params))
        var map = BaseKuanyiRequest().getKunyiMap(getappsecretkey(), params)
        return service.elUpdateDishExtendCode(map)
    }

    override fun mtDishMapping(kydishid: String, mtdishid: String): Single<String> {
        var params = HashMap<String, Any>()
        params["appid"] = AccountPresenter.app_id
        params["kydishid"] = kydishid
        params["mtdishid"] = mtdishid
        params["timestamp"] = System.currentTimeMillis() / 1000
        var map = BaseKuanyiRequest().getKunyiMap(getappsecretkey(), params)
        return service.mtDishMapping(map)
    }

    /**
     * Unlike most calls here, this one adds no appid or timestamp and is not signed.
     */
    override fun wmupdatestoreInfo(
        sf_store_id: String,
        base_store_id: String,
        wm_store_source: String,
        auth_callrider: String,
        auth_calltime: String,
        advance_time: String
    ): Single<String> {
        var params = HashMap<String, Any?>()
        // TextUtils.isEmpty leaves out every empty argument, so the server receives missing keys
        // rather than blank values, and six empty arguments send an empty map.
        if (!TextUtils.isEmpty(sf_store_id)) {
            params["sf_store_id"] = sf_store_id
        }
        if (!TextUtils.isEmpty(base_store_id)) {
            params["base_store_id"] = base_store_id
        }
        if (!TextUtils.isEmpty(wm_store_source)) {
            params["wm_store_source"] = wm_store_source
        }
        if (!TextUtils.isEmpty(auth_callrider)) {
            params["auth_callrider"] = auth_callrider
        }
        if (!TextUtils.isEmpty(auth_calltime)) {
            params["auth_calltime"] = auth_calltime
        }
        if (!TextUtils.isEmpty(advance_time)) {
            params["advance_time"] = advance_time
        }
        return service.wmupdatestoreInfo(params)
    }

    /**
     * No timestamp is added here, so the signed map holds only appid and the two order numbers.
     */
    override fun kybindPosOrder(wm_order_no: String, pos_order_no: String): Single<String> {
        var params = HashMap<String, Any>()
        params["appid"] = AccountPresenter.app_id
        params["wm_order_no"] = wm_order_no
        params["pos_order_no"] = pos_order_no
        var map = BaseKuanyiRequest().getKunyiMap(getappsecretkey(), params)
        return service.kybindPosOrder(map)
    }

    override fun kyreportBill(request: ReportBillRequest): Single<String> {
        // The key is read once, before any field is copied.
        var secrectkey = getappsecretkey()
        var params = HashMap<String, Any>()
        // Every request field below is force-unwrapped, so one null field throws
        // NullPointerException before the service is called.
        params["additional"] = request.additional!!
        params["discount_money"] = request.discount_money!!
        params["order_money"] = request.order_money!!
        params["receiver_money"] = request.receiver_money!!
        params["out_order_no"] = request.out_order_no!!
        params["invoice_money"] = request.invoice_money!!
        params["pay_time"] = request.pay_time!!
        params["timestamp"] = System.currentTimeMillis() / 1000
        params["way"] = request.way!!
        params["work_day"] = request.work_day!!
        params["appid"] = AccountPresenter.app_id
        params["zero_money"] = request.zero_money!!
        // status is always sent as "1", whatever the request holds.
        params["status"] = "1"
        var map = BaseKuanyiRequest().getKunyiMap(secrectkey, params)
        return service.kyreportBill(map)
    }

    override fun qrCode(orderNo: String, pay_money: String, add_time: String): Single<YzResponse<String>> {
        var params = HashMap<String, Any?>()
        params["appId"] = AccountPresenter.app_id
        params["orderNo"] = orderNo
        params["pay_money"] = pay_money
        params["add_time"] = add_time
        return service.qrCode(params)
    }

    override fun orderDish(form: HashMap<String, Any>): Single<YzResponse<String>> {
        // The cast only widens the value type, so the caller's map instance is passed through
        // unchanged.
        return service.orderDish(form as HashMap<String, Any?>)
    }

    override fun wmOrderstat(map: HashMap<String, Any?>): Single<List<StaticsData>> {
        // The caller's map goes out as given, and only the reply is reshaped into a list.
        return service.wmOrderstat(map).compose(MapTransformer(List::class.java as Class<List<StaticsData>>))
    }

    override fun posLogin(
        appid: String,
        storeid: String,
        phone: String,
        psw: String
    ): Single<String> {
        // The capitalised keys are sent as given, without appid, timestamp or signing.
        val map = HashMap<String, Any?>()
        map["AppId"] = appid
        map["StoreId"] = storeid
        map["PhoneNum"] = phone
        map["PassWord"] = psw
        return service.posLogin(map)
    }

    override fun posMicropay(map: HashMap<String, Any?>): Single<String> {
        return service.posMicropay(map)
    }

    override fun posQuery(map: HashMap<String, Any?>): Single<String> {
        return service.posQuery(map)
    }

    override fun appVersion(appid: String): Single<String> {
        var map = HashMap<String, Any?>()
        map["appid"] = appid
        // type is fixed to "8" for every version check.
        map["type"] = "8"
        return service.appVersion(map)
    }

    override fun wmSetPosType(appid: String): Single<String> {
        var map = HashMap<String, Any>()
        map["appid"] = appid
        // posType is always the fixed value "meiwei", and the reply is mapped to a String.
        map["posType"] = "meiwei"
        var kunyimap = BaseKuanyiRequest().getKunyiMap(getappsecretkey(), map)
        return service.wmSetPosType(kunyimap).compose(MapTransformer(String::class.java))
    }

    override fun getAppid(storeid: String): Single<List<StoreData>> {
        var map = HashMap<String, Any?>()
        // appid is sent as an empty string, so this lookup relies on storeid with the fixed type
        // "2", and the map is not signed.
        map["appid"] = ""
        map["storeid"] = storeid
        map["type"] = "2"
        map["timestamp"] = System.currentTimeMillis() / 1000
        return service.getAppid(map).compose(MapTransformer(List::class.java as Class<List<StoreData>>))
    }

    override fun appConfig(): Single<APPConfig> {
        var map = HashMap<String, Any?>()
        // The request carries an empty map, and the whole reply is mapped onto APPConfig.
        return service.appConfig(map).compose(MapTransformer(APPConfig::class.java))
    }

    override fun appGetLoginInfo(scancode: String): Single<String> {
        var map = HashMap<String, Any?>()
        map["scancode"] = scancode
        return service.appGetLoginInfo(map)
    }

    override fun storeInfo(appid: String): Single<StoreData> {
        var map = HashMap<String, Any>()
        map["appid"] = appid
        // Only appid is signed here, with no timestamp, and the reply is mapped to a single
        // StoreData.
        var kunyimap = BaseKuanyiRequest().getKunyiMap(getappsecretkey(), map)
        return service.storeInfo(kunyimap).compose(MapTransformer(StoreData::class.java))
    }

    override fun wmBindStore(
        appid: String,
        type: String,
        wm_store_id: String
    ): Single<String> {
        var map = HashMap<String, Any>()
        map["appid"] = appid
        map["wm_store_id"] = wm_store_id
        map["type"] = type
        map["wm_store_id"] = wm_store_id
        // The signed map carries appid, type and wm_store_id, and the reply is mapped to a String.
        var kunyimap = BaseKuanyiRequest().getKunyiMap(getappsecretkey(), map)
        return service.wmBindStore(kunyimap).compose(MapTransformer(String::class.java))
    }

    override fun wmUnBindStore(
        appid: String,
        type: String,
        wm_store_id: String
    ): Single<String> {
        var map = HashMap<String, Any>()
        map["appid"] = appid
        map["wm_store_id"] = wm_store_id
        map["type"] = type
        var kunyimap = BaseKuanyiRequest().getKunyiMap(getappsecretkey(), map)
        // This builds the same fields as wmBindStore but calls the unbind endpoint.
        return service.wmUnBindStore(kunyimap).compose(MapTransformer(String::class.java))
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing application, missing preferences or
     * a blank stored value all lead to AccountPresenter.secretkeys. The !! throws
     * NullPointerException if the value is still null after that fallback.
     */
    fun getappsecretkey(): String {
        var secrectkey =
            MyApplication.myApplication?.applicationContext?.getSharedPreference()
                ?.getString(
                    "appsecret",
                    ""
                )
        if (TextUtils.isEmpty(secrectkey)) secrectkey =
            AccountPresenter.secretkeys
        return secrectkey!!
    }

    override fun appRepushorder(appid: String, order_no: String): Single<String> {
        var map = HashMap<String, Any>()
        map["appid"] = appid
        map["order_no"] = order_no
        // This map is signed without a timestamp and is returned without any reply mapping.
        var kunyimap = BaseKuanyiRequest().getKunyiMap(getappsecretkey(), map)
        return service.appRepushorder(kunyimap)
    }

    override fun mtGetdish(
        redirect: String,
        storeid: String?
    ): Single<YzResponse<List<ThirdPartyMTDishes>>> {
        var map = HashMap<String, Any?>()
        // storeid may be null, and that null is placed in the map as-is.
        map["storeid"] = storeid
        return service.mtGetdish(map)
    }

    override fun elGetdish(
        redirect: String,
        storeid: String?
    ): Single<YzResponse<List<ThirdPartyELDishes>>> {
        var map = HashMap<String, Any?>()
        // This follows the same pattern as mtGetdish, with a nullable storeid passed straight
        // through.
        map["storeid"] = storeid
        return service.elGetdish(map)
    }

    override fun getPayList(
        appid: String,
        key: String
    ): Single<YzResponse<PayDataList>> {
        // The signing key is the caller's key argument, not getappsecretkey, and the seconds value
        // is stored under "time" rather than "timestamp".
        var map = HashMap<String, Any>()
        map["appid"] = appid
        map["time"] = System.currentTimeMillis() / 1000
        map["secrectKey"] = key
        var kunyimap = BaseKuanyiRequest().getKunyiMap(key, map)
        return service.getPayList(kunyimap)
    }

    override fun newOrderGet(
        appid: String,
        key: String
    ): Single<String> {
        // This uses the same signing and "time" field as getPayList but calls a different endpoint
        // and returns a plain String.
        var map = HashMap<String, Any>()
        map["appid"] = appid
        map["time"] = (System.currentTimeMillis() / 1000)
        map["secrectKey"] = key
        var kunyimap = BaseKuanyiRequest().getKunyiMap(key, map)
        return service.newOrderGet(kunyimap)
    }

    override fun delPayList(
        appid: String,
        key: String,
        finish: String
    ): Single<YzResponse<String>> {
        // Unlike the two calls above, this one stores seconds under "timestamp" and adds the
        // finish flag before signing with the caller's key.
        var map = HashMap<String, Any>()
        map["appid"] = appid
        map["timestamp"] = (System.currentTimeMillis() / 1000)
        map["secrectKey"] = key
        map["finish"] = finish
        var kunyimap = BaseKuanyiRequest().getKunyiMap(key, map)
        return service.delPayList(kunyimap)
    }

    override fun updateposOrder(order_info: String, out_order_no: String): Single<String> {
        var secrectkey = getappsecretkey()
        // The appid comes from the "login_appid" preference rather than AccountPresenter. It is ""
        // when the key is absent and null when the application or its preferences are unavailable.
        var appid =
            MyApplication.myApplication?.applicationContext?.getSharedPreference()
                ?.getString("login_appid", "")
        var map = HashMap<String, Any?>()
        map["appid"] = appid
        map["timestamp"] = (System.currentTimeMillis() / 1000)
        map["secrectKey"] = secrectkey
        map["order_info"] = order_info
        map["out_order_no"] = out_order_no
        var kunyimap = BaseKuanyiRequest().getKunyiMap(secrectkey, map)
        return service.updateposOrder(kunyimap)
    }

    override fun updateErpOrderNo(
        erp_no: String,
        ky_no: String,
        deskno: String,
        store: String
    ): Single<String> {
        var secrectkey = getappsecretkey()
        var appid =
            MyApplication.myApplication?.applicationContext?.getSharedPreference()
                ?.getString("login_appid", "")
        var map = HashMap<String, Any?>()
        map["appid"] = appid
        // The store id comes from AccountPresenter.kuanyi_store_id, and this signed map carries no
        // timestamp.
        map["storeid"] = AccountPresenter.kuanyi_store_id
        map["secrectKey"] = secrectkey
        map["deskno"] = deskno
        map["erp_no"] = erp_no
        map["ky_no"] = ky_no
        var kunyimap = BaseKuanyiRequest().getKunyiMap(secrectkey, map)
        return service.updateErpOrderNo(kunyimap)
    }

    override fun updatedeskbask(data: String): Single<String> {
        var map = HashMap<String, Any?>()
        // The data string is the only field and is sent unsigned.
        map["data"] = data
        return service.updatedeskbask(map)
    }

    override fun GetupStore(base_store_id: String, ewh_store_id: String): Single<String> {
        var map = HashMap<String, Any?>()
        map["base_store_id"] = base_store_id
        map["ewh_store_id"] = ewh_store_id
        // A fixed app_name string is added to the two store ids, and the map is sent unsigned.
        map["app_name"] = "邻趣APP"
        return service.GetupStore(map)
    }


}
