/*
 * Turns a KuanyiOrderRequest into the flat parameter map the statistics service expects and
 * returns its Single, and take_data_list also passes the reply through MapTransformer to yield a
 * KuanyiListResponse of TakeOutData.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import cn.syrora.net.transformer.MapTransformer

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiListResponse
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TakeOutData

import io.reactivex.Single

import java.util.HashMap

class KuanyiStatisticDataSource(private val netService: KuanyiStatisticNetService) : StatisticDataSource {

    override fun take_data_list(request: KuanyiOrderRequest): Single<KuanyiListResponse<TakeOutData>> {
        val map = HashMap<String, Any>()
        // status is sent only when order_status is non-null, while a null source is still sent, as
        // an empty string.
        request.order_status?.let {
            map["status"] = it
        }
        map["begTime"] = request.time_start
        map["endTime"] = request.time_end
        map["page"] = request.page
        map["pagesize"] = request.pagesize
        map["storeId"] = request.base_store_id
        map["source"] = request.source ?: ""
        // The class literal is cast to the generic type because erasure gives only a raw Class, so
        // the cast does not check the element type TakeOutData.
        return netService.take_data_list(map).compose<KuanyiListResponse<TakeOutData>>(
            MapTransformer(KuanyiListResponse::class.java as Class<KuanyiListResponse<TakeOutData>>)
        )
    }

    /**
     * The order number is sent under the key id.
     */
    override fun orderactiondetail(orderno: String): Single<String> {
        val map = HashMap<String, Any>()
        map["id"] = orderno
        return netService.orderactiondetail(map)
    }
}
