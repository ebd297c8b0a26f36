/*
 * Hosts a single OrderNewWMDishesFragment in the homePager ViewPager of activity_orderwmdis.
 * initViews reads the "login_storie" preference, empty when unset, passes it to the fragment's
 * newInstance, and then installs an adapter over that one-item list.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

import cn.syrora.base.BaseActivity
import cn.syrora.base.NonePresenter
import cn.syrora.base.utils.getSharedPreference

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment.OrderNewWMDishesFragment

import kotlinx.android.synthetic.main.activity_orderwmdis.*

class OrderNewWMDishesActivity : BaseActivity<NonePresenter>() {
    override fun setContentLayout(): Int {
        return R.layout.activity_orderwmdis
    }

    override fun initParams(savedInstanceState: Bundle?) {

    }

    override fun createPresenter(): NonePresenter? {
        return NonePresenter(this)
    }

    override fun initViews(restore: Boolean) {
        val storie = getSharedPreference().getString("login_storie", "")
        initHomePager(storie)
    }

    private fun initHomePager(storie: String) {
        val fragments = listOf(
                OrderNewWMDishesFragment.newInstance(storie)
        )
        homePager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // The empty body skips FragmentPagerAdapter's default detach, so the page's fragment
            // stays attached when the pager drops it.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // do nothing
            }

            // Returns the instance built above, and any position other than 0 throws
            // IndexOutOfBoundsException.
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

        }
    }
}
