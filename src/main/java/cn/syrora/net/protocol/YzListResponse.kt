/*
 * Adds an optional page of list data of type T to IResponse.
 */
package cn.syrora.net.protocol

class YzListResponse<T>(code: String = "", message: String = "", errcode: String = "", errmsg: String = "", val data: YzListBody<T>? = null) : IResponse(code, errcode, message, errcode, errmsg) {
}
