/*
 * Holds a response's two error-code fields, a message and untyped data.
 */
package cn.syrora.net.protocol

class BaseSponse(val errcode: String = "", val errorCode: String = "", val errmsg: String = "", val data: Any)
