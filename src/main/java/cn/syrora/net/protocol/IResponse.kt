/*
 * Open base holding response codes and messages, each defaulting to empty.
 */
package cn.syrora.net.protocol

open class IResponse(val code: String = "", val errorCode: String = "", val message: String = "", val errcode: String = "", val errmsg: String = "")
