/*
 * Describes the HTTP calls for the POS backend as a Retrofit interface. Every call is a
 * form-encoded POST whose fields come from a HashMap through @FieldMap, so each map entry becomes
 * one form field. Retrofit rejects null keys or values in such a map. Four calls have their own
 * paths under /pos/api. The other nine all post to "/", so the endpoint path alone cannot tell
 * them apart; whatever selects the operation has to travel in the field map the caller builds.
 * Responses arrive as RxJava Singles, each emitting one converted body or an error.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import cn.syrora.net.protocol.YzResponse

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.BaseOrderinfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.Invoice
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

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * posLogin, getAppid and appVersion declare Single<String>, so their bodies are not mapped into
 * model types here. order_list and the nine root calls declare YzResponse<T>, a wrapper that
 * callers of HuoDataSource see removed for most shop queries. order_list spells out
 * io.reactivex.Single in full, but that is the same type as the imported Single. Because the path
 * is identical for the root calls, swapping two of those methods' field maps would still reach the
 * same URL and fail only through the server's reply.
 */
interface HuoNetService {

    /**
     * 大屏登录
     */
    @FormUrlEncoded
    @POST("/pos/api/posLogin")
    fun posLogin(
        @FieldMap request: HashMap<String, Any>
    ): Single<String>

    /**
     * 根据商家id查询appid
     */
    @FormUrlEncoded
    @POST("/pos/api/getAppid")
    fun getAppid(
        @FieldMap request: HashMap<String, Any>
    ): Single<String>

    //版本更新
    @FormUrlEncoded
    @POST("/pos/api/appVersion")
    fun appVersion(
        @FieldMap request: HashMap<String, Any>
    ): Single<String>

    //数据统计
    @FormUrlEncoded
    @POST("/pos/api/payOrderCount")
    fun order_list(
        @FieldMap data: HashMap<String, Any>):
            io.reactivex.Single<YzResponse<List<StaticsData>>>

    /**
     * 获取餐桌总数：
     */
    @FormUrlEncoded
    @POST("/")
    fun getShop_seat_query(@FieldMap request: HashMap<String, Any>): Single<YzResponse<ShopInfo<ShopSeatData>>>

    /**
     * 创建点餐单：
     */
    @FormUrlEncoded
    @POST("/")
    fun getShop_generate(@FieldMap request: HashMap<String, Any>): Single<YzResponse<Shop_generateRequest>>

    /**
     * 获取支付方式：
     */
    @FormUrlEncoded
    @POST("/")
    fun getShop_pay_query(@FieldMap request: HashMap<String, Any>): Single<YzResponse<ShopInfo<ShopPayType>>>

    /**
     * 获取分类菜单列表：
     */
    @FormUrlEncoded
    @POST("/")
    fun getItem_menu_kind_query(@FieldMap request: HashMap<String, Any>): Single<YzResponse<ShopInfo<KindMenu>>>

    /**
     * 获取商品列表：
     */
    @FormUrlEncoded
    @POST("/")
    fun getItem_menu_query(@FieldMap request: HashMap<String, Any>): Single<YzResponse<ShopInfo<ShopMenuData>>>

    /**
     * 获取正在就餐订单：
     */
    @FormUrlEncoded
    @POST("/")
    fun getShop_order_query(@FieldMap request: HashMap<String, Any>): Single<YzResponse<BaseOrderinfo>>

    /**
     * 查询多个订单：
     */
    @FormUrlEncoded
    @POST("/")
    fun getShop_order_instance_query(@FieldMap request: HashMap<String, Any>): Single<YzResponse<Invoice>>


    /**
     * 获取商品详情
     */
    @FormUrlEncoded
    @POST("/")
    fun getItem_menu_detail(@FieldMap request: HashMap<String, Any>): Single<YzResponse<MenuDetailDataResponse>>


    /**
     * 获取套餐的列表：
     */
    @FormUrlEncoded
    @POST("/")
    fun getItem_assemble_detail(@FieldMap request: HashMap<String, Any>): Single<YzResponse<MenuResponse>>
}
