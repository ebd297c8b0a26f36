/*
 * Declares the Retrofit endpoints of one backend, each returning an RxJava Single that performs
 * its request when subscribed. Every method sends the header Domain-Name:kuanyi_api, and all paths
 * resolve against the base URL of whichever Retrofit instance builds this interface. Two parameter
 * styles are used: @QueryMap methods put the caller's map into the URL query string, while
 * @FormUrlEncoded methods with @FieldMap send it as a form body. Several methods share one path,
 * so the operation is set only by the keys the caller puts in the map, and the response type
 * differs per method.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import cn.syrora.net.protocol.YzResponse

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiListResponse
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiOrderData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Orderhead
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Payinfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.RefundData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopMenuData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TableData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TableDataResponse

import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

//负责接口
interface KuanyiNetService {

    //查询(获取)餐台状况
    @Headers("Domain-Name:kuanyi_api")
    @POST("/zmsoft/.cash_register")
    fun tables(@QueryMap request: HashMap<String, Any>): Single<List<TableData>>

    //查询(获取)餐台状况(新协议)
    @Headers("Domain-Name:kuanyi_api")
    @POST("/zmsoft/.cash_register_new")
    fun seat_status(@QueryMap request: HashMap<String, Any>): Single<List<TableData>>

    /**
     * Same path and style as seat_status, but the body is decoded as a list of ShopMenuData, so
     * what comes back depends on the parameters in the map.
     */
    @Headers("Domain-Name:kuanyi_api")
    @POST("/zmsoft/.cash_register_new")
    fun ching_data(@QueryMap request: HashMap<String, Any>): Single<List<ShopMenuData>>

    //查询(获取)订单信息
    @GET("/zmsoft/.cash_register_new")
    @Headers("Domain-Name:kuanyi_api")
    fun get_order_heads(@QueryMap request: HashMap<String, Any>): Single<Orderhead>

    //查询(获取)订单信息
    @Headers("Domain-Name:kuanyi_api")
    @POST("/zmsoft/.cash_register_new")
    fun get_pay(@QueryMap request: HashMap<String, Any>): Single<String>

    //查询(获取)订单信息
    @Headers("Domain-Name:kuanyi_api")
    @POST("/zmsoft/.cash_register")
    fun get_pay_info(@QueryMap request: HashMap<String, Any>): Single<Payinfo>


    /**
     * Takes no arguments because the whole query string is fixed in the relative URL, so every
     * call sends identical parameters.
     */
    @GET("/zmsoft/.sync_new?m=16005&uId=1&key=&p=")
    @Headers("Domain-Name:kuanyi_api")
    fun get_store_id(): Single<String>

    //获取基地址
    @GET("/")
    @Headers("Domain-Name:kuanyi_api")
    fun get_base_kuanyi(): Single<String>

    /**
     * Decodes into a single TableDataResponse object instead of a bare list as tables and
     * seat_status do.
     */
    @POST("/zmsoft/.cash_register_new")
    @Headers("Domain-Name:kuanyi_api")
    fun dining_tables(@QueryMap request: HashMap<String, Any>): Single<TableDataResponse>

    /**
     * Returns the raw response body as a String, leaving any parsing to the caller.
     */
    @Headers("Domain-Name:kuanyi_api")
    @POST("/zmsoft/.cash_register_new")
    fun cleaning_pay(@QueryMap data:HashMap<String, Any>) : Single<String>


    /**
     * The route travels in the r query parameter of the URL while the map goes in the form body,
     * and the reply is wrapped in YzResponse.
     */
    @POST("/backend/web/index.php?r=order/index1")
    @Headers("Domain-Name:kuanyi_api")
    @FormUrlEncoded
    fun order_list(@FieldMap request: HashMap<String, Any>): Single<YzResponse<KuanyiListResponse<KuanyiOrderData>>>

    @FormUrlEncoded
    @Headers("Domain-Name:kuanyi_api")
    @POST("/backend/web/index.php?r=ems-order/index")
    fun getms_order_list(@FieldMap request: HashMap<String, Any>): Single<String>

    @POST("/api/web/index.php?r=pos/order-list")
    @Headers("Domain-Name:kuanyi_api")
    @FormUrlEncoded
    fun pos_order_list(@FieldMap request: HashMap<String, Any>): Single<String>

    @POST("/api/web/index.php?r=erp/order-list")
    @Headers("Domain-Name:kuanyi_api")
    @FormUrlEncoded
    fun ding_data_list(@FieldMap request: HashMap<String, Any>): Single<YzResponse<KuanyiListResponse<KuanyiOrderData>>>

    /**
     * ding_refund_list and take_refund_list post to the same route with the same signature, so
     * only the caller's map tells them apart.
     */
    @POST("/wxapp/web/index.php?r=order/refundlist")
    @Headers("Domain-Name:kuanyi_api")
    @FormUrlEncoded
    fun ding_refund_list(@FieldMap request: HashMap<String, Any>): Single<YzResponse<List<RefundData>>>

    @FormUrlEncoded
    @Headers("Domain-Name:kuanyi_api")
    @POST("/wxapp/web/index.php?r=order/refundlist")
    fun take_refund_list(@FieldMap request: HashMap<String, Any>): Single<YzResponse<List<RefundData>>>

    /**
     * Form values here are typed as String, unlike the Any-valued maps of most other form methods.
     */
    @POST("/api/web/index.php?r=linqu/bind")
    @Headers("Domain-Name:kuanyi_api")
    @FormUrlEncoded
    fun linqubind(@FieldMap request: HashMap<String, String>): Single<String>

    @POST("/api/web/index.php?r=erp/change-order-status")
    @Headers("Domain-Name:kuanyi_api")
    @FormUrlEncoded
    fun changeorderstatus(@FieldMap request: HashMap<String, Any>): Single<String>

    /**
     * changeorderdesk and change_order_desk post to the same route, differing in map value type
     * and in whether the reply comes back raw or wrapped in YzResponse.
     */
    @POST("/api/web/index.php?r=erp/change-order-desk")
    @Headers("Domain-Name:kuanyi_api")
    @FormUrlEncoded
    fun changeorderdesk(@FieldMap request: HashMap<String, Any>): Single<String>

    /**
     * Posted under the /dbtool path prefix rather than /api or /backend.
     */
    @POST("/dbtool/web/index.php?r=/erp/upload-food")
    @Headers("Domain-Name:kuanyi_api")
    @FormUrlEncoded
    fun upload_food(@FieldMap request: HashMap<String, Any>): Single<YzResponse<String>>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's own path
     * instead of its host root, whereas the other paths here start at the root.
     */
    @POST("api/web/index.php?r=erp/push-erp-products")
    @Headers("Domain-Name:kuanyi_api")
    @FormUrlEncoded
    fun update_push_products(@FieldMap request: HashMap<String, String>): Single<YzResponse<String>>

    @POST("/api/web/index.php?r=erp/change-order-desk")
    @Headers("Domain-Name:kuanyi_api")
    @FormUrlEncoded
    fun change_order_desk(@FieldMap request: HashMap<String, String>): Single<YzResponse<String>>

    @POST("/api/web/index.php?r=erp/change-product-sale")
    @Headers("Domain-Name:kuanyi_api")
    @FormUrlEncoded
    fun change_product_sale(@FieldMap request: HashMap<String, String>): Single<String>

    /**
     * 更新base的所属店铺餐台的使用状态1或0
     */
    @POST("/api/web/index.php?r=erp/desk")
    @Headers("Domain-Name:kuanyi_api")
    @FormUrlEncoded
    fun update_base_desk(@FieldMap request: HashMap<String, Any>): Single<YzResponse<String>>

    @POST("/api/web/index.php?r=erp/update-desk-bash")
    @Headers("Domain-Name:kuanyi_api")
    @FormUrlEncoded
    fun update_desk_bash(@FieldMap request: HashMap<String, String>): Single<YzResponse<String>>

    /**
     * 订单商品价格同步到base
     */
    @POST("/api/web/index.php?r=erp/change-order-products")
    @Headers("Domain-Name:kuanyi_api")
    @FormUrlEncoded
    fun postOrderProductss(@FieldMap data: HashMap<String, Any>): Single<String>
}
