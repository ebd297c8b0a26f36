/*
 * Bridges the JKEWHDataSource calls to JKEWHNetService and returns each Single<String> unchanged.
 * getcheckpreauthcode is the only method that reads its request. It serializes the request to
 * JSON, signs it with the app secret and the current time, and sends the auth fields as a map with
 * the JSON as a second argument. Every other method ignores its request and passes an empty
 * parameter map through BaseKuanyiRequest().getMap to the service method of the same name.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import cn.syrora.base.gson.GsonUtils
import cn.syrora.net.protocol.SignUtils

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.BaseKuanyiRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ActivateInfoResponse

import io.reactivex.Single

import java.io.IOException
import java.util.HashMap
import java.util.Locale

class JKEWHRemoteDataSource(private val netService: JKEWHNetService) : JKEWHDataSource {


    @Throws(IOException::class)
    override fun getcheckpreauthcode(request: ActivateInfoResponse): Single<String> {

        PostNoHttp()
        // Unix time in whole seconds, for example 12345 ms / 1000 = 12. The same value is used in
        // the hash and sent as the timestamp, so the two always describe one moment.
        val after = System.currentTimeMillis() / 1000
        // 签名：请求 JSON + 应用密钥 + 时间戳
        val key = SignUtils.getPassword32(GsonUtils.toJson(request) + "YOUR_APP_SECRET" + after)
        val timestamp = after

        // The hash is sent in upper case. The fixed locale keeps the result from changing with the
        // device language.
        val sign = key.toUpperCase(Locale.CHINA)!!
        // The map holds only appid, timestamp and sign. The request data travels separately as the
        // JSON string in the service call below.
        var keyList = HashMap<String, Any>()
        keyList?.apply {
            put("appid", "YOUR_APP_ID")
            put("timestamp", timestamp)
            put("sign", sign)
        }

        SignUtils.kuanyibyte2hex(SignUtils.getMD5Digest(GsonUtils.toJson(request) + "YOUR_APP_SECRET" + after)).toUpperCase()

        // The request is serialized again here. It must give the same JSON that was hashed above,
        // or the sign no longer matches the body.
        return netService.getcheckpreauthcode(keyList, GsonUtils.toJson(request))

    }

    override fun getwxorderx1(request: ActivateInfoResponse): Single<String> {
        // The request argument is not read. The service receives only what getMap produces from
        // this empty map.
        var params = HashMap<String, Any>()
        return netService.getwxorderx1(BaseKuanyiRequest().getMap(params))

    }

    override fun getsyncwaiterorder(request: ActivateInfoResponse): Single<String> {
        var params = HashMap<String, Any>()
        return netService.getsyncwaiterorder(BaseKuanyiRequest().getMap(params))

    }

    override fun getcheckout(request: ActivateInfoResponse): Single<String> {
        var params = HashMap<String, Any>()
        return netService.getcheckout(BaseKuanyiRequest().getMap(params))

    }

    override fun getorderstate(request: ActivateInfoResponse): Single<String> {
        var params = HashMap<String, Any>()
        return netService.getorderstate(BaseKuanyiRequest().getMap(params))

    }

    override fun getdesk(request: ActivateInfoResponse): Single<String> {
        var params = HashMap<String, Any>()
        return netService.getdesk(BaseKuanyiRequest().getMap(params))

    }

    override fun getwxorder(request: ActivateInfoResponse): Single<String> {
        var params = HashMap<String, Any>()
        return netService.getwxorder(BaseKuanyiRequest().getMap(params))

    }

    override fun getdeskarea(request: ActivateInfoResponse): Single<String> {
        var params = HashMap<String, Any>()
        return netService.getdeskarea(BaseKuanyiRequest().getMap(params))

    }

    override fun getclearOrder(request: ActivateInfoResponse): Single<String> {
        var params = HashMap<String, Any>()
        return netService.getclearOrder(BaseKuanyiRequest().getMap(params))

    }

    override fun getsynckeyGoods(request: ActivateInfoResponse): Single<String> {
        var params = HashMap<String, Any>()
        return netService.getsynckeyGoods(BaseKuanyiRequest().getMap(params))

    }

    override fun getgoodstype(request: ActivateInfoResponse): Single<String> {
        var params = HashMap<String, Any>()
        return netService.getgoodstype(BaseKuanyiRequest().getMap(params))

    }

    override fun getcheckoutmethod(request: ActivateInfoResponse): Single<String> {
        var params = HashMap<String, Any>()
        return netService.getcheckoutmethod(BaseKuanyiRequest().getMap(params))

    }
}
