/*
 * Blanks the stored "appsecret" string when passed to the preferences edit helper at logout.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.SharedPreferences

internal object ClearAppSecretEditor : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("appsecret", "")
    }
}
