/*
 * Declares the data-layer contract for the store-side POS and dining features. It covers login,
 * appid lookup, version checks, payment statistics, tables, pay types, menus and orders. Unlike
 * HuoNetService, callers pass typed arguments here rather than a form map. Several results are
 * also unwrapped: most shop queries return ShopInfo or detail objects directly, where the service
 * wraps them in YzResponse. An implementation backed by that service therefore has to build the
 * field maps and unwrap those responses.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import cn.syrora.net.protocol.YzResponse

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

/**
 * Only getShop_generate, getShop_order_query and getShop_order_instance_query keep the YzResponse
 * wrapper in their return type.
 */
interface HuoDataSource {

    /**
     * No matching service call exists, so this only affects how an implementation behaves, for
     * example whether it reuses earlier results.
     */
    fun setNeedCache(needCaches: Boolean)

    /**
     * Returns the raw response body as a String, matching HuoNetService.posLogin. Any parsing is
     * left to the caller.
     */
    fun posLogin(appid: String, storeid:String,phone:String,psw:String):Single<String>

    /**
     * Also returns a raw String. The type argument is passed as a String and not as an enum.
     */
    fun getAppid(appid: String, storeid: String, type: String):Single<String>

    /**
     * Returns a raw String, like the service's appVersion endpoint.
     */
    fun appVersion(appid: String):Single<String>

    /**
     * Returns the list directly. HuoNetService.order_list wraps that list in YzResponse, so an
     * implementation must unwrap it.
     */
    fun order_list(request : KuanyiOrderRequest):Single<List<StaticsData>>
    //获取餐桌总数：
    fun getShop_seat_query(entityId: String, pageIndex:Int,pageSize:Int): Single<ShopInfo<ShopSeatData>>

    //创建点餐单：
    fun getShop_generate(): Single<YzResponse<Shop_generateRequest>>

    //获取支付方式：
    fun getShop_pay_query(entityId: String, currDate:String): Single<ShopInfo<ShopPayType>>

    //获取分类菜单列表：
    fun getItem_menu_kind_query(entityId: String, pageIndex: Int,pageSize:Int): Single<ShopInfo<KindMenu>>

    //获取商品列表：
    fun getItem_menu_query(entityId: String, pageIndex: Int,pageSize:Int): Single<ShopInfo<ShopMenuData>>

    //获取正在就餐订单：
    fun getShop_order_query(entityId: String,objectId: String,pageIndex: String):Single<YzResponse<BaseOrderinfo>>

    //查询多个订单： 获取订单详情
    fun getShop_order_instance_query(entityId: String, orderIds:List<String>): Single<YzResponse<Invoice>>

    //获取商品详情：
    fun getItem_menu_detail(entityId: String, objectId: String): Single<MenuDetailDataResponse>

    //获取套餐的列表：
    fun getItem_assemble_detail(entityId: String, objectId: String): Single<MenuResponse>
}
