/*
 * Parses the store login-info response string; on errcode "0" it saves the returned credentials
 * and passes the data to the optional listener. The JSON is parsed twice. The first pass reads it
 * as a raw YzResponse, only to check errcode. The second goes through AppshopidResponseToken to
 * get the typed APPshopid data.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.text.TextUtils

import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.sharedPreference
import cn.syrora.net.protocol.YzResponse

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.APPshopid
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.PosCallBackLinster

import io.reactivex.functions.Consumer

internal class LoginInfoConsumer(private val activity: LoginActivity, private val posCallBackLinster: PosCallBackLinster?) : Consumer<String> {
    @Throws(Exception::class)
    override fun accept(result: String) {
        /**
         * {"errcode":"0","errmsg":"success","data":{"status":1,"success":true,
         * "base_store_id":"...",
         * "secretkey":"...",
         * "phone":"...",
         * "password":"...",
         * "appid":"..."}}
         */
        //{"errcode":"2","errmsg":"手机号或密码错误"}
        //服务器反馈异常 {"errcode":"1","errmsg":"服务器反馈异常: 用户不存在"}
        //{"errcode":"2","errmsg":"手机号或密码错误"}
        if (!TextUtils.isEmpty(result)) {
            val resp = GsonUtils.fromJson(result, YzResponse::class.java)
            // Any other errcode, or a null parse result, only shows errmsg, with no listener call
            // and no progress-dialog dismissal. For example, {"errcode":"2",...} just shows its
            // message.
            if ("0" == resp?.errcode) {
                val s = result.toString()
                val type = AppshopidResponseToken().type
                val app = GsonUtils.fromJson<YzResponse<APPshopid?>?>(s, type)?.data
                if (app != null && !TextUtils.isEmpty(app.phone) && !TextUtils.isEmpty(app.password)) {
                    activity.sharedPreference.edit(SaveLoginInfo(activity, app))
                }
                // onSuccess is called even when data is null or lacks a phone or password; only
                // the save above is skipped.
                posCallBackLinster?.onSuccess(app)
                YzLog.e("------  app.phone-------" + app?.phone)
            } else {
                activity.showToastMessage(resp?.errmsg)
            }
        } else {
            // An empty body is the only path that calls onFail and dismisses the progress dialog.
            posCallBackLinster?.onFail("该店铺不存在")
            activity.dismissProgressDialog()
        }
    }
}
