package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.widget.CompoundButton

import cn.syrora.base.utils.edit
import cn.syrora.base.utils.getSharedPreference

/**
 * Shows a hint and stores the state of the basic info upload switch.
 */
internal class BasicInfoCheckedListener(
        val activity: SettingActivity
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Every toggle, on or off, is saved at once. The toast only reports the new state.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.showToastMessage("已保存基础信息设置")
        } else {
            activity.showToastMessage("已取消上报基础信息")
        }
        getSharedPreference(activity).edit(SaveSwitchStateEditor(this))
    }
}
