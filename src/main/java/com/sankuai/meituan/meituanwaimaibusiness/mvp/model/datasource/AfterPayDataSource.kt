/*
 * Declares the after-pay operations as a contract: each one takes a typed request and returns an
 * RxJava Single that emits the server's reply as a String. AfterPayRemoteDataSource and
 * AfterPayRepository both implement it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.DeskRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ProductsRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ReportBillRequest

import io.reactivex.Single

interface AfterPayDataSource {
    fun change_order_desk(
            request: DeskRequest
    ): Single<String>

    fun change_order_products(
            request: ProductsRequest
    ): Single<String>

    fun reportBill(
            request: ReportBillRequest
    ): Single<String>

}
