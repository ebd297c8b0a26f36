/*
 * Failure callback for reporting a dish as sold out or restocked; it toasts the message and logs
 * it, with the dish ids, locally and remotely.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.AlertToast
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

internal class WmDishStockErrorHandler(private val kydishid:String,private val el:String,private val mt: String) : (String, String?, Throwable?) -> Unit {

    override fun invoke(p1: String, msg: String?, p3: Throwable?) {
        AlertToast.make(AccountPresenter.ordernewwmdishesact, "上报估清或置满失败: $msg").show()
        YzLog.e("--上报估清失败--msg-----$msg-")
        // The remote entry joins the local dish id with the el and mt ids for tracing.
        HttpPostXml.getHttpPostXml().AppLogString("updateWmDishStock上报估清或置满失败"+kydishid+" el:"+el+"mt"+mt+" 返回："+msg)

    }
}
