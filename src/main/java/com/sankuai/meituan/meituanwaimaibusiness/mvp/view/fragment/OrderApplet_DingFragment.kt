/*
 * Shows one store's orders and lets the user filter them by status and by a start and end date.
 * The store id comes in through the arguments that newInstance writes. initParams turns that id
 * into a single KuanyiOrderRequest. Every filter changes that request in place, and every reload
 * sends it to the presenter. Results come back through the three-argument getOrderList override,
 * which swaps in the adapter's rows. Picking a start date opens the end-date picker straight away,
 * and a reload runs once both date fields show text.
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
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter.Applet_OrderDingAdapter
import com.sankuai.meituan.meituanwaimaibusiness.utils.SlideRecyclerView

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlin.jvm.JvmStatic

/**
 * 订单列表页
 */
class OrderApplet_DingFragment : BaseFragment<OrderContract.Presenter>(), OrderContract.View {

    /**
     * Label of the item last picked in a selection dialog. It is passed back through
     * setSelectedItem so the dialog marks it. Both the status dialog and the source dialog share
     * it.
     */
    var sequence:String?=null
    var orderDingAdapter:Applet_OrderDingAdapter?=null
    var store_id:String?=null
    /**
     * The one request object for this screen. Filters set its fields, and each reload sends every
     * filter chosen so far together.
     */
    var req:KuanyiOrderRequest?=null
    /**
     * These keep the count and page count from the latest presenter callback. They start at 1 and
     * 0 until the first response.
     */
    var count = 1
    var pagecount = 0
    /**
     * req is built only when store_id is non-empty. Otherwise it stays null, and every load and
     * filter below does nothing because each one goes through req?.
     */
    override fun initParams(savedInstanceState: Bundle?) {
        store_id=arguments?.getString("store_id")
        if (!TextUtils.isEmpty(store_id)){
            req=KuanyiOrderRequest(store_id)
        }
        YzLog.e("----store_id-----"+store_id+"-")
    }

    companion object {
        /**
         * Stores the id under "store_id", the same key that initParams reads.
         */
        @JvmStatic
        fun newInstance(store_id: String) =
            OrderApplet_DingFragment().apply {
                arguments = Bundle().apply {
                    putString("store_id",store_id)
                }
            }
    }

    /**
     * context!! throws if the fragment has no context when the presenter is created.
     */
    override fun createPresenter(): OrderContract.Presenter? =OrderPresenter(this,
        KuanyiRepository.providerAccountDataSource(context!!),
        KuanyiStatisticRepository.providerStatisticalDataSource(context!!),
        FuKuanyiRepository.providerStatisticalDataSource(context!!),
        ShopHuoRepository.providerShopDataSource(context!!)
    )


    override fun initViews(restore: Boolean) {
        orderDingAdapter= Applet_OrderDingAdapter(null)
        requireView().findViewById<SlideRecyclerView>(R.id.recyclerView).configLayoutManager()
        requireView().findViewById<SlideRecyclerView>(R.id.recyclerView).adapter=orderDingAdapter
        requireView().findViewById<LinearLayout>(R.id.ll_stelect).setOnClickListener {
            showStatusList()
        }
        requireView().findViewById<TextView>(R.id.tv_order_search).setOnClickListener {
            searchOrder()
        }
        // First load with the unfiltered request. Unlike the private getOrderList(), this call
        // shows no progress dialog.
        req?.let { presenter?.getOrderList(
            true,
                it) }
        requireView().findViewById<LinearLayout>(R.id.ll_start).setOnClickListener {
            // The date currently shown in tv_start_time is split into year, month and day. These
            // go to choiceTime with type 1, which means the start date.
            var year = CommonUtils.getTime((requireView().findViewById<TextView>(R.id.tv_start_time).text.toString()), Calendar.YEAR)
            var month = CommonUtils.getTime((requireView().findViewById<TextView>(R.id.tv_start_time).text.toString()), Calendar.MONTH)
            var day = CommonUtils.getTime((requireView().findViewById<TextView>(R.id.tv_start_time).text.toString()), Calendar.DAY_OF_MONTH)
            choiceTime(requireView().findViewById<TextView>(R.id.tv_start_time), year, month, day,1)
            YzLog.e("------year=${year}----month=${month}----day=${day}")
        }
        requireView().findViewById<LinearLayout>(R.id.ll_end).setOnClickListener {
            // Same as the start picker, but it reads tv_end_time and passes type 2, which writes
            // time_end.
            var year = CommonUtils.getTime((requireView().findViewById<TextView>(R.id.tv_end_time).text.toString()), Calendar.YEAR)
            var month = CommonUtils.getTime((requireView().findViewById<TextView>(R.id.tv_end_time).text.toString()), Calendar.MONTH)
            var day = CommonUtils.getTime((requireView().findViewById<TextView>(R.id.tv_end_time).text.toString()), Calendar.DAY_OF_MONTH)
            choiceTime(requireView().findViewById<TextView>(R.id.tv_end_time), year, month, day,2)
            YzLog.e("------year=${year}----month=${month}----day=${day}")
        }
        // This second trigger opens the same start-date picker as ll_start.
        requireView().findViewById<LinearLayout>(R.id.ll_stelect_time).setOnClickListener {
            var year = CommonUtils.getTime((requireView().findViewById<TextView>(R.id.tv_start_time).text.toString()), Calendar.YEAR)
            var month = CommonUtils.getTime((requireView().findViewById<TextView>(R.id.tv_start_time).text.toString()), Calendar.MONTH)
            var day = CommonUtils.getTime((requireView().findViewById<TextView>(R.id.tv_start_time).text.toString()), Calendar.DAY_OF_MONTH)
            choiceTime(requireView().findViewById<TextView>(R.id.tv_start_time), year, month, day,1)
            YzLog.e("------year=${year}----month=${month}----day=${day}")
        }
    }

