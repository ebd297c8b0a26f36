/*
 * Error callback that only writes msg to the local log; the first and third arguments are ignored.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog

internal object DelpayErrorLogger : Function3<String, String?, Throwable?, Unit> {
    override fun invoke(t1: String, msg: String?, t3: Throwable?) {
        YzLog.e("-getPayList---msg-----$msg")
    }
}
