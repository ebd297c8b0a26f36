/*
 * Error callback for the preauth-code check that only writes msg to the local log; nothing is sent
 * remotely.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog

internal object JkCheckPreauthErrorLogger : Function3<String, String?, Throwable?, Unit> {
    override fun invoke(t1: String, msg: String?, t3: Throwable?) {
        YzLog.e("--金康上报操作 getcheckpreauthcode---msg-----$msg-")
    }
}
