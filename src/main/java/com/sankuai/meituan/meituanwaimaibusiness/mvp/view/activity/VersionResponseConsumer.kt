/*
 * Turns the version reply into an UpdateAppBean and passes it to the activity's version display.
 * Otherwise it shows an error toast, and the progress dialog is always dismissed first.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.text.TextUtils

import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.updateapp.UpdateAppBean
import cn.syrora.base.utils.YzLog
import cn.syrora.net.protocol.YzResponse

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.AppVersion

import io.reactivex.functions.Consumer

internal class VersionResponseConsumer<T>(
        private val outer: CheckVersionClickListener
) : Consumer<String> {

    override fun accept(s: String) {
        outer.activity.dismissProgressDialog()
        // An empty body shows the generic failure toast without parsing.
        if (!TextUtils.isEmpty(s)) {
            val yzResponse = GsonUtils.fromJson(s, YzResponse::class.java)
            // The first parse reads only errcode. Only "0" leads to the typed second parse, and
            // any other code shows errmsg.
            if ("0" == yzResponse?.errcode) {
                // The second parse uses AppVersionResponseToken's type so that data is read as
                // AppVersion.
                val appVersionData = GsonUtils.fromJson(s.toString(), AppVersionResponseToken().type) as YzResponse<AppVersion>?
                val appVersion = appVersionData?.data
                val updateApp = UpdateAppBean()
                updateApp.apkUrl = appVersion?.version_url
                updateApp.renewContent = appVersion?.version_comment
                // versionName and versionCode both come from the single version field.
                updateApp.versionName = appVersion?.version
                updateApp.versionCode = appVersion?.version
                updateApp.versionTitle = appVersion?.storename
                updateApp.isMandatoryUpdates = appVersion?.auto_update
                outer.activity.showVersion(updateApp)
                YzLog.e("------  app.versionCode-------" + updateApp.versionCode)
            } else {
                outer.activity.showToastMessage(yzResponse?.errmsg)
            }
        } else {
            outer.activity.showToastMessage("获取更新信息失败，请稍后再试！")
        }
    }
}
