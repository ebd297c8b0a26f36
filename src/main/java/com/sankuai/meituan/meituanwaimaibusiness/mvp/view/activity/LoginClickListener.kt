/*
 * Validates the login form on click. When everything passes, it asks the activity for the app id
 * of the entered store and hands PosLoginCallback the entered store id, phone and password.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox

import cn.syrora.base.widget.ClearEditText

import com.sankuai.meituan.R

internal class LoginClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val checkBox = activity.findViewById<CheckBox>(R.id.gouxuancheckBox)
        val isChecked = checkBox.isChecked
        // Checks run in a fixed order and stop at the first failure: agreement box, then store id,
        // then phone, then password, each with its own toast.
        if (!isChecked) {
            activity.showToastMessage("请勾选同意用户使用协议和隐私政策")
            return
        }
        activity.isappGetLoginInfo = false
        val login_stoire = activity.findViewById<ClearEditText>(R.id.ed_login_psw)
        val login_pos_ip = activity.findViewById<ClearEditText>(R.id.pos_login_ip)
        // Text from ed_login_psw is used as the store id, pos_login_ip as the phone and
        // pos_login_user as the password, matching the toasts below.
        val stie = login_stoire.text.toString()
        if (TextUtils.isEmpty(stie)) {
            activity.showToastMessage("请输入店铺id")
            return
        }
        val user = activity.findViewById<ClearEditText>(R.id.pos_login_user)
        val ip = login_pos_ip.text.toString()
        val name = user.text.toString()
        if (TextUtils.isEmpty(ip)) {
            activity.showToastMessage("请输入手机号码")
        } else if (TextUtils.isEmpty(name)) {
            activity.showToastMessage("请输入密码")
        } else {
            // Nothing is trimmed, so a field holding only spaces passes the emptiness checks.
            activity.getAppid(stie, PosLoginCallback(activity, stie, ip, name))
        }
    }
}
