/*
 * Turns each typed after-pay request into a form map and sends it through AfterPayNetService.
 * Every method copies the request's fields into a fresh HashMap under the server's field names. It
 * then passes that map, together with the request's sign, to BaseKuanyiRequest.getKunyiMap and
 * sends the map that call returns to the matching endpoint. MapTransformer is composed with String
 * as its target class, so callers get a Single<String> instead of the YzResponse wrapper.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import cn.syrora.net.transformer.MapTransformer

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.BaseKuanyiRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.DeskRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ProductsRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ReportBillRequest

import io.reactivex.Single

/**
 * Holds no state besides the injected service, so one instance can be reused for any number of
 * calls.
 */
class AfterPayRemoteDataSource (private val service: AfterPayNetService): AfterPayDataSource {


    override fun change_order_desk(request: DeskRequest): Single<String> {
        val linked =
                hashMapOf<String, Any>()
        val baseRequest = request
        linked["storeid"] = baseRequest.storeid
        linked["erp_no"] = baseRequest.erp_no
        linked["deskno"] = baseRequest.deskno
        // A new BaseKuanyiRequest is built on every call. What reaches the network is the map that
        // getKunyiMap returns, not linked itself.
        val hashMap = BaseKuanyiRequest().getKunyiMap(baseRequest.sign,linked)
        return service.change_order_desk(hashMap).compose(MapTransformer(String::class.java))
    }


    override fun change_order_products(request: ProductsRequest): Single<String> {
        val linked =
                hashMapOf<String, Any>()
        val baseRequest = request
        linked["deskno"] = request.deskno
        linked["discount_money"] = request.discount_money
        linked["erp_no"] = request.erp_no
        linked["products"] = request.products
        linked["shop_money"] = request.shop_money
        linked["storeid"] = request.storeid
        linked["zero_money"] = request.zero_money
        val hashMap = BaseKuanyiRequest().getKunyiMap(baseRequest.sign,linked)
        return service.change_order_products(hashMap).compose(MapTransformer(String::class.java))
    }

    /**
     * Unlike the two change-order methods, this one sends no storeid, erp_no or deskno. Its keys
     * come only from ReportBillRequest's own fields.
     */
    override fun reportBill(request: ReportBillRequest): Single<String> {
        val linked =
                hashMapOf<String, Any>()
        linked["additional"] = request.additional
        linked["discount_money"] = request.discount_money
        linked["order_money"] = request.order_money
        linked["receiver_money"] = request.receiver_money
        linked["out_order_no"] = request.out_order_no
        linked["pay_time"] = request.pay_time
        linked["timestamp"] = request.timestamp
        linked["way"] = request.way
        linked["work_day"] = request.work_day
        linked["zero_money"] = request.zero_money
        val hashMap = BaseKuanyiRequest().getKunyiMap(request.sign,linked)
        return service.reportBill(hashMap).compose(MapTransformer(String::class.java))
    }
}
