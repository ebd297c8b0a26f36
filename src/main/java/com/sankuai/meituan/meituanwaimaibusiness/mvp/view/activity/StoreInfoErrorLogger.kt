/*
 * Logs a store-info error message through YzLog.e and ignores the first and third arguments.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import cn.syrora.base.utils.YzLog

internal object StoreInfoErrorLogger : (String, String?, Throwable?) -> Unit {
    override fun invoke(t: String, message: String?, d: Throwable?) {
        YzLog.e("-storeInfo---doOnError-----$message-")
    }
}