    private fun showOrderSoureList() {
        SelectionBottomDialog.newInstance(arrayListOf("全部","美团", "饿了么","小程序","百度"))
            .setOnItemClickListener(object: SimpleAdapter.OnItemClickListener<String>() {
                override fun onItemClick(holder: BaseRecViewHolder?, data: String?, position: Int) {
                    // Position 0 clears the source filter. Positions 1–4 map, in list order, to
                    // the codes below, so reordering the labels changes which code is sent.
                    req?.source= if (position==0){
                        null
                    }else{
                        when(position){
                            1->"mt"
                            2->"el"
                            3->"mp"
                            4->"bd"
                            else-> {
                                null
                            }
                        }
                    }
                    // Here the label is stored before the reload. The status dialog stores it
                    // after.
                    sequence= data
                    getOrderList()
                }
            })
            .setSelectedItem(sequence)
            .show(activity, "order_staus")
    }


    /**
     * 日期选择控件
     * @param view  选择完后回显时间的view
     */
    private fun choiceTime(view: View?, op1:Int, op2:Int, op3:Int,type:Int) {
        // op1–op3 are the year, month and day read by the caller. type picks which request field
        // and text view the chosen date updates.
        val np: TimeChioceUtils =TimeChioceUtils.getInstance().choiceTimeNormal(context,view,op1,op2,op3)
        np.setTimeChoiceLisntenr(object : TimeChioceUtils.TimeChoiceLisntenr{
            override fun selete(date: Date?, view: View?) {
                // date is force-unwrapped, so a null date throws before either field is set.
                YzLog.e("-----选择时间------"+date!!.time.toString()+"  "+(date.time/ 86400000L*86400000L-TimeZone.getDefault().rawOffset).toString()+"  "+((date.time/ 86400000L*86400000L-TimeZone.getDefault().rawOffset+86400000L-1)/1000).toString())
                if (type==1){
                    // The picked local day's midnight in seconds: shifted by rawOffset, truncated
                    // to a whole day and shifted back. rawOffset ignores daylight saving.
                    req?.time_start=((date.time + TimeZone.getDefault().rawOffset)/ 86400000L*86400000L-TimeZone.getDefault().rawOffset).div(1000).toString()
                    requireView().findViewById<TextView>(R.id.tv_start_time).text=CommonUtils.getTimes(date)
                    // Clicking ll_end from code opens the end picker right after the start date is
                    // chosen.
                    requireView().findViewById<LinearLayout>(R.id.ll_end).callOnClick()
                }else{
                    // Adding 86400000 - 1 gives the last millisecond of the same local day, so the
                    // end day is included.
                    req?.time_end=(((date.time + TimeZone.getDefault().rawOffset)/ 86400000L*86400000L-TimeZone.getDefault().rawOffset+86400000L-1)/1000).toString()
                    requireView().findViewById<TextView>(R.id.tv_end_time).text=CommonUtils.getTimes(date)
                }
                // The request is sent again only when both fields have text. So a first start pick
                // with an empty end field waits for the end pick.
                if (!TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_start_time).text)&&!TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.tv_end_time).text)){
                    getOrderList()
                }
            }
        })
    }


    /**
     * The search button adds no field of its own. It resends req with whatever filters are already
     * set.
     */
    private fun searchOrder() {
            getOrderList()
    }

    private fun showStatusList() {
        SelectionBottomDialog.newInstance(arrayListOf("全部","待受理", "下单中","已下单","已拒单","完成","退款中","取消订单","退款完成"))
            .setOnItemClickListener(object: SimpleAdapter.OnItemClickListener<String>() {
                override fun onItemClick(holder: BaseRecViewHolder?, data: String?, position: Int) {
                    // The status code sent is the label's index as text, "1" to "8", and "全部"
                    // clears it. Changing the order of the labels changes the codes sent.
                    req?.order_status=if (position==0){
                        null
                    }else{
                        position.toString()
                    }
                    getOrderList()
                    sequence=data
                    requireView().findViewById<TextView>(R.id.tv_order_status_name).text=sequence
                }
            })
            .setSelectedItem(sequence)
            .show(activity, "order_staus")
    }

    /**
     * Does nothing while req is null. Every filter change and retry goes through here, sending the
     * whole request.
     */
    private fun getOrderList() {
        req?.let {
            showProgressDialog()
            presenter?.getOrderList(true, it)
        }
    }
    /**
     * 返回数据成功
     */
    override fun getOrderList(coun: Int, pagecoun: Int, list: List<OrderContract.OrderVM>) {
        hintAll()
        // replaceData swaps in the new list in place of the old rows, so each response takes the
        // place of the last one instead of adding to it.
        orderDingAdapter?.replaceData(list)
        count = coun
        pagecount = pagecoun
    }

    /**
     * A retry from the tip view reloads with the filters currently held in req.
     */
    override fun onTipClick(v: View, status: Int) {
        super.onTipClick(v, status)
        showProgressDialog()
        getOrderList()
    }
    override fun setContentLayout(): Int = R.layout.fragment_applet_order_ding

}
