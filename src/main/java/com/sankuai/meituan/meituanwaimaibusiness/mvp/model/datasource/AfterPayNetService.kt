/*
 * Retrofit interface for the after-pay endpoints. Every method posts its map as form-encoded
 * fields and returns a Single of YzResponse wrapping a String. Each request also carries the
 * header Domain-Name: old_api. Unwrapping the YzResponse is left to the caller, which is
 * AfterPayRemoteDataSource for the three methods it uses.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import cn.syrora.net.protocol.YzResponse

import io.reactivex.Single

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface AfterPayNetService {
    /**
     * The two change-order calls go through index.php, with the route chosen by the r query
     * parameter. reportBill instead posts to a plain path.
     */
    @Headers("Domain-Name:old_api")
    @FormUrlEncoded
    @POST("/api/web/index.php?r=erp/change-order-desk") fun change_order_desk(
            @FieldMap request: HashMap<String, Any>
    ): Single<YzResponse<String>>

    @Headers("Domain-Name:old_api")
    @FormUrlEncoded
    @POST("/api/web/index.php?r=erp/change-order-products") fun change_order_products(
            @FieldMap request: HashMap<String, Any>
    ): Single<YzResponse<String>>

    @Headers("Domain-Name:old_api")
    @FormUrlEncoded
    @POST("/pos/erp/reportBill") fun reportBill(
            @FieldMap request: HashMap<String, Any>
    ): Single<YzResponse<String>>

    @Headers("Domain-Name:old_api")
    @FormUrlEncoded
    @POST("/pos/erp/reportBill") fun orderDetails(
            @FieldMap request: HashMap<String, Any>
    ): Single<YzResponse<String>>


}
