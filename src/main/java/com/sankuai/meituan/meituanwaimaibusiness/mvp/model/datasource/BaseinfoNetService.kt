/*
 * Retrofit GET of the root path on the base_api domain that returns the raw response body as a
 * String.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers

interface BaseinfoNetService{
     @Headers("Domain-Name:base_api")
     @GET("/") fun get_base_kuanyi(
    ): Single<String>
}
