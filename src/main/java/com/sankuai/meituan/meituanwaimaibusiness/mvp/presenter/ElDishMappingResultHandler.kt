/*
 * Success consumer for the dish-mapping update. It always logs the raw reply both locally and
 * remotely, then judges success by whether the reply contains the word 成功.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.AlertToast
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml
import io.reactivex.functions.Consumer

internal class ElDishMappingResultHandler(
    private val kydishid: String,
    private val mtdishid: String,
    private val specId: String,
    private val intmt: Int,
) : Consumer<String> {

    override fun accept(t: String) {
        YzLog.e("上报绑定更新elUpdateDishExtendCode" + kydishid + " chilId:" + mtdishid + " specId: " + specId + " 返回：" + t)
        HttpPostXml.getHttpPostXml().AppLogString2(
            "elDishMapping2上报绑定更新成功"
                    + kydishid + " mtdishid:" + mtdishid + " specId: " + specId + " 返回：" + t, "饿了么绑定日志")
        // intmt only gates the toasts: with intmt 0 the user sees either success or the failure
        // reply, while any other value, for example 1, leaves only the log lines.
        if (t.contains("成功")) {
            if (intmt == 0) {
                AlertToast.make(AccountPresenter.mContext, "菜品绑定成功").show()
            }
        } else if (intmt == 0) {
            AlertToast.make(AccountPresenter.mContext, "存在菜品绑定失败：$t").show()
        }
    }
}
