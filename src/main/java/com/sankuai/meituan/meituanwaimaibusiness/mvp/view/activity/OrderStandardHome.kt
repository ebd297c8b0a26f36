/*
 * Hosts one OrderStandardHomeFragment, created from the "login_storie" preference value (empty
 * when unset), in the homePager ViewPager. It reuses the activity_orderwmdis layout, which is
 * where homePager comes from through the synthetic import.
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
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment.OrderStandardHomeFragment

import kotlinx.android.synthetic.main.activity_orderwmdis.*

class OrderStandardHome : BaseActivity<NonePresenter>() {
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
                OrderStandardHomeFragment.newInstance(storie)
        )
        homePager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // With no body, FragmentPagerAdapter never detaches the fragment when its page leaves
            // the pager.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // do nothing
            }

            // FragmentPagerAdapter calls this only when it holds no fragment for the position yet,
            // and 0 is the only valid index.
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }

        }
    }
}
