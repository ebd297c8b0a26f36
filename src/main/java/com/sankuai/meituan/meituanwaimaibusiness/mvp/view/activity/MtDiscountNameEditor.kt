/*
 * Writes a chosen discount name, and the id of the matching KINDPAY_List entry, under two related
 * keys in a preferences editor.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.SharedPreferences
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter

internal class MtDiscountNameEditor(private val data: String) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("ed_mt_discount_name", data)
        // The first entry whose data name equals the name supplies the id; with no match, the id
        // put is null.
        editor.putString("ed_mt_discount_name_v", AccountPresenter.KINDPAY_List.find {
            it.data.name == data
        }?.data?.id)
    }
}
