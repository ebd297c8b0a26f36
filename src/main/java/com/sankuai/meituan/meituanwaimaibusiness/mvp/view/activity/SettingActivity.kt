/*
 * Builds a settings screen that shows locally stored preferences in switches and text fields, and
 * lets the user bind or unbind the store on the "mt" and "el" platforms. It also opens QR dialogs,
 * a test print, other screens and logout. initViews reads the preferences first, fills the views,
 * then attaches listeners; preferences are read from shared preferences on each access rather than
 * kept in fields. Bind and unbind requests go through ShopHuoRepository, and every successful
 * reply leads to cheackBindstorce. That method asks the server for StoreData and rewrites each
 * platform's button label and call-rider controls, which decide what the next tap on a bind button
 * does.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cn.syrora.base.BaseToolbarActivity
import cn.syrora.base.NonePresenter
import cn.syrora.base.StoreData
import cn.syrora.base.adapter.BaseRecViewHolder
import cn.syrora.base.adapter.SimpleAdapter
import cn.syrora.base.updateapp.IUpdateDialogFragmentListener
import cn.syrora.base.updateapp.UpdateAppBean
import cn.syrora.base.updateapp.UpdateAppManager
import cn.syrora.base.updateapp.UpdateCallback
import cn.syrora.base.utils.YzLog
import cn.syrora.base.utils.doOnError
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.getSharedPreference
import cn.syrora.base.utils.startActivity
import cn.syrora.base.widget.SelectionBottomDialog

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.MyApplication
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiInfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.CallBackLinster
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.NewXTUtils
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.PrinterManner
import com.sankuai.meituan.meituanwaimaibusiness.qrcode.QrDialogFragment
import com.sankuai.meituan.meituanwaimaibusiness.socket.AsyncSocketService
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.layout_setting.*

import java.util.ArrayList

/**
 * Hosts the settings screen on BaseToolbarActivity with the NonePresenter type and no presenter
 * instance. It also implements CallBackLinster, so a caller holding this activity can report a
 * result back through onError, onSuccess or onFail.
 */
class SettingActivity : BaseToolbarActivity<NonePresenter>(), CallBackLinster {


    /**
     * Copied from MyApplication.socketService in initViews and used only by the logout
     * confirmation; it is nullable, so logout copes with an application that never created the
     * service.
     */
    var socketService: AsyncSocketService? = null


    var sequence = ""
    var pos_sequence = ""
    /**
     * BaseToolbarActivity inflates this layout, and every synthetic view property used below (tv_,
     * sb_, ed_, mt_, el_ names) resolves against layout_setting, so an id removed from that layout
     * breaks this class.
     */
    override fun setContentLayout(): Int {
        return R.layout.layout_setting
    }

