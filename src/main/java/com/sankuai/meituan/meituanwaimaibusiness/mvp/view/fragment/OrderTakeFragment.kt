/*
 * Shows a store's paged order list, filtered by status, source and a start/end date range, with
 * all filters kept in one KuanyiOrderRequest. initParams builds that request from the store_id
 * argument; initViews wires the list, the filter dialogs, the date pickers and the page buttons,
 * and each of them edits the request and then calls getOrderList. That method passes the request
 * to the presenter. The presenter answers through the getOrderList(coun, pagecoun, list) callback,
 * which fills the adapter and stores the page count that the next-page button checks. initParams
 * must run before initViews, because every fetch is skipped while req is null.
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
import cn.syrora.base.widget.RecyclerView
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
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter.OrderTakeAdapter

import java.util.Calendar
import java.util.Date

/*订单管理**/
class OrderTakeFragment : BaseFragment<OrderContract.Presenter>() , OrderContract.View {
    /**
     * Set from the fragment arguments in initParams. A null or empty value leaves req unset, so no
     * order request is ever sent.
     */
    var store_id:String? = null

    companion object {
        @JvmStatic
        fun newInstance(store_id: String) : OrderTakeFragment {
            return OrderTakeFragment().apply {
                arguments = Bundle().apply {
                    putString("store_id", store_id)
                }
            }
        }
    }

    /**
     * Created in initViews with no data; every presenter response replaces its contents.
     */
    var orderTakeAdapter: OrderTakeAdapter? = null
    /**
     * Holds every current filter and the page number, and is sent unchanged to the presenter on
     * each fetch.
     */
    var req: KuanyiOrderRequest? = null
    var count :Int = 1
    /**
     * Total page count from the last response, and the upper limit for the next-page button. It
     * stays 0 until the first response arrives.
     */
    var pagecount :Int = 0
    /**
     * The labels last picked in the status and source dialogs, passed back so each dialog opens
     * with that item selected.
     */
    var sequence: String? = null
    private var sourceSequence: String? = null

    override fun setContentLayout() = R.layout.fragment_order_take
    /**
     * The request is built only for a non-empty store id, with order_status "0", which is the same
     * value the status dialog sends for its first item.
     */
    override fun initParams(savedInstanceState: Bundle?) {
        store_id = arguments?.getString("store_id")
        if (!TextUtils.isEmpty(store_id)){
            req = KuanyiOrderRequest(store_id)
            req?.order_status = "0"
        }
        YzLog.e("----store_id-----"+store_id+"-")
    }
    /**
     * Uses context!!, so it must run while the fragment is attached. The four data sources all
     * come from that context.
     */
    override fun createPresenter() :OrderContract.Presenter {
        val view : OrderContract.View = this
        val source =  KuanyiRepository.providerAccountDataSource(context!!)
        val sourcesa =  KuanyiStatisticRepository.providerStatisticalDataSource(context!!)
        val sourcek =  FuKuanyiRepository.providerStatisticalDataSource(context!!)
        val sourcesh =  ShopHuoRepository.providerShopDataSource(context!!)

        return OrderPresenter(view,source,sourcesa,sourcek,sourcesh)
    }

    override fun initViews(restore: Boolean) {
        orderTakeAdapter = OrderTakeAdapter(null)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).configLayoutManager()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = orderTakeAdapter
        requireView().findViewById<LinearLayout>(R.id.ll_stelect).setOnClickListener {
            this.showStatusList()
        }
        requireView().findViewById<TextView>(R.id.tv_order_search).setOnClickListener {
            this.getOrderList()
        }
        // The first load calls the presenter directly, so unlike later fetches it shows no
        // progress dialog.
        if (req !=null) {
            presenter?.getOrderList(false,req!!)
        }

        // Page 1 is the lower limit: from page 3 a tap moves to page 2 and fetches it, while on
        // page 1 it only shows a toast.
        requireView().findViewById<TextView>(R.id.tv_page_last).setOnClickListener {
            if ((req?.page ?: throw NullPointerException("")) <= 1) {
                this.showToastMessage("已经是第一页了")
                return@setOnClickListener
            } else {
               req?.page = (req?.page ?: throw NullPointerException("")) -1
            }
            getOrderList()
        }
        // The limit comes from the last response: with pagecount 5, page 5 only toasts. Before any
        // response pagecount is 0, so every page counts as the last one.
        requireView().findViewById<TextView>(R.id.tv_page_next).setOnClickListener {
            if ((req?.page ?: throw NullPointerException("")) >= pagecount) {
                this.showToastMessage("已经是最后一页了")
                return@setOnClickListener
            } else {
               req?.page = (req?.page ?: throw NullPointerException("")) +1
            }
            getOrderList()

        }

