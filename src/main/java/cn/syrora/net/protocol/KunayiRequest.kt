/*
 * Request holding two nullable ids, set from the constructor but reassignable.
 */
package cn.syrora.net.protocol

class KunayiRequest(s: String, c: String) : YzRequest() {
    var entityId: String? = s
    var objectId: String? = c
}
