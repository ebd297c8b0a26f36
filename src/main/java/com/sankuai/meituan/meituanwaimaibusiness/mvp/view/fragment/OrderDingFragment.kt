/*
 * Shows one store's orders as a paged list that can be filtered by status and by order number.
 * newInstance puts the store id into the arguments, initParams turns it into a KuanyiOrderRequest,
 * and initViews wires the list and controls and asks the presenter for the first page. Every
 * control changes that one shared request and reloads. The presenter answers through
 * getOrderList(coun, pagecoun, list), which refills the adapter and records the page total that
 * limits the next-page button.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import cn.syrora.base.BaseFragment
import cn.syrora.base.adapter.BaseRecViewHolder
import cn.syrora.base.adapter.SimpleAdapter
import cn.syrora.base.utils.YzLog
import cn.syrora.base.utils.addTextWatcher
import cn.syrora.base.widget.SelectionBottomDialog
import cn.syrora.base.widget.configLayoutManager

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.FuKuanyiRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiStatisticRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderContract
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderPresenter
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter.OrderDingAdapter

import kotlinx.android.synthetic.main.fragment_order_ding.*

class OrderDingFragment : BaseFragment<OrderContract.Presenter>(), OrderContract.View {

    var orderDingAdapter: OrderDingAdapter? = null
    var store_id: String? = null
    var req: KuanyiOrderRequest? = null
    var  sequence: String?=null
    // Page total from the latest presenter callback; while it is 0, any page number of 0 or more
    // blocks next-page.
    var pagecount: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(store_id: String) =
                OrderDingFragment().apply {
                    arguments = Bundle().apply {
                        putString("store_id", store_id)
                    }
                }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        if (arguments != null) {
            store_id = arguments!!.getString("store_id")
            if (!TextUtils.isEmpty(store_id)) {
                // Without a store id, req stays null and every load and paging handler below does
                // nothing.
                req = KuanyiOrderRequest(store_id)
            }
        }
        YzLog.e("----store_id-----"+store_id+"-")

    }
    // context!! throws if the fragment is not attached when the presenter is created.
    override fun createPresenter(): OrderContract.Presenter? {
        return OrderPresenter(
                this,
                KuanyiRepository.providerAccountDataSource(context!!),
                KuanyiStatisticRepository.providerStatisticalDataSource(context!!),
                FuKuanyiRepository.providerStatisticalDataSource(context!!),
                ShopHuoRepository.providerShopDataSource(context!!)
        )
    }

    override fun initViews(restore: Boolean) {
        orderDingAdapter = OrderDingAdapter(null)
        recyclerView.configLayoutManager()
        recyclerView.adapter = orderDingAdapter
        ll_stelect.setOnClickListener {
           showStatusList()
        }
        tv_order_search.setOnClickListener{
            searchOrder()
        }
        if (req != null) {
            // The first load runs without showProgressDialog, unlike later reloads through
            // getOrderList().
            presenter?.getOrderList(true, req!!);
        }

        // Copies each edit into the request, so paging and status changes also apply the typed
        // order number.
        ed_order_num.addTextWatcher {
            afterTextChanged {
                this@OrderDingFragment.req?.order_no = ed_order_num.text.toString()

            }
        }

        tv_page_last.setOnClickListener {
            if (req == null) return@setOnClickListener
            // Page 1 is the lower bound: on page 1 the click only shows a toast, and on page 3 it
            // loads page 2.
            if (req?.page!! <= 1) {
                showToastMessage("已经是第一页了")
                return@setOnClickListener
            }
            req?.page = req?.page!! - 1
            getOrderList()
        }
        tv_page_next.setOnClickListener {
            if (req == null) return@setOnClickListener
            // The upper bound is pagecount from the last callback: with pagecount 5 and page 5,
            // the click only shows a toast.
            if (req?.page!! >= pagecount) {
                showToastMessage("已经是最后一页了")
                return@setOnClickListener
            }
            req?.page = req?.page!! + 1
            getOrderList()
        }

    }

    private fun searchOrder() {
        if (TextUtils.isEmpty(ed_order_num.text.toString())) {
            this@OrderDingFragment.req?.order_no = ed_order_num.text.toString()
        }
        // A new search starts from the first page, so an old page number cannot run past the new
        // result.
        req?.page = 1
        getOrderList()
    }

    private fun showStatusList() {
        SelectionBottomDialog.newInstance(arrayListOf("全部", "待受理","下单中",  "已下单","已拒单",   "完成","退款中","取消订单", "退款完成"))
                .setOnItemClickListener(object :
                        SimpleAdapter.OnItemClickListener<String>() {
                    override fun onItemClick(
                            holder: BaseRecViewHolder?,
                            data: String?,
                            position: Int
                    ) {
                        // "全部" clears the filter; other entries send their list position as the status
                        req?.order_status=if(position==0){
                            null
                        }else {
                            position.toString()
                        }
                        // As in searchOrder, a changed filter restarts at page 1.
                        req?.page = 1
                        getOrderList()
                        // Keeping the chosen label lets setSelectedItem mark the current choice
                        // the next time the dialog opens.
                        sequence = data
                        tv_order_status_name.text=sequence
                    }
                }).setSelectedItem(sequence)
                .show(activity, "order_staus")

    }


    // Shared reload path for paging, search, filter and retry; it shows the progress dialog and
    // then calls the presenter.
    private fun getOrderList() {
        if (req != null) {
            showProgressDialog()
            presenter?.getOrderList(true, req!!);
        }
    }


    // Presenter callback; the page label reads req.page, which the handlers have already moved
    // before the request was sent.
    override fun getOrderList(coun: Int, pagecoun: Int, list: List<OrderContract.OrderVM>) {
        hintAll()
        orderDingAdapter?.replaceData(list)
        count = coun
        pagecount = pagecoun
        tv_page_total.text = "共" + pagecoun + "页"
        tv_page_num.text = "第" + req?.page + "页"
    }

    // Total count from the last callback; it starts at 1 and is written only in getOrderList.
    var count: Int = 1


    // Retrying from the tip view reloads the current page with the current filters.
    override fun onTipClick(v: View, status: Int) {
        super.onTipClick(v, status)
        showProgressDialog()
        getOrderList()
    }

    override fun setContentLayout(): Int {
        return R.layout.fragment_order_ding
    }


}
