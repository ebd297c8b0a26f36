/*
 * Shows the shop's "me" screen and routes each menu entry either to an in-app activity or to a
 * mini-program page path through WXAppletUtil. The shop name, ID and remaining-count labels come
 * from static fields on AccountPresenter, not from a presenter of its own. initParams reads the
 * store_id argument first, then initViews fills the labels and attaches every click and refresh
 * listener. Pull-to-refresh only re-reads those same static fields, so new values appear only if
 * other code has already updated AccountPresenter.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.TextView

import cn.syrora.base.BaseFragment
import cn.syrora.base.NonePresenter
import cn.syrora.base.utils.YzLog

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.AppletKfActivity
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.AppletPlatformDishesActivity
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.SettingActivity
import com.sankuai.meituan.meituanwaimaibusiness.utils.WXAppletUtil
import com.tencent.bugly.Bugly

class AppletMeFragment : BaseFragment<NonePresenter>() {
    companion object {
        @JvmStatic
        fun newInstance(store_id: String) =
            AppletMeFragment().apply {
                arguments = Bundle().apply {
                    putString("store_id", store_id)
                }
            }
    }

    /**
     * Stays null if the fragment was built without newInstance. Here it is only written to the
     * log.
     */
    var store_id: String? = null
    var transition: FragmentTransaction? = null
    var fragments: MutableList<Fragment> = arrayListOf()
    override fun setContentLayout(): Int = R.layout.fragment_applet_me

    override fun initParams(savedInstanceState: Bundle?) {
        store_id = arguments?.getString("store_id")
        YzLog.e("----store_id-----$store_id-")


    }


    @SuppressLint("CommitTransaction")
    private fun hideOthersFragment(showFragment: Fragment, add: Boolean) {
        transition = childFragmentManager.beginTransaction()
        if (add) {
            if (showFragment.isAdded) {
                transition?.remove(showFragment)?.commitAllowingStateLoss()
            }
            transition?.add(R.id.main_container_content, showFragment)
        }
        fragments.iterator().forEach {
            if (showFragment == it) {
                transition?.show(it)
            } else {
                transition?.hide(it)
            }

        }
        transition?.commitAllowingStateLoss()
    }

    /**
     * Reads AccountPresenter's fields at the moment of the call, so the labels show whatever those
     * statics hold then. view!! throws if this runs before the view exists or after it is
     * destroyed, which is why it is called only from initViews and the refresh callback.
     */
    private fun initstoname() {
        val tv_dianpu_name = view!!.findViewById<TextView>(R.id.tv_dianpu_name)
        tv_dianpu_name.text = "门店名称：${AccountPresenter.shop_name}"
        val tv_dianpu_id = view!!.findViewById<TextView>(R.id.tv_dianpu_id)
        tv_dianpu_id.text = "门店ID：${AccountPresenter.kuanyi_store_id}"
        val tv_dianpu_jiedan = view!!.findViewById<TextView>(R.id.tv_dianpu_jiedan)
        // Assigned with no label prefix, unlike the name and ID lines above.
        tv_dianpu_jiedan.text =AccountPresenter.shengyu

    }

    private fun toastmake() {
        showToastMessage("暂时未开放,请前往微信小程序'餐有数'配置")

    }

    override fun initViews(restore: Boolean) {
        YzLog.e("外卖数据重新加载       ")
        initstoname()
        view!!.findViewById<TextView>(R.id.me_print_settings)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The application context here only names the target component. The launch
                    // goes through the fragment's own startActivity, so it runs in the hosting
                    // activity's task.
                    startActivity(Intent(Bugly.applicationContext, SettingActivity::class.java))
                }
            })

        //配送方式
        view!!.findViewById<TextView>(R.id.me_delivery_way).setOnClickListener {
            // Each entry passes its path string to WXLaunchApplet unchanged. This entry uses
            // Bugly's application context, while the entries below use AccountPresenter.mContext.
            WXAppletUtil.WXLaunchApplet(Bugly.applicationContext, "/setting/dists")
        }
        //平台配置
        view!!.findViewById<TextView>(R.id.me_platform_settings).setOnClickListener {
            WXAppletUtil.WXLaunchApplet(AccountPresenter.mContext, "/setting/setting")

        }
        //顾清之满
        view!!.findViewById<TextView>(R.id.me_guqingzhiman).setOnClickListener {
            WXAppletUtil.WXLaunchApplet(AccountPresenter.mContext, "pages/my/menu")

        }
        //经营资料
        view!!.findViewById<TextView>(R.id.applet_boss).setOnClickListener {
            WXAppletUtil.WXLaunchApplet(AccountPresenter.mContext, "/report/pages/home/boss")

        }
        //收入明细
        view!!.findViewById<TextView>(R.id.applet_shourumingxi).setOnClickListener {
            WXAppletUtil.WXLaunchApplet(AccountPresenter.mContext, "/pages/my/dailyData")
        }
        //抚工包
        view!!.findViewById<TextView>(R.id.me_fugongbao).setOnClickListener {
            WXAppletUtil.WXLaunchApplet(AccountPresenter.mContext, "/report/pages/home/fgb")
        }
        //可在来
        view!!.findViewById<TextView>(R.id.me_kezailai).setOnClickListener {
            WXAppletUtil.WXLaunchApplet(AccountPresenter.mContext, "/cardPage/pages/index")
        }
        //电子收银
        view!!.findViewById<TextView>(R.id.me_electronic_pay).setOnClickListener {
            WXAppletUtil.WXLaunchApplet(AccountPresenter.mContext, "/pages/order/compute")
        }
        view!!.findViewById<TextView>(R.id.me_makemoney_none)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(Bugly.applicationContext, AppletPlatformDishesActivity::class.java))
                }
            })
        view!!.findViewById<TextView>(R.id.me_contact_customer_service)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(Bugly.applicationContext, AppletKfActivity::class.java))
                }
            })
        // The spinner cycles through these five colours in the order listed.
        view!!.findViewById<SwipeRefreshLayout>(R.id.me_refresh)
            .setColorSchemeResources(
                R.color.color_1D2C2B,
                R.color.color_232424,
                R.color.color_ff1cbf74,
                R.color.color_f3f6f8,
                R.color.color_F7F7F7
            )
        view!!.findViewById<SwipeRefreshLayout>(R.id.me_refresh)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                // Nothing is fetched here. The labels are rebuilt from the static fields and the
                // spinner is stopped at once, so a refresh finishes within this one call.
                override fun onRefresh() {

                    initstoname()
                    YzLog.e("外卖数据重新加载 刷新了")
                    view!!.findViewById<SwipeRefreshLayout>(R.id.me_refresh)
                        .setRefreshing(false)
                }
            })
        // Makes sure the spinner starts hidden whenever the views are set up, including on
        // restore.
        view!!.findViewById<SwipeRefreshLayout>(R.id.me_refresh)
            .setRefreshing(false)
    }

    /**
     * The screen needs no presenter, so none is created.
     */
    override fun createPresenter(): NonePresenter? = null
}
