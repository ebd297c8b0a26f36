/*
 * Declares two Retrofit form-encoded POST calls to one statistics script; they differ only in the
 * action named in the query string.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import cn.syrora.net.protocol.YzResponse

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiListResponse
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TakeOutData

import io.reactivex.Single

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface KuanyiStatisticNetService {

    /**
     * Each map entry becomes a form field, and Retrofit rejects a null key or value; the reply is
     * decoded into the YzResponse envelope.
     */
    @Headers("Domain-Name:statistic_api")
    @FormUrlEncoded
    @POST("/x2/index.php?controller=order&action=index")
    fun take_data_list(@FieldMap data: HashMap<String, Any>): Single<YzResponse<KuanyiListResponse<TakeOutData>>>

    /**
     * Returns the undecoded body text, so the caller parses it.
     */
    @Headers("Domain-Name:statistic_api")
    @FormUrlEncoded
    @POST("/x2/index.php?controller=order&action=detail")
    fun orderactiondetail(@FieldMap data: HashMap<String, Any>): Single<String>

}
