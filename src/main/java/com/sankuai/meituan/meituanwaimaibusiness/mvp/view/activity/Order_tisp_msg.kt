/*
 * Shows the activity_tisp_show layout as a plain screen: createPresenter returns null, so no
 * presenter exists, and initParams and initViews do no setup. The class also implements
 * CallBackLinster, so it can be passed wherever that success, failure and error callback type is
 * expected.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.os.Bundle

import cn.syrora.base.BaseActivity
import cn.syrora.base.NonePresenter

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.CallBackLinster

class Order_tisp_msg : BaseActivity<NonePresenter>(), CallBackLinster {

    override fun setContentLayout(): Int {
        return R.layout.activity_tisp_show
    }

    override fun createPresenter(): NonePresenter? {
        return null
    }

    override fun initParams(savedInstanceState: Bundle?) {
    }

    override fun initViews(restore: Boolean) {
    }

    override fun onSuccess(msg: String?) {
        TODO("not implemented")
    }

    override fun onFail(msg: String?) {
        TODO("not implemented")
    }

    override fun onError(code: Int, msg: String?) {
        TODO("not implemented")
    }
}
