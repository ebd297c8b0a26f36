/*
 * Failure callback for fetching new orders; it only sends the message to the remote log under the
 * httpsocket tag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

internal object SocketOrderErrorHandler : Function3<String, String?, Throwable?, Unit> {
    override fun invoke(p1: String, msg: String?, p3: Throwable?) {
        HttpPostXml.getHttpPostXml().AppLogString2("newOrderGet---msg出错-$msg","httpsocket")

    }

}