    /**
     * The restore flag is not consulted, so each call reloads every value from shared preferences
     * and overwrites what the views held. The reads come first because several listeners capture
     * these locals, for example the recharge URL parts and login_appid. Those captured values stay
     * fixed for as long as the screen is open, even if the stored preferences change meanwhile.
     */
    override fun initViews(restore: Boolean) {
        title = "打印设置"
        socketService = MyApplication.socketService
        // Each read falls back to its default when the key is absent. On a fresh install the
        // order, voice, printer, both table options, distribution, update-food and print-part
        // switches therefore start on, and the remaining switches read here start off.
        val  login_appid=getSharedPreference(this).getString("login_appid", "")
        val  login_storie=getSharedPreference(this).getString("login_storie", "")
        val  phone_login=getSharedPreference(this).getString("phone_login", "")
        val  open_order_service=getSharedPreference(this).getBoolean("open_order_service", true)
        val charcoffee=getSharedPreference(this).getBoolean("ed_charcoffee", false)
        val  open_interval_service=getSharedPreference(this).getBoolean("open_interval_service", false)
        val  open_voice_service=getSharedPreference(this).getBoolean("open_voice_service", true)
        val  open_printer_service=getSharedPreference(this).getBoolean("open_printer_service", true)
        val  open_auto_shut_tables=getSharedPreference(this).getBoolean("open_auto_shut_tables", true)
        val  open_report_state_tables=getSharedPreference(this).getBoolean("open_report_state_tables", true)
        val  isOnLine=getSharedPreference(this).getBoolean("isOnLine", true)
        val  isdistribution=getSharedPreference(this).getBoolean("sb_isdistribution", true)
        val  open_update_food=getSharedPreference(this).getBoolean("sb_open_update_food", true)
        val  open_suspension=getSharedPreference(this).getBoolean("open_suspension", false)
        val  open_invoice=getSharedPreference(this).getBoolean("open_invoice", false)
        val  open_usbprint=getSharedPreference(this).getBoolean("sb_open_usbprint", false)
        val  elm_storeid= getSharedPreference(this).getString("ed_elm_storeid", "")
        // With no saved server name, tv_servername shows the default text "已停止" rather than
        // staying empty.
        val  servername= getSharedPreference(this).getString("tv_servername", "已停止")
        val servertxet= getSharedPreference(this).getString("ed_servertxet", "8881")
        val  printrnnum= getSharedPreference(this).getString("ed_printrnnum", "1")
        val  login_pay_url= getSharedPreference(this).getString("login_pay_url", "")
        val  open_reportdishedata=getSharedPreference(this).getBoolean("sb_open_reportdishedata", false)
        val open_x1paydata=getSharedPreference(this).getBoolean("sb_open_x1paydata", false)
        val open_socketdata=getSharedPreference(this).getBoolean("sb_open_socketdata", false)
        val isprintpart=getSharedPreference(this).getBoolean("sb_isprintpart", true)


        // The QR link is plain concatenation: pay URL, then store value, then "&mobile=" and the
        // phone number, so login_pay_url must already end where the store value belongs. With pay
        // URL "P?s=", store "12" and phone "555", the result is "P?s=12&mobile=555". Any exception
        // while building or showing the dialog is only logged through HttpPostXml, and the user
        // sees nothing.
        tv_recharge_pay.setOnClickListener {
            try {
                var bundle = Bundle()
                bundle.putString("url", login_pay_url+login_storie+"&mobile="+phone_login)
                bundle.putString("type", "pay")
                bundle.putString("bind", "wmUnBindStore")
                QrDialogFragment.newInstance(bundle).show(supportFragmentManager, "qrDialogFragment")
            }catch (e: Exception) {
                HttpPostXml.getHttpPostXml().AppLogString("H5充值页面异常"+e.message)
            }

        }
        // Asks the server for the bind state only when an account is logged in; with an empty
        // login_appid the labels keep the text from the layout.
        if (!TextUtils.isEmpty(login_appid))
        cheackBindstorce(login_appid)

        // The "mt" button gets a listener only when login_appid is non-empty, so without a login
        // the tap does nothing. The label "绑定" means unbound and triggers a bind; any other label
        // text triggers an unbind. "mt" takes no store id, so an empty one is passed either way.
        if (!TextUtils.isEmpty(login_appid))
            tv_mt_authorization.setOnClickListener {
                if ("绑定" == tv_mt_authorization.text.toString()) {
                    wmBindStore(login_appid, "mt", "")
                } else {
                    wmUnBindStore(login_appid, "mt", "")
                }

            }
        // Unlike the recharge link, this URL is read at tap time, so a value saved after the
        // screen opened is still used. A null stored value becomes an empty string. Its fragment
        // tag differs from the recharge dialog's tag, so the fragment manager keeps the two apart.
        // Failures are only logged, with the "主线程" tag.
        tv_kykefu.setOnClickListener {
            try {
                var bundle = Bundle()
                var  url= getSharedPreference(this).getString("login_kyxcxurl", "")
                bundle.putString("url", url?:"")
                bundle.putString("type", "kykf")
                bundle.putString("bind", "wmUnBindStore")
                QrDialogFragment.newInstance(bundle).show(supportFragmentManager, "qrDialogFragmentp")
            }catch (e: Exception) {
                HttpPostXml.getHttpPostXml().AppLogString2("配置显示窗口二维码提示异常：" + e.message, "主线程")
            }

        }

        // This listener is attached whatever login_appid holds, unlike the "mt" one. A store
        // number is required only for binding. An empty field while the label reads "绑定" shows a
        // prompt and stops. An unbind goes ahead with an empty store id, whatever the field
        // contains.
        tv_elm_authorization.setOnClickListener {
            val  store_id=ed_elm_storeid.text.toString().trim()
            if (store_id.isEmpty()) {
                if ("绑定" == tv_elm_authorization.text.toString())
                {
                    showToastMessage("请输入饿了么门店号")
                    return@setOnClickListener
                }
            }
            if ("绑定" == tv_elm_authorization.text.toString()) {
                // The emptiness check above and the request both use the trimmed text.
                wmBindStore(login_appid, "el", store_id)
            } else {
                // Unbinding identifies the store by login_appid and platform alone, so the store
                // number typed in ed_elm_storeid is ignored here.
                wmUnBindStore(login_appid, "el", "")
            }
        }


        // The switches are set before their change listeners are attached further down. Restoring
        // them here therefore fires no listener and writes no preference.
        sb_open_suspension.isChecked=open_suspension
        sb_open_invoice.isChecked=open_invoice
        ed_charcoffee.isChecked=charcoffee
        sb_open_update_food.isChecked=open_update_food
        sb_open_usbprint.isChecked=open_usbprint
        sb_open_reportdishedata.isChecked=open_reportdishedata
        sb_open_x1paydata.isChecked=open_x1paydata
        sb_open_socketdata.isChecked=open_socketdata
        sb_isprintpart.isChecked=isprintpart
        sb_open_voice.isChecked=open_voice_service

        // Editable.Factory wraps each stored string in an Editable for the text field. The same
        // pattern fills every edit field below.
        ed_elm_storeid.text = Editable . Factory . getInstance ().newEditable(elm_storeid.toString())
        tv_servername.text = Editable . Factory . getInstance ().newEditable(servername.toString())
        ed_servertxet.text = Editable . Factory . getInstance ().newEditable(servertxet.toString())
        ed_printrnnum.text = Editable . Factory . getInstance ().newEditable(printrnnum.toString())
        // The values SaveSettingsClickListener saves, shown again.
        sb_open_data.isChecked = getSharedPreference(this).getBoolean("open_data", false)
        ed_ip.setText(getSharedPreference(this).getString("socketIp", ""))
        ed_port.setText(getSharedPreference(this).getString("socketPort", ""))
        et_auto_overlay.setText(getSharedPreference(this).getString(Constants.APP_WINDOW_OVERLAY_TIEM, ""))
        mt_cookies_url.setText(getSharedPreference(this).getString("mtcookie", ""))
        mt_auth_habit_time.setText(getSharedPreference(this).getString("mt_auth_habit_time", ""))
        ed_order_cancel_max_time.setText(getSharedPreference(this).getString("auth_order_cancel_maxtime", ""))


        // Both values are stored as ints. If either key held a different type,
        // SharedPreferences.getInt would throw ClassCastException. With nothing saved, the fields
        // show 60 and 6.
        val  interval_time = getSharedPreference(this).getInt("interval_time", 60)
        val order_untreated_time: Int = getSharedPreference(this).getInt("order_untreated_time", 6)

        val  wechat_pay_name = getSharedPreference(this).getString("ed_wechat_pay_name", "")
        val wechat_discount_name = getSharedPreference(this).getString("ed_wechat_discount_name", "")
        val  pos_pay = getSharedPreference(this).getString("ed_pos_pay", "")
        val  pos_take_name = getSharedPreference(this).getString("ed_pos_take_name", "")
        val deliver_time_str = getSharedPreference(this).getString("deliver_time", "0")
        val boldmodel = getSharedPreference(this).getString("ed_boldmodel", "40")
        val charactersize = getSharedPreference(this).getString("ed_charactersize", "1")
        val charendnotes = getSharedPreference(this).getString("ed_charendnotes", "Daily Coffee Simply Fun ")

        val mt_pay_name = getSharedPreference(this).getString("ed_mt_pay_name", "")
        val elm_pay_name = getSharedPreference(this).getString("ed_elm_pay_name", "")

        val  dishe_name=    getSharedPreference(this).getString("ed_dishe_name", "")
        val mt_discount_name = getSharedPreference(this).getString("ed_mt_discount_name", "")
        val elm_discount_name = getSharedPreference(this).getString("ed_elm_discount_name", "")

        ed_pos_pay.text = Editable . Factory . getInstance ().newEditable(pos_pay.toString())
        ed_pos_take_name.text = Editable . Factory . getInstance ().newEditable(pos_take_name.toString())
        deliver_time.text = Editable . Factory . getInstance ().newEditable(deliver_time_str.toString())
        ed_boldmodel.text = Editable . Factory . getInstance ().newEditable(boldmodel.toString())
        ed_charactersize.text = Editable . Factory . getInstance ().newEditable(charactersize.toString())
        ed_charendnotes.text = Editable . Factory . getInstance ().newEditable(charendnotes.toString())

        // The call-rider flag is stored as a string: "0" clears the switch and "1" sets it, and
        // any other value leaves the switch as the layout created it.
        val auth_callrider_el = getSharedPreference(this).getString("el_auth_callrider", "0")
        if (auth_callrider_el.equals("0")) {
            sb_el_open_data.isChecked=false
        }
        if (auth_callrider_el.equals("1")) {
            sb_el_open_data.isChecked=true
        }
        // The interval and advance fields default to "0" and "50". cheackBindstorce later
        // overwrites them with server values when the server reports the flag "1".
        el_hujiao_time.text = Editable . Factory . getInstance ().newEditable(getSharedPreference(this).getString("el_auth_calltime", "0"))
        el_psong_time.text = Editable . Factory . getInstance ().newEditable(getSharedPreference(this).getString("el_advance_time", "50"))

        // Same handling for "mt" as for "el" above, with its own preference keys and views.
        val auth_callrider_mt = getSharedPreference(this).getString("mt_auth_callrider", "0")
        if (auth_callrider_mt.equals("0")) {
            sb_mt_open_data.isChecked=false
        }
        if (auth_callrider_mt.equals("1")) {
            sb_mt_open_data.isChecked=true

        }
        mt_hujiao_time.text = Editable . Factory . getInstance ().newEditable(getSharedPreference(this).getString("mt_auth_calltime", "0"))
        mt_psong_time.text = Editable . Factory . getInstance ().newEditable(getSharedPreference(this).getString("mt_advance_time", "50"))


        ed_wechat_discount_name.text = wechat_discount_name

        ed_wechat_pay_name.text = wechat_pay_name

        ed_mt_pay_name.text= mt_pay_name

        ed_elm_pay_name.text= elm_pay_name

        ed_mt_discount_name.text= mt_discount_name

        ed_elm_discount_name.text = elm_discount_name
        if (TextUtils.isEmpty(dishe_name)) {
            if ("自建菜品" == dishe_name) {
            }
        }
        ed_dishe_name.text = Editable . Factory . getInstance ().newEditable(dishe_name.toString())

        tv_app_vesion_name.text = "当前版本：v8.2.41-060"
        sb_open_order_service.isChecked=open_order_service

        sb_open_interval_service.isChecked=open_interval_service
        sb_auto_shut_tables.isChecked=open_auto_shut_tables
        sb_report_state_tables.isChecked=open_report_state_tables
        sb_isdistribution.isChecked=isdistribution

        // The two ints read earlier are shown as decimal text, for example the default 60 becomes
        // "60".
        ed_order_num. text = Editable . Factory . getInstance ().newEditable(interval_time.toString())
        ed_order_cancel_time. text = Editable . Factory . getInstance ().newEditable(order_untreated_time.toString())
        sb_open_voice.isChecked=open_voice_service
        sb_open_pirnter_service. isChecked = open_printer_service

        // These two buttons open other screens without finishing this one. Unsaved edits stay in
        // this activity's views on the back stack.
        tv_order_test.setOnClickListener(View.OnClickListener { startActivity(Intent(this, TestUpdateFoodactivity::class.java)) })

        tv_update_dishe.setOnClickListener(View.OnClickListener {

            startActivity(Intent(this, OrderNewWMDishesActivity::class.java))

        })
        // Sends a fixed sample order message, one JSON string with an escaped inner JSON content
        // field, to PrinterManner under the "yz" type as a test print. The success toast only
        // means toPinterSeletorList returned without throwing. Any exception from building or
        // sending the job shows the failure toast instead.
        tv_yzbiaoqian_dishe.setOnClickListener(View.OnClickListener {

            try {

                val manner = PrinterManner.getManner()
                manner.toPinterSeletorList(null, "{\"action\":\"emsDeliveryOrder\",\"callback\":\"\",\"content\":\"{\\\"id\\\":80,\\\"location_id\\\":21,\\\"delivery_no\\\":\\\"4406000000007\\\",\\\"order_status\\\":2,\\\"deliverfee\\\":\\\"0.10\\\",\\\"deliver_id\\\":30,\\\"deliver_name\\\":\\\"张三\\\",\\\"deliver_tel\\\":\\\"13800000001\\\",\\\"finish_code\\\":\\\"8004\\\",\\\"pickup_code\\\":\\\"MO00602184512517381BC4559\\\",\\\"sender_name\\\":\\\"示例门店\\\",\\\"sender_phone\\\":\\\"1\\\",\\\"sender_address\\\":\\\"示例路1号示例广场\\\",\\\"sender_lng\\\":\\\"113.000001\\\",\\\"sender_lat\\\":\\\"23.000001\\\",\\\"receiver_name\\\":\\\"李四\\\",\\\"receiver_phone\\\":\\\"13800000002\\\",\\\"receiver_address\\\":\\\"示例省示例市示例区示例路2号\\\",\\\"receiver_lng\\\":\\\"113.000002\\\",\\\"receiver_lat\\\":\\\"23.000002\\\",\\\"created_at\\\":\\\"2020-06-02 18:46:25\\\",\\\"updated_at\\\":\\\"2020-06-02 18:46:41\\\",\\\"base_store_id\\\":900082,\\\"remark\\\":\\\"的挥洒接口的撒谎精看的撒回撒回到家卡萨回到家卡萨丁会撒娇看\\\",\\\"orderProducts\\\":[{\\\"id\\\":81,\\\"delivery_no\\\":\\\"4406000000007\\\",\\\"productname\\\":\\\"宫范德萨范德萨范德萨富商大贾大事吧撒好可怜的和交付但是感觉咖啡馆的hfghfgh方式的不好就割发代首双方各加快速度发光时代艰示例省示例市示例区示例路2号示例2苦奋斗市规划局爆鸡丁\\\",\\\"price\\\":\\\"1.00\\\",\\\"num\\\":1,\\\"total_price\\\":\\\"1.00\\\",\\\"created_at\\\":\\\"2020-06-02 18:46:25\\\",\\\"updated_at\\\":\\\"2020-06-02 18:46:25\\\"}],\\\"orderStatusLists\\\":[{\\\"id\\\":199,\\\"delivery_no\\\":\\\"4406000000007\\\",\\\"order_status\\\":1,\\\"status_msg\\\":\\\"待分配\\\",\\\"updated_at\\\":\\\"2020-06-02 18:46:25\\\",\\\"created_at\\\":\\\"2020-06-02 18:46:25\\\"},{\\\"id\\\":200,\\\"delivery_no\\\":\\\"4406000000007\\\",\\\"order_status\\\":2,\\\"status_msg\\\":\\\"已分配\\\",\\\"updated_at\\\":\\\"2020-06-02 18:46:41\\\",\\\"created_at\\\":\\\"2020-06-02 18:46:41\\\"}],\\\"storename\\\":\\\"示例门店\\\",\\\"storeOrder\\\":{\\\"id\\\":30060,\\\"base_store_id\\\":900082,\\\"store_name\\\":\\\"示例门店\\\",\\\"order_no\\\":\\\"MO00602184512517381BC4559\\\",\\\"erp_no\\\":\\\"\\\",\\\"order_price\\\":\\\"1.30\\\",\\\"pay_money\\\":\\\"1.30\\\",\\\"shop_money\\\":\\\"1.30\\\",\\\"desk_no\\\":\\\"\\\",\\\"pay_type\\\":\\\"微信小程序\\\",\\\"pay_status\\\":2,\\\"pay_no\\\":\\\"KY00602184514284090KE2503\\\",\\\"pay_order\\\":1,\\\"order_status\\\":\\\"已下单\\\",\\\"username\\\":\\\"\\\",\\\"userid\\\":\\\"o_example_user_0001\\\",\\\"order_source\\\":\\\"mp\\\",\\\"op_userid\\\":0,\\\"cus_remark\\\":\\\"\\\",\\\"shop_remark\\\":\\\"\\\",\\\"eat_code\\\":\\\"8004\\\",\\\"people_num\\\":1,\\\"eat_time\\\":1591094712,\\\"daySeq\\\":4,\\\"is_pre_point\\\":0,\\\"pay_time\\\":1591094719,\\\"finished_at\\\":1591094719,\\\"created_at\\\":1591094712,\\\"updated_at\\\":1591094785,\\\"phone\\\":\\\"13800000002\\\",\\\"merage_times\\\":0,\\\"is_delete\\\":0,\\\"is_take\\\":0,\\\"is_review\\\":0,\\\"discount_money\\\":\\\"0.00\\\",\\\"eat_type\\\":5,\\\"zero_money\\\":\\\"0.00\\\",\\\"order_flow\\\":0,\\\"add_date\\\":\\\"2020-06-02\\\",\\\"mt_orderid\\\":\\\"0\\\",\\\"use_discount\\\":0,\\\"discount_name\\\":\\\"\\\",\\\"deliver_Fee\\\":\\\"0.30\\\",\\\"package_fee\\\":\\\"0.00\\\",\\\"wm_tel\\\":\\\"13800000002\\\",\\\"wm_name\\\":\\\"李四\\\",\\\"wm_addr\\\":\\\"示例省示例市示例区示例路2号 1\\\",\\\"coordinate\\\":\\\"113.000002,23.000002\\\",\\\"deliver_time\\\":\\\"立即配送\\\",\\\"deliver_tel\\\":null,\\\"deliver_name\\\":null,\\\"call_rider\\\":1,\\\"delivery_type\\\":\\\"ems\\\",\\\"is_free\\\":0,\\\"pay_no_discount\\\":0,\\\"promotion_money\\\":\\\"0.00\\\",\\\"trade_id\\\":\\\"\\\",\\\"addr\\\":\\\"示例省示例市示例区示例路1号示例广场\\\",\\\"order_type\\\":2,\\\"order_source_string\\\":\\\"外送\\\",\\\"products\\\":[{\\\"productid\\\":1464,\\\"productname\\\":\\\"宫爆鸡丁\\\",\\\"price\\\":\\\"1.00\\\",\\\"count\\\":1,\\\"sku\\\":[]}],\\\"customer\\\":{\\\"name\\\":\\\"\\\",\\\"eat_time\\\":\\\"06-02 18:45\\\",\\\"desk\\\":\\\"\\\",\\\"customer_remark\\\":\\\"\\\"},\\\"store\\\":{\\\"op_user\\\":0,\\\"name\\\":\\\"示例门店\\\",\\\"product_count\\\":1,\\\"store_remark\\\":\\\"\\\"},\\\"refund\\\":null,\\\"deliveryOrderStatus\\\":[{\\\"id\\\":316,\\\"delivery_id\\\":\\\"ems\\\",\\\"shopid\\\":\\\"900082\\\",\\\"shop_order_id\\\":\\\"MO00602184512517381BC4559\\\",\\\"shop_no\\\":\\\"900082\\\",\\\"waybill_id\\\":\\\"4406000000007\\\",\\\"action_time\\\":\\\"2020-06-02 18:46:25\\\",\\\"order_status\\\":\\\"1\\\",\\\"action_msg\\\":\\\"\\\",\\\"order_status_label\\\":\\\"待分配\\\"}]},\\\"order_status_label\\\":\\\"已分配\\\",\\\"youshu_qrcode\\\":\\\"https:\\\\/\\\\/qrcode.example\\\\/wxapp\\\\/web\\\\/cys_qrcode_type\\\\/WX_APP_ID_PLACEHOLDER\\\\/index.php?type\\u003dems_order\\u0026d\\u003d4406000000007\\\"}\",\"id\":\"38977\",\"storeid\":\"900082\"}\n".toString(), "yz", false,"",false)
                showToastMessage("测试打印成功，请查看打印机")
            } catch (e: Exception) {
                showToastMessage("测试打印异常，请配置查看打印机")
            }


        })



        // s is login_appid under a shorter name, captured by the listeners below.
        val s= login_appid
        // These four switches save their new state as soon as they change, without waiting for the
        // save button, and each change is logged. In each log line the conditional yields the text
        // "true" or the value false, which print the same as isChecked would.
        sb_open_update_food.setOnCheckedChangeListener { buttonView, isChecked ->

                    HttpPostXml.getHttpPostXml().AppLogString2("设置自动配送- 订单语音播报【是否开启语音播报】选项:"+(if (isChecked) ""+ true else false), "主线程")
                    // The key matches the one initViews reads, so the next time the screen opens
                    // the switch shows this saved state.
                    getSharedPreference(this ).edit().putBoolean("sb_open_update_food", isChecked).apply()
                }

                sb_open_suspension.setOnCheckedChangeListener { buttonView, isChecked ->

                    HttpPostXml.getHttpPostXml().AppLogString2("开启自动接单选项按钮:"+(if (isChecked) ""+ true else false), "主线程")
                    // Written under the same key that initViews reads, so this switch's state
                    // carries over to the next opening of the screen.
                    getSharedPreference(this ).edit().putBoolean("open_suspension", isChecked).apply()
                    sb_open_suspension.isChecked=isChecked
                }
                sb_open_invoice.setOnCheckedChangeListener { buttonView, isChecked ->

                    HttpPostXml.getHttpPostXml().AppLogString2("是否开启打印发票:" + (if (isChecked) "" + true else false), "主线程")
                    getSharedPreference(this ).edit().putBoolean("open_invoice", isChecked).apply()
                sb_open_invoice.isChecked=isChecked
                }


                // Persists the distribution-print choice under "sb_isdistribution", the key read
                // into isdistribution when the screen opens.
                sb_isdistribution.setOnCheckedChangeListener { buttonView, isChecked ->

                    HttpPostXml.getHttpPostXml().AppLogString2("是否开启配送单打印:" + (if (isChecked) "" + true else false), "主线程")
                    getSharedPreference(this ).edit().putBoolean("sb_isdistribution", isChecked).apply()
                    sb_isdistribution.isChecked=isChecked
                }


                tv_save_setting.setOnClickListener(View.OnClickListener {
                    getSharedPreference(this ).edit().putString(s, ed_dishe_name.getText().toString()).apply()
                    getSharedPreference(this ).edit().putInt("interval_time", Integer.parseInt(ed_order_num.getText().toString())).apply()
                    getSharedPreference(this ).edit().putInt("order_untreated_time", Integer.parseInt(ed_order_cancel_time.getText().toString())).apply()
                    getSharedPreference(this ).edit().putBoolean("open_auto_shut_tables",sb_auto_shut_tables.isChecked).apply()
                    getSharedPreference(this ).edit().putBoolean("open_report_state_tables",sb_report_state_tables.isChecked).apply()
                    getSharedPreference(this ).edit().putBoolean("open_order_service", sb_open_order_service.isChecked).apply()
                    getSharedPreference(this ).edit().putBoolean("open_interval_service", sb_open_interval_service.isChecked).apply()
                    getSharedPreference(this ).edit().putBoolean("open_voice_service", sb_open_voice.isChecked).apply()
                    getSharedPreference(this ).edit().putBoolean("open_printer_service", sb_open_pirnter_service.isChecked).apply()
                    getSharedPreference(this ).edit().putBoolean("ed_charcoffee", ed_charcoffee.isChecked).apply()


                    getSharedPreference(this ).edit().putString("deliver_time", ed_pos_pay.getText().toString()).apply()


                    getSharedPreference(this ).edit().putString("ed_wechat_discount_name", ed_wechat_discount_name.getText().toString()).apply()
                    getSharedPreference(this ).edit().putString("ed_wechat_pay_name", ed_wechat_pay_name.getText().toString()).apply()


                    getSharedPreference(this ).edit().putString("ed_pos_pay", ed_pos_pay.getText().toString()).apply()
                    getSharedPreference(this ).edit().putString("ed_pos_take_name", ed_pos_take_name.getText().toString()).apply()
                    getSharedPreference(this ).edit().putString("deliver_time", deliver_time.getText().toString()).apply()
                    getSharedPreference(this ).edit().putString("ed_boldmodel", ed_boldmodel.getText().toString()).apply()
                    getSharedPreference(this ).edit().putString("ed_charactersize", ed_charactersize.getText().toString()).apply()
                    getSharedPreference(this ).edit().putString("ed_charendnotes", ed_charendnotes.getText().toString()).apply()

                    getSharedPreference(this ).edit().putString("ed_mt_pay_name", ed_mt_pay_name.getText().toString()).apply()
                    getSharedPreference(this ).edit().putString("ed_elm_pay_name", ed_elm_pay_name.getText().toString()).apply()

                    getSharedPreference(this ).edit().putString("ed_mt_discount_name", ed_mt_discount_name.getText().toString()).apply()
                    getSharedPreference(this ).edit().putString("ed_elm_discount_name", ed_elm_discount_name.getText().toString()).apply()


                    getSharedPreference(this ).edit().putString("el_auth_calltime", el_hujiao_time.getText().toString().trim()).apply()
                    getSharedPreference(this ).edit().putString("el_advance_time", el_psong_time.getText().toString().trim()).apply()
                    getSharedPreference(this ).edit().putString("mt_auth_calltime", mt_hujiao_time.getText().toString().trim()).apply()
                    getSharedPreference(this ).edit().putString("mt_advance_time", mt_psong_time.getText().toString().trim()).apply()

                    getSharedPreference(this ).edit().putBoolean("sb_open_update_food", sb_open_update_food.isChecked).apply()
                    getSharedPreference(this ).edit().putBoolean("open_suspension", sb_open_suspension.isChecked).apply()
                    getSharedPreference(this ).edit().putBoolean("open_invoice", sb_open_invoice.isChecked).apply()
                    getSharedPreference(this ).edit().putBoolean("sb_isdistribution", sb_isdistribution.isChecked).apply()

                    val SSE: Boolean = getSharedPreference(this ).edit().commit()
                    YzLog.e("----SSE-----" + SSE)
                    showToastMessage("修改成功")
                    finish()
                })
                // The button saves through the fuller handler: checks, every field, server push.
                tv_save_setting.setOnClickListener(SaveSettingsClickListener(this, login_appid))

        // Uses the startActivity helper imported from cn.syrora.base.utils, with the target screen
        // given as the type argument.
        tv_cheack_print.setOnClickListener {
            startActivity<PrinterMannerActivity>()
        }
        // Logout asks for confirmation first; "返回" only closes the dialog. On confirm, the steps
        // run in order: the stored login is cleared, the socket is disconnected,
        // AccountPresenter.CleanUp runs, and then this screen finishes and LoginActivity opens.
        // The bundle put into the Intent carries no extras.
        tv_loginout.setOnClickListener(View.OnClickListener {

            val bundle = Bundle()
            AlertDialog.Builder(this)
                    .setTitle("是否退出当前账号")
                    .setMessage("退出后，打印不会再继续执行，需要重新登录操作")
                    .setNegativeButton("返回") { dialog, which -> dialog.dismiss() }
                    .setPositiveButton("退出") { dialog, which ->

                        showToastMessage("重新登录成功")
                        // The login is forgotten, as LogoutConfirmClickListener does.
                        getSharedPreference(this).edit(ClearAppSecretEditor)
                        // The safe call skips disconnection when MyApplication held no socket
                        // service, and logout carries on.
                        socketService?.disconnect()
                        AccountPresenter.CleanUp()
                        val intent = Intent()
                        intent.putExtras(bundle)
                        intent.setClass(this, LoginActivity::class.java)
                        // finish() only schedules destruction, so the startActivity call right
                        // after still has a usable context. LoginActivity opens as this screen
                        // closes.
                        finish()
                        startActivity(intent)

                        dialog.dismiss()
                    }
                    .create().show()
        })

        // These handlers only show or hide each platform's interval and advance-time views to
        // match its switch, the same four views cheackBindstorce reveals for the flag "1". No
        // preference is written here. An exception while attaching them is swallowed, which would
        // leave the switches without these handlers.
        try {
            sb_el_open_data.setOnClickListener {
                if (sb_el_open_data.isChecked)
                {
                    el_text_szhi.visibility =View.VISIBLE
                    el_text_szhisan.visibility =View.VISIBLE
                    el_hujiao_time.visibility =View.VISIBLE
                    el_psong_time.visibility =View.VISIBLE
                }else {
                    el_text_szhi.visibility =View.GONE
                    el_text_szhisan.visibility =View.GONE
                    el_hujiao_time.visibility =View.GONE
                    el_psong_time.visibility =View.GONE
                }


            }
            sb_mt_open_data.setOnClickListener {
                if (sb_mt_open_data.isChecked)
                {
                    mt_text_szhi.visibility =View.VISIBLE
                    mt_text_szhisan.visibility =View.VISIBLE
                    mt_hujiao_time.visibility =View.VISIBLE
                    mt_psong_time.visibility =View.VISIBLE
                }else {
                    mt_text_szhi.visibility =View.GONE
                    mt_text_szhisan.visibility =View.GONE
                    mt_hujiao_time.visibility =View.GONE
                    mt_psong_time.visibility =View.GONE
                }
            }
        }catch (e: Exception){}

        // Tapping the version label only writes two log lines: one marking the tap, and one with
        // login_appid and the isOnLine value read when the screen opened.
        tv_app_vesion.setOnClickListener(View.OnClickListener
        {
            HttpPostXml.getHttpPostXml().AppLogString2("APP升级——>是否更新App080版本选项单击:"+true, "主线程")
            HttpPostXml.getHttpPostXml().AppLogString2("APP升级——>userid:" + s + " isOnLine:" + isOnLine, "主线程")
        })
    }
    /**
     * Shows a progress dialog and asks ShopHuoRepository to unbind the given platform. On error
     * the dialog closes and the server text is logged, with no toast and no refresh. On success
     * the reply is logged and then treated as a link if it contains "http", or as a message
     * otherwise. cheackBindstorce then redraws the labels. An exception in the success path
     * becomes a toast plus a log line.
     */
    private fun wmUnBindStore(login_appid: String, type: String, wm_store_id: String) {
        showProgressDialog("正在解绑")
        ShopHuoRepository.providerShopDataSource(this).wmUnBindStore(login_appid,type,wm_store_id)
                .doOnError {
                    _, s, _ ->
                    dismissProgressDialog()
                    HttpPostXml.getHttpPostXml().AppLogString("解绑外卖失败|平台 $type$login_appid 返回数据 $s")

                    YzLog.e("-wmUnBindStore---doOnError-----$s-")
                }
                .doOnSuccess(Consumer {  data ->
                    run {


                        try {

                            dismissProgressDialog()
                            HttpPostXml.getHttpPostXml().AppLogString("解绑外卖|平台 $type 返回数据 $data")
                            if(data.contains("http")){
                                val intent = Intent(this,Html5Activity::class.java)
                                intent.putExtra("action_url", data)
                                startActivity(intent)
                                YzLog.e("-wmUnBindStore---doOnSuccess-----$data-")
                            }else
                                showToastMessage(data)
                            // Runs after both the link and the message case, so the label switches
                            // back to "绑定" once the server reports the platform as "0".
                            cheackBindstorce(login_appid)

                        }catch (e: Exception){
                            showToastMessage("解绑页面出现异常，请重新登录")
                            HttpPostXml.getHttpPostXml().AppLogString("wmUnBindStore页面出现异常，请重新登录" + data.toString() + e.message)
                        }


                    }
                } )
                .subscribe()
    }

