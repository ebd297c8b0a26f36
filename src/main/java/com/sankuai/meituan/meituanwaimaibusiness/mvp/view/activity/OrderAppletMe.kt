/*
 * Activity with a no-op presenter that inflates fragment_applet_me. In initViews it reads the
 * "login_storie" preference and hands it to initHomePager. The empty-string default means a
 * missing key still passes a value.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.os.Bundle

import cn.syrora.base.BaseActivity
import cn.syrora.base.BaseView
import cn.syrora.base.NonePresenter
import cn.syrora.base.utils.getSharedPreference

import com.sankuai.meituan.R

/**
 * 小程序页面个人中心
 */
class OrderAppletMe : BaseActivity<NonePresenter>() {


    override fun initViews(savedInstanceState: Boolean) {

        val sharedPreferences = getSharedPreference(this@OrderAppletMe)
        val login_storie = sharedPreferences.getString("login_storie", "")
        initHomePager(login_storie)
    }

    override fun initParams(intent: Bundle?) {


    }

    /**
     * The cast hands this activity to NonePresenter as its BaseView.
     */
    override fun createPresenter() = NonePresenter(this as BaseView)

    override fun setContentLayout() = R.layout.fragment_applet_me

    private fun initHomePager(login_storie: String) {
    }

}
