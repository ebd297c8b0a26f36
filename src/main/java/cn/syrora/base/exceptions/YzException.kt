/*
 * Error with a code beside its message; an Int code is kept as decimal text.
 */
package cn.syrora.base.exceptions

/**
 * Description:业务异常，携带服务端错误码与信息
 */
class YzException(val errorCode: String?, message: String?) : RuntimeException(message) {

    constructor(errorCode: Int, message: String?) : this(errorCode.toString(), message)
}
