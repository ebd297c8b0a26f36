/*
 * Shows one store's order list and lets the user filter it by status, source and a start/end day,
 * fetching again through the presenter after each change. Every filter writes into the single
 * KuanyiOrderRequest held in req. initParams builds that request from the store_id argument; when
 * the argument is empty, req stays null and every fetch does nothing. initViews binds the adapter
 * and click handlers and starts the first load, and choiceTime turns picked dates into
 * day-boundary timestamps in seconds. The presenter answers through the getOrderList(coun,
 * pagecoun, list) override, which replaces the adapter data and records the counts.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View

import cn.syrora.base.BaseFragment
import cn.syrora.base.adapter.BaseRecViewHolder
import cn.syrora.base.adapter.SimpleAdapter
import cn.syrora.base.utils.CommonUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.configLayoutManager
import cn.syrora.base.widget.SelectionBottomDialog
import cn.syrora.base.widget.wheel.TimeChioceUtils

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.FuKuanyiRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiStatisticRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderContract
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderPresenter
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter.OrderStandardHomeAdapter

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlinx.android.synthetic.main.fragment_applet_order_takeout.*

class OrderStandardHomeFragment :
    BaseFragment<OrderContract.Presenter>(),
    OrderContract.View {
    // Starts with no data; the presenter callback fills it with replaceData.
    var orderTakeAdapter: OrderStandardHomeAdapter? = null
    // Count reported by the presenter's last getOrderList callback; the fragment only stores it
    // here.
    var count: Int = 1
    // Page count from the same presenter callback.
    var pagecount: Int = 0
    // The one request object shared by all filter handlers; it stays null when no store_id was
    // passed.
    var req: KuanyiOrderRequest? = null
    var store_id: String? = null
    // Also passed to setSelectedItem so the status dialog reopens with that entry marked.
    var sequence: String? = null
    // Label of the last chosen source, used the same way for the source dialog.
    private var sourceSequence: String? = null

    companion object {
        @JvmStatic
        fun newInstance(
            store_id: String
        ): OrderStandardHomeFragment {
            val fragment = OrderStandardHomeFragment()
            val bundle = Bundle()
            // The id travels in the arguments bundle, so it survives re-creation and is read back
            // in initParams.
            bundle.putString("store_id", store_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        store_id = arguments?.getString("store_id")
        // A request is built only for a non-empty id; order_status "0" matches the "全部" entry of
        // the status dialog.
        if (!TextUtils.isEmpty(store_id)) {
            req = KuanyiOrderRequest(store_id)
            req?.order_status = "0"
        }
        YzLog.e("----store_id-----" + store_id + "-")
    }

    override fun createPresenter(): OrderContract.Presenter? {
        // Needs an attached context, because each repository factory is given context!!.
        return OrderPresenter(
            this,
            KuanyiRepository.providerAccountDataSource(context!!),
            KuanyiStatisticRepository.providerStatisticalDataSource(context!!),
            FuKuanyiRepository.providerStatisticalDataSource(context!!),
            ShopHuoRepository.providerShopDataSource(context!!)
        )
    }

    override fun initViews(restore: Boolean) {

            orderTakeAdapter = OrderStandardHomeAdapter(null)
        recyclerView.configLayoutManager()
        recyclerView.setAdapter(orderTakeAdapter)

        ll_stelect.setOnClickListener {
            showStatusList()
        }
        tv_order_search.setOnClickListener {
            getOrderList()
        }
        // Calls the presenter directly instead of getOrderList, so the first load has no date
        // check and no progress dialog.
        if (req != null) {
            presenter?.getOrderList(false, req!!)
        }
        ll_start.setOnClickListener {
            // Seeds the picker with the year, month and day that CommonUtils.getTime reads from
            // the current start-time text.
            val year = CommonUtils.getTime(tv_start_time.text.toString(), Calendar.YEAR)
            val month = CommonUtils.getTime(tv_start_time.text.toString(), Calendar.MONTH)
            val day = CommonUtils.getTime(tv_start_time.text.toString(), Calendar.DAY_OF_MONTH)
            choiceTime(tv_start_time, year, month, day)
            YzLog.e("------year=$year----month=$month----day=$day")
        }
        ll_end.setOnClickListener {
            // Seeded from the end-time text instead, so the picker opens on the current end day.
            val year = CommonUtils.getTime(tv_end_time.text.toString(), Calendar.YEAR)
            val month = CommonUtils.getTime(tv_end_time.text.toString(), Calendar.MONTH)
            val day = CommonUtils.getTime(tv_end_time.text.toString(), Calendar.DAY_OF_MONTH)
            choiceTime(tv_end_time, year, month, day)
            YzLog.e("------year=$year----month=$month----day=$day")
        }
        ll_stelect_form.setOnClickListener {
            showOrderSoureList()
        }
        ll_stelect_time.setOnClickListener {
            // This second entry point does the same as ll_start and opens the start-date picker.
            val year = CommonUtils.getTime(tv_start_time.text.toString(), Calendar.YEAR)
            val month = CommonUtils.getTime(tv_start_time.text.toString(), Calendar.MONTH)
            val day = CommonUtils.getTime(tv_start_time.text.toString(), Calendar.DAY_OF_MONTH)
            choiceTime(tv_start_time, year, month, day)
            YzLog.e("------year=$year----month=$month----day=$day")
        }
    }

    /**
     * 时间
     */
    private fun choiceTime(
        timeView: View,
        year: Int,
        month: Int,
        day: Int
    ) {
        val choiceTimeNormal: TimeChioceUtils = TimeChioceUtils.getInstance().choiceTimeNormal(
            context,
            timeView,
            year, month, day
        )
        choiceTimeNormal.setTimeChoiceLisntenr(object : TimeChioceUtils.TimeChoiceLisntenr {
            override fun selete(date: Date?, view: View?) {
                CommonUtils.getTimes(date)
                YzLog.e("-----选择时间------" + date?.time + "  " + (date?.time!! / DateUtils.DAY_IN_MILLIS * DateUtils.DAY_IN_MILLIS - TimeZone.getDefault().rawOffset) + "  " + ((date?.time!! / DateUtils.DAY_IN_MILLIS * DateUtils.DAY_IN_MILLIS - TimeZone.getDefault().rawOffset + DateUtils.DAY_IN_MILLIS - 1) / 1000).toString())
                if (tv_start_time == timeView) {
                    // Rounds the time down to the whole local day (by the zone's raw offset), then
                    // converts to seconds. With rawOffset 0 and 90,000,000 ms, this gives "86400".
                    req?.time_start =
                        ((((date?.time!! + TimeZone.getDefault().rawOffset) / DateUtils.DAY_IN_MILLIS * DateUtils.DAY_IN_MILLIS - TimeZone.getDefault().rawOffset)) / 1000).toString()
                    tv_start_time.text = CommonUtils.getTimes(date)
                    // Choosing a start day opens the end picker right away. That dialog does not
                    // block, so the check below runs first with the old end value.
                    ll_end.callOnClick()
                } else {
                    // Same day rounding as the start, plus one day less 1 ms, so the bound is the
                    // last second of that day. With rawOffset 0 and 90,000,000 ms: 86,400,000 +
                    // 86,399,999 = 172,799,999 ms, giving "172799".
                    req?.time_end =
                        ((((date?.time!! + TimeZone.getDefault().rawOffset) / DateUtils.DAY_IN_MILLIS * DateUtils.DAY_IN_MILLIS - TimeZone.getDefault().rawOffset + DateUtils.DAY_IN_MILLIS - 1)) / 1000).toString()
                    tv_end_time.text = CommonUtils.getTimes(date)
                }
                // Fetches only once both labels show a date, so a lone start pick does not query
                // with an unset end.
                if (!TextUtils.isEmpty(tv_start_time.text) && !TextUtils.isEmpty(tv_end_time.text)) {
                    getOrderList()
                }
            }
        })
    }

    private fun getOrderList() {
        if (req != null) {
            // Compares the stored time_end and time_start strings. On failure it warns and
            // dismisses any dialog that a caller such as onTipClick has already shown.
            if (req?.time_end!! < req?.time_start!!) {
                showToastMessage("结束时间不能小于开始时间")
                dismissProgressDialog()
                return
            }
            showProgressDialog()
            YzLog.e("显示时间" + req!!.time_start + "   " + req!!.time_end)
            presenter?.getOrderList(false, req!!)
        }
    }

    /**
     * 订单状态列表
     */
    private fun showStatusList() {
        SelectionBottomDialog.newInstance(
            arrayListOf(
                "全部", "未接单", "已接单", "配送中", "订单取消", "已完成", "已退款", "完成前退款中"
            )
        ).setOnItemClickListener(object :
            SimpleAdapter.OnItemClickListener<String>() {
            override fun onItemClick(
                holder: BaseRecViewHolder?,
                data: String?,
                position: Int
            ) {
                // Sends the list index as the status code: "已完成" at index 5 sends "5", and "全部"
                // sends "0".
                req?.order_status =
                    if (position == 0) "0" else if (position == position) position.toString() else null
                getOrderList()
                // sequence holds the status that was picked last.
                sequence = data
                tv_order_status_name.setText(sequence)
            }
        }).setSelectedItem(sequence)
            .show(activity, "order_staus")
    }

    /**
     *来源
     */
    private fun showOrderSoureList() {
        SelectionBottomDialog.newInstance(
            arrayListOf(
                "全部", "美团", "饿了么", "小程序", "百度"
            )
        ).setOnItemClickListener(object :
            SimpleAdapter.OnItemClickListener<String>() {
            override fun onItemClick(
                holder: BaseRecViewHolder?,
                data: String?,
                position: Int
            ) {
                // Index 0 ("全部") falls to null, which clears the source filter on the request.
                req?.source = when (position) {
                    1 -> "mt"
                    2 -> "el"
                    3 -> "mp"
                    4 -> "bd"
                    else -> null
                }
                sourceSequence = data
                tv_order_form_name.setText(sourceSequence)
                // Unlike the status handler, this one stores and shows the label before it
                // fetches.
                getOrderList()
            }
        })
            .setSelectedItem(sourceSequence)
            .show(activity, "order_staus")
    }
    // Presenter callback: hides the tip or empty views, swaps in the new list wholesale, and
    // stores the paging numbers.
    override fun getOrderList(coun: Int, pagecoun: Int, list: List<OrderContract.OrderVM>) {
        hintAll()
        orderTakeAdapter?.replaceData(list)
        count = coun
        pagecount = pagecoun
    }

    // Tapping the tip view retries the current request with a progress dialog. The early return in
    // getOrderList dismisses that dialog if the dates are rejected.
    override fun onTipClick(v: View, status: Int) {
        super.onTipClick(v, status)
        showProgressDialog()
        getOrderList()
    }

    override fun setContentLayout(): Int {
        return R.layout.fragment_applet_order_takeout
    }
}
