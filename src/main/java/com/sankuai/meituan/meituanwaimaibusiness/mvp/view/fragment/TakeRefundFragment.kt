/*
 * Shows a store's take-refund orders in a RecyclerView and loads them only when the search button
 * is tapped. newInstance puts the store id into the arguments, and initParams turns a non-empty id
 * into a KuanyiOrderRequest with a page size of 500. The search button hands that request to
 * OrderPresenter, which is built from four data sources. Results arrive through getOrderList and
 * replace the adapter's rows.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import cn.syrora.base.BaseFragment
import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.RecyclerView
import cn.syrora.base.widget.configLayoutManager

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.FuKuanyiRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiStatisticRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderContract
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderPresenter
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter.TakeRefundAdapter

class TakeRefundFragment : BaseFragment<OrderContract.Presenter>(),
    OrderContract.View {

    var req: KuanyiOrderRequest? = null




    var orderAdapter: TakeRefundAdapter? = null

    var store_id: String? = null


    companion object {
        @JvmStatic
        fun newInstance(store_id: String): TakeRefundFragment {
            val fragment = TakeRefundFragment()
            fragment.arguments = Bundle().apply {
                putString("store_id", store_id)
            }
            return fragment
        }

    }


    override fun initParams(savedInstanceState: Bundle?) {
        // If the id is null or empty, req stays null and the search button then does nothing.
        store_id = arguments?.getString("store_id")
        if (!TextUtils.isEmpty(store_id)) {
            req = KuanyiOrderRequest(store_id)
            // The page size is set only here, when the request is built, and every search reuses
            // this same request object.
            req?.pagesize = 500
        }
        YzLog.e("----store_id-----$store_id-")
    }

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

        orderAdapter = TakeRefundAdapter(null)

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .configLayoutManager()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = orderAdapter
        requireView().findViewById<TextView>(R.id.tv_order_search).setOnClickListener {

            getTakeRefundList()

        }

        if (req != null) {

        }

    }

    private fun getTakeRefundList() {
        if (req != null) {
            // The progress dialog is shown only when a request is actually sent.
            showProgressDialog()
            presenter?.getTakeRefundList(req!!)
        }
    }

    /**
     * The coun and pagecoun values are ignored here, and the whole list replaces the current rows.
     */
    override fun getOrderList(coun: Int, pagecoun: Int, list: List<OrderContract.OrderVM>) {
        orderAdapter?.replaceData(list)
    }


    override fun setContentLayout(): Int {
        return R.layout.fragment_take_refund
    }


}
