/*
 * Turns each data-source call into parameters for OldNetService and returns the service's Single
 * as it is. Most methods build a new HashMap with an "m" value that differs per method, plus "uId"
 * and "key" entries and call-specific fields. Request objects are turned into JSON strings with
 * GsonUtils. old_order instead passes its fields as separate arguments, along with a SignUtils
 * signature computed over a map of the same values. cleaning_pay, cleaning_paya and
 * getAll_the_tables write into the caller's map, and no state is kept between calls.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.net.protocol.SignUtils

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.BaseKuanyiRequest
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

class OldRemoteDataSource(private val service: OldNetService) : OldDataSource {


    /**
     * Each value is passed to the service as its own argument. The signature map exists only to
     * feed SignUtils.kunaYiOrderSign, which gets null as its second argument and
     * BaseKuanyiRequest.order_key as its third.
     */
    override fun old_order(re: OldOrderRequest): Single<String> {
        // The signature is computed over the same fields that are sent
        val params_body = HashMap<String, Any>()
        params_body["taskId"] = re.taskId
        params_body["type"] = re.type
        params_body["seatId"] = re.seatId
        params_body["areaId"] = re.areaId
        params_body["entityId"] = re.entityId
        // content is serialized here and again in the call below with the same GsonUtils.toJson,
        // so the signed string and the sent string come from the same object.
        params_body["content"] = GsonUtils.toJson(re.content)
        return service.old_order(
                re.taskId,
                re.type,
                re.seatId,
                re.areaId,
                re.entityId,
                GsonUtils.toJson(re.content),
                SignUtils.kunaYiOrderSign(params_body, null, BaseKuanyiRequest.order_key))
    }

    /**
     * pageNo and pageSize are forwarded as strings without checks, so any paging validation
     * happens at the server.
     */
    override fun dining_tables(pageNo: String, pageSize: String): Single<TableDataResponse> {
        val params_body = HashMap<String, Any>()
        params_body["m"] = "10026"
        params_body["uId"] = ""
        params_body["key"] = ""
        params_body["pageNo"] = pageNo
        params_body["pageSize"] = pageSize
        return service.dining_tables(params_body)
    }

    override fun ching_data(pageNo: String, pageSize: String): Single<List<ShopMenuData>> {
        val params_body = HashMap<String, Any>()
        params_body["m"] = "14001"
        params_body["uId"] = ""
        params_body["key"] = ""
        return service.ching_data(params_body)
    }

    /**
     * Sends a single id, wrapped as a one-element JSON array string.
     */
    override fun seat_status(seatStatusIds: String): Single<List<TableData>> {
        val params_body = HashMap<String, Any>()
        params_body["m"] = "10021"
        params_body["uId"] = ""
        params_body["key"] = ""
        // The id becomes JSON array text: with seatStatusIds "A1" the value sent is ["A1"],
        // including the brackets and quotes.
        params_body["seatStatusIds"] = "[\"$seatStatusIds\"]"
        return service.seat_status(params_body)
    }

    override fun seat_details(seatStatusIds: String): Single<List<Orderdetails>> {
        val params_body = HashMap<String, Any>()
        params_body["m"] = "10005"
        params_body["uId"] = ""
        params_body["key"] = ""
        // The parameter name here is seatId, although the value is wrapped the same way as in
        // seat_status.
        params_body["seatId"] = "[\"$seatStatusIds\"]"
        return service.seat_details(params_body)
    }

    override fun get_order_heads(uId: String, orderId: String): Single<Orderhead> {
        val params_body = HashMap<String, Any>()
        params_body["m"] = "10016"
        params_body["uId"] = uId
        params_body["key"] = ""
        // The id is sent as a quoted JSON string, so "42" goes out as "\"42\"" rather than as a
        // bare 42.
        params_body["orderId"] = "\"$orderId\""
        return service.get_order_heads(params_body)
    }

    override fun get_store_id(): Single<String> {
        return service.get_store_id()
    }


    /**
     * The whole PayOrder is sent as a single JSON string under one key, not as separate
     * parameters.
     */
    override fun get_pay(uId: String, request: PayOrder): Single<String> {
        val params_body = HashMap<String, Any>()
        params_body["m"] = "12015"
        params_body["uId"] = uId
        params_body["key"] = ""
        params_body["saveOrUpdatePayParam"] = GsonUtils.toJson(request)
        return service.get_pay(params_body)
    }

    /**
     * Logs the serialized payment body at error level before sending it, so the full request shows
     * in the log.
     */
    override fun get_pay_12035(uId: String, request: NewPayOrder): Single<String> {
        val params_body = HashMap<String, Any>()
        params_body["m"] = "12035"
        params_body["uId"] = uId
        params_body["key"] = ""
        val bodystr = GsonUtils.toJson(request)
        YzLog.e("-----12035------$bodystr")
        params_body["payParam"] = bodystr
        return service.get_pay_12035(params_body)
    }

    /**
     * Builds exactly the same parameters as get_pay_12035. Only the service method that receives
     * them differs.
     */
    override fun get_pay_12035get(uId: String, request: NewPayOrder): Single<String> {
        val params_body = HashMap<String, Any>()
        params_body["m"] = "12035"
        params_body["uId"] = uId
        params_body["key"] = ""
        val bodystr = GsonUtils.toJson(request)
        YzLog.e("-----12035------$bodystr")
        params_body["payParam"] = bodystr
        return service.get_pay_12035get(params_body)
    }

    override fun get_pay_info(uId: String, totalPayId: String): Single<Payinfo> {
        val params_body = HashMap<String, Any>()
        params_body["m"] = "1501"
        params_body["uId"] = uId
        params_body["key"] = ""
        // Quoted the same way as orderId in get_order_heads.
        params_body["totalPayId"] = "\"$totalPayId\""
        return service.get_pay_info(params_body)
    }

    /**
     * Writes "m" and "key" into the caller's map, so the caller sees those entries after the call
     * and any earlier values under those keys are replaced.
     */
    override fun cleaning_pay(map: HashMap<String, Any>): Single<String> {
        map["m"] = "12014"
        map["key"] = ""
        return service.cleaning_pay(map)
    }

    override fun cleaning_paya(map: HashMap<String, Any>): Single<String> {
        map["m"] = "12009"
        map["key"] = ""
        return service.cleaning_paya(map)
    }

    /**
     * Sends no uId or key. The port, ip and empty macAddr and deviceId are fixed here, and only
     * ver_code comes from the caller.
     */
    override fun get_version(ver_code: String): Single<ApiVersion> {
        val params_body = HashMap<String, Any>()
        params_body["m"] = "test_connection_port"

        params_body["port"] = "7070"
        params_body["macAddr"] = ""
        params_body["ip"] = "0.0.0.0"
        params_body["ver_code"] = ver_code
        params_body["deviceId"] = ""
        return service.get_version(params_body)
    }

    /**
     * Like cleaning_pay, this changes the caller's map in place, setting "m" and a fixed "key"
     * before handing the same map on.
     */
    override fun getAll_the_tables(map: HashMap<String, Any>): Single<List<PayTableIinfo>> {
        map["m"] = "10020"
        map["key"] = "00:00:5e:00:53:01"
        return service.getAll_the_tables(map)
    }

    /**
     * The caller chooses "m" here, and the user id is sent under lowercase "uid", unlike the "uId"
     * key the other methods use.
     */
    override fun tables(m: String, uid: String, p: String): Single<List<TableData>> {
        val params_body = HashMap<String, Any>()
        params_body["m"] = m
        params_body["uid"] = uid
        params_body["p"] = p
        return service.tables(params_body)
    }

    /**
     * Single.never() emits no value and no error, so a subscriber waits until it disposes.
     */
    override fun prepare(): Single<String> {
        return Single.never()
    }
}
