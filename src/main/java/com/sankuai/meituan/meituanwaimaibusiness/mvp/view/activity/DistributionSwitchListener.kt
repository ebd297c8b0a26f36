/*
 * Reacts to any check change by passing a DistributionSwitchWriter to the edit helper on the
 * activity's shared preferences.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.widget.CompoundButton
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.getSharedPreference

internal class DistributionSwitchListener(val activity: SettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(sbtn: CompoundButton, isSelect: Boolean) {
        activity.getSharedPreference().edit(DistributionSwitchWriter(this))
    }
}
