/*
 * Declares the Retrofit calls to the older cash-register server, each tagged with the Domain-Name
 * header value old_api. Most calls share one path, .cash_register_new, and often the same HTTP
 * method, so the query map the caller supplies is what tells them apart. tables and get_pay_info
 * use .cash_register instead. Every parameter goes in the URL through @QueryMap or @Query, so POST
 * calls send an empty body. Replies are decoded into models or returned as a raw String for the
 * caller to parse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.Orderdetails
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ApiVersion
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Orderhead
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.PayTableIinfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Payinfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopMenuData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TableData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TableDataResponse

import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OldNetService {

    @Headers("Domain-Name:old_api")
    @POST("/zmsoft/.cash_register_new")
    fun get_version(@QueryMap data: HashMap<String, Any>): Single<ApiVersion>

    @Headers("Domain-Name:old_api")
    @POST("/zmsoft/.cash_register_new")
    fun get_pay_12035(@QueryMap data: HashMap<String, Any>): Single<String>

    /**
     * Same path as get_pay_12035, but sent by GET.
     */
    @GET("/zmsoft/.cash_register_new")
    @Headers("Domain-Name:old_api")
    fun get_pay_12035get(@QueryMap data: HashMap<String, Any>): Single<String>

    @Headers("Domain-Name:old_api")
    @POST("/zmsoft/.cash_register_new")
    fun ching_data(@QueryMap data:HashMap<String,Any>): Single<List<ShopMenuData>>

    @Headers("Domain-Name:old_api")
    @POST("/zmsoft/.cash_register_new")
    fun getAll_the_tables(@QueryMap data:HashMap<String,Any>): Single<List<PayTableIinfo>>

    /**
     * Sends the query map by GET, and the reply must decode as a list of Orderdetails.
     */
    @GET("/zmsoft/.cash_register_new")
    @Headers("Domain-Name:old_api")
    fun seat_details(@QueryMap data:HashMap<String,Any>): Single<List<Orderdetails>>

    @GET("/zmsoft/.cash_register_new")
    @Headers("Domain-Name:old_api")
    fun cleaning_paya(@QueryMap data:HashMap<String,Any>): Single<String>

    /**
     * POST counterpart of cleaning_paya at the same path.
     */
    @Headers("Domain-Name:old_api")
    @POST("/zmsoft/.cash_register_new")
    fun cleaning_pay(@QueryMap data:HashMap<String,Any>): Single<String>

    /**
     * Takes no input because the whole query, including the empty key and p values, is fixed in
     * the path.
     */
    @GET("/zmsoft/.sync_new?m=16005&uId=1&key=&p=")
    @Headers("Domain-Name:old_api")
    fun get_store_id(): Single<String>

    @GET("/zmsoft/v1/task?m=101")
    @Headers("Domain-Name:old_api")
    fun old_order(@Query("taskId") taskId: String, @Query("type") type: String, @Query("seatId") seatId: String, @Query("areaId") areaId: String, @Query("entityId") entityId: String, @Query("content") content: String, @Query("sign") sign: String): Single<String>


    @Headers("Domain-Name:old_api")
    @POST("/zmsoft/.cash_register_new")
    fun dining_tables(@QueryMap data: HashMap<String, Any>): Single<TableDataResponse>

    @GET("/zmsoft/.cash_register_new")
    @Headers("Domain-Name:old_api")
    fun get_order_heads(@QueryMap data: HashMap<String, Any>): Single<Orderhead>

    /**
     * Posts to .cash_register rather than .cash_register_new, as get_pay_info does.
     */
    @Headers("Domain-Name:old_api")
    @POST("/zmsoft/.cash_register")
    fun tables(@QueryMap data: HashMap<String, Any>): Single<List<TableData>>

    @Headers("Domain-Name:old_api")
    @POST("/zmsoft/.cash_register_new")
    fun get_pay(@QueryMap data: HashMap<String, Any>): Single<String>

    @Headers("Domain-Name:old_api")
    @POST("/zmsoft/.cash_register")
    fun get_pay_info(@QueryMap data: HashMap<String, Any>): Single<Payinfo>

    @Headers("Domain-Name:old_api")
    @POST("/zmsoft/.cash_register_new")
    fun seat_status(@QueryMap data: HashMap<String, Any>): Single<List<TableData>>
}
