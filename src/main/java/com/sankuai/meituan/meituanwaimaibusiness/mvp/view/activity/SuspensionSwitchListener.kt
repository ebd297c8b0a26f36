/*
 * Stores the floating-entry switch under "open_suspension" on each change. The value is read from
 * the activity's sb_open_suspension view, not from the callback's isChecked argument, so the saved
 * flag follows that view.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.widget.CompoundButton
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.getSharedPreference
import cn.syrora.base.widget.SwitchButton
import com.sankuai.meituan.R

class SuspensionSwitchListener internal constructor(private val activity: SettingActivity) : CompoundButton.OnCheckedChangeListener {

    // 悬浮入口开关
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        getSharedPreference(activity).edit {
            val sb_open_suspension = activity.findViewById<SwitchButton>(R.id.sb_open_suspension)
            putBoolean("open_suspension", sb_open_suspension.isChecked)
        }

    }
}
