/*
 * Success callback for the sold-out or restock report. It logs the reply with the dish ids, then
 * toasts success or failure depending on the reply text.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.AlertToast
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml
import io.reactivex.functions.Consumer

internal class WmDishStockSuccessHandler(private val kydishid: String, private val el:String,private val mt: String) : Consumer<String> {

    override fun accept(msg: String?) {
        YzLog.e("--饿了么上报估清成功--msg------${kydishid} el:${el}mt${mt} 返回："+msg)
        HttpPostXml.getHttpPostXml().AppLogString("饿了么updateWmDishStock上报估清或置满失败"+kydishid+" el:"+el+"mt"+mt+" 返回："+msg)
        // A reply counts as successful only if it contains 成功. A null reply becomes "null" and
        // shows the failure toast.
        if (msg.toString().contains("成功")){
            AlertToast.make(AccountPresenter.ordernewwmdishesact, "上报成功: ").show()
        }else{
            AlertToast.make(AccountPresenter.ordernewwmdishesact, "上报估清失败:$msg").show()
        }
    }
}