    /**
     * Follows the same flow as wmUnBindStore, but success is judged differently: any non-empty
     * reply counts as a link and opens in Html5Activity. Only a null or empty reply shows the "no
     * store found or already bound" toast. Both log lines include login_appid and wm_store_id, so
     * a failed bind can be matched to its input.
     */
    private fun wmBindStore(login_appid: String, type: String, wm_store_id: String) {
        showProgressDialog("正在绑定")
        ShopHuoRepository.providerShopDataSource(this).wmBindStore(login_appid,type,wm_store_id)
                .doOnError {
                    _, s, _ ->
                    dismissProgressDialog()
                    YzLog.e("-wmBindStore---doOnError-----$s-")
                    HttpPostXml.getHttpPostXml().AppLogString("绑定外卖失败|平台 $type login_appid $login_appid" + "wm_store_id $wm_store_id 返回数据 $s")

                }
                .doOnSuccess(Consumer {  data ->
                    run {

                        try {
                            YzLog.e("-wmBindStore---doOnSuccess-----$data-")
                            HttpPostXml.getHttpPostXml().AppLogString("绑定外卖|平台 $type login_appid $login_appid" + "wm_store_id $wm_store_id 返回数据 " + data.toString())

                            dismissProgressDialog()
                             if(!data.isNullOrEmpty()){
                               val intent = Intent(this,Html5Activity::class.java)
                               intent.putExtra("action_url", data)
                               startActivity(intent)
                           }else
                               showToastMessage("没有查到门店信息或者已经绑定已有门店，请到饿了么商城应用删除")
                            cheackBindstorce(login_appid)

                        }catch (e: Exception){
                            showToastMessage("页面出现异常，请重新登录")
                            HttpPostXml.getHttpPostXml().AppLogString("wmBindStore页面出现异常，请重新登录" + data.toString() + e.message)
                        }


                    }
                } )
                .subscribe()
    }

