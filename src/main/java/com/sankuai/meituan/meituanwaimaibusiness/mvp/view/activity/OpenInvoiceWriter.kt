/*
 * Saves the invoice switch state, found by view id in the listener's activity, into a preferences
 * editor.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.SharedPreferences
import cn.syrora.base.widget.SwitchButton
import com.sankuai.meituan.R

internal class OpenInvoiceWriter(private val listener: InvoiceSwitchListener) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        val switch = listener.activity.findViewById<SwitchButton>(R.id.sb_open_invoice)
        // The stored key, open_invoice, differs from the view id name, so reads must use this key.
        editor.putBoolean("open_invoice", switch.isChecked)
    }
}
