/*
 * Hosts a pager holding one OrderNewWMDishesFragment. initViews reads the "login_storie" value
 * from shared preferences and passes it to initHomePager, which builds the fragment through
 * newInstance and installs an adapter on homePager. Result callbacks from CallBackLinster only log
 * and close the progress dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.os.Bundle
import android.view.ViewGroup

import cn.syrora.base.BaseToolbarActivity
import cn.syrora.base.NonePresenter
import cn.syrora.base.utils.YzLog
import cn.syrora.base.utils.getSharedPreference

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.CallBackLinster
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment.OrderNewWMDishesFragment

import android.support.v4.app.FragmentPagerAdapter

import kotlinx.android.synthetic.main.activity_orderwmdis.*

class AppletPlatformDishesActivity : BaseToolbarActivity<NonePresenter>(), CallBackLinster {
    override fun setContentLayout(): Int {
        return R.layout.activity_orderwmdis
    }

    override fun createPresenter(): NonePresenter? {
        return null
    }

    override fun initViews(restore: Boolean) {
        setTitle("菜品设置")
        setappleiheicolor()
        // A missing key yields the empty default, so the fragment is built with an empty string
        // rather than null.
        var storeids: String = getSharedPreference().getString("login_storie", "")
        initHomePager(storeids)
    }

    private fun initHomePager(storeid: String) {
        // The list has one element, so getCount returns 1 and getItem is only asked for position
        // 0.
        val fragments = listOf(
                OrderNewWMDishesFragment.newInstance(storeid)
        )

        homePager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int) = fragments[position]

            override fun getCount() = fragments.size

            // Leaving out the call to super.destroyItem means the page's fragment is never
            // detached when the pager would otherwise drop it.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // Pages are kept alive instead of being destroyed
            }
        }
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
