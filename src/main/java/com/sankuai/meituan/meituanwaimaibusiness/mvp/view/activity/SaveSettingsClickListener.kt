/*
 * Validates and saves the settings screen in one click. Interval fields are checked first, and any
 * failure shows a toast and returns before anything is written. The preferences are then written
 * in one edit, which includes SaveSettingsEditor's writes. Next, the auto-call rider options for
 * "mt" and "el" are each compared with their stored values and sent to the server only when
 * changed. The socket is then restarted and the screen closed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.view.View

import cn.syrora.base.utils.YzLog
import cn.syrora.base.utils.doOnError
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.getSharedPreference
import cn.syrora.base.utils.isNumberOnly
import cn.syrora.base.utils.isNumbers
import cn.syrora.base.widget.ClearEditText
import cn.syrora.base.widget.SwitchButton

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.MyApplication
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

/** The settings screen's save handler, named by its helpers after the screen's init step. */
internal typealias SettingActivityInitViews12 = SaveSettingsClickListener

/**
 * Validates the interval inputs, saves the settings and pushes changed
 * auto-call rider options of the mt and el platforms to the server.
 */
internal class SaveSettingsClickListener(
        val activity: SettingActivity,
        val loginAppid: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each check reads the current field text, so the first invalid field stops the save and
        // nothing is stored.
        val edOrderNum = activity.findViewById<ClearEditText>(R.id.ed_order_num)
        if (!edOrderNum.text.toString().isNumbers()) {
            activity.showToastMessage("请输入有效的估清上报时间")
            return
        }
        val edOrderCancelTime = activity.findViewById<ClearEditText>(R.id.ed_order_cancel_time)
        if (!edOrderCancelTime.text.toString().isNumbers()) {
            activity.showToastMessage("请输入有效的订单取消间隔时间")
            return
        }
        val edOrderCancelTime2 = activity.findViewById<ClearEditText>(R.id.ed_order_cancel_time)
        if (!isNumberOnly(edOrderCancelTime2.text.toString())) {
            activity.showToastMessage("请输入有效的订单取消时间间隔")
            return
        }
        // The format checks above run first, so the parseInt calls here only see text that passed
        // isNumbers. The accepted range is 60 to 3600 inclusive: 60 and 3600 pass, 59 and 3601
        // are rejected.
        if (Integer.parseInt(activity.findViewById<ClearEditText>(R.id.ed_order_num).text.toString()) < 60) {
            activity.showToastMessage("估清上报时间间隔不能小于60秒")
            return
        }
        if (Integer.parseInt(activity.findViewById<ClearEditText>(R.id.ed_order_num).text.toString()) > 3600) {
            activity.showToastMessage("估清上报时间间隔不能大于1小时")
            return
        }
        // ed_order_cancel_time must lie from 1 to 24 inclusive. 0 is rejected, 1 and 24 pass, and
        // 25 is rejected.
        if (Integer.parseInt(activity.findViewById<ClearEditText>(R.id.ed_order_cancel_time).text.toString()) <= 0) {
            activity.showToastMessage("订单取消时间间隔不能小于1小时")
            return
        }
        if (Integer.parseInt(activity.findViewById<ClearEditText>(R.id.ed_order_cancel_time).text.toString()) > 24) {
            activity.showToastMessage("订单取消时间间隔不能大于24小时")
            return
        }
        // The stored keys differ from the field ids. For example, ed_order_num is saved as
        // "auth_order_cancel_interval". ed_order_cancel_max_time and the socket fields are stored
        // as entered, without the checks above.
        getSharedPreference(activity).edit {
            putString("auth_order_cancel_interval", activity.findViewById<ClearEditText>(R.id.ed_order_num).text.toString())
            putString("auth_order_cancel_time", activity.findViewById<ClearEditText>(R.id.ed_order_cancel_time).text.toString())
            putString("auth_order_cancel_maxtime", activity.findViewById<ClearEditText>(R.id.ed_order_cancel_max_time).text.toString())
            putString(Constants.WM_LOGIN_DEFAULT_APPID, loginAppid)
            putBoolean("open_data", activity.findViewById<SwitchButton>(R.id.sb_open_data).isChecked)
            putString("socketIp", activity.findViewById<ClearEditText>(R.id.ed_ip).text.toString())
            putString("socketPort", activity.findViewById<ClearEditText>(R.id.ed_port).text.toString())
            putString(Constants.APP_WINDOW_OVERLAY_TIEM, activity.findViewById<ClearEditText>(R.id.et_auto_overlay).text.toString())
            val webcoorsUrl = activity.findViewById<ClearEditText>(R.id.mt_cookies_url)
            putString("mtcookie", webcoorsUrl.text.toString())
            val habitTime = activity.findViewById<ClearEditText>(R.id.mt_auth_habit_time)
            putString("mt_auth_habit_time", habitTime.text.toString())
            // SaveSettingsEditor is invoked with this same editor, so its writes are committed
            // together with the puts above.
            SaveSettingsEditor(this@SaveSettingsClickListener)(this)
        }
        // Any exception in either platform block, such as parseInt on a digit string too long for
        // Int, is logged. The remaining requests are skipped, but the socket restart and finish
        // below still run.
        try {
            var open = 0
            var callrider = 0
            var calltime = 0
            if (activity.findViewById<SwitchButton>(R.id.sb_mt_open_data).isChecked) {
                open = 1
            }
            // A non-numeric call-rider field counts as 0, and a non-numeric advance field as 50.
            // For example, "abc" and "" give callrider 0 and calltime 50.
            var undelivery = "0"
            if (activity.findViewById<ClearEditText>(R.id.mt_hujiao_time).text.toString().isNumbers()) {
                undelivery = activity.findViewById<ClearEditText>(R.id.mt_hujiao_time).text.toString()
            }
            callrider = Integer.parseInt(undelivery)
            var advance = "50"
            if (activity.findViewById<ClearEditText>(R.id.mt_psong_time).text.toString().isNumbers()) {
                advance = activity.findViewById<ClearEditText>(R.id.mt_psong_time).text.toString()
            }
            calltime = Integer.parseInt(advance)
            // Each value is compared as a string with its stored counterpart under the key names
            // as written. With the switch on, 10 and 50 against stored "0", "0" and "50", open "1"
            // differs and the update is sent.
            val openbuChange = (open.toString() != getSharedPreference(activity).getString("mt_auth_callrider", "0"))
                    || (callrider.toString() != getSharedPreference(activity).getString("mt_auth_calltime", "0"))
                    || (calltime.toString() != getSharedPreference(activity).getString("mt_advance_time", "50"))
            // The success consumer receives the sent values, and the error handler receives the
            // clicked view. Unchanged options make no request.
            if (openbuChange) {
                ShopHuoRepository.providerShopDataSource(activity)
                        .wmupdatestoreInfo("",
                                AccountPresenter.kuanyi_store_id, "mt", open.toString(), callrider.toString(), calltime.toString())
                        .doOnError(MtUpdateErrorHandler(this, view))
                        .doOnSuccess(MtUpdateSuccessConsumer(this, open, callrider, calltime))
                        .subscribe()
            }

            var elopen = 0
            var elcallrider = 0
            var elcalltime = 0
            if (activity.findViewById<SwitchButton>(R.id.sb_el_open_data).isChecked) {
                elopen = 1
            }
            // The same defaults apply to "el" as to "mt": 0 for call-rider and 50 for advance when
            // the field is not numeric.
            var elUndelivery = "0"
            if (activity.findViewById<ClearEditText>(R.id.el_hujiao_time).text.toString().isNumbers()) {
                elUndelivery = activity.findViewById<ClearEditText>(R.id.el_hujiao_time).text.toString()
            }
            elcallrider = Integer.parseInt(elUndelivery)
            var elAdvance = "50"
            if (activity.findViewById<ClearEditText>(R.id.el_psong_time).text.toString().isNumbers()) {
                elAdvance = activity.findViewById<ClearEditText>(R.id.el_psong_time).text.toString()
            }
            elcalltime = Integer.parseInt(elAdvance)
            // The stored "el" values are read once into locals, both for the log line and for the
            // change test.
            val elcallriderTemp = getSharedPreference(activity).getString("el_auth_callrider", "0")
            val elcalltimeTemp = getSharedPreference(activity).getString("el_auth_calltime", "0")
            val elAdvanceTemp = getSharedPreference(activity).getString("el_advance_time", "50")
            YzLog.e("-wmupdatestoreInfo---aa-----$-$elcallriderTemp  $elcalltimeTemp  $elAdvanceTemp")
            val isElopenbuChange = (elopen.toString() != elcallriderTemp)
                    || (elcallrider.toString() != elcalltimeTemp)
                    || (elcalltime.toString() != elAdvanceTemp)
            if (isElopenbuChange) {
                ShopHuoRepository.providerShopDataSource(activity)
                        .wmupdatestoreInfo("",
                                AccountPresenter.kuanyi_store_id, "el", elopen.toString(), elcallrider.toString(), elcalltime.toString())
                        .doOnError(ElUpdateErrorHandler(this, view))
                        .doOnSuccess(ElUpdateSuccessConsumer(this, elopen, elcallrider, elcalltime))
                        .subscribe()
            }
        } catch (e: Exception) {
            HttpPostXml.getHttpPostXml().AppLogString("绑定自动接单|异常 $e")
        }

        // This runs whether or not either update request was made.
        MyApplication.startSocket()
        activity.findViewById<SwitchButton>(R.id.sb_open_socketdata).isChecked
        activity.finish()
    }
}
