/*
 * Chooses which app id to use for an update check when clicked. If the password field has text,
 * activity.getAppid resolves it asynchronously, and a StoreData result opens a progress dialog
 * before getappVersion runs. If the field is empty, one of two fixed ids is used, chosen by the
 * shared BooleanRef. Because the flag is a mutable holder read at click time, later changes made
 * by its owner take effect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.text.TextUtils
import android.view.View

import cn.syrora.base.StoreData
import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.ClearEditText

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.PosCallBackLinster

import kotlin.jvm.internal.Ref

class LoginPswClickListener(private val activity: LoginActivity, private val open_isOnLine: Ref.BooleanRef) : View.OnClickListener {
    override fun onClick(view: View) {
        val ed_login_psw = activity.findViewById<ClearEditText>(R.id.ed_login_psw)
        val stroi = ed_login_psw.text.toString()
        // An empty field skips the lookup, and no progress dialog is shown on that branch.
        if (!TextUtils.isEmpty(stroi)) {
            activity.getAppid(stroi, object : PosCallBackLinster {
                override fun onFail(msg: String?) {
                    activity.showToastMessage(msg)
                }

                override fun onSuccess(data: Any?) {
                    // A null or non-StoreData result is ignored, with no toast and no dialog.
                    if (data is StoreData) {
                        val appid = data.appid
                        YzLog.e("--------检查更新----------" + appid)
                        activity.showProgressDialog("检查更新")
                        activity.getappVersion(appid)
                    }
                }
            })
        } else {

            if (open_isOnLine.element) {
                val appid1 = "YOUR_ONLINE_APP_ID"
                activity.getappVersion(appid1)
                YzLog.e("--------检查更新----------" + appid1)
            } else {
                val app_id = "YOUR_OFFLINE_APP_ID"
                activity.getappVersion(app_id)
                YzLog.e("--------检查更新----------" + app_id)
            }
        }
    }
}
