/*
 * Editor block that writes a StoreData secret, appid and store id under the same keys
 * SaveLoginInfo uses, taking the id from store_id instead of base_store_id.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.content.SharedPreferences

import cn.syrora.base.StoreData

import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter

internal class SaveStoreSecretAndIds(private val data: StoreData) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        // Also sets the static AccountPresenter.secretkeys, a side effect that happens every time
        // the block runs.
        AccountPresenter.secretkeys = data.secretkey
        editor.putString("appsecret", data.secretkey)
        editor.putString("login_appid", data.appid)
        editor.putString("login_storie", data.store_id)
    }
}
