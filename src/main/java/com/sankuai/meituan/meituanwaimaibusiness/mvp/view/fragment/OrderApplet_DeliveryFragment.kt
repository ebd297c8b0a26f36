/*
 * Shows one store's orders in a list and lets the user filter them by status and by a date range.
 * The store id arrives through the arguments and becomes a shared PosKuanyiOrderRequest in
 * initParams; the status and source dialogs and the date pickers each change fields on that
 * request and then call getOrderList(), which sends it to the presenter. The presenter answers
 * through the getOrderList(count, pagecount, list) override, which replaces the adapter's
 * contents. If the store id is empty, req stays null and no request is ever sent.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.syrora.base.BaseFragment
import cn.syrora.base.adapter.BaseRecViewHolder
import cn.syrora.base.adapter.SimpleAdapter
import cn.syrora.base.utils.CommonUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.SelectionBottomDialog
import cn.syrora.base.widget.configLayoutManager
import cn.syrora.base.widget.wheel.TimeChioceUtils
import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.FuKuanyiRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiStatisticRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PosKuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderContract
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderPresenter
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter.Applet_OrderDeliveryAdapter
import com.sankuai.meituan.meituanwaimaibusiness.utils.SlideRecyclerView
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class OrderApplet_DeliveryFragment : BaseFragment<OrderContract.Presenter>(), OrderContract.View {

    /**
     * Label of the last item picked in a selection dialog, used to preselect that item when a
     * dialog opens again.
     */
    var sequence: String? = null
    var orderDingAdapter: Applet_OrderDeliveryAdapter? = null
    var store_id: String? = null
    var req: PosKuanyiOrderRequest? = null
    /**
     * Set from the presenter's callback; starts at 1, and pagecount starts at 0.
     */
    public var count: Int = 1;
    public var pagecount: Int = 0;
    override fun initParams(savedInstanceState: Bundle?) {
        store_id = arguments?.getString("store_id")

        // The request is built only for a non-empty id, so every later req?.let or req?. step is
        // skipped when the id is missing.
        if (!TextUtils.isEmpty(store_id)) {
            req = PosKuanyiOrderRequest(store_id!!)
        }
        YzLog.e("----store_id-----" + store_id + "-")
    }

    override fun setContentLayout(): Int {
        return R.layout.fragment_applet_order_delivery
    }

    override fun createPresenter(): OrderContract.Presenter? {
        // context!! throws if the fragment is not attached; the presenter receives these four data
        // sources in this order.
        val providerAccountDataSource = KuanyiRepository.providerAccountDataSource(context!!)
        val provide1 = KuanyiStatisticRepository.providerStatisticalDataSource(context!!)
        val provide2 = FuKuanyiRepository.providerStatisticalDataSource(context!!)
        val provide3 = ShopHuoRepository.providerShopDataSource(context!!)
        return OrderPresenter(this, providerAccountDataSource, provide1, provide2, provide3)
    }

    override fun initViews(restore: Boolean) {
        orderDingAdapter = Applet_OrderDeliveryAdapter(null)
        requireView().findViewById<SlideRecyclerView>(R.id.recyclerView).configLayoutManager()
        requireView().findViewById<SlideRecyclerView>(R.id.recyclerView).adapter = orderDingAdapter
        //订单状态列表
        requireView().findViewById<LinearLayout>(R.id.ll_stelect).setOnClickListener { showStatusList() }
        requireView().findViewById<TextView>(R.id.tv_order_search).setOnClickListener { searchOrder() }

        // Loads the first page as soon as the views are set up, using the unfiltered request.
        req?.let {
            presenter?.getPosOrderList(true, it)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_end).setOnClickListener {
            // The end label's current text goes to CommonUtils.getTime once for each calendar
            // field, and the three values set where the picker opens.
            val year = CommonUtils.getTime(requireView().findViewById<TextView>(R.id.tv_end_time).text.toString(), Calendar.YEAR)
            val month = CommonUtils.getTime(requireView().findViewById<TextView>(R.id.tv_end_time).text.toString(), Calendar.MONTH)
            val day = CommonUtils.getTime(requireView().findViewById<TextView>(R.id.tv_end_time).text.toString(), Calendar.DAY_OF_MONTH)
            choiceTime(requireView().findViewById<TextView>(R.id.tv_end_time), year, month, day)
            YzLog.e("------year=" + year + "----month=" + month + "----day=" + day)
        }

        requireView().findViewById<LinearLayout>(R.id.ll_stelect_time).setOnClickListener {
            val year = CommonUtils.getTime(requireView().findViewById<TextView>(R.id.tv_start_time).text.toString(), Calendar.YEAR)
            val month = CommonUtils.getTime(requireView().findViewById<TextView>(R.id.tv_start_time).text.toString(), Calendar.MONTH)
            val day = CommonUtils.getTime(requireView().findViewById<TextView>(R.id.tv_start_time).text.toString(), Calendar.DAY_OF_MONTH)
            choiceTime(requireView().findViewById<TextView>(R.id.tv_start_time), year, month, day)
            YzLog.e("------year=" + year + "----month=" + month + "----day=" + day)
        }
    }

    private fun showOrderSoureList() {
        arrayListOf<CharSequence>("订单来源",
                "配送列表",
                "平台外卖",
                "小程序").apply {
            SelectionBottomDialog.newInstance(this)
                    .setOnItemClickListener(object : SimpleAdapter.OnItemClickListener<String>() {
                        override fun onItemClick(holder: BaseRecViewHolder?, p1: String?, position: Int) {
                            req?.let {
                                // Positions 0 and 1 both send "ps", so the header row and the
                                // first real entry pick the same source; any index outside 0 to 3
                                // clears the filter.
                                it.order_source = when (position) {
                                    0 -> "ps"
                                    1 -> "ps"
                                    2 -> "wm"
                                    3 -> "ts"
                                    else -> null
                                }
                            }
                            sequence = p1
                            getOrderList()
                        }
                    }).setSelectedItem(sequence).show(activity, "order_source")
        }

    }

    /**
     * Picks a day for either the start or the end label; the view passed in decides which request
     * bound is written.
     */
    private fun choiceTime(view: View, year: Int, month: Int, day: Int) {
        TimeChioceUtils.getInstance().choiceTimeNormal(
                context, view, year, month, day).setTimeChoiceLisntenr(object : TimeChioceUtils.TimeChoiceLisntenr {
            override fun selete(date: Date?, selectedView: View?) {
                CommonUtils.getTimes(date)
                YzLog.e("-----选择时间------" + date?.time + "  " + (date?.time!! / 1000 / 60 / 60 / 24 * 60 * 60 * 24 * 1000 - TimeZone.getDefault().rawOffset) + "  " + ((
                        date?.time!! / 1000 / 60 / 60 / 24 * 60 * 60 * 24 * 1000
                                - TimeZone.getDefault().rawOffset) + (86400 * 1000) - 1) / 1000)
                // Compares the view by identity to tell whether this pick is for the start label
                // or the end label.
                if (requireView().findViewById<TextView>(R.id.tv_start_time) == view) {
                    //当天开始时间(秒)
                    req?.time_start = (((date?.time!! + TimeZone.getDefault().rawOffset) / 1000 / 60 / 60 / 24 * 60 * 60 * 24 * 1000 - TimeZone.getDefault().rawOffset) / 1000).toString()
                    requireView().findViewById<TextView>(R.id.tv_start_time).text = CommonUtils.getTimes(date)
                    // Opens the end-date picker right after a start date is chosen, so the range
                    // is filled in as two steps.
                    requireView().findViewById<LinearLayout>(R.id.ll_end).callOnClick()
                } else {
                    //当天结束时间(秒)
                    req?.time_end = ((((date?.time!! + TimeZone.getDefault().rawOffset) / 1000 / 60 / 60 / 24 * 60 * 60 * 24 * 1000 - TimeZone.getDefault().rawOffset) + (86400 * 1000) - 1) / 1000).toString()
                    requireView().findViewById<TextView>(R.id.tv_end_time).text = CommonUtils.getTimes(date)
                }
                // Reloads only when both labels have text, so choosing a start date alone does not
                // send a request.
                if (!TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_start_time).text) &&
                        !TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_end_time).text)) {
                    getOrderList()
                }
            }

        })
    }

    private fun searchOrder() {
        getOrderList()
    }

    private fun showStatusList() {
        arrayListOf<CharSequence>("全部",
                "待受理",
                "下单中",
                "已下单",
                "已拒单",
                "完成",
                "退款中",
                "取消订单",
                "退款完成").apply {
            SelectionBottomDialog.newInstance(this)
                    .setOnItemClickListener(object : SimpleAdapter.OnItemClickListener<String>() {
                        override fun onItemClick(holder: BaseRecViewHolder?, p1: String?, position: Int) {
                            // Position 0 ("全部") clears the status filter; every other position is
                            // sent as its index in string form, so the code depends on the order
                            // of the list above.
                            req?.order_status = if (position == 0) {
                                null
                            } else if (position == position) (position).toString() else null
                            // The request goes out before sequence and the status label are
                            // updated.
                            getOrderList()
                            sequence = p1
                            requireView().findViewById<TextView>(R.id.tv_order_status_name).setText(sequence)
                        }
                    }).setSelectedItem(sequence).show(activity, "order_staus")
        }

    }

    /**
     * Does nothing when req is null; otherwise it shows the progress dialog and asks the presenter
     * for orders with the current filters.
     */
    private fun getOrderList() {
        req?.let {
            showProgressDialog()
            presenter?.getPosOrderList(true, it)
        }
    }

    /**
     * The presenter's result replaces the whole list rather than appending to it, and hintAll() is
     * called before the data is swapped in.
     */
    override fun getOrderList(coun: Int, pagecoun: Int, list: List<OrderContract.OrderVM>) {
        hintAll()
        this.orderDingAdapter?.replaceData(list)
        this.count = coun
        this.pagecount = pagecoun
    }

    /**
     * Tapping the tip view sends the current request again with its filters unchanged.
     */
    override fun onTipClick(v: View, status: Int) {
        super.onTipClick(v, status)
        showProgressDialog()
        getOrderList()
    }

    companion object {
        @JvmStatic
        fun newInstance(store_id: String) = OrderApplet_DeliveryFragment().apply {
            arguments = Bundle().apply {
                putString("store_id", store_id)
            }
        }
    }
}
