/*
 * Error callback for the order reprint request: it shows the failure message as a toast, logs it
 * locally and sends it remotely with appid and order_no.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.AlertToast
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

internal class AppRepushorderErrorLogger(
    private val appid: String,
    private val order_no: String,
) : Function3<String, String?, Throwable?, Unit> {
    /**
     * Only msg is used, so a null msg appears as "null".
     */
    override fun invoke(t1: String, msg: String?, t3: Throwable?) {
        AlertToast.make(AccountPresenter.mContext, "订单补打印失败: $msg").show()
        YzLog.e("--appRepushorder--msg-----$msg-")
        HttpPostXml.getHttpPostXml().AppLogString(
            "订单补打印失败" + "appid" + appid + "order_no:" + order_no + " 返回：" + msg
        )
    }
}
