/*
 * Splash screen that routes the user and then closes itself: it reads the saved token
 * ("appsecret") and a version marker from shared preferences, then starts either the login or the
 * main screen and calls finish(). The main screen opens only when all of these hold: both
 * environment URLs are non-empty, the stored marker already equals "8.2.41", the application's
 * socketService is non-null and reports a connection, and the token is non-empty. Every other case
 * goes to login.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.os.Bundle
import android.text.TextUtils
import cn.syrora.base.BaseActivity
import cn.syrora.base.NonePresenter
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.getSharedPreference
import cn.syrora.base.utils.startActivity
import cn.syrora.net.KuanyiEnvironmentConfig
import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.MyApplication

class StartActivity : BaseActivity<NonePresenter>() {

    override fun initViews(restore: Boolean) {
        val token: String = getSharedPreference(this).getString("appsecret", "")
        val kuanyi_appversion: String = getSharedPreference(this).getString("kuanyi_appversion", "")

        if (!TextUtils.isEmpty(KuanyiEnvironmentConfig.productionUrl)
                && !TextUtils.isEmpty(KuanyiEnvironmentConfig.baseInfoUrl)
        ) {
            // When no marker is stored yet, or it differs from "8.2.41", the marker is saved and
            // login is forced. A later launch can then reach the socket check.
            if ("8.2.41" != kuanyi_appversion) {
                getSharedPreference(this).edit {
                    putString("kuanyi_appversion", "8.2.41")
                }
                startActivity(this, LoginActivity::class.java)
                finish()
            } else {

                //是否已经连接socket
                if (MyApplication.socketService != null) {
                    //已经连接socket
                    if (MyApplication.socketService!!.isConnection()) {
                        if (!TextUtils.isEmpty(token)) {
                            startActivity(this, MainActivity::class.java)
                            finish()
                        } else {
                            startActivity(this, LoginActivity::class.java)
                            finish()
                        }
                        // The return skips the fallback login start below. Without it, the main or
                        // login screen would be followed by a second activity.
                        return
                    }
                }
                //没有连接socket
                startActivity(this, LoginActivity::class.java)
                finish()
            }
        } else {
            startActivity(this, LoginActivity::class.java)
            finish()
        }
    }

    override fun setContentLayout(): Int = R.layout.activity_splash

    override fun initParams(savedInstanceState: Bundle?) {

    }

    override fun createPresenter(): NonePresenter? = null
}
