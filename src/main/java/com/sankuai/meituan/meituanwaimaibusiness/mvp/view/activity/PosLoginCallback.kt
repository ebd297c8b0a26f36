/*
 * Receives the store lookup result for a login attempt and carries the store id, phone and
 * password entered in the form. On success with StoreData it stores the secret and ids when the
 * secret is non-empty. It then calls cheackPos with those values, the returned appid and the
 * pos_pws field text. A failure only shows its message as a toast.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import cn.syrora.base.StoreData
import cn.syrora.base.utils.YzLog
import cn.syrora.base.utils.edit
import cn.syrora.base.utils.sharedPreference
import cn.syrora.base.widget.ClearEditText

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.PosCallBackLinster
import com.sankuai.meituan.meituanwaimaibusiness.utils.PosUtils

internal class PosLoginCallback(private val activity: LoginActivity,
                                private val login_stoire: String,
                                private val login_pos_ip: String,
                                private val login_pos_name: String) : PosCallBackLinster {
    override fun onFail(msg: String?) {
        activity.showToastMessage(msg)
    }

    override fun onSuccess(obj: Any?) {
        // Any other object, including null, is ignored.
        if (obj is StoreData) {
            YzLog.e("------登录： $obj")
            if (obj.secretkey.isNotEmpty()) {
                activity.sharedPreference.edit(SaveStoreSecretAndIds(obj))
            }
            activity.cheackPos(login_pos_name, login_pos_ip, obj.appid, login_stoire, login_pos_ip, login_pos_name, "", "", activity.findViewById<ClearEditText>(R.id.pos_pws).text.toString())
            try {
                // Exceptions thrown here are dropped, so they cannot undo the steps above.
                PosUtils.USESdozenclean()
            } catch (e: Exception) {

            }
        }
    }
}
