/*
 * Handles a failed store-info update for the second binding: it writes the error message to YzLog,
 * then sends a failure line through HttpPostXml with the parent's loginAppid and the JSON form of
 * the given view.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.view.View

import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog

import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

/** The name SaveSettingsClickListener calls this handler by. */
internal typealias MtUpdateErrorHandler = MeituanErrorHandler

internal class MeituanErrorHandler(private val parent: SettingActivityInitViews12, private val view: View) : Function3<String, String?, Throwable?, Unit> {
    override fun invoke(value: String, message: String?, error: Throwable?) {
        YzLog.e("-wmupdatestoreInfo---doOnError-----" + message + "-")
        // The line joins the tag, the failure word, the app id, a label and the serialized view
        // with spaces.
        HttpPostXml.getHttpPostXml()
                .AppLogString("绑定美团自动接单"
                        + "|" + "失败"
                        + " " + parent.loginAppid
                        + " "
                        + "返回数据"
                        + " "
                        + GsonUtils.toJson(view))

    }
}
