/*
 * Takes the returned store data and compares its pay_limit_date with today, by calendar day. Only
 * when there is no later limit date does it post RxBus events that carry pay_count. For the counts
 * 9, 5, 2 and 0 it first marks the data "1" and posts a prompt event with action "2". Any
 * non-empty count then marks the data "3" and posts a PayCount socket event. A null data or any
 * other exception is only written to the app log.
 */
package com.sankuai.meituan.meituanwaimaibusiness

import android.text.TextUtils

import cn.syrora.base.RxBus
import cn.syrora.base.SocketEventData
import cn.syrora.base.StoreData
import cn.syrora.base.utils.isNumbers
import cn.syrora.base.utils.YzLog

import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml
import com.sankuai.meituan.meituanwaimaibusiness.utils.MainEventData

import io.reactivex.functions.Consumer

import java.util.Calendar
import java.util.Date

/**
 * 店铺信息回来后，检查缴费期限，发送缴费提示事件
 */
internal object CheackBindstorceSuccessHandler : Consumer<StoreData> {

    override fun accept(data: StoreData?) {
        YzLog.e("-cheackBindstorce---doOnSuccess-----$data-")

        HttpPostXml.getHttpPostXml().AppLogString("获取回来 店铺信息$data")

        try {
            checkNotNull(data)
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            // Whole seconds since the epoch, so it can be compared with the numeric
            // pay_limit_date.
            val now = calendar.timeInMillis / 1000
            var ispanduan = false;
            // Both sides are cut back to midnight of a UTC+8 day by adding 8 hours (28800 s)
            // before taking the remainder. For example, now = 86400 gives (86400+28800)%86400 =
            // 28800, so the day start is 57600. A limit date counts only if its day is strictly
            // after today.
            if (data.pay_limit_date == "0") { //不使用所谓期限
                ispanduan = false
            } else if (data.pay_limit_date.isNumbers() && data.pay_limit_date.toLong() // 所谓期限 还没有到
                    - (data.pay_limit_date.toLong() + 28800) % (24 * 3600)
                    > now - ((now + 28800) % (24 * 3600))) {
                ispanduan = true
            } else {
                ispanduan = false
            }

            if (!ispanduan) {
                // These counts also pass the check below, so their flag ends up as "3".
                if (data.pay_count == "9" || data.pay_count == "5" || data.pay_count == "2" || data.pay_count == "0") {
                    data.setispanduan("1") //提示
                    RxBus.post(MainEventData().setShowCount(data.pay_count).setAction("2"))
                }

                if (!TextUtils.isEmpty(data.pay_count)) {
                    data.setispanduan("3")
                    RxBus.post(SocketEventData().setAction("PayCount").setStoreData(data))
                }
            }
        } catch (ex: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString("统计到期日期|计算到期时间异常   ${ex.message}")
        }
    }
}