    /**
     * Reads StoreData for the account and redraws both platform sections. Errors are ignored, and
     * the current labels stay. A platform value "0" means unbound: its label becomes "绑定" and all
     * its call-rider views are hidden. Any other value sets the label "已绑定解绑" and shows the switch
     * and heading, and the platform config, when present, decides the switch. The bind buttons
     * compare their label with "绑定", so this method decides what their next tap sends.
     */
    private  fun cheackBindstorce(login_appid: String){
        ShopHuoRepository.providerShopDataSource(this).storeInfo(login_appid)
                .doOnError { _, _, _ -> }
                .doOnSuccess(object : Consumer<StoreData> {
                    override fun accept(data: StoreData?) {

                        YzLog.e("-storeInfo---doOnSuccess-----${data}-")
                        // data!! throws NullPointerException if the success callback delivers
                        // null. An mt value of "0" selects the unbound layout.
                        if ("0"==data!!.mt||data!!.mt.equals("0")){
                            tv_mt_authorization.text = "绑定"
                            mt_text_hujiao.visibility = View.GONE
                            mt_text_szhi.visibility = View.GONE
                            mt_text_szhisan.visibility = View.GONE
                            sb_mt_open_data.visibility = View.GONE
                            mt_hujiao_time.visibility = View.GONE
                            mt_psong_time.visibility = View.GONE

                        }else{
                            tv_mt_authorization.text = "已绑定解绑"
                            sb_mt_open_data.visibility = View.VISIBLE
                            mt_text_hujiao.visibility =View.VISIBLE
                            // With auth_callrider "1", the server's call time and advance time
                            // replace the values initViews loaded from preferences, and the four
                            // time views are shown. With "0" only the switch is cleared. A null
                            // config leaves the switch as it was.
                            if(data.mt_config !=null) {
                                if (data.mt_config.auth_callrider.toString().equals("0")) {
                                    sb_mt_open_data.isChecked = false
                                } else if(data.mt_config.auth_callrider.toString().equals("1")) {
                                    sb_mt_open_data.isChecked = true
                                    mt_hujiao_time.visibility = View.VISIBLE
                                    mt_psong_time.visibility = View.VISIBLE
                                    mt_text_szhi.visibility =View.VISIBLE
                                    mt_text_szhisan.visibility =View.VISIBLE
                                    mt_hujiao_time.setText(data.mt_config.auth_calltime.toString())
                                    mt_psong_time.setText(data.mt_config.advance_time.toString())
                                }
                                // Logs the three config values after either branch, so any
                                // auth_callrider value other than "0" or "1" can still be seen in
                                // the log.
                                YzLog.e("-storeInfoaaa---doOnSuccess------${data.mt_config.auth_callrider.toString()}   ${data.mt_config.auth_calltime.toString()}    ${data.mt_config.advance_time.toString()}")
                            }
                        }
                        // The same rules as for "mt" above, applied to data.el, data.el_config and
                        // the el_ views.
                        if ("0"==data!!.el||data!!.el.equals("0")) {
                            tv_elm_authorization.text = "绑定"
                            el_text_hujiao.visibility =View.GONE
                            el_text_szhi.visibility =View.GONE
                            el_text_szhisan.visibility =View.GONE
                            sb_el_open_data.visibility = View.GONE
                            el_hujiao_time.visibility = View.GONE
                            el_psong_time.visibility = View.GONE

                        }else{
                            tv_elm_authorization.text = "已绑定解绑"
                            el_text_hujiao.visibility =View.VISIBLE
                            sb_el_open_data.visibility = View.VISIBLE
                            if(data.el_config !=null) {
                                if (data.el_config.auth_callrider.toString().equals("0")) {
                                    sb_el_open_data.isChecked = false
                                } else if(data.el_config.auth_callrider.toString().equals("1")) {
                                    sb_el_open_data.isChecked = true
                                    el_text_szhi.visibility =View.VISIBLE
                                    el_text_szhisan.visibility =View.VISIBLE
                                    el_hujiao_time.visibility = View.VISIBLE
                                    el_psong_time.visibility = View.VISIBLE
                                    el_hujiao_time.setText(data.el_config.auth_calltime.toString())
                                    el_psong_time.setText(data.el_config.advance_time.toString())

                                }
                                YzLog.e("-------sb_el_open_data true------${data.el_config.auth_callrider}   ${data.el_config.advance_time.toString()}     ${data.el_config.auth_calltime.toString()}")
                            }
                        }

                    }
                })
                .subscribe();
    }


