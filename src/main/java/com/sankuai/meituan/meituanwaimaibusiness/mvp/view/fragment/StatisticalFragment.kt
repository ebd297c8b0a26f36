/*
 * Shows a paged list of statistical orders for one store, filtered by a time range, an order
 * source and an order number. Every filter lives in one KuanyiOrderRequest held in req, which is
 * built from the store id argument. The quick-range tabs, the two date pickers, the source dialog,
 * the search button and the paging buttons each edit req and then call getStatisticalOrderList,
 * which checks the range and passes req to the OrderPresenter. Results come back through
 * getOrderList, which replaces the list and stores the page count that bounds the next-page
 * button. Each query path except paging resets req.page to 1, so a narrower result never opens on
 * a page past its end.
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
import cn.syrora.base.utils.addTextWatcher
import cn.syrora.base.utils.toDateStringDayss
import cn.syrora.base.widget.SelectionBottomDialog
import cn.syrora.base.widget.configLayoutManager
import cn.syrora.base.widget.wheel.TimeChioceUtils

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.FuKuanyiRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiStatisticRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderContract
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderPresenter
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter.StatisticalAdapter

import kotlinx.android.synthetic.main.fragment_statistic.*

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class StatisticalFragment : BaseFragment<OrderContract.Presenter>(), OrderContract.View {
    override fun initParams(savedInstanceState: Bundle?) {
        // With no id or an empty id, req stays null, so every req?. edit below does nothing and
        // getStatisticalOrderList never reaches the presenter.
        store_id = arguments?.getString("store_id")
        if (!TextUtils.isEmpty(store_id)) {
            req = KuanyiOrderRequest(store_id)
        }
        YzLog.e("----store_id-----$store_id-")
    }

    /**
     * The "store_id" key written in newInstance must match the key read in initParams, or req is
     * never created.
     */
    companion object {
        @JvmStatic
        fun newInstance(store_id: String): StatisticalFragment {
            val statisticalFragment = StatisticalFragment()
            val bundle = Bundle()
            bundle.putString("store_id", store_id)
            statisticalFragment.arguments = bundle
            return statisticalFragment
        }
    }

    /**
     * Label of the source last picked in the status dialog; it is shown in tv_order_status_name
     * and passed back to preselect that item when the dialog opens again.
     */
    var sequence: String? = null
    var req: KuanyiOrderRequest? = null
    var orderAdapter: StatisticalAdapter? = null
    /**
     * Holds the total count from the latest getOrderList call.
     */
    var count = 1
    /**
     * Total pages from the latest response. It is 0 until the first result arrives, so until then
     * any page value makes the next-page button show the last-page toast.
     */
    var pagecount = 0
    var store_id: String? = null


    override fun setContentLayout(): Int {
        return R.layout.fragment_statistic
    }


    override fun initViews(restore: Boolean) {
        orderAdapter = StatisticalAdapter(null)
        recyclerView.configLayoutManager()
        recyclerView.adapter = orderAdapter
        // Each field of the start label's current text is read with CommonUtils.getTime and passed
        // to choiceTime, together with the view, so the picker callback knows which end it is
        // editing.
        ll_start.setOnClickListener {
            val year = CommonUtils.getTime(tv_start_time.text.toString(), Calendar.YEAR)
            val month = CommonUtils.getTime(tv_start_time.text.toString(), Calendar.MONTH)
            val day = CommonUtils.getTime(tv_start_time.text.toString(), Calendar.DAY_OF_MONTH)
            choiceTime(tv_start_time, year, month, day)

            YzLog.e("------year=$year----month=$month----day=$day")
        }

        ll_end.setOnClickListener {
            val year = CommonUtils.getTime(tv_end_time.text.toString(), Calendar.YEAR)
            val month = CommonUtils.getTime(tv_end_time.text.toString(), Calendar.MONTH)
            val day = CommonUtils.getTime(tv_end_time.text.toString(), Calendar.DAY_OF_MONTH)
            choiceTime(tv_end_time, year, month, day)

            YzLog.e("------year=$year----month=$month----day=$day")
        }

        // The screen opens on the "today" tab, so the start and end dates on req are set to today
        // here, before the first load.
        tv_today.isChecked = true
        val timeCurrent = System.currentTimeMillis()
        //今天零点
        val todayBeg = startOfDay(timeCurrent) //按本地时区计算
        val calendar1 = Calendar.getInstance()
        // Kotlin's indexed set with five indices plus a value calls Calendar.set(year, month, day,
        // 23, 59, 59), giving 23:59:59 today. Here the resulting seconds value is only logged.
        calendar1[calendar1[Calendar.YEAR], calendar1[Calendar.MONTH], calendar1[Calendar.DAY_OF_MONTH], 23, 59] = 59
        val date1 = calendar1.time
        val events_with_date_range_start1 = date1.time / 1000

        req?.date_start = todayBeg.toDateStringDayss()
        req?.date_end = timeCurrent.toDateStringDayss()
        YzLog.e("------date_start=${todayBeg.toDateStringDayss()} date_enda $events_with_date_range_start1  time ${timeCurrent.toDateStringDayss()}")

        tv_today.setOnClickListener {
            // toggle() runs before the other tabs are cleared, so tapping a tab that is already
            // checked unchecks it and sends no query. Tapping an unchecked tab checks it and
            // reloads from page 1.
            tv_today.toggle()
            tv_nearly7.isChecked = false
            tv_yesterday.isChecked = false
            tv_nearly30.isChecked = false
            if (tv_today.isChecked) {
                val calendar1 = Calendar.getInstance()
                // The range is local midnight today to 23:59:59 today, in epoch seconds. date_end
                // uses the current time, but only its day part feeds the string.
                calendar1[calendar1[Calendar.YEAR], calendar1[Calendar.MONTH], calendar1[Calendar.DAY_OF_MONTH], 23, 59] = 59
                val date1 = calendar1.time
                val events_with_date_range_start1 = date1.time / 1000
                val timeCurrent = System.currentTimeMillis()
                val todayBeg = startOfDay(timeCurrent)
                req?.page = 1
                req?.time_start = (todayBeg / 1000).toString()
                req?.time_end = events_with_date_range_start1.toString()
                req?.date_start = todayBeg.toDateStringDayss()
                req?.date_end = timeCurrent.toDateStringDayss()
                YzLog.e("---今天零点 ${todayBeg / 1000}    现在 ${timeCurrent / 1000}${events_with_date_range_start1}")

                getStatisticalOrderList()
            }
        }
        tv_yesterday.setOnClickListener {
            tv_yesterday.toggle()
            tv_today.isChecked = false
            tv_nearly7.isChecked = false
            tv_nearly30.isChecked = false
            if (tv_yesterday.isChecked) {
                val calendar = Calendar.getInstance()
                // Day-of-month minus one relies on Calendar's lenient rollover. On March 1 the day
                // becomes 0, which resolves to the last day of February at 00:00:00. The second
                // calendar gives the same day at 23:59:59.
                calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH] - 1, 0, 0] = 0
                val date = calendar.time
                val time = date.time
                val ss = time / 1000
                val calendar1 = Calendar.getInstance()
                calendar1[calendar1[Calendar.YEAR], calendar1[Calendar.MONTH], calendar1[Calendar.DAY_OF_MONTH] - 1, 23, 59] = 59
                val date1 = calendar1.time
                val events_with_date_range_start1 = date1.time / 1000
                YzLog.e("----昨天零点   $ss")
                YzLog.e("---昨天23:59:59  $events_with_date_range_start1")


                req?.time_start = ss.toString()
                req?.time_end = events_with_date_range_start1.toString()
                req?.date_start = calendar.time.time.toDateStringDayss()
                req?.date_end = calendar1.time.time.toDateStringDayss()
                req?.page = 1
                getStatisticalOrderList()

            }
        }
        tv_nearly7.setOnClickListener {
            tv_nearly7.toggle()
            tv_today.isChecked = false
            tv_yesterday.isChecked = false
            tv_nearly30.isChecked = false
            if (tv_nearly7.isChecked) {
                val calendar = Calendar.getInstance()
                // The start is midnight seven days back and the end is now. On the 10th at 15:00
                // the range runs from the 3rd at 00:00 to the 10th at 15:00, so the seven earlier
                // days plus today so far.
                calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH] - 7, 0, 0] = 0
                val date = calendar.time
                val time = date.time
                val ss = time / 1000
                YzLog.e("----过去七天0点$ss")
                req?.page = 1
                YzLog.e("---当前 ${System.currentTimeMillis()}")


                req?.time_start = ss.toString()
                req?.time_end = (System.currentTimeMillis() / 1000).toString()
                req?.date_start = calendar.time.time.toDateStringDayss()
                req?.date_end = System.currentTimeMillis().toDateStringDayss()
                getStatisticalOrderList()

            }
        }
        tv_nearly30.setOnClickListener {
            tv_nearly30.toggle()
            tv_today.isChecked = false
            tv_yesterday.isChecked = false
            tv_nearly7.isChecked = false
            if (tv_nearly30.isChecked) {
                val calendar = Calendar.getInstance()
                // This works like the seven-day tab but goes back 30 days. Rollover across month
                // ends is again left to Calendar's lenient date handling.
                calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH] - 30, 0, 0] = 0
                val date = calendar.time
                val time = date.time
                val ss = time / 1000
                YzLog.e("----过去30天--= $ss")
                req?.page = 1
                YzLog.e("---当前 ${System.currentTimeMillis()}")


                req?.time_start = ss.toString()
                req?.time_end = (System.currentTimeMillis() / 1000).toString()
                req?.date_start = calendar.time.time.toDateStringDayss()
                req?.date_end = System.currentTimeMillis().toDateStringDayss()
                getStatisticalOrderList()

            }
        }

        ll_stelect.setOnClickListener {
            showStatusList()
        }

        tv_order_search.setOnClickListener {
            searchOrder()
        }

        if (req != null) {
            // The first load calls the presenter directly, so it skips the progress dialog and the
            // end-before-start check in getStatisticalOrderList.
            presenter?.getStatisticalOrderList(req!!)
        }

        // Typing only copies the order number into req. Nothing is queried until the search button
        // or another filter change calls getStatisticalOrderList, and the typed number then goes
        // with that query.
        ed_order_num.addTextWatcher {
            afterTextChanged {
                req?.let {
                    it.order_no = ed_order_num.text.toString()
                }
            }
        }

        // Page 1 or lower gives the "already the first page" toast and no request. Otherwise the
        // earlier check ensures page is above 1, so the block below always takes the minus-one
        // branch: page 3 becomes 2.
        tv_page_last.setOnClickListener {
            if (req?.page == null) {
                throw NullPointerException()
            } else if (req?.page!! <= 1) {
                showToastMessage("已经是第一页了")
                return@setOnClickListener
            }
            req?.let {
                it.page = (if (req?.page == null) {
                    throw NullPointerException()
                } else if (req?.page!! > 1) {
                    (req?.page)!! - 1
                } else {
                    1
                })
            }
            getStatisticalOrderList()
        }
        // The upper bound is pagecount from the last response. With page 2 and pagecount 5, the
        // page becomes 3. With page 5, the "already the last page" toast is shown and no request
        // is sent.
        tv_page_next.setOnClickListener {
            if (req?.page == null) {
                throw NullPointerException()
            } else if (req?.page!! >= pagecount) {
                showToastMessage("已经是最后一页了")
                return@setOnClickListener
            }
            req?.let {
                it.page = (if (req?.page == null) {
                    throw NullPointerException()
                } else if (req?.page!! >= pagecount) {
                    (req?.page)!!
                } else {
                    (req?.page)!! + 1
                })
            }
            getStatisticalOrderList()
        }
    }

    /** Local midnight of the day that holds millis, in milliseconds. */
    private fun startOfDay(millis: Long) = Calendar.getInstance().apply {
        timeInMillis = millis; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Resets to the first page so the query, including any order number typed into req, starts
     * from the top of the result.
     */
    private fun searchOrder() {
        req?.page = 1
        getStatisticalOrderList()
    }


    private fun getStatisticalOrderList() {

        // The progress dialog is shown before the range check, so the invalid-range path has to
        // dismiss it itself. With req null nothing runs at all. Filter changes reset the page
        // number before calling this.
        req?.let {
            showProgressDialog()
            if (req?.time_end == null) {
                throw NullPointerException()
            } else if (req?.time_start == null) {
                throw NullPointerException()
            }
            if ((req?.time_end)!!.compareTo((req?.time_start)!!) < 0) {
                showToastMessage("结束时间不能小于开始时间")
                dismissProgressDialog()
                return
            }
            presenter?.getStatisticalOrderList(req!!)
        }

    }


    /**
     * context!! requires the fragment to be attached when the presenter is created. The four
     * repository data sources are built from that context and handed to a single OrderPresenter
     * together with this view.
     */
    override fun createPresenter(): OrderContract.Presenter? {
        val kuanyiDataSource = KuanyiRepository.providerAccountDataSource(context!!)
        val statisticDataSource = KuanyiStatisticRepository.providerStatisticalDataSource(context!!)
        val fukuanyiDataSource = FuKuanyiRepository.providerStatisticalDataSource(context!!)
        val shopDataSource = ShopHuoRepository.providerShopDataSource(context!!)
        return OrderPresenter(this, kuanyiDataSource, statisticDataSource, fukuanyiDataSource, shopDataSource)
    }


    private fun showStatusList() {
        // Index 0, the "all" item, sends source "-1". Any other index sends its position minus
        // one, so the third item, at index 2, sends "1".
        SelectionBottomDialog.newInstance(arrayListOf("全部", "收银台", "小票", "小程序", "扫码枪", "POS机", "app", "外放接口", "外卖小程序", "卡券购买", "储值充值"))
                .setOnItemClickListener(object : SimpleAdapter.OnItemClickListener<String>() {

                    override fun onItemClick(holder: BaseRecViewHolder?, data: String?, position: Int) {
                        req?.source = if (position == 0) "-1" else if (position == position) "${position - 1}" else null

                        this@StatisticalFragment.sequence = data
                        tv_order_status_name.text = sequence
                        req?.page = 1
                        getStatisticalOrderList()
                    }
                }).setSelectedItem(this@StatisticalFragment.sequence).show(activity, "order_staus")
    }

    /**
     * op1, op2 and op3 are passed unchanged to choiceTimeNormal together with the clicked view.
     * The same view comes back as clickedView in the callback and decides which end of the range
     * is being set.
     */
    private fun choiceTime(clickedView: View, op1: Int, op2: Int, op3: Int) {
        TimeChioceUtils.getInstance().choiceTimeNormal(context, clickedView, op1, op2, op3).setTimeChoiceLisntenr(object : TimeChioceUtils.TimeChoiceLisntenr {
            override fun selete(date: Date?, view: View?) {

                val times = CommonUtils.getTimes(date)
                YzLog.e("-----选择时间------" + times)
                // Reference equality with tv_start_time picks the end being edited. Any other view
                // is treated as the end-time label.
                if (tv_start_time == clickedView) {
                    req?.time_start = ((date?.time)!! / 1000).toString()
                    tv_start_time.text = times
                    req?.date_start = times
                } else {
                    req?.time_end = ((date?.time)!! / 1000).toString()
                    tv_end_time.text = times
                    req?.date_end = times
                }

                // No query runs until both labels hold text, so picking only one end just stores
                // it in req.
                if (TextUtils.isEmpty(tv_start_time.text) || TextUtils.isEmpty(tv_end_time.text)) {
                    return
                }
                if (req?.time_end == null) {
                    throw NullPointerException()
                } else if (req?.time_start == null) {
                    throw NullPointerException()
                }
                if ((req?.time_end)!!.compareTo((req?.time_start)!!) < 0) {
                    showToastMessage("结束时间不能小于开始时间")
                    dismissProgressDialog()
                    return
                }
                // A custom range that passes the check clears all quick-range tabs, so none of
                // them appears selected for a range it did not produce.
                tv_yesterday.isChecked = false
                tv_today.isChecked = false
                tv_nearly7.isChecked = false
                tv_nearly30.isChecked = false
                req?.page = 1
                getStatisticalOrderList()

            }
        })
    }

    /**
     * Each response replaces the whole adapter list instead of appending, so the list only ever
     * holds the current page. The page label reads req.page, which the click handlers have already
     * moved before the request was sent.
     */
    override fun getOrderList(coun: Int, pagecoun: Int, list: List<OrderContract.OrderVM>) {
        hintAll()
        orderAdapter?.replaceData(list)
        count = coun
        pagecount = pagecoun
        tv_page_total.text = "共${pagecoun}页"
        tv_page_num.text = "第${req?.page}页"
    }
}
