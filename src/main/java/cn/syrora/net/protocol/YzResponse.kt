package cn.syrora.net.protocol

/**
 * All arguments are optional: data defaults to null, status fields to empty strings.
 */
class YzResponse<T>(
        /** 响应数据内容 */
        val data: T? = null

        ,code : String = ""
        ,errorCode : String = ""
        ,message : String = ""
        ,record : String = ""

        ,errcode: String = ""
        ,errmsg: String = ""
): IResponse(code, errorCode, message,
             errcode, errmsg) {
    /** A response carrying only a message, as the client's error interceptors build it */
    constructor(msg: String) : this(message = msg)
}
