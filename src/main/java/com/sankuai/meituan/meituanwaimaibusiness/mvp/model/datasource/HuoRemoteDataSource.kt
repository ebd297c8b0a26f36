/*
 * Implements HuoDataSource on top of the injected HuoNetService, turning typed arguments into
 * parameter maps for remote calls. Each method builds a fresh HashMap of string keys and hands it
 * to the service method of the same name, which returns an RxJava Single. Apart from posLogin,
 * appVersion and getAppid, which send the map as built, the methods first pass it through a new
 * BaseKuanyiRequest. Some results are composed with MapTransformer for a target class, while
 * others are returned as the service's YzResponse. The only shared field is the service, so the
 * calls are independent and need no order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import cn.syrora.base.gson.GsonUtils
import cn.syrora.net.protocol.YzResponse
import cn.syrora.net.transformer.MapTransformer

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.BaseKuanyiRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.BaseOrderinfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.Invoice
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.Shop_generateRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KindMenu
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.MenuDetailDataResponse
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.MenuResponse
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopInfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopMenuData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopPayType
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopSeatData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.StaticsData

import io.reactivex.Single

class HuoRemoteDataSource constructor(private val service: HuoNetService): HuoDataSource {

    override fun setNeedCache(needCaches: Boolean) {
    }

    /**
     * Passes the map through getKunyiMap along with request.secrectKey, unlike the other methods,
     * which call getMap without a key.
     */
    override fun order_list(request: KuanyiOrderRequest): Single<List<StaticsData>> {
        var map = hashMapOf<String,Any>()
        map["appid"] = request.base_store_id
        // A null source is sent as "-1" rather than omitted, so the key is always present.
        map["receive_terminal"] = request.source ?: "-1"
        map["endtime"] = request.date_end
        map["starttime"] = request.date_start
        val map3 = BaseKuanyiRequest().getKunyiMap(request.secrectKey, map)
        // MapTransformer receives List::class.java, whose erased type has to be cast to
        // Class<List<StaticsData>>, and the result is then cast back. Element types are not
        // checked at runtime because of erasure.
        return service.order_list(map3)
            .compose(MapTransformer(List::class.java as Class<List<StaticsData>>)) as Single<List<StaticsData>>
    }

    override fun posLogin(
        appid: String,
        storeid: String,
        phone: String,
        psw: String
    ): Single<String> {
        // Keys here are capitalised (AppId, StoreId, PhoneNum, PassWord), unlike the lowercase
        // keys in the other maps.
        var map = hashMapOf<String,Any>()
        map["AppId"] = appid
        map["StoreId"] = storeid
        map["PhoneNum"] = phone
        map["PassWord"] = psw
        return service.posLogin(map)
    }

    override fun appVersion(appid: String): Single<String> {
        var map = hashMapOf<String,Any>()
        map["appid"] = appid
        return service.appVersion(map)
    }

    override fun getAppid(appid: String, storeid: String, type: String): Single<String> {
        var map = hashMapOf<String,Any>()
        map["appid"] = ""
        map["storeid"] = storeid
        map["type"] = type
        // Sends the timestamp in whole seconds: 1234567 ms divided by 1000 gives 1234, with the
        // remainder dropped by Long division.
        map["timestamp"] = System.currentTimeMillis()/1000
        return service.getAppid(map)
    }

    override fun getItem_assemble_detail(
        entityId: String,
        objectId: String
    ): Single<MenuResponse> {
        var map = hashMapOf<String,Any>()
        // The "method" entry names the operation, and each getMap-based method sets its own value
        // from a constant.
        map["method"] = item_assemble_detail
        map["entityId"] = entityId
        map["objectId"] = objectId
        val map3 = BaseKuanyiRequest().getMap(map)
        return service.getItem_assemble_detail(map3)
            .compose(MapTransformer(MenuResponse::class.java))
    }

    override fun getItem_menu_detail(entityId: String, objectId: String): Single<MenuDetailDataResponse> {
        var map = hashMapOf<String,Any>()
        map["method"] = item_menu_detail
        map["entityId"] = entityId
        map["objectId"] = objectId
        val map3 = BaseKuanyiRequest().getMap(map)
        return service.getItem_menu_detail(map3)
            .compose(MapTransformer(MenuDetailDataResponse::class.java))
    }

    override fun getShop_order_query(
        entityId: String,
        objectId: String,
        pageIndex: String
    ): Single<YzResponse<BaseOrderinfo>> {
        // objectId is sent as currDate here, not under its own name.
        var map = hashMapOf<String,Any>()
        map["method"] = shop_order_query
        map["entityId"] = entityId
        map["pageIndex"] = pageIndex
        // The page size is fixed at the string "50", while the menu, kind and seat queries pass a
        // caller-supplied Int.
        map["pageSize"] = "50"
        map["currDate"] = objectId
        val map3 = BaseKuanyiRequest().getMap(map)
        // Returns the raw YzResponse without MapTransformer, so callers unwrap BaseOrderinfo
        // themselves.
        return service.getShop_order_query(map3)
    }

    override fun getShop_order_instance_query(
        entityId: String,
        orderIds: List<String>
    ): Single<YzResponse<Invoice>> {
        var map = hashMapOf<String,Any>()
        map["method"] = shop_order_instance_query
        map["entityId"] = entityId
        // The list is serialised to a JSON string before being put in the map, so ["a","b"] is
        // sent as a single parameter value.
        map["orderIds"] = GsonUtils.toJson(orderIds)
        val map3 = BaseKuanyiRequest().getMap(map)
        return service.getShop_order_instance_query(map3)
    }

    override fun getItem_menu_query(
        entityId: String,
        pageIndex: Int,
        pageSize: Int
    ): Single<ShopInfo<ShopMenuData>> {
        var map = hashMapOf<String,Any>()
        map["method"] = item_menu_query
        map["entityId"] = entityId
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        // range and type are fixed at "3" for every menu query; the caller cannot change them.
        map["range"] = "3"
        map["type"] = "3"
        val map3 = BaseKuanyiRequest().getMap(map)
        return service.getItem_menu_query(map3)
            .compose(MapTransformer(ShopInfo::class.java as Class<ShopInfo<ShopMenuData>>)) as Single<ShopInfo<ShopMenuData>>
    }

    override fun getItem_menu_kind_query(
        entityId: String,
        pageIndex: Int,
        pageSize: Int
    ): Single<ShopInfo<KindMenu>> {
        var map = hashMapOf<String,Any>()
        // item_kind_query supplies the method value for getItem_menu_kind_query.
        map["method"] = item_kind_query
        map["entityId"] = entityId
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        val map3 = BaseKuanyiRequest().getMap(map)
        return service.getItem_menu_kind_query(map3)
            .compose(MapTransformer(ShopInfo::class.java as Class<ShopInfo<KindMenu>>)) as Single<ShopInfo<KindMenu>>
    }

    override fun getShop_seat_query(
        entityId: String,
        pageIndex: Int,
        pageSize: Int
    ): Single<ShopInfo<ShopSeatData>> {
        var map = hashMapOf<String,Any>()
        map["method"] = shop_seat_query
        map["entityId"] = entityId
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        val map3 = BaseKuanyiRequest().getMap(map)
        return service.getShop_seat_query(map3)
            .compose(MapTransformer(ShopInfo::class.java as Class<ShopInfo<ShopSeatData>>)) as Single<ShopInfo<ShopSeatData>>
    }

    override fun getShop_pay_query(entityId: String, currDate: String): Single<ShopInfo<ShopPayType>> {
        var map = hashMapOf<String,Any>()
        map["method"] = shop_pay_query
        map["entityId"] = entityId
        // currDate is passed through unchanged, so its format is whatever the caller supplies.
        map["currDate"] = currDate
        val map3 = BaseKuanyiRequest().getMap(map)
        return service.getShop_pay_query(map3)
            .compose(MapTransformer(ShopInfo::class.java as Class<ShopInfo<ShopPayType>>)) as Single<ShopInfo<ShopPayType>>
    }

    override fun getShop_generate(): Single<YzResponse<Shop_generateRequest>> {
        var map = hashMapOf<String,Any>()
        map["method"] = shop_generate
        // appId is set from a fixed literal here rather than from a parameter, since
        // getShop_generate takes none.
        map["appId"] = "YOUR_APP_ID"
        val map3 = BaseKuanyiRequest().getMap(map)
        return service.getShop_generate(map3)
    }
}