        // Splits the date now shown in the label into year, month and day through
        // CommonUtils.getTime, so the picker opens on that date.
        requireView().findViewById<LinearLayout>(R.id.ll_start).setOnClickListener {
            var year = CommonUtils.getTime(requireView().findViewById<TextView>(R.id.tv_start_time).text.toString(),Calendar.YEAR)
            var month = CommonUtils.getTime(requireView().findViewById<TextView>(R.id.tv_start_time).text.toString(),Calendar.MONTH)
            var day = CommonUtils.getTime(requireView().findViewById<TextView>(R.id.tv_start_time).text.toString(),Calendar.DAY_OF_MONTH)
            this.choiceTime(requireView().findViewById<TextView>(R.id.tv_start_time),year,month,day)
            YzLog.e("------year="+year+"----month="+month+"----day="+day)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_end).setOnClickListener {
            var year = CommonUtils.getTime(requireView().findViewById<TextView>(R.id.tv_end_time).text.toString(),Calendar.YEAR)
            var month = CommonUtils.getTime(requireView().findViewById<TextView>(R.id.tv_end_time).text.toString(),Calendar.MONTH)
            var day = CommonUtils.getTime(requireView().findViewById<TextView>(R.id.tv_end_time).text.toString(),Calendar.DAY_OF_MONTH)
            this.choiceTime(requireView().findViewById<TextView>(R.id.tv_end_time),year,month,day)
            YzLog.e("------year="+year+"----month="+month+"----day="+day)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_stelect_form).setOnClickListener {
            this.showOrderSoureList()
        }
    }

    /**
     * One picker serves both labels. The listener compares tv by reference with the start label to
     * decide which field to set. Dates are stored as whole seconds, so a Date of 1700000000000 ms
     * becomes "1700000000".
     */
    private fun choiceTime(tv: TextView, op1: Int, op2: Int, op3: Int) {
        TimeChioceUtils.getInstance()
            .choiceTimeNormal(context,tv,op1, op2,op3).setTimeChoiceLisntenr(object : TimeChioceUtils.TimeChoiceLisntenr{
                override fun selete( date: Date?, view: View) {
                    YzLog.e("-----选择时间------" + CommonUtils.getTimes(date))
                    if (requireView().findViewById<TextView>(R.id.tv_start_time) == tv){
                        req?.time_start = ((date?.time ?: throw NullPointerException("")) /1000).toString()
                        requireView().findViewById<TextView>(R.id.tv_start_time).text = CommonUtils.getTimes(date)
                    }else {
                        req?.time_end = ((date?.time ?: throw NullPointerException(""))/1000).toString()
                       requireView().findViewById<TextView>(R.id.tv_end_time).text = CommonUtils.getTimes(date)

                    }
                    // A fetch starts only once both date labels have text, so picking just the
                    // start date updates the label without reloading.
                    if (!TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_start_time).text) && !TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_end_time).text)){
                        this@OrderTakeFragment.getOrderList()
                    }

                }
            })


    }
    /**
     * Does nothing when req is null. When time_end sorts before time_start, it shows a toast and
     * dismisses any open progress dialog instead of fetching.
     */
    private fun getOrderList() {
        if (req !=null) {
            if ((req?.time_end?:throw NullPointerException("")) < (req?.time_start?:throw NullPointerException(""))) {
                this.showToastMessage("结束时间不能小于开始时间")
                this@OrderTakeFragment.dismissProgressDialog()
                return
            }
            showProgressDialog()
            presenter?.getOrderList(false,req!!)
        }
    }

    /**
     * The first item, "全部", sets source to null so no source filter is sent. Items 1 to 4 map to
     * fixed short codes. The chosen label is kept so the dialog can reopen with it selected.
     */
    private fun  showOrderSoureList() {
        SelectionBottomDialog.newInstance(arrayListOf("全部", "美团","饿了么", "小程序","百度"))
            .setOnItemClickListener(object : SimpleAdapter.OnItemClickListener<String>() {
                override fun onItemClick(holder: BaseRecViewHolder?, data: String?, position: Int) {
                   req?.source = when (position) {
                       1-> "mt"
                       2-> "el"
                       3-> "mp"
                       4-> "bd"
                       else-> null
                   }
                    sourceSequence = data
                    requireView().findViewById<TextView>(R.id.tv_order_form_name).text = sourceSequence
                    getOrderList()
                }

            })
            .setSelectedItem(sourceSequence)
            .show(activity, "order_staus")
    }
    /**
     * The first item sends "0", and each other item sends its own index, so "配送中" at position 3
     * sends "3". The fetch starts before the label is updated.
     */
    private fun  showStatusList() {
        SelectionBottomDialog.newInstance(arrayListOf("全部","未接单", "已接单","配送中",
            "订单取消", "已完成", "已退款","完成前退款中"))
    .setOnItemClickListener(object : SimpleAdapter.OnItemClickListener<String>() {
            override fun onItemClick(holder: BaseRecViewHolder?, data: String?, position: Int) {
                req?.order_status = if (position == 0) "0" else if (position == position)  position.toString() else null
                getOrderList()
                this@OrderTakeFragment.sequence = data
                requireView().findViewById<TextView>(R.id.tv_order_status_name).text = this@OrderTakeFragment.sequence
            }

        })
            .setSelectedItem(sequence)
            .show(activity, "order_staus")
    }


    /**
     * Runs the current request again with a progress dialog after the tip view is tapped.
     */
    override fun onTipClick(v: View, status: Int) {
        super.onTipClick(v, status)
        showProgressDialog()
        getOrderList()
    }
    /**
     * The presenter's reply. hintAll runs before the rows are replaced. The page label reads
     * req.page, which the page buttons already set before the request, so with page 2 of 7 the
     * labels read "共7页" and "第2页".
     */
    override fun getOrderList(coun: Int, pagecoun: Int, list: List<OrderContract.OrderVM>) {
        hintAll()
        orderTakeAdapter?.replaceData(list)
        count = coun
        pagecount = pagecoun
        requireView().findViewById<TextView>(R.id.tv_page_total).text = "共$pagecoun"+"页"
        requireView().findViewById<TextView>(R.id.tv_page_num).text = "第"+req?.page + "页"
    }

}
