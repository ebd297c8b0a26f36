/*
 * Hosts three child order-list fragments in one container and switches between them with three
 * mutually exclusive CheckedTextView tabs. The store id comes in through the arguments set by
 * newInstance, and each child is created from it on first use, then kept in a field and in the
 * fragments list. Every switch goes through hideOthersFragment, which shows the chosen child and
 * hides every other tracked child in one transaction. On restore, existing children are re-bound
 * from the child fragment manager before any new one is created.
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
import kotlin.jvm.JvmStatic

/**
 * 订单首页
 */
class OrderHomeFragment : BaseFragment<NonePresenter>() {

    /**
     * Read from the arguments in initParams; it stays null if the key is absent, and creating any
     * child then throws at the !! call.
     */
    var store_id: String? = null

    /**
     * Holds the most recent transaction; it is only used inside hideOthersFragment.
     */
    var transition: FragmentTransaction? = null
    /**
     * Children in creation order. A child is added only when its field is null, so each appears
     * once, and hideOthersFragment hides or shows only these.
     */
    var fragments: MutableList<Fragment> = ArrayList()

    var orderStandardHomeFragment: OrderStandardHomeFragment? = null //标准版订单列表
    var orderDingFragment: OrderApplet_DingFragment? = null //点菜端订单列表
    var orderApplet_DeliveryFragment: OrderApplet_DeliveryFragment? = null //小程序配送订单列表


    /**
     * No presenter is used by this screen.
     */
    override fun createPresenter(): NonePresenter? = null

    override fun initParams(savedInstanceState: Bundle?) {
        store_id = arguments?.getString("store_id")
        YzLog.e("----store_id-----${store_id}-")
    }

    override fun setContentLayout(): Int = R.layout.fragment_order_home

    override fun initViews(restore: Boolean) {
        //默认选择标准版订单
        view!!.findViewById<CheckedTextView>(R.id.tv_applet_take_out).isChecked = true

        // After recreation the fields are empty while the child manager still holds the restored
        // children. Re-binding them by type stops a second copy of each from being added to the
        // container.
        if (restore && fragments.isEmpty()) {
            for (child in childFragmentManager.fragments.orEmpty()) {
                when (child) {
                    is OrderStandardHomeFragment -> { orderStandardHomeFragment = child; fragments.add(child) }
                    is OrderApplet_DingFragment -> { orderDingFragment = child; fragments.add(child) }
                    is OrderApplet_DeliveryFragment -> { orderApplet_DeliveryFragment = child; fragments.add(child) }
                }
            }
        }

        // Unless a restored instance was found, the standard list is created and added; either way
        // it is the child shown first, matching the tab checked above.
        if (orderStandardHomeFragment == null) {
            orderStandardHomeFragment = OrderStandardHomeFragment.newInstance(store_id!!)
            fragments.add(orderStandardHomeFragment!!)
            hideOthersFragment(orderStandardHomeFragment!!, true)
        } else {
            hideOthersFragment(orderStandardHomeFragment!!, false)
        }

        view!!.findViewById<CheckedTextView>(R.id.tv_applet_take_out).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A tap on the tab that is already checked does nothing, so no transaction is
                // built.
                if (this@OrderHomeFragment.view!!.findViewById<CheckedTextView>(R.id.tv_applet_take_out).isChecked) return
                if (orderStandardHomeFragment == null) {
                    orderStandardHomeFragment = OrderStandardHomeFragment.newInstance(store_id!!)
                    fragments.add(orderStandardHomeFragment!!)
                    hideOthersFragment(orderStandardHomeFragment!!, true)
                } else {
                    hideOthersFragment(orderStandardHomeFragment!!, false)
                }
                // Exactly one tab stays checked: the tapped one is set and the other two are
                // cleared.
                this@OrderHomeFragment.view!!.findViewById<CheckedTextView>(R.id.tv_applet_take_out).isChecked = true
                this@OrderHomeFragment.view!!.findViewById<CheckedTextView>(R.id.tv_applet_home).isChecked = false
                this@OrderHomeFragment.view!!.findViewById<CheckedTextView>(R.id.tv_applet_me).isChecked = false
            }
        })
        view!!.findViewById<CheckedTextView>(R.id.tv_applet_home).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (this@OrderHomeFragment.view!!.findViewById<CheckedTextView>(R.id.tv_applet_home).isChecked) return
                if (orderDingFragment == null) {
                    orderDingFragment = OrderApplet_DingFragment.newInstance(store_id!!)
                    fragments.add(orderDingFragment!!)
                    hideOthersFragment(orderDingFragment!!, true)
                } else {
                    hideOthersFragment(orderDingFragment!!, false)
                }
                this@OrderHomeFragment.view!!.findViewById<CheckedTextView>(R.id.tv_applet_home).isChecked = true
                this@OrderHomeFragment.view!!.findViewById<CheckedTextView>(R.id.tv_applet_take_out).isChecked = false
                this@OrderHomeFragment.view!!.findViewById<CheckedTextView>(R.id.tv_applet_me).isChecked = false
            }
        })
        view!!.findViewById<CheckedTextView>(R.id.tv_applet_me).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (this@OrderHomeFragment.view!!.findViewById<CheckedTextView>(R.id.tv_applet_me).isChecked) return
                YzLog.e("切换配送页面")
                if (orderApplet_DeliveryFragment == null) {
                    orderApplet_DeliveryFragment = OrderApplet_DeliveryFragment.newInstance(store_id!!)
                    fragments.add(orderApplet_DeliveryFragment!!)
                    hideOthersFragment(orderApplet_DeliveryFragment!!, true)
                } else {
                    hideOthersFragment(orderApplet_DeliveryFragment!!, false)
                }
                this@OrderHomeFragment.view!!.findViewById<CheckedTextView>(R.id.tv_applet_me).isChecked = true
                this@OrderHomeFragment.view!!.findViewById<CheckedTextView>(R.id.tv_applet_take_out).isChecked = false
                this@OrderHomeFragment.view!!.findViewById<CheckedTextView>(R.id.tv_applet_home).isChecked = false
            }
        })
    }

    /**
     * 隐藏其他fragment
     */
    @SuppressLint("CommitTransaction")
    private fun hideOthersFragment(showFragment: Fragment, add: Boolean) {
        // A new transaction is started on each call, so every show/hide set is committed as one
        // unit.
        transition = childFragmentManager.beginTransaction()
        if (add) {
            if (showFragment.isAdded) {
                transition?.remove(showFragment)?.commitAllowingStateLoss()
            }
            // Only newly created children are attached to the container. For example, with
            // fragments holding [standard, ding], the first tap on the delivery tab adds delivery
            // here, then the loop shows delivery and hides standard and ding.
            transition?.add(R.id.main_container_content, showFragment)
        }
        // The loop goes by reference equality against the tracked list. A child attached but
        // missing from fragments would be neither shown nor hidden.
        for (fragment in fragments) {
            if (showFragment == fragment) {
                transition?.show(fragment)
            } else {
                transition?.hide(fragment)
            }
        }
        // Commits even after the host state is saved, so this change may be missing if the
        // activity is later restored.
        transition?.commitAllowingStateLoss()
    }

    companion object {
        /**
         * Exposes newInstance to Java callers as a static method.
         */
        @JvmStatic
        fun newInstance(store_id: String): OrderHomeFragment {
            // The store id travels in the arguments bundle under "store_id", so it survives
            // recreation; initParams reads it back with the same key.
            val args = Bundle()
            args.putString("store_id", store_id)
            val fragment = OrderHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
