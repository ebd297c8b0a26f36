/*
 * Editor block that writes its two constructor strings under main_ip and main_psw, touching no
 * other key.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.SharedPreferences

internal class SaveMainIpAndPsw(private val main_ip: String,
                                private val main_psw: String) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("main_ip", main_ip)
        editor.putString("main_psw", main_psw)
    }
}
