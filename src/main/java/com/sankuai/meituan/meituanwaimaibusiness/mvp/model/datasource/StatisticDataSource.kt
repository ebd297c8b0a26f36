/*
 * Declares two asynchronous statistics queries, each returning a Single: a typed take-out data
 * list built from a KuanyiOrderRequest, and a detail lookup that takes and returns a raw string.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiListResponse
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TakeOutData

import io.reactivex.Single

interface StatisticDataSource {
    fun take_data_list(request: KuanyiOrderRequest): Single<KuanyiListResponse<TakeOutData>>

    fun orderactiondetail(string: String): Single<String>

}
