/*
 * Error callback for the app config request that uses only msg1, sending it through
 * HttpPostXml.AppLogString and to YzLog; msg and t are ignored.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import cn.syrora.base.utils.YzLog

import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

internal object AppConfigErrorLogger : (String, String?, Throwable?) -> Unit {
    override fun invoke(msg: String, msg1: String?, t: Throwable?) {
        HttpPostXml.getHttpPostXml().AppLogString("获取app配置信息收款链接和注册链接出错$msg1")
        YzLog.e("-appConfig---msg-----$msg1-")
    }
}
