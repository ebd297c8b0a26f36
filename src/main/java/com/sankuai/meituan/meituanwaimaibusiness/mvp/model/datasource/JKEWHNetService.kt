package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Every method except getcheckpreauthcode posts its map as form fields in the body; that one sends
 * its map in the URL query and its json string as the body. Retrofit sends each value's toString()
 * and rejects a map holding a null value. The trailing "?" leaves an empty query string.
 */
interface JKEWHNetService {
    @FormUrlEncoded
    @POST("/waiterorder/syncwaiterorder?")
    @Headers("Domain-Name:jk_api")
    fun getsyncwaiterorder(@FieldMap data: HashMap<String, Any>): Single<String>

    @FormUrlEncoded
    @POST("/basicinfo/goodstype?")
    @Headers("Domain-Name:jk_api")
    fun getgoodstype(@FieldMap data: HashMap<String, Any>): Single<String>

    @FormUrlEncoded
    @POST("/basicinfo/desk?")
    @Headers("Domain-Name:jk_api")
    fun getdesk(@FieldMap data: HashMap<String, Any>): Single<String>

    @FormUrlEncoded
    @POST("/basicinfo/deskarea?")
    @Headers("Domain-Name:jk_api")
    fun getdeskarea(@FieldMap data: HashMap<String, Any>): Single<String>

    /**
     * synckey=Goods is sent in the URL query while the map fields go in the body. The trailing "&"
     * leaves nothing after it.
     */
    @FormUrlEncoded
    @POST("/basicinfo/goods?synckey=Goods&")
    @Headers("Domain-Name:jk_api")
    fun getsynckeyGoods(@FieldMap data: HashMap<String, Any>): Single<String>

    @FormUrlEncoded
    @POST("/wxorder/getwxorder?")
    @Headers("Domain-Name:jk_api")
    fun getwxorder(@FieldMap data: HashMap<String, Any>): Single<String>

    /**
     * Posts to the same path as getwxorder with the same form, so the two differ only by name.
     */
    @FormUrlEncoded
    @POST("/wxorder/getwxorder?")
    @Headers("Domain-Name:jk_api")
    fun getwxorderx1(@FieldMap data: HashMap<String, Any>): Single<String>

    @FormUrlEncoded
    @POST("/waiterorder/checkout?")
    @Headers("Domain-Name:jk_api")
    fun getcheckout(@FieldMap data: HashMap<String, Any>): Single<String>

    @POST("/pos/validate/checkpreauthcode?")
    @Headers("Domain-Name:jk_api")
    fun getcheckpreauthcode(@QueryMap data: HashMap<String, Any>, @Body json: String): Single<String>

    @FormUrlEncoded
    @POST("/wxorder/orderstate?")
    @Headers("Domain-Name:jk_api")
    fun getorderstate(@FieldMap data: HashMap<String, Any>): Single<String>

    @FormUrlEncoded
    @POST("/basicinfo/checkoutmethod?")
    @Headers("Domain-Name:jk_api")
    fun getcheckoutmethod(@FieldMap data: HashMap<String, Any>): Single<String>


    @FormUrlEncoded
    @POST("/waiterorder/clearOrder?")
    @Headers("Domain-Name:jk_api")
    fun getclearOrder(@FieldMap data: HashMap<String, Any>): Single<String>


}
