/*
 * Error callback for the menu-kind query that only writes msg to the local log and ignores the
 * other arguments.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog

internal object ItemMenuKindQueryErrorLogger : Function3<String, String?, Throwable?, Unit> {
    override fun invoke(t1: String, msg: String?, t3: Throwable?) {
        YzLog.e("--getItem_menu_kind_query--msg-----$msg-")
    }
}
