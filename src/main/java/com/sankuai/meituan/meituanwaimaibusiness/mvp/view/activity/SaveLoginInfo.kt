/*
 * Editor block that stores the APPshopid secret, appid, base store id, phone and password in
 * preferences. It then copies the store id, phone and password into the three login fields and
 * clears isappGetLoginInfo. AppConfigConsumer checks two of these fields, so once they are filled,
 * a later config response with iswu false will not open the registration page. It finishes by
 * posting a log line with the store id and appid.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.text.Editable

import cn.syrora.base.widget.ClearEditText

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.APPshopid
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

internal class SaveLoginInfo(private val activity: LoginActivity, private val data: APPshopid) : (SharedPreferences.Editor) -> Unit {
    @SuppressLint("SetTextI18n")
    override fun invoke(editor: SharedPreferences.Editor) {
        //保存appid和密码
        editor.putString("appsecret", data.secretkey)
        editor.putString("login_appid", data.appid)
        editor.putString("login_storie", data.base_store_id)
        editor.putString("phone_login", data.phone)
        editor.putString("phone_psw", data.password)
        val login_stoire = activity.findViewById<ClearEditText>(R.id.ed_login_psw)
        login_stoire.setText(Editable.Factory.getInstance().newEditable(data.base_store_id))
        val login_pos_ip = activity.findViewById<ClearEditText>(R.id.pos_login_ip)
        login_pos_ip.setText(Editable.Factory.getInstance().newEditable(data.phone))
        val login_pos_name = activity.findViewById<ClearEditText>(R.id.pos_login_user)
        login_pos_name.setText(Editable.Factory.getInstance().newEditable(data.password))
        activity.isappGetLoginInfo = false
        HttpPostXml.getHttpPostXml().AppLogString("注册返回成功数据 store_id=${data.base_store_id} appid=${data.appid}")
    }
}
