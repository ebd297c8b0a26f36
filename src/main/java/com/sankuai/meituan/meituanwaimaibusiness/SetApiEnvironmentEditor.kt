/*
 * Editor action that puts the given flag under "isOnLine"; the caller still has to apply or
 * commit.
 */
package com.sankuai.meituan.meituanwaimaibusiness

import android.content.SharedPreferences

internal class SetApiEnvironmentEditor(private val isOnLine: Boolean
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean("isOnLine", isOnLine)
    }
}
