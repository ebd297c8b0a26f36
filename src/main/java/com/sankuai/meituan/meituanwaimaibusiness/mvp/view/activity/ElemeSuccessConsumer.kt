/*
 * Handles a successful store-info update: it reports success through HttpPostXml, stores three
 * integer settings in the activity's shared preferences under el_-prefixed keys, then writes a
 * YzLog line. The values sit in Ref.IntRef holders. With the primary constructor and shared refs,
 * changes made before accept runs are what gets stored. The Int constructor wraps the values in
 * fresh holders, so they are fixed when the consumer is built.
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
internal typealias ElUpdateSuccessConsumer = ElemeSuccessConsumer

internal class ElemeSuccessConsumer(val parent: SettingActivityInitViews12
                                    , val callriderb: Ref.IntRef
                                    , val calltimeb: Ref.IntRef
                                    , val advancetimeb: Ref.IntRef) : Consumer<String> {

    /** The values as SaveSettingsClickListener passes them. */
    constructor(parent: SettingActivityInitViews12, callriderb: Int, calltimeb: Int, advancetimeb: Int)
            : this(parent, Ref.IntRef().apply { element = callriderb }, Ref.IntRef().apply { element = calltimeb },
                   Ref.IntRef().apply { element = advancetimeb })

    override fun accept(updateStoreInfosDTO: String) {
        // Gson serializes the response String as a JSON string literal, so abc is reported as
        // "abc", with quotes and escapes.
        HttpPostXml.getHttpPostXml()
                .AppLogString("绑定饿了么自动接单"
                        + "|" + "成功"
                        + " " + parent.loginAppid
                        + " "
                        + "返回数据"
                        + " "
                        + GsonUtils.toJson(updateStoreInfosDTO))
        // Each value is stored as its decimal string, so 5 becomes "5". Code reading these keys
        // must read and parse a string, because getInt on a string entry throws.
        parent.activity.getSharedPreference().edit { editor ->
            editor.putString("el_auth_callrider", callriderb.element.toString())
            editor.putString("el_auth_calltime", calltimeb.element.toString())
            editor.putString("el_advance_time", advancetimeb.element.toString())
        }
        YzLog.e("-wmupdatestoreInfo---doOnSuccess-----" + updateStoreInfosDTO + "-"
                + callriderb.element + "---"
                + calltimeb.element + "----"
                + advancetimeb.element)
    }
}
