/*
 * Shows a store's order lists as two child fragments behind the tv_dining and tv_take_out toggle
 * tabs. newInstance puts the store id into the arguments, initParams reads it back, and each child
 * is created from it the first time its tab is needed. Every tab switch goes through
 * hideOthersFragment, which adds the new child if needed, shows it and hides every other tracked
 * child. After a restore, children the child fragment manager already holds are picked up again so
 * they are not added twice.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.view.View
import android.widget.CheckedTextView

import cn.syrora.base.BaseFragment
import cn.syrora.base.NonePresenter
import cn.syrora.base.utils.YzLog
import com.sankuai.meituan.R
import kotlinx.android.synthetic.main.fragment_order.*

class OrderFragment : BaseFragment<NonePresenter>() {

    // Null when the arguments lack the key, in which case the store_id!! calls that create a child
    // throw.
    var store_id: String? = null

   override fun initParams(savedInstanceState: Bundle?) {
        val bundle = arguments
        store_id = bundle?.getString("store_id")
        YzLog.e("----store_id-----" + store_id + "-")
    }

    override fun createPresenter(): NonePresenter? {
        return null
    }

    override fun setContentLayout(): Int {
        return R.layout.fragment_order
    }

    var orderDingFragment: OrderDingFragment? = null
    var orderTakeFragment: OrderTakeFragment? = null
    var transition: FragmentTransaction? = null

    // Children created or recovered so far; hideOthersFragment shows or hides only these, and each
    // type is added once because a child is created only while its field is null.
    var fragments: MutableList<Fragment> = ArrayList()

    // Shows the given child fragment (adding it first if requested) and hides all others
    @SuppressLint("CommitTransaction")
    private fun hideOthersFragment(showFragment: Fragment, add: Boolean) {

        transition = childFragmentManager.beginTransaction()
        if (add) {
            if (showFragment.isAdded) {
                transition?.remove(showFragment)?.commitAllowingStateLoss()
            }
            transition?.add(R.id.main_container_content, showFragment)
        }
        for (fragment in fragments) {
            if (showFragment == fragment) {
                transition?.show(fragment)
            } else {
                transition?.hide(fragment)
            }
        }
        // Allowing state loss lets a tab switch after the state is saved go through instead of
        // throwing.
        transition?.commitAllowingStateLoss()
    }

    override fun initViews(restore: Boolean) {
        // Starts with the dining tab checked, matching the child shown below.
        tv_dining.setChecked(true)

        // Re-links the children the manager recreated so new instances are not stacked on top; the
        // isEmpty check keeps this from running twice.
        if (restore && fragments.isEmpty()) {
            for (child in childFragmentManager.fragments.orEmpty()) {
                when (child) {
                    is OrderDingFragment -> { orderDingFragment = child; fragments.add(child) }
                    is OrderTakeFragment -> { orderTakeFragment = child; fragments.add(child) }
                }
            }
        }

        // On a first launch the child is created and added; after a restore it is only shown.
        if (orderDingFragment == null) {
            orderDingFragment= OrderDingFragment.newInstance(store_id!!)
            fragments.add(orderDingFragment!!)
            hideOthersFragment(orderDingFragment!!, true)
        } else {
            hideOthersFragment(orderDingFragment!!, false)
        }

        tv_dining.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Tapping the tab that is already checked does nothing, so no transaction is made.
                if (tv_dining.isChecked()) {
                    return
                }
                if (orderDingFragment == null) {
                    orderDingFragment = OrderDingFragment.newInstance(store_id!!)

                    fragments.add(orderDingFragment!!)
                    hideOthersFragment(orderDingFragment!!, true)
                } else {
                    hideOthersFragment(orderDingFragment!!, false)
                }
                // Check states change only after the switch, leaving exactly one tab checked.
                tv_dining.setChecked(true)
                tv_take_out.setChecked(false)
            }
        })
        tv_take_out.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (tv_take_out.isChecked()) {
                    return
                }
                if (orderTakeFragment == null) {
                    orderTakeFragment= OrderTakeFragment.newInstance(store_id!!)

                    fragments.add(orderTakeFragment!!)
                    hideOthersFragment(orderTakeFragment!!, true)
                } else {
                    hideOthersFragment(orderTakeFragment!!, false)
                }
                tv_take_out.setChecked(true)
                tv_dining.setChecked(false)
            }
        })
    }


    companion object {


        /**
         * Lets Java callers write OrderFragment.newInstance without going through Companion.
         */
        @JvmStatic
        fun  newInstance(store_id: String) : OrderFragment {
            val mFragment = OrderFragment()
            val bundle = Bundle()
            // The key must match the one initParams reads.
            bundle.putString("store_id", store_id)
            mFragment.arguments = bundle
            return mFragment
        }
    }
}
