/*
 * Retrofit interface that posts the map as form fields to /pos/posApi/getOrderyList on the fu_api
 * domain. It returns the response still wrapped in YzResponse, matching the return type that
 * FuKuanYiDataSource declares.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import cn.syrora.net.protocol.YzResponse

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.FuKuanYitradingData

import io.reactivex.Single

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface FuKuanyiNetService {

    /*获取付款易订单信息*/
    @Headers("Domain-Name:fu_api")
    @FormUrlEncoded
    @POST("/pos/posApi/getOrderyList") fun getOrderyList(
            @FieldMap data: HashMap<String, Any>
    ): Single<YzResponse<List<FuKuanYitradingData>>>
}
