/*
 * Saves the distribution switch state into a preferences editor under the key sb_isdistribution.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.SharedPreferences
import cn.syrora.base.widget.SwitchButton
import com.sankuai.meituan.R

internal class DistributionSwitchWriter(private val listener: DistributionSwitchListener) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        // The value is read from the view found by id, not from the listener's isSelect argument.
        val switch = listener.activity.findViewById<SwitchButton>(R.id.sb_isdistribution)
        editor.putBoolean("sb_isdistribution", switch.isChecked)
    }
}
