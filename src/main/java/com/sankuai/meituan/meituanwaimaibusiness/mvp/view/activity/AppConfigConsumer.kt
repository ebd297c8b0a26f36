/*
 * Handles the app configuration response, but only when both the login and pay URLs are present;
 * if either is empty nothing is saved or opened. It first stores the URLs through SaveLoginUrls.
 * It then either stops, or builds a registration page address from the fu_api domain and the value
 * just stored under login_SecureRandom. The address is kept in the activity's zhustr and opened in
 * Html5Activity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.CheckBox

import cn.syrora.base.utils.YzLog
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.sharedPreference
import cn.syrora.base.widget.ClearEditText
import cn.syrora.net.retrofiturlmanager.RetrofitUrlManager

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.APPConfig

import io.reactivex.functions.Consumer

internal class AppConfigConsumer(private val activity: LoginActivity, private val iswu: Boolean) : Consumer<APPConfig> {
    @Throws(Exception::class)
    override fun accept(it: APPConfig) {
        YzLog.e("-appConfig---it------" + "注册连接 ${it.login_url} 收款链接 ${it.pay_url}" + "客服：${it.xcx_url}")
        if (!TextUtils.isEmpty(it.login_url) && !TextUtils.isEmpty(it.pay_url)) {
            activity.sharedPreference.edit(SaveLoginUrls(activity, it))
            // Store id and phone already filled in and no forced registration: nothing to do
            val login_stoire = activity.findViewById<ClearEditText>(R.id.ed_login_psw)
            if (!TextUtils.isEmpty(login_stoire.text)) {
                val login_pos_ip = activity.findViewById<ClearEditText>(R.id.pos_login_ip)
                // The early return needs both fields filled and iswu false. With iswu true, the
                // registration page opens even when the store id and phone are already entered.
                if (!TextUtils.isEmpty(login_pos_ip.text) && !iswu) {
                    YzLog.e("--appConfigzhuc---存在店铺信息")
                    return
                }
            }
            activity.qrDialogFragment = null
            // This reads back the value SaveLoginUrls wrote just above, so this step has to stay
            // after that edit call.
            val mac = activity.sharedPreference.getString("login_SecureRandom", "")
            val zhustr = RetrofitUrlManager.getInstance().fetchDomain("fu_api").toString() +
                    "/html/linkapp/index.html#/guide?scancode=" + mac + "&storeare=1&apptype=13"
            activity.zhustr = zhustr
            YzLog.e("--注册appConfigzhuc--zhustr-" + activity.zhustr)
            // A failure to start Html5Activity is only logged, and the checkbox below is still
            // unticked.
            try {
                val intent = Intent(activity, Html5Activity::class.java)
                intent.putExtra("action_url", activity.zhustr)
                intent.putExtra("action_msg", mac)
                activity.startActivity(intent)
            } catch (e: Exception) {
                YzLog.e("--appConfigzhuc---" + e.toString())
            }
            // Unticking the agreement box makes LoginClickListener refuse to log in until the user
            // ticks it again.
            val checkBox = activity.findViewById<CheckBox>(R.id.gouxuancheckBox)
            checkBox.isChecked = false
        }
    }
}
