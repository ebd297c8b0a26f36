/*
 * Lists refund orders for one store on demand. initParams builds a single KuanyiOrderRequest from
 * the store_id argument. createPresenter wires an OrderPresenter to four repository data sources
 * and to this fragment as its view. Tapping search calls the presenter, and the presenter's
 * getOrderList callback swaps the results into the adapter. If store_id is null or empty, no
 * request exists and searching does nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cn.syrora.base.BaseFragment
import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.RecyclerView
import cn.syrora.base.widget.configLayoutManager

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.FuKuanYiDataSource
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.FuKuanyiRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiDataSource
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiStatisticRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoDataSource
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.StatisticDataSource
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderContract
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderPresenter
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter.DingRefundAdapter

class DingRefundFragment : BaseFragment<OrderContract.Presenter>(),
    OrderContract.View {
    companion object {
        @JvmStatic
        fun newInstance(store_id: String) =
            DingRefundFragment().apply {
                arguments = Bundle().apply {
                    putString("store_id", store_id)
                }
            }
    }

    var sequence: String? = null
    override fun setContentLayout(): Int = R.layout.fragment_ding_refund
    var orderAdapter: DingRefundAdapter? = null//订单列表
    var store_id: String? = null
    /**
     * Built once and reused on every search, so each tap queries the same store with a page size
     * of 500.
     */
    var req: KuanyiOrderRequest? = null

    override fun initParams(savedInstanceState: Bundle?) {
        store_id = arguments?.getString("store_id")
        // TextUtils.isEmpty is true for both null and "", so in either case req stays null.
        if (!TextUtils.isEmpty(store_id)) {
            req = KuanyiOrderRequest(store_id!!)
            req?.pagesize = 500
        }
        YzLog.e("----store_id-----$store_id-")




    }

    /**
     * Needs an attached fragment because every repository is given context!!. Passing this as the
     * view routes the presenter's results back into getOrderList.
     */
    override fun createPresenter(): OrderContract.Presenter? {
        val view: OrderContract.View = this
        val source: KuanyiDataSource =
            KuanyiRepository.providerAccountDataSource(context!!)
        val source1: StatisticDataSource =
            KuanyiStatisticRepository.providerStatisticalDataSource(context!!)
        val source2: FuKuanYiDataSource = FuKuanyiRepository.providerStatisticalDataSource(context!!)
        val source3: ShopHuoDataSource=ShopHuoRepository.providerShopDataSource(context!!)

        return OrderPresenter(view, source, source1, source2,source3)

    }

    override fun initViews(restore: Boolean) {

        // Starts with no data, so the list is empty until the first search returns.
        orderAdapter = DingRefundAdapter(null)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).configLayoutManager()
        view!!.findViewById<RecyclerView>(R.id.recyclerView)
            .setAdapter(orderAdapter)

        view!!.findViewById<TextView>(R.id.tv_order_search)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    getDingRefundList()
                }
            })



    }

    /**
     * The null check stops both the progress dialog and the request when there is no store ID.
     */
    private fun getDingRefundList() {
        if (req != null) {
        showProgressDialog()
            presenter?.getDingRefundList(req!!)
        }
    }

    /**
     * replaceData discards the earlier rows instead of appending, so repeated searches never show
     * duplicates. The two counts are not shown on this screen.
     */
    override fun getOrderList(coun: Int,pagecoun:Int,list: List<OrderContract.OrderVM>) {
        orderAdapter?.replaceData(list)


    }

}
