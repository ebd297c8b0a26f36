/*
 * Lists a store's dishes in a RecyclerView and fetches them through OrderWMDishesPresenter, which
 * is backed by ShopHuoRepository. newInstance puts the store id into the arguments bundle,
 * initParams reads it back, and every getOrderList request sends it. Two mutually exclusive
 * CheckedTextViews choose which key a request sends. Two search buttons send an empty key together
 * with an isall flag. Results come back through the getOrderList view callback, which replaces the
 * adapter's rows, and the hosting activity is registered with AccountPresenter in initViews and
 * cleared in onDestroyView.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.widget.CheckedTextView
import android.widget.TextView

import cn.syrora.base.BaseFragment
import cn.syrora.base.utils.YzLog
import android.support.v7.widget.RecyclerView
import cn.syrora.base.widget.configLayoutManager

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderWMDishesContract
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderWMDishesPresenter
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter.OrderWMDishesAdapter

class OrderWMDishesFragment : BaseFragment<OrderWMDishesContract.Presenter>(),
    OrderWMDishesContract.View {

    var req: KuanyiOrderRequest? = null

    var orderAdapter: OrderWMDishesAdapter? = null

    var store_id: String? = null
    /**
     * This list is passed unchanged as the last argument of every presenter request, and no code
     * in this class adds anything to it.
     */
    var finalStringListstrlist: ArrayList<CharSequence> = ArrayList()


    companion object {
        @JvmStatic
        fun newInstance(store_id: String): OrderWMDishesFragment {
            val fragment = OrderWMDishesFragment()
            fragment.arguments = Bundle().apply {
                // The key "store_id" must match the key that initParams reads back from the
                // arguments.
                putString("store_id", store_id)
            }
            return fragment
        }

    }


    override fun initParams(savedInstanceState: Bundle?) {
        // A null or empty id leaves req null and makes initViews skip its first load, but the tabs
        // and search buttons still send requests with that id.
        store_id = arguments?.getString("store_id")
        if (!TextUtils.isEmpty(store_id)) {
            req = KuanyiOrderRequest(store_id)
        }
        YzLog.e("----store_idaa-----$store_id-")
    }

    override fun createPresenter(): OrderWMDishesContract.Presenter? {
        return OrderWMDishesPresenter(
            this,
            ShopHuoRepository.providerShopDataSource(context!!)
        )
    }


    override fun initViews(restore: Boolean) {
        // onDestroyView clears this registration only if it still points to this same activity
        // instance.
        AccountPresenter.setOrdernewwmdishesact(requireActivity())
        val mtGetdish = "webapi.backend.mtGetdish"
        val elGetdish = "webapi.backend.elGetdish "

        orderAdapter = OrderWMDishesAdapter(null)

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .configLayoutManager()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = orderAdapter

        // Both search buttons show a toast and send a request straight away: this one sends
        // isall=false and the one below sends isall=true.
        requireView().findViewById<TextView>(R.id.tv_dishe_search).setOnClickListener {

            showToastMessage("已经在刷新中，请勿重复点击")
            getDingRefundList(false)
        }

        requireView().findViewById<TextView>(R.id.tv_alldishe_search).setOnClickListener {

            showToastMessage("已经在刷新中，请勿重复点击")
            getDingRefundList(true)
        }

        requireView().findViewById<CheckedTextView>(R.id.tv_dining).setOnClickListener {

            // Tapping the tab that is already checked returns early, so no repeat request is sent
            // and the two tabs stay mutually exclusive.
            if (requireView().findViewById<CheckedTextView>(R.id.tv_dining).isChecked) {
                return@setOnClickListener
            }

            requireView().findViewById<CheckedTextView>(R.id.tv_dining).isChecked = true
            requireView().findViewById<CheckedTextView>(R.id.tv_take_out).isChecked = false
            YzLog.e("----store_idaa-----$store_id-")

            // The dining tab was just checked, so this request pairs the mtGetdish key with a
            // dining flag of true.
            presenter?.getOrderList(
                mtGetdish,
                store_id,
                requireView().findViewById<CheckedTextView>(R.id.tv_dining).isChecked,
                false, finalStringListstrlist
            )

        }
        requireView().findViewById<CheckedTextView>(R.id.tv_take_out).setOnClickListener {

            if (requireView().findViewById<CheckedTextView>(R.id.tv_take_out).isChecked) {
                return@setOnClickListener
            }

            requireView().findViewById<CheckedTextView>(R.id.tv_take_out).isChecked = true
            requireView().findViewById<CheckedTextView>(R.id.tv_dining).isChecked = false

            // The dining tab was just unchecked, so the dining flag sent here is false, paired
            // with the elGetdish key.
            presenter?.getOrderList(
                elGetdish,
                store_id,
                requireView().findViewById<CheckedTextView>(R.id.tv_dining).isChecked,
                false, finalStringListstrlist
            )

        }

        // The first load always uses elGetdish, with whatever checked state the dining tab has
        // from the layout, and a null or empty store_id only writes a log line.
        if (store_id?.isNotEmpty() == true) {
            presenter?.getOrderList(
                elGetdish,
                store_id,
                requireView().findViewById<CheckedTextView>(R.id.tv_dining).isChecked,
                false, finalStringListstrlist
            )
        } else {
            YzLog.e("----getDingRefundList 门店编码不存在 -----$store_id-")
        }


        }

        /**
         * Sends an empty string where the tabs send mtGetdish or elGetdish and keeps the current
         * dining state; isall is what tells the two search buttons apart.
         */
        private fun getDingRefundList(isall: Boolean) {

        //菜品搜索
        presenter?.getOrderList(
            "", store_id,
            requireView().findViewById<CheckedTextView>(R.id.tv_dining).isChecked,
            isall, finalStringListstrlist
        )
    }

    override fun getOrderList(list: List<OrderWMDishesContract.OrderWMD>) {
        // Each new result replaces every row instead of being appended.
        orderAdapter?.replaceData(list)
    }

    override fun setContentLayout(): Int {
        return R.layout.fragment_applet_newdishesdata
    }

    override fun onDestroyView() {
        // The identity check keeps a registration made by a different activity from being cleared.
        if (AccountPresenter.ordernewwmdishesact === activity) {
            AccountPresenter.ordernewwmdishesact = null
        }
        super.onDestroyView()
    }


}