    /**
     * Closes any progress dialog this screen opened. Errors and failures add only a log line, and
     * the code and message are not shown to the user.
     */
    override fun onError(code: Int, msg: String?) {
        YzLog.e("------------onError--")
        dismissProgressDialog()
    }

    /**
     * Of the three callbacks, only this one tells the user anything, with the "上报成功" toast.
     */
    override fun onSuccess(msg: String?) {
        YzLog.e("------------onSuccess--")
        dismissProgressDialog()
        showToastMessage("上报成功" )
    }

    override fun onFail(msg: String?) {
        YzLog.e("------------onFail--")
        dismissProgressDialog()
    }

    private fun showVersiontests() {
        val updateAppBean = UpdateAppBean( )
        updateAppBean.setApkUrl( "http://download.example/appApk/app-release-1.1.13.apk")
        updateAppBean.setRenewContent("大版本更新啦")
        updateAppBean.setVersionTitle("1.1.13更新" )
        updateAppBean.setVersionName("1.1.13" )
        updateAppBean.setIsMandatoryUpdate("2")
        UpdateAppManager.Builder()
                .buildWithNoParams()
                .judgeUpdate(updateAppBean, this, object :UpdateCallback(){
                    override fun noNewApp(error: String) {
                        showToastMessage(error)

                    }
                }, object : IUpdateDialogFragmentListener {
                    override fun onUpdateNotifyDialogCancel(updateApp: UpdateAppBean?) {
                    }
                },"当前已经是最新版本了")
    }

