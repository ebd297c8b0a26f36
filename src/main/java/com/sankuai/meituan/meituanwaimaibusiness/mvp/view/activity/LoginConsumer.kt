/*
 * Handles the raw JSON string returned by a login request. It first parses the string without a
 * type argument only to read errcode, and on "1" parses it again into YzResponse<LoginData>. When
 * the result carries a non-empty appSecret, it writes appId and the secret into AccountPresenter's
 * static fields, saves the secret and store name to shared preferences, and calls
 * activity.loginkunayi. Every failure branch shows a toast and dismisses the progress dialog. On
 * success the dialog is left open for the next step.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.text.TextUtils

import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.getSharedPreference
import cn.syrora.net.protocol.YzResponse

import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.LoginData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

import io.reactivex.functions.Consumer

class LoginConsumer(private val activity: LoginActivity, private val login_stoire: String) : Consumer<String> {
    override fun accept(s: String) {

        YzLog.e("---posLogin--doOnSuccess----" + s)
        HttpPostXml.getHttpPostXml().AppLogString("登录款易后台返回参数：" + s)
        try {
            // Parsing with the raw class gives no type for data, so this pass is used only for
            // errcode and errmsg. The typed parse at 36 fills in LoginData.
            val yzResponse = GsonUtils.fromJson<YzResponse<*>>(s, YzResponse::class.java)

            // A null parse result shows a failure message and dismisses the progress dialog.
            if (yzResponse != null) {
                // errcode is compared as a string, so any value other than "1", null included,
                // counts as a failure and shows errmsg.
                if (yzResponse.errcode != "1") {
                    activity.showToastMessage(yzResponse.errmsg)
                    activity.dismissProgressDialog()
                } else {
                    // The anonymous TypeToken subclass keeps the LoginData type argument at
                    // runtime, which YzResponse::class.java cannot carry, so Gson can build
                    // LoginData for data.
                    val type = object : TypeToken<YzResponse<LoginData>>() {

                    }.type
                    val yzResponses = GsonUtils.fromJson<YzResponse<LoginData>>(s, type)

                    if (null != yzResponses) {
                        val data = yzResponses.data

                        // A null data or empty appSecret shows a failure message. AccountPresenter
                        // keeps its old values and the dialog is dismissed.
                        if (null != data && !TextUtils.isEmpty(data.appSecret)) {
                            // The check above has already passed, so only appId can be null here,
                            // and it falls back to "". These static values are set before
                            // loginkunayi reads app_id below.
                            AccountPresenter.app_id = data.appId ?: ""
                            AccountPresenter.secretkeys = data.appSecret ?: ""
                            if (!TextUtils.isEmpty(data.appSecret)) {
                                activity.app_Secret = data.appSecret
                                // The saved values are stored under the keys "appsecret" and
                                // "shop_name". Other screens reading them must use the same keys.
                                getSharedPreference(activity).edit { editor ->
                                    editor.putString("appsecret", activity.app_Secret)
                                    editor.putString("shop_name", data.store_name)
                                }
                                // Login continues with the app id, the string given to the
                                // constructor and the secret. The progress dialog is not dismissed
                                // on this path.
                                activity.loginkunayi(AccountPresenter.app_id , login_stoire, data.appSecret)

                            }
                        } else {
                            activity.showToastMessage("登录款易后台失败，请重新打开登录")
                            activity.dismissProgressDialog()
                        }

                    } else {
                        activity.showToastMessage("登录款易后台失败，请重新打开登录")
                        activity.dismissProgressDialog()
                        // The log serializes the first, untyped parse back to JSON. This shows
                        // what errcode "1" came with when the typed parse returned null.
                        HttpPostXml.getHttpPostXml().AppLogString("登录款易后台失败yzResponses为空:" + GsonUtils.toJson(yzResponse))

                    }
                }
            } else {
                activity.showToastMessage("登录款易后台失败，请重新打开登录")
                activity.dismissProgressDialog()
            }
        } catch (e: Exception) {
            // Any exception thrown by either parse or by the activity calls ends here. If
            // e.message is null, the text "null" is appended.
            activity.showToastMessage("登录异常失败，请重试" + e.message)
            activity.dismissProgressDialog()
            HttpPostXml.getHttpPostXml().AppLogString("登录款易后台失败款易socket异常" + e.message)
        }

    }
}
