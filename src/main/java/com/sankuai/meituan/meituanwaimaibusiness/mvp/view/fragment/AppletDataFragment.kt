/*
 * Store data page hosted inside another screen. newInstance puts the store id into the fragment
 * arguments, and initParams reads it back into store_id and logs it. initViews makes the "more"
 * text launch the "/report/pages/home/index" path through WXAppletUtil and sets up a
 * pull-to-refresh that only logs and stops its spinner. hideOthersFragment picks which child in
 * fragments is visible.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.support.v4.widget.SwipeRefreshLayout
import android.widget.TextView
import cn.syrora.base.BaseFragment
import cn.syrora.base.NonePresenter
import cn.syrora.base.utils.YzLog
import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter
import com.sankuai.meituan.meituanwaimaibusiness.utils.WXAppletUtil

class AppletDataFragment : BaseFragment<NonePresenter>() {
    override fun createPresenter(): NonePresenter? = null

    var transition: FragmentTransaction? = null
    /**
     * These are the children that hideOthersFragment shows or hides. A child that is added but
     * missing from this list is never hidden by it.
     */
    var fragments: MutableList<Fragment> = arrayListOf<Fragment>()

    override fun setContentLayout(): Int = R.layout.fragment_applet_data

    companion object {

        @JvmStatic
        fun newInstance(store_id: String): AppletDataFragment {
            val fragment = AppletDataFragment()

            val args = Bundle()
            args.putString("store_id", store_id)
            fragment.arguments = args
            return fragment
        }
    }

    var store_id: String?=null

    override fun initParams(savedInstanceState: Bundle?) {

        val bundle = this.arguments

            // This stays null when the fragment was created without newInstance, because arguments
            // is then null.
            store_id = bundle?.getString("store_id")

        YzLog.e("----store_id-----$store_id-")

    }

    //显示页面
    @SuppressLint("CommitTransaction")
    private fun hideOthersFragment(showFragment: Fragment, add: Boolean) {
        transition = this.childFragmentManager.beginTransaction()
        if (add) {
            if (showFragment.isAdded) {
                transition?.remove(showFragment)?.commitAllowingStateLoss();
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
        transition?.commitAllowingStateLoss()
    }


    override fun initViews(restore: Boolean) {

        view!!.findViewById<TextView>(R.id.data_moreandmore).setOnClickListener {
            WXAppletUtil.WXLaunchApplet(AccountPresenter.mContext, "/report/pages/home/index")
        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.data_refresh).setColorSchemeResources(
            R.color.color_1D2C2B,
            R.color.color_232424,
            R.color.color_ff1cbf74,
            R.color.color_f3f6f8,
            R.color.color_F7F7F7
        )

        view!!.findViewById<SwipeRefreshLayout>(R.id.data_refresh).setOnRefreshListener {

            YzLog.e("数据重新加载 刷新了")
            // The refresh only logs, then clears the spinner so the indicator does not stay on
            // after the pull.
            view!!.findViewById<SwipeRefreshLayout>(R.id.data_refresh).isRefreshing = false
        }


        // The indicator starts switched off, including when the view is restored.
        view!!.findViewById<SwipeRefreshLayout>(R.id.data_refresh).isRefreshing = false
    }

}
