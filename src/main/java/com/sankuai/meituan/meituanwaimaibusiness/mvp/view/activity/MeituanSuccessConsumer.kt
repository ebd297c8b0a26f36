/*
 * Handles a successful store-info update for the second binding: it reports success with the app
 * id and the JSON-quoted response through HttpPostXml. It saves three integer settings as strings
 * under mt_-prefixed keys in the activity's shared preferences, and then writes a YzLog line. The
 * Int constructor copies the values into fresh Ref.IntRef holders, so they are fixed at
 * construction.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.getSharedPreference

import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

/** The name SaveSettingsClickListener calls this consumer by. */
internal typealias MtUpdateSuccessConsumer = MeituanSuccessConsumer

internal class MeituanSuccessConsumer(val parent: SettingActivityInitViews12, val callrider: Ref.IntRef, val calltime: Ref.IntRef, val advancetime: Ref.IntRef) : Consumer<String> {

    /** The values as SaveSettingsClickListener passes them. */
    constructor(parent: SettingActivityInitViews12, callrider: Int, calltime: Int, advancetime: Int)
            : this(parent, Ref.IntRef().apply { element = callrider }, Ref.IntRef().apply { element = calltime },
                   Ref.IntRef().apply { element = advancetime })

    override fun accept(updateStoreInfosDTO: String) {
        HttpPostXml.getHttpPostXml()
                .AppLogString("绑定美团自动接单"
                        + "|" + "成功"
                        + " " + parent.loginAppid
                        + " "
                        + "返回数据"
                        + " "
                        + GsonUtils.toJson(updateStoreInfosDTO))
        // Values are stored as decimal strings, e.g. 10 becomes "10", alongside the el_ keys
        // written by the other consumer, which they do not overwrite.
        parent.activity.getSharedPreference().edit { editor ->
            editor.putString("mt_auth_callrider", callrider.element.toString())
            editor.putString("mt_auth_calltime", calltime.element.toString())
            editor.putString("mt_advance_time", advancetime.element.toString())
        }
        YzLog.e("-wmupdatestoreInfo---doOnSuccess-----" + updateStoreInfosDTO + "-"
                + callrider.element + "---"
                + calltime.element + "----"
                + advancetime.element)
    }
}
