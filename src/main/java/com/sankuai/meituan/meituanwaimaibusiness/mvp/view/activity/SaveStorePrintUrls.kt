/*
 * Editor block that copies StoreData print settings into preferences. The wm print URL and copy
 * name go under login_printurl and login_printcopyname, and the dc pair under login_dcprinturl and
 * login_dcprintcopyname.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.SharedPreferences

import cn.syrora.base.StoreData

internal class SaveStorePrintUrls(private val storeData: StoreData) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("login_printurl", storeData.wmprinturl)
        editor.putString("login_printcopyname", storeData.wmprintcopyname)
        editor.putString("login_dcprinturl", storeData.dcprinturl)
        editor.putString("login_dcprintcopyname", storeData.dcprintcopyname)
    }
}
