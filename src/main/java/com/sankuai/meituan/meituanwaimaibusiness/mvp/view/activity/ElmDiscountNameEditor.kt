/*
 * Writes a chosen discount name, and the id of the entry with that name, into a preferences editor
 * under two related keys.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.SharedPreferences
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter

internal class ElmDiscountNameEditor(private val data: String) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("ed_elm_discount_name", data)
        // The id comes from the first KINDPAY_List entry whose data name equals the given name;
        // with no match, null is passed.
        editor.putString("ed_elm_discount_name_v", AccountPresenter.KINDPAY_List.find {
            it.data.name == data
        }?.data?.id)
    }
}
