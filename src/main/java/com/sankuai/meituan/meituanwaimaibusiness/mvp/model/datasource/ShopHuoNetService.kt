/*
 * Declares the backend HTTP calls as a Retrofit interface. Every method sends a form-encoded POST
 * built from the map argument and returns an RxJava Single with the response body. Each method
 * sets a Domain-Name header whose value is shop_api for all of them except orderDish, which uses
 * fu_api. Results come in two shapes: YzResponse wrappers around typed data, and bare String
 * bodies that this interface leaves for callers to interpret. No method here depends on another;
 * each call stands alone.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import cn.syrora.base.StoreData
import cn.syrora.net.protocol.YzResponse

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PayDataList
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ThirdPartyELDishes
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ThirdPartyMTDishes
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.APPConfig
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.StaticsData

import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface ShopHuoNetService {

    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/wmOrderstat")
    @FormUrlEncoded
    fun wmOrderstat(@FieldMap data: HashMap<String, Any?>): Single<YzResponse<List<StaticsData>>>


    /**
     * posBuyPlanPay, appAfterPosBuyPlanPay and posBuyPlanOrder have no matching method in
     * ShopHuoDataSource. Each returns YzResponse<String>.
     */
    @Headers("Domain-Name:shop_api")
    @POST("/pay/posBuyPlanPay")
    @FormUrlEncoded
    fun posBuyPlanPay(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<String>>


    @Headers("Domain-Name:shop_api")
    @POST("/app/api/appAfterPosBuyPlanPay")
    @FormUrlEncoded
    fun appAfterPosBuyPlanPay(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<String>>


    /**
     * The r query parameter is written into the relative URL, so it stays in the query string
     * while the map entries travel in the form body.
     */
    @Headers("Domain-Name:shop_api")
    @POST("/api/web/index.php?r=erp/update-desk-bash")
    @FormUrlEncoded
    fun updatedeskbask(@FieldMap request: HashMap<String, Any?>): Single<String>


    @Headers("Domain-Name:shop_api")
    @POST("/invoice/qrCode")
    @FormUrlEncoded
    fun qrCode(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<String>>


    @Headers("Domain-Name:shop_api")
    @POST("/backend/posBuyPlanOrderr")
    @FormUrlEncoded
    fun posBuyPlanOrder(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<String>>


    /**
     * ShopHuoDataSource.getAppid takes a single storeid, but this call takes the whole field map.
     * The key names the backend expects are therefore set by whoever builds the map.
     */
    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/getAppid")
    @FormUrlEncoded
    fun getAppid(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<List<StoreData>>>


    /**
     * Because the result is a bare String, only transport failures and non-2xx HTTP responses
     * reach onError; a login rejected inside the body still arrives as a success.
     */
    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/posLogin")
    @FormUrlEncoded
    fun posLogin(@FieldMap request: HashMap<String, Any?>): Single<String>


    /**
     * The only call whose Domain-Name is fu_api. The route sits under /pos/erp like reportBill,
     * yet reportBill uses shop_api.
     */
    @Headers("Domain-Name:fu_api")
    @POST("/pos/erp/orderDish")
    @FormUrlEncoded
    fun orderDish(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<String>>

    /**
     * elGetdish and mtGetdish have the same shape and differ only in path and list element type.
     */
    @Headers("Domain-Name:shop_api")
    @POST("/backend/elGetdish")
    @FormUrlEncoded
    fun elGetdish(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<List<ThirdPartyELDishes>>>

    @Headers("Domain-Name:shop_api")
    @POST("/backend/mtGetdish")
    @FormUrlEncoded
    fun mtGetdish(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<List<ThirdPartyMTDishes>>>


    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/storeInfo")
    @FormUrlEncoded
    fun storeInfo(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<StoreData>>


    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/elUpdateStock")
    @FormUrlEncoded
    fun elUpdateStock(@FieldMap request: HashMap<String, Any?>): Single<String>

    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/mtUpdateStock")
    @FormUrlEncoded
    fun mtUpdateStock(@FieldMap request: HashMap<String, Any?>): Single<String>

    /**
     * appFindStoreLoginPhone, appFindStoreByStoreId, appScanLoginPhone and appScanSetCodeToPhone
     * have no counterpart in ShopHuoDataSource. All four return YzResponse<String>.
     */
    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/appFindStoreLoginPhone")
    @FormUrlEncoded
    fun appFindStoreLoginPhone(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<String>>


    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/appFindStoreByStoreId")
    @FormUrlEncoded
    fun appFindStoreByStoreId(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<String>>


    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/elUpdateDishExtendCode")
    @FormUrlEncoded
    fun elUpdateDishExtendCode(@FieldMap request: HashMap<String, Any?>): Single<String>

    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/appScanLoginPhone")
    @FormUrlEncoded
    fun appScanLoginPhone(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<String>>


    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/appScanSetCodeToPhone")
    @FormUrlEncoded
    fun appScanSetCodeToPhone(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<String>>

    /**
     * getPayList and delPayList share the /pos/closeOrder prefix. Both keep the YzResponse
     * envelope, which matches their signatures in ShopHuoDataSource.
     */
    @Headers("Domain-Name:shop_api")
    @POST("/pos/closeOrder/all/get")
    @FormUrlEncoded
    fun getPayList(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<PayDataList>>

    @Headers("Domain-Name:shop_api")
    @POST("/pos/closeOrder/del")
    @FormUrlEncoded
    fun delPayList(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<String>>


    @Headers("Domain-Name:shop_api")
    @POST("/store/upStore")
    @FormUrlEncoded
    fun GetupStore(@FieldMap request: HashMap<String, Any?>): Single<String>


    @Headers("Domain-Name:shop_api")
    @POST("/pos/order/newOrderGet")
    @FormUrlEncoded
    fun newOrderGet(@FieldMap request: HashMap<String, Any?>): Single<String>

    /**
     * Returns YzResponse<String>, while ShopHuoDataSource exposes wmUnBindStore, wmBindStore and
     * wmSetPosType as Single<String>.
     */
    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/wmUnBindStore")
    @FormUrlEncoded
    fun wmUnBindStore(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<String>>

    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/wmBindStore")
    @FormUrlEncoded
    fun wmBindStore(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<String>>

    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/wmSetPosType")
    @FormUrlEncoded
    fun wmSetPosType(@FieldMap data: HashMap<String, Any?>): Single<YzResponse<String>>


    /**
     * Takes a field map, whereas ShopHuoDataSource.kyreportBill takes a ReportBillRequest object.
     */
    @Headers("Domain-Name:shop_api")
    @POST("/pos/erp/reportBill")
    @FormUrlEncoded
    fun kyreportBill(@FieldMap request: HashMap<String, Any?>): Single<String>

    /**
     * Requires a map even though ShopHuoDataSource.appConfig has no parameters. The result is
     * wrapped as YzResponse<APPConfig>, while the data source yields APPConfig directly.
     */
    @Headers("Domain-Name:shop_api")
    @POST("/app/api/appConfig")
    @FormUrlEncoded
    fun appConfig(@FieldMap request: HashMap<String, Any?>): Single<YzResponse<APPConfig>>


    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/appGetLoginInfo")
    @FormUrlEncoded
    fun appGetLoginInfo(@FieldMap request: HashMap<String, Any?>): Single<String>

    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/appVersion")
    @FormUrlEncoded
    fun appVersion(@FieldMap request: HashMap<String, Any?>): Single<String>

    /**
     * posQuery and posMicropay both post to the /pay prefix and return bare String bodies. Their
     * data source versions also take raw maps rather than typed parameters.
     */
    @Headers("Domain-Name:shop_api")
    @POST("/pay/posQuery")
    @FormUrlEncoded
    fun posQuery(@FieldMap data: HashMap<String, Any?>): Single<String>

    @Headers("Domain-Name:shop_api")
    @POST("/pay/posMicropay")
    @FormUrlEncoded
    fun posMicropay(@FieldMap data: HashMap<String, Any?>): Single<String>


    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/bindPosOrder")
    @FormUrlEncoded
    fun kybindPosOrder(@FieldMap request: HashMap<String, Any?>): Single<String>


    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/mtDishMapping")
    @FormUrlEncoded
    fun mtDishMapping(@FieldMap request: HashMap<String, Any?>): Single<String>


    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/updateErpOrderno")
    @FormUrlEncoded
    fun updateErpOrderNo(@FieldMap request: HashMap<String, Any?>): Single<String>


    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/posOrder")
    @FormUrlEncoded
    fun updateposOrder(@FieldMap request: HashMap<String, Any?>): Single<String>


    @Headers("Domain-Name:shop_api")
    @POST("/app/api/updatestoreInfo")
    @FormUrlEncoded
    fun wmupdatestoreInfo(@FieldMap request: HashMap<String, Any?>): Single<String>

    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/repushorder")
    @FormUrlEncoded
    fun appRepushorder(@FieldMap request: HashMap<String, Any?>): Single<String>


    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/createDeliveryOrder")
    @FormUrlEncoded
    fun createDeliveryOrder(@FieldMap request: HashMap<String, Any?>): Single<String>


    /**
     * The Kotlin name is order_list, but the route is payOrderCount. The body decodes to
     * YzResponse<List<StaticsData>>, the same shape as wmOrderstat.
     */
    @Headers("Domain-Name:shop_api")
    @POST("/pos/api/payOrderCount")
    @FormUrlEncoded
    fun order_list(@FieldMap data: HashMap<String, Any?>): Single<YzResponse<List<StaticsData>>>

}
