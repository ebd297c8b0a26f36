/*
 * Success callback for a dish stock update. It logs the reply locally and remotely with the dish
 * id, el and mt given at construction, then shows a toast whose text depends on the reply.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.AlertToast

import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

import io.reactivex.functions.Consumer

class UpdateWmDishStockSuccess(private val kydishid: String, private val el: String, private val mt: String): Consumer<String> {
    override fun accept(it: String ) {
        YzLog.e("--美团上报估清成功--msg------${kydishid} el:${el}mt${mt} 返回："+it.toString())
        HttpPostXml.getHttpPostXml().AppLogString("美团updateWmDishStock上报估清或置满失败${kydishid} el:${el}mt${mt} 返回："+it.toString())

        // The outcome is judged only by whether the reply text contains 成功, and any other reply is
        // shown as a failure with its full text.
        if(it.toString().contains("成功")){
            AlertToast.make(AccountPresenter.ordernewwmdishesact,"上报成功: ").show()
        }else{
            AlertToast.make(AccountPresenter.ordernewwmdishesact,"上报估清失败:"+it.toString()).show()
        }
    }

}
