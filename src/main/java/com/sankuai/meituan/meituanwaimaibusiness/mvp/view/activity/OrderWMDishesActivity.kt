/*
 * Shows one dish-listing fragment inside a pager, handing it the store id saved under the
 * "login_storie" preference key. initViews reads that id and passes it to initHomePager, which
 * wraps a one-item fragment list in a FragmentPagerAdapter set on the layout's homePager view. The
 * activity uses a NonePresenter built around itself, and initParams does no setup.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

import cn.syrora.base.BaseActivity
import cn.syrora.base.BaseView
import cn.syrora.base.NonePresenter
import cn.syrora.base.utils.getSharedPreference
import cn.syrora.base.widget.ViewPager

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment.OrderWMDishesFragment

class OrderWMDishesActivity: BaseActivity<NonePresenter>() {
    override fun createPresenter(): NonePresenter? {
       return NonePresenter(this as BaseView)
    }

    override fun setContentLayout(): Int {
       return R.layout.activity_orderwmdis
    }

    override fun initParams(savedInstanceState: Bundle?) {

    }

    override fun initViews(restore: Boolean) {
       val storeid= getSharedPreference().getString("login_storie","")
        initHomePager(storeid)
    }
    private fun initHomePager(storeid:String) {
        // The list is built once per initViews call, so getCount is 1 and getItem only ever serves
        // position 0 with this same fragment instance.
        val fragments = listOf(OrderWMDishesFragment.newInstance(storeid))
        val homePager = findViewById<ViewPager>(R.id.homePager)
        homePager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]

            // Pages are kept alive; fragments are never destroyed
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

            }
        }
    }
}
