/*
 * Error callback for the store check; it only logs the message and ignores the code and the
 * throwable.
 */
package com.sankuai.meituan.meituanwaimaibusiness

import cn.syrora.base.utils.YzLog

internal object CheackBindstorceErrorHandler : (String, String?, Throwable?) -> Unit {

    override fun invoke(code: String, message: String?, error: Throwable?) {
        YzLog.e("-cheackBindstorce---doOnError-----$message-")
    }
}
