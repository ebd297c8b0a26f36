/*
 * Editor block that stores the config's login, pay and xcx URLs, together with
 * PosUtils.getLocalMac(activity) under login_SecureRandom. AppConfigConsumer reads that last value
 * back to build the registration page address.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.SharedPreferences

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.APPConfig
import com.sankuai.meituan.meituanwaimaibusiness.utils.PosUtils

internal class SaveLoginUrls(private val activity: LoginActivity,
                             private val config: APPConfig) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("login_url", config.login_url)
        editor.putString("login_pay_url", config.pay_url)
        // String concatenation stores a null xcx_url as the text "null" rather than leaving the
        // key absent.
        editor.putString("login_kyxcxurl", "" + config.xcx_url)
        editor.putString("login_SecureRandom", PosUtils.getLocalMac(activity))
    }
}
