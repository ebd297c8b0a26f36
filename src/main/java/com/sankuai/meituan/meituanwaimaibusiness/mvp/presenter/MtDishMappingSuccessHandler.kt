/*
 * Success callback for the Meituan dish mapping update: it always logs the reply, then shows a
 * toast only when intmt is 0.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.AlertToast
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml
import io.reactivex.functions.Consumer

/**
 * 美团映射更新成功处理
 */
internal class MtDishMappingSuccessHandler(private val kydishid: String,private val mtdishid:String,private val intmt:Int) : Consumer<String> {

    override fun accept(msg: String?) {
        YzLog.e("--上报绑定更新成功--msg------${kydishid} mtdishid:${mtdishid} 返回："+msg)

        HttpPostXml.getHttpPostXml().AppLogString2("mtDishMapping上报绑定更新成功"+kydishid+" mtdishid:"+mtdishid+" 返回："+msg,"美团绑定日志")
        // Success is judged by the reply text containing 成功. A null msg becomes "null" through
        // toString, so it takes the failure branch.
        if (msg.toString().contains("成功")){
            // Any intmt other than 0 suppresses both toasts but still logs.
            if (intmt==0){
                AlertToast.make(AccountPresenter.mContext, "美团菜品绑定成功").show()
            }

        }else{
            if (intmt==0){
                AlertToast.make(AccountPresenter.mContext, "存在菜品绑定失败：$msg").show()
            }
        }
    }

}
