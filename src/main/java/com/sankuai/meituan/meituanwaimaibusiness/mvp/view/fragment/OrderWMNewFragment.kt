/*
 * Shows a paged list of one store's orders, filtered by status, source and a date range. The store
 * id arrives through newInstance's arguments, and initParams turns it into a single
 * KuanyiOrderRequest that every control then changes: status, source, page number and day bounds
 * in seconds. Each change resets or steps the page and goes through getOrderList, which hands the
 * request to the presenter. The presenter answers through the getOrderList override, which fills
 * the adapter and stores the page count that limits the next-page button. initParams needs to have
 * run before initViews, because the first load is sent there only when the request exists.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment

import android.os.Bundle
import android.text.TextUtils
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
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter.OrderWMNewAdapter

import kotlinx.android.synthetic.main.fragment_order_wmnew.*
import kotlinx.android.synthetic.main.fragment_order_wmnew.view.*

import java.util.Calendar
import java.util.TimeZone

class OrderWMNewFragment : BaseFragment<OrderContract.Presenter>(), OrderContract.View {


    var orderTakeAdapter: OrderWMNewAdapter? = null
    /**
     * Label of the chosen status entry, passed back to the dialog as its selected item.
     */
    var sequence: String? = null;
    /**
     * Label of the chosen order source, passed back to the source dialog as its selected item.
     */
    private var sourceSequence: String? = null
    /**
     * The one request object shared by all filters and paging; it stays null when no store id was
     * given, and every handler then skips loading.
     */
    var req: KuanyiOrderRequest? = null
    var store_id: String? = null;
    /**
     * Total pages from the last response; it starts at 0, so the next-page button refuses to move
     * until a list has arrived.
     */
    var pagecount: Int = 0;
    var count: Int = 1;
    override fun initParams(savedInstanceState: Bundle?) {
        arguments?.let {
            store_id = it.getString("store_id");
        };
        // Without a store id no request is built. Status "0" is the same value the status dialog
        // sends for its first entry.
        if (!TextUtils.isEmpty(store_id)) {
            req = KuanyiOrderRequest(store_id)
            req?.setOrder_status("0")
        }
        YzLog.e("----store_id-----" + store_id + "-");

    }

    override fun createPresenter(): OrderContract.Presenter? {
        return OrderPresenter(this, KuanyiRepository.providerAccountDataSource(context!!),
                KuanyiStatisticRepository.providerStatisticalDataSource(context!!),
                FuKuanyiRepository.providerStatisticalDataSource(context!!),
                ShopHuoRepository.providerShopDataSource(context!!))
    }


    override fun initViews(restore: Boolean) {
        orderTakeAdapter = OrderWMNewAdapter(null);
        view!!.recyclerView.configLayoutManager();

        view!!.recyclerView.setAdapter(orderTakeAdapter!!);

        view!!.ll_stelect.setOnClickListener {
            showStatusList();
        }
        view!!.tv_order_search.setOnClickListener {
            req?.page = 1
            getOrderList()
        }
        // The first load goes straight to the presenter, with no progress dialog and no start/end
        // time check.
        if (req != null) {
            presenter?.getOrderList(false, req!!)
        }
        view!!.tv_page_last.setOnClickListener {

            if (req == null) return@setOnClickListener
            // Page 1 is the lower bound. The page field is asserted non-null here, so the request
            // must carry a page number.
            if (req!!.page!! <= 1) {
                showToastMessage("已经是第一页了");
                return@setOnClickListener
            }
            req?.page = req?.page!! - 1;
            getOrderList();
        }
        view!!.tv_page_next.setOnClickListener {
            if (req == null) return@setOnClickListener
            // The upper bound is the page count stored by the last getOrderList callback.
            if (req!!.page!! >= pagecount) {
                showToastMessage("已经是最后一页了");
                return@setOnClickListener
            }

            req?.page = req?.page!! + 1;
            getOrderList();
        }

        view!!.ll_start.setOnClickListener {
            // The picker opens on the date currently shown in the start label, split into year,
            // month and day.
            var year = CommonUtils.getTime(tv_start_time.text.toString(), Calendar.YEAR);
            var month = CommonUtils.getTime(tv_start_time.text.toString(), Calendar.MONTH);
            var day = CommonUtils.getTime(tv_start_time.text.toString(), Calendar.DAY_OF_MONTH);
            choiceTime(tv_start_time, year, month, day);
            YzLog.e("------year=" + year + "----month=" + month + "----day=" + day);
        }

        view!!.ll_end.setOnClickListener {
            var year = CommonUtils.getTime(tv_end_time.text.toString(), Calendar.YEAR);
            var month = CommonUtils.getTime(tv_end_time.text.toString(), Calendar.MONTH);
            var day = CommonUtils.getTime(tv_end_time.text.toString(), Calendar.DAY_OF_MONTH);
            choiceTime(tv_end_time, year, month, day);
            YzLog.e("------year=" + year + "----month=" + month + "----day=" + day);
        }
        view!!.ll_stelect_form.setOnClickListener {
            showOrderSoureList();
        }
    }

    /**
     * Opens a date picker on the given label. The label itself decides which bound of req is set:
     * the start label sets time_start, and any other view sets time_end.
     */
    private fun choiceTime(view: View, startYear: Int, startMonth: Int, startDay: Int) {
        TimeChioceUtils.getInstance().choiceTimeNormal(context, view, startYear, startMonth, startDay).setTimeChoiceLisntenr { date, v ->
            CommonUtils.getTimes(date);
            // milliseconds per day, used to cut the chosen time down to the start of its day
            val dayMillis = 86400000L
            YzLog.e("-----选择时间------" + date.time + "  " + (date.time / dayMillis * dayMillis - TimeZone.getDefault().rawOffset) + "  " + ((date.time / dayMillis * dayMillis - TimeZone.getDefault().rawOffset + dayMillis - 1) / 1000).toString())
            if (view == tv_start_time) {

                if (req != null) {
                    // Moves the picked time into local time by the zone's raw offset, cuts it to a
                    // whole day, shifts it back by the offset, then sends seconds. For example, with
                    // a time of 100000000 ms and an offset of 28800000 (UTC+8),
                    // (100000000 + 28800000) / 86400000 * 86400000 = 86400000,
                    // minus 28800000 = 57600000, sent as "57600".
                    req!!.time_start = (((date.time + TimeZone.getDefault().rawOffset) / dayMillis * dayMillis - TimeZone.getDefault().rawOffset) / 1000).toString()

                }
                // The label is updated even when req is null, so it can show a date that no
                // request carries.
                tv_start_time.text = CommonUtils.getTimes(date)
            } else {
                if (req != null) {
                    // Same day cut as the start, plus one day minus one millisecond, giving the
                    // last second of that day. With the earlier example, 57600000 + 86399999 =
                    // 143999999 ms, sent as "143999".
                    req!!.time_end = (((date.time + TimeZone.getDefault().rawOffset) / dayMillis * dayMillis - TimeZone.getDefault().rawOffset + dayMillis - 1) / 1000).toString()
                }
                tv_end_time.text = CommonUtils.getTimes(date)
            }
            // A reload from page 1 happens only once both labels show a date.
            if (!TextUtils.isEmpty(tv_start_time.text) && !TextUtils.isEmpty(tv_end_time.text)) {
                req?.page = 1
                getOrderList()
            }
        }
    }

    /**
     * Central reload path for the search, paging, filter and retry actions. It does nothing when
     * req is null.
     */
    private fun getOrderList() {

        if (req != null) {
            //判断一下时间
            if (req?.time_end!!.compareTo(req?.time_start!!) < 0) {

                showToastMessage("结束时间不能小于开始时间");
                dismissProgressDialog()
                return;
            }
            showProgressDialog()
            YzLog.e("显示时间" + req?.time_start + "   " + req?.time_end)
            presenter?.getOrderList(false, req!!);
        }

    }


    /**
     * Offers order sources and maps the chosen index to the request's source field.
     */
    private fun showOrderSoureList() {
        val list = arrayListOf<CharSequence>(
                "全部", "美团", "饿了么", "小程序", "百度"
        )
        SelectionBottomDialog.newInstance(list).setOnItemClickListener(object : SimpleAdapter.OnItemClickListener<String>() {
          override fun onItemClick(holder: BaseRecViewHolder?, data: String?, position: Int) {
            if (req != null) {
                // Index 0 ("全部") clears the source to null, so no source filter is sent. Indexes 1
                // to 4 map to the short codes in list order.
                req?.source = when (position) {
                    1 -> "mt";
                    2 -> "el";
                    3 -> "mp";
                    4 -> "bd";
                    else -> null
                }
            }
            sourceSequence = data
            tv_order_form_name.text = sourceSequence
            req?.page = 1
            getOrderList();
        }}).setSelectedItem(sourceSequence).show(activity, "order_staus")

    }

    /**
     * Offers order statuses. The chosen index becomes the status value.
     */
    private fun showStatusList() {
        val list = arrayListOf<CharSequence>(
                "全部", "未接单", "已接单", "配送中", "订单取消", "已完成", "已退款", "完成前退款中"
        )
        SelectionBottomDialog.newInstance(list).setOnItemClickListener(object : SimpleAdapter.OnItemClickListener<String>() {
          override fun onItemClick(holder: BaseRecViewHolder?, data: String?, position: Int) {
            if (req != null) {
                // Index 0 sends "0". Every other index is sent as its own number as a string, so
                // the list order must match the status codes the request expects.
                req?.setOrder_status(if (position == 0) "0" else if (position == position) position.toString() else null)}
            req?.page = 1
            getOrderList();
            // The label is stored after the reload is started; the dialog reads it only the next
            // time it opens.
            this@OrderWMNewFragment.sequence = data;
            tv_order_status_name.text = sequence;
        }}).setSelectedItem(sequence).show(activity, "order_staus")

    }

    /**
     * Presenter callback with the total count, page count and the rows for the current page. The
     * adapter's data is replaced, not appended, so only one page is ever shown.
     */
    override fun getOrderList(coun: Int, pagecoun: Int, list: List<OrderContract.OrderVM>) {
        hintAll();
        orderTakeAdapter?.replaceData(list)
        this.count = coun;
        this.pagecount = pagecoun;
        tv_page_total.setText("共" + pagecoun + "页");
        // The page shown comes from req, which the handlers already moved before the request was
        // sent.
        tv_page_num.setText("第" + req?.page + "页");
    }

    override fun setContentLayout(): Int {
        return R.layout.fragment_order_wmnew
    }

    /**
     * Retry from the tip view reloads with the current filters and page, through the same time
     * check as the other actions.
     */
    override fun onTipClick(v: View, status: Int) {
        super.onTipClick(v, status)
        showProgressDialog()
        getOrderList();
    }

    companion object {
        @JvmStatic
        fun newInstance(store_id: String): OrderWMNewFragment {
            val fragment = OrderWMNewFragment()
            val args = Bundle()
            args.putString("store_id", store_id);
            fragment.arguments = args
            return fragment
        }
    }
}
