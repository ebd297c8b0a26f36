/*
 * Declares the order, table, payment and version operations as RxJava Singles. Every method except
 * prepare shares its name with an OldNetService call. Where that call takes a raw query map, this
 * one mostly takes typed arguments, so an implementation must build the map; cleaning_pay,
 * cleaning_paya and getAll_the_tables pass a map straight through.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.NewPayOrder
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.OldOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.Orderdetails
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PayOrder
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ApiVersion
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Orderhead
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.PayTableIinfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Payinfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopMenuData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TableData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TableDataResponse

import io.reactivex.Single

import java.util.HashMap

interface OldDataSource {

    fun seat_status(seatStatusIds: String): Single<List<TableData>>

    fun get_pay_info(uId: String, totalPayId: String): Single<Payinfo>

    fun get_pay(uId: String, request: PayOrder): Single<String>

    /**
     * The two 12035 variants take the same request type; OldNetService sends one by POST and the
     * other by GET.
     */
    fun get_pay_12035(uId: String, request: NewPayOrder): Single<String>

    fun get_pay_12035get(uId: String, request: NewPayOrder): Single<String>

    fun tables(m: String, uid: String, p: String): Single<List<TableData>>

    fun get_order_heads(uId: String, orderid: String): Single<Orderhead>

    fun dining_tables(pageNo: String, pageSize: String): Single<TableDataResponse>

    /**
     * Has no arguments because the matching service call fixes its whole query in the path.
     */
    fun get_store_id(): Single<String>

    /**
     * Has no same-named OldNetService call.
     */
    fun prepare(): Single<String>

    /**
     * Takes one request object, while the matching service call needs seven separate query
     * strings.
     */
    fun old_order(re: OldOrderRequest): Single<String>

    fun cleaning_pay(map: HashMap<String, Any>): Single<String>

    fun cleaning_paya(map: HashMap<String, Any>): Single<String>

    fun seat_details(seatStatusIds: String): Single<List<Orderdetails>>

    fun getAll_the_tables(map: HashMap<String, Any>): Single<List<PayTableIinfo>>

    fun ching_data(pageNo: String, pageSize: String): Single<List<ShopMenuData>>

    fun get_version(ver_code: String): Single<ApiVersion>


}
