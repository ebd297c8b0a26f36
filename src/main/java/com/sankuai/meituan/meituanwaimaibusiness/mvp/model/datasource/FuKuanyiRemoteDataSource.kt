/*
 * Sends one order-list query for the payment backend. Plain request fields and an app secret go
 * into a form map, which is then handed to the network service. The secret is read from shared
 * preferences on every call. Optional filters are left out of the map when they carry no value.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import android.text.TextUtils

import cn.syrora.base.utils.getSharedPreference
import cn.syrora.net.protocol.YzResponse

import com.sankuai.meituan.meituanwaimaibusiness.MyApplication
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.BaseKuanyiRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.fuKuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.FuKuanYitradingData

import io.reactivex.Single

class FuKuanyiRemoteDataSource(private val netService: FuKuanyiNetService) : FuKuanYiDataSource {
    override fun getOrderyList(request: fuKuanyiOrderRequest): Single<YzResponse<List<FuKuanYitradingData>>> {
        // The secret is null when the application instance, its context or the preferences are
        // unavailable, and an empty string when no "appsecret" key is stored.
        val secret =
            MyApplication.myApplication?.applicationContext?.getSharedPreference()?.getString("appsecret","")
        val data = HashMap<String, Any>()
        data["appid"] = request.appid
        data["create_time"] = request.create_time
        data["end_time"] = request.end_time
        data["secrectKey"] = secret.toString()
        data["time"] = request.time
        // A pay_status of "0" is treated the same as empty and is not sent, so "0" acts as "no
        // filter" (the same rule applies to way below).
        if (!request.pay_status.equals("0") && !TextUtils.isEmpty(request.pay_status)) {
            data["pay_status"] = request.pay_status
        }
        if (!TextUtils.isEmpty(request.out_order_no)) {
            data["out_order_no"] = request.out_order_no.toString()
        }
        if (!request.way.equals("0") && !TextUtils.isEmpty(request.way)) {
            data["way"] = request.way
        }
        // The finished map and the secret both go to getKunyiMap, and its result, not data itself,
        // is what gets posted.
        val map = BaseKuanyiRequest().getKunyiMap(secret, data)
        return netService.getOrderyList(map)
    }
}
