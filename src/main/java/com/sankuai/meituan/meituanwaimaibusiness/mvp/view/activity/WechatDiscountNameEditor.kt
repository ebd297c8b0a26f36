/*
 * Writes a chosen discount name, and the id of the KINDPAY_List entry with that name, into a
 * preferences editor under two related keys.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.SharedPreferences
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter

internal class WechatDiscountNameEditor(private val data: String) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("ed_wechat_discount_name", data)
        // The first entry whose data name equals the given name supplies the id; with no match,
        // the id put is null.
        editor.putString("ed_wechat_discount_name_v", AccountPresenter.KINDPAY_List.find {
            it.data.name == data
        }?.data?.id)
    }
}
