/*
 * Writes the state of the sb_open_update_food switch, read from the activity's view, into
 * preferences for BasicInfoCheckedListener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.SharedPreferences

import cn.syrora.base.widget.SwitchButton

import com.sankuai.meituan.R

internal class SaveSwitchStateEditor(
        private val outer: BasicInfoCheckedListener
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean("sb_open_update_food", outer.activity.findViewById<SwitchButton>(R.id.sb_open_update_food).isChecked)
    }
}
