/*
 * Shows a fixed layout under a toolbar title and calls setappleiheicolor, with no presenter, so
 * its screen behaviour comes from BaseToolbarActivity and the layout resource. Its three
 * CallBackLinster methods ignore their arguments, log a fixed tag and call dismissProgressDialog,
 * so any request outcome only closes the progress dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.os.Bundle

import cn.syrora.base.BaseToolbarActivity
import cn.syrora.base.NonePresenter
import cn.syrora.base.utils.YzLog

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.CallBackLinster

class AppletDeliveryWayActivity : BaseToolbarActivity<NonePresenter>(), CallBackLinster {
    override fun setContentLayout(): Int {
        return R.layout.layout_applet_delivery_way
    }

    /**
     * No presenter is created here; the NonePresenter type argument only fills the base class
     * generic.
     */
    override fun createPresenter(): NonePresenter? {
        return null
    }

    override fun initViews(restore: Boolean) {
        setTitle("平台绑定")
        setappleiheicolor()
    }

    override fun initParams(savedInstanceState: Bundle?) {
    }

    override fun onError(code: Int, msg: String?) {
        YzLog.e("------------onError--")
        dismissProgressDialog()
    }

    override fun onSuccess(msg: String?) {
        YzLog.e("------------onSuccess--")

        dismissProgressDialog()
    }

    override fun onFail(msg: String?) {
        YzLog.e("------------onFail--")
        dismissProgressDialog()
    }

    override fun onResume() {
        super.onResume()
    }

}