    /**
     * Does nothing for a null bean. Otherwise it copies the server's apk URL, notes, title,
     * version and mandatory flag into a fresh UpdateAppBean and hands it, with this activity, to
     * UpdateAppManager.judgeUpdate. noNewApp shows the text it receives as a toast, and cancelling
     * the update dialog is ignored. The method is internal, so other classes in the module can
     * call it.
     */
    internal fun showVersion(back_bean: UpdateAppBean?) {
        if(null !=back_bean) {
            val updateAppBean = UpdateAppBean( )
            updateAppBean.setApkUrl( back_bean.apkUrl)
            updateAppBean.setRenewContent(back_bean.renewContent)
            updateAppBean.setVersionTitle(back_bean.versionTitle)
            updateAppBean.setVersionName(back_bean.versionCode)
            updateAppBean.setIsMandatoryUpdate(back_bean.isMandatoryUpdates)
            UpdateAppManager.Builder()
                    .buildWithNoParams()
                    .judgeUpdate(updateAppBean, this,  object :UpdateCallback(){
                        override fun noNewApp(error: String) {
                            showToastMessage(error)

                        }
                    }, object : IUpdateDialogFragmentListener {
                        override fun onUpdateNotifyDialogCancel(updateApp: UpdateAppBean?) {
                        }
                    },"当前已经是最新版本了")
        }
    }
    private fun ed_pay(textView: TextView) {
        if (AccountPresenter.KINDPAY_List.isEmpty()) {
            return
        }
        val list = ArrayList<CharSequence>()
        for (info in AccountPresenter.KINDPAY_List) {
            list.add((info.data as KuanyiInfo).name)
        }
        SelectionBottomDialog.newInstance(list)
                .setOnItemClickListener(object : SimpleAdapter.OnItemClickListener<String>() {
                    override fun onItemClick(holder: BaseRecViewHolder?, bean: String?, position: Int) {
                        textView.text = bean
                        sequence = "" + bean
                        if (textView == ed_mt_pay_name) {
                            edit(getSharedPreference(this@SettingActivity)) { it.putString("ed_mt_pay_name", bean) }
                        } else if (textView == ed_elm_pay_name) {
                            edit(getSharedPreference(this@SettingActivity)) { it.putString("ed_elm_pay_name", bean) }
                        } else if (textView == ed_mt_discount_name) {
                            edit(getSharedPreference(this@SettingActivity)) { it.putString("ed_mt_discount_name", bean) }
                        } else if (textView == ed_elm_discount_name) {
                            edit(getSharedPreference(this@SettingActivity)) { it.putString("ed_elm_discount_name", bean) }
                        }else if (textView == ed_wechat_pay_name) {
                            edit(getSharedPreference(this@SettingActivity)) { it.putString("ed_wechat_pay_name", bean) }
                        } else if (textView == ed_wechat_discount_name) {
                            edit(getSharedPreference(this@SettingActivity)) { it.putString("ed_wechat_discount_name", bean) }
                        }
                    }
                })
                .setSelectedItem(sequence)
                .show(this, "ed_mt_pay")
    }


    /**
     * Returning null gives the base activity no presenter; this screen calls ShopHuoRepository and
     * PrinterManner directly.
     */
    override fun createPresenter(): NonePresenter? {
        return null
    }

    override fun initParams(savedInstanceState: Bundle?) {
    }
    override fun onResume() {
        super.onResume()
        if (NewXTUtils.ISCONNECT==true) {
            tv_cheack_print.setText("打印机管理")
        }else{
            tv_cheack_print.setText("打印机管理")
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


}
