/*
 * Contract for fetching order data. The caller gets the whole YzResponse holding a list of
 * FuKuanYitradingData, not an unwrapped list.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import cn.syrora.net.protocol.YzResponse

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.fuKuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.FuKuanYitradingData

import io.reactivex.Single

interface FuKuanYiDataSource {

    /*获取付款易订单信息*/
    fun getOrderyList(
            request: fuKuanyiOrderRequest
     ): Single<YzResponse<List<FuKuanYitradingData>>>
}
