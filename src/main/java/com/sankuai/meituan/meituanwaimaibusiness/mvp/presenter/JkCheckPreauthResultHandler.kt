/*
 * Success consumer for the preauth-code check that logs the raw reply together with an activation
 * response held by the caller.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ActivateInfoResponse
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

internal class JkCheckPreauthResultHandler(
    private val activateInfoResponse: Ref.ObjectRef<ActivateInfoResponse?>,
) : Consumer<String> {
    /**
     * element is read when accept runs, so the log shows whatever the caller has stored by then,
     * and toJsonOrNull handles a null element.
     */
    override fun accept(t: String) {
        HttpPostXml.getHttpPostXml().AppLogString(
            "金康上报操作getcheckpreauthcode|激活 " + t + "  返回" + GsonUtils.toJsonOrNull(
                activateInfoResponse.element
            )
        )
        YzLog.e("--金康上报操作getcheckpreauthcode--doOnSuccess------" + GsonUtils.toJson(t))
    }
}
