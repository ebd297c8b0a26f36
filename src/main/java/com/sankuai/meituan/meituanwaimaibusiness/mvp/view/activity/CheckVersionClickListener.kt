/*
 * Starts a version check when clicked. It shows a progress dialog, requests the app version for an
 * app id, and hands the reply to VersionResponseConsumer or the failure to
 * VersionCheckErrorHandler.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.text.TextUtils
import android.view.View

import cn.syrora.base.utils.doOnError

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository

/**
 * Queries the latest app version; falls back to a default app id when none is logged in.
 */
internal class CheckVersionClickListener(
        val activity: SettingActivity,
        private val loginAppid: String,
        private val openIsOnLine: Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        var appId = loginAppid
        // An empty loginAppid falls back to the online id, or to the test id when openIsOnLine is
        // false. A non-empty one is used unchanged.
        if (TextUtils.isEmpty(loginAppid)) {
            appId = "YOUR_ONLINE_APP_ID"
            if (!openIsOnLine) {
                appId = "YOUR_TEST_APP_ID"
            }
        }
        activity.showProgressDialog("检查更新")
        ShopHuoRepository.providerShopDataSource(activity)
                .appVersion(appId)
                .doOnError(VersionCheckErrorHandler(this))
                .doOnSuccess(VersionResponseConsumer<String>(this))
                .subscribe()
    }
}
