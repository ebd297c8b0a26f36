package cn.syrora.net.protocol

import com.google.gson.annotations.Expose

/**
 * timestamp is fixed at construction, not at send time.
 */
open class YzRequest(
    /** App Key */
    var appKey: String = "YOUR_APP_KEY",
    /** API版本(1.0)  */
    var v: String = "1.0",
    /** 请求方式 "post" */
    var method: String = "post",
    /** 当前时间***unix时间戳ms精确 */
    val timestamp: Long = System.currentTimeMillis(),
    /** 响应文本格式 "json" */
    var format: String? = "json",
    /** 签名 "s" */
    var sign: String? = "s",
    /** locale default zh_CN */
    var locale: String? = "zh_CN",
    /** 生产：publish */
    var env: String="publish"

) {
    companion object{

        @Expose(serialize = false) @JvmStatic var requestBase: YzRequest = YzRequest()
        val APP_SECRET = "YOUR_APP_SECRET"

        /**
         * 发送请求主体 表单 字典
         */
        val form = HashMap<String, Any>()

        /**
         * Computed once at companion load from form as then filled; later puts do not update it.
         */
        val sign = SignUtils.sign(form, YzRequest.APP_SECRET)
    }

}
