/*
 * Each check change passes an OpenInvoiceWriter to the edit helper of the activity's shared
 * preferences; the callback arguments are not used.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.widget.CompoundButton
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.getSharedPreference

internal class InvoiceSwitchListener(val activity: SettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(sbtn: CompoundButton, isSelect: Boolean) {
        activity.getSharedPreference().edit(OpenInvoiceWriter(this))
    }
}
