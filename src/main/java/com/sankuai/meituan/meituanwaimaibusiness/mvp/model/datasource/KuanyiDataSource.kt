/*
 * Declares the backend calls for store setup, menus and products, tables, orders, payments and
 * refunds. Each method returns an RxJava Single, which delivers exactly one value or an error.
 * Some calls return the raw response String for the caller to parse. Others return typed models
 * such as TableData lists, Payinfo, Orderhead or a KuanyiListResponse page of KuanyiOrderData.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.BaseProInfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.DeskBash
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PayOrder
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PosKuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ProductFood
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ProductSale
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.TableStatus
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.orderstatusInfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiListResponse
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiOrderData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Orderhead
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Payinfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.PostOrderProducts
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.RefundData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopMenuData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TableData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TableDataResponse

import io.reactivex.Single

import java.util.HashMap

interface KuanyiDataSource {

    /**
     * Takes an open map of values, so the caller chooses every key and value sent.
     */
    fun cleaning_pay(map: HashMap<String, Any>): Single<String>

    fun prepare(): Single<String>


    fun update_push_products(store_id: String, list: List<ProductFood>): Single<String>


    fun update_base_desk(base_store_id: String, data: List<TableStatus>): Single<String>

    fun update_desk_bash(data: DeskBash): Single<String>


    fun change_product_sale(store_id: String, list: List<ProductSale>): Single<String>


    /**
     * All four values are plain strings, so the caller formats any numbers before calling.
     */
    fun change_order_desk(
        store_id: String,
        deskno: String,
        sign: String,
        erp_no: String
    ): Single<String>

    fun upload_food(store_id: String, pro: BaseProInfo): Single<String>

    /**
     * Returns the parsed list of TableData directly. dining_tables instead returns a
     * TableDataResponse wrapper.
     */
    fun tables(m: String, uid: String, p: String): Single<List<TableData>>

    fun get_base_kuanyi(): Single<String>

    /**
     * All ids arrive in one String, so the caller joins several ids into it before calling.
     */
    fun seat_status(seatStatusIds: String): Single<List<TableData>>

    /**
     * Paging values are strings, for example pageNo "1" with pageSize "20". The caller converts
     * them from numbers.
     */
    fun ching_data(pageNo: String, pageSize: String): Single<List<ShopMenuData>>

    fun get_pay_info(uId: String, totalPayId: String): Single<Payinfo>


    /**
     * Takes a PayOrder body, while get_pay_info takes the same uId plus a totalPayId and returns a
     * parsed Payinfo.
     */
    fun get_pay(uId: String, request: PayOrder): Single<String>

    fun postOrderProductss(request: PostOrderProducts): Single<String>

    /**
     * changeorderstatus and changeorderdesk take the same orderstatusInfo type. The method chosen
     * decides which change is made.
     */
    fun changeorderstatus(request: orderstatusInfo): Single<String>

    fun changeorderdesk(request: orderstatusInfo): Single<String>

    /**
     * Same request and result types as ding_data_list, so callers pick the list by the method, not
     * the arguments.
     */
    fun order_list(request: KuanyiOrderRequest): Single<KuanyiListResponse<KuanyiOrderData>>

    /**
     * Both refund lists take a KuanyiOrderRequest and return plain RefundData lists without the
     * paging wrapper.
     */
    fun take_refund_list(request: KuanyiOrderRequest): Single<List<RefundData>>

    fun ding_refund_list(request: KuanyiOrderRequest): Single<List<RefundData>>

    fun ding_data_list(request: KuanyiOrderRequest): Single<KuanyiListResponse<KuanyiOrderData>>

    fun dining_tables(pageNo: String, pageSize: String): Single<TableDataResponse>

    fun get_store_id(): Single<String>

    fun pos_order_list(stock: PosKuanyiOrderRequest): Single<String>

    fun get_order_heads(uId: String, orderid: String): Single<Orderhead>

    fun linqubind(username: String, pwd: String, storeid: String): Single<String>

    /**
     * Takes the same KuanyiOrderRequest as order_list but returns the unparsed String.
     */
    fun getms_order_list(req: KuanyiOrderRequest): Single<String>


}
