/*
 * Stores a selected pay name, and the id of the KINDPAY_List entry bearing that name, into a
 * preferences editor.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.SharedPreferences
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter

internal class MtPayNameEditor(private val data: String) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("ed_mt_pay_name", data)
        // Only the first entry with an equal name is used; when none matches, null is put as the
        // id.
        editor.putString("ed_mt_pay_name_v", AccountPresenter.KINDPAY_List.find {
            it.data.name == data
        }?.data?.id)
    }
}
