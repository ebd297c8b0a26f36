/*
 * Shows the dishes the presenter returns for one store and lets the user switch between the "mt"
 * and "el" platform lists, search them by name, push local dish mappings to a platform, or clear a
 * platform's local cache. The store id comes from the arguments set by newInstance; initViews
 * wires every button and the search box, then starts the first load when a store id is present.
 * getdilist refills the shared name list finalStringListstrlist from local database rows tagged
 * with the selected platform. Each load hands that list to presenter.getOrderList, whose results
 * come back through getOrderList into the adapter created last. The checked state of
 * tv_mtdishes_search decides which platform tag the handlers use, and
 * AccountPresenter.ordernewwmdishesact holds the activity used for dialogs and toasts until
 * onDestroyView clears it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText

import cn.syrora.base.BaseFragment
import cn.syrora.base.Character.LocalGroupSearch
import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.AlertToast
import cn.syrora.base.widget.configLayoutManager

import com.sankuai.meituan.R
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderWMDishesContract
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderWMDishesPresenter
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter.OrdernewWMDishesAdapter
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.managemententityDao
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml
import com.sankuai.meituan.meituanwaimaibusiness.utils.SlideRecyclerView

/**
 * Acts as the View side of OrderWMDishesContract; createPresenter supplies the matching Presenter
 * for BaseFragment.
 */
class OrderNewWMDishesFragment : BaseFragment<OrderWMDishesContract.Presenter>(), OrderWMDishesContract.View {

    /**
     * Replaced by a new empty instance on every reload and every search keystroke, and each new
     * instance is also attached to the recycler view.
     */
    var orderAdapter: OrdernewWMDishesAdapter? = null

    /**
     * Read in initParams; when null or empty, initViews skips the first load and only logs.
     */
    var store_id: String? = null
    /**
     * Built only when store_id is non-empty, otherwise stays null.
     */
    var req: KuanyiOrderRequest? = null
    /**
     * Dish names of the selected platform, filled by getdilist from local rows and passed to
     * presenter.getOrderList; the cancel branches clear it first, so that request gets an empty
     * list.
     */
    var finalStringListstrlist = ArrayList<CharSequence>()


    /**
     * Reads the key written by newInstance; with no arguments bundle, store_id stays null.
     */
    override fun initParams(savedInstanceState: Bundle?) {
        store_id = arguments?.getString("store_id")
        if (!TextUtils.isEmpty(store_id))
            req = KuanyiOrderRequest(store_id)

        YzLog.e("----store_idaa-----" + store_id + "-")

    }

    /**
     * context!! throws if the fragment has no context when the presenter is created.
     */
    override fun createPresenter(): OrderWMDishesContract.Presenter {

        return OrderWMDishesPresenter(this@OrderNewWMDishesFragment,
                ShopHuoRepository.providerShopDataSource(context!!))
    }

    /**
     * Registers the static activity first, because every dialog and toast below uses it as its
     * context.
     */
    override fun initViews(restore: Boolean) {

        AccountPresenter.ordernewwmdishesact = activity
        //美团、饿了么菜品接口方法名
        var mtGetdish = "webapi.backend.mtGetdish"
        // Method name used only by the "el" tab's confirm branch.
        var elGetdish = "webapi.backend.elGetdish "
               //创建适配器
        orderAdapter = OrdernewWMDishesAdapter(null)
        //绑定适配器
        view!!.findViewById<SlideRecyclerView>(R.id.recyclerView).configLayoutManager()
        view!!.findViewById<SlideRecyclerView>(R.id.recyclerView).adapter = orderAdapter

        //物料清单拉取
        view!!.findViewById<CheckedTextView>(R.id.tv_mtdishes_search).setOnClickListener(object : View.OnClickListener {
            // Checks this tab before calling getdilist, because getdilist reads tv_mtdishes_search
            // to choose the tag; with it checked, rows tagged "mt" are loaded.
            override fun onClick(v: View?) {

                view!!.findViewById<CheckedTextView>(R.id.tv_mtdishes_search).isChecked = true
                view!!.findViewById<CheckedTextView>(R.id.tv_elmdisheslist).isChecked=false
                view!!.findViewById<CheckedTextView>(R.id.tv_order_towm).isChecked=false
                // Refilled before the dialog opens, so the confirm toast can report how many
                // cached names there are.
                getdilist()
                try {
                    val dialog = AlertDialog.Builder(AccountPresenter.ordernewwmdishesact)
                    dialog.setTitle("提示信息")
                    dialog.setMessage("是否只拉取美团本地缓存菜品,取消则获取线上平台菜品")
                    dialog.setPositiveButton(
                            "确认"
                    ) { di, i ->

                        AlertToast.make(AccountPresenter.ordernewwmdishesact, "只显示本地美团菜品数据：" + finalStringListstrlist.size)
                                .show()
                        // Confirm keeps the cached names; the third argument is true here because
                        // this tab was just checked.
                        presenter?.getOrderList(mtGetdish, store_id, view!!.findViewById<CheckedTextView>(R.id.tv_mtdishes_search).isChecked, false,finalStringListstrlist)
                    }

                    dialog.setNegativeButton(
                            "取消"
                    ) { di, i ->
                        finalStringListstrlist.clear()
                        presenter?.getOrderList(mtGetdish, store_id, view!!.findViewById<CheckedTextView>(R.id.tv_mtdishes_search).isChecked, false,finalStringListstrlist)
                            AlertToast.make(AccountPresenter.ordernewwmdishesact, "正在加载覆盖本地美团菜品数据")
                                .show()
                    }
                    dialog.show()
                    YzLog.e("正在加载覆盖本地美团菜品数据aaa ")



                } catch (e: Exception) {
                    // Only catches errors raised while building or showing the dialog; the button
                    // callbacks run later, outside this try.
                    AlertToast.make(AccountPresenter.ordernewwmdishesact, "正在加载覆盖本地美团菜品数据异常" + e.toString())
                            .show()
                }
            }
        })

        //上传本地菜品到外卖平台
        view!!.findViewById<CheckedTextView>(R.id.tv_order_towm).setOnClickListener(object : View.OnClickListener {
            // Reads the platform before the lines below uncheck tv_mtdishes_search, so the upload
            // targets the tab that was active when it was tapped.
            override fun onClick(v: View?) {

                try {
                    var ismts = true
                    var ismtsname = "美团"
                    if (!view!!.findViewById<CheckedTextView>(R.id.tv_mtdishes_search).isChecked) {
                        ismts = false
                        ismtsname = "饿了么"
                    }
                    // From here on tv_mtdishes_search is unchecked, so until another tab is
                    // chosen, the clear handler and getdilist treat the selection as "el".
                    view!!.findViewById<CheckedTextView>(R.id.tv_mtdishes_search).isChecked = false
                    view!!.findViewById<CheckedTextView>(R.id.tv_elmdisheslist).isChecked=false
                    view!!.findViewById<CheckedTextView>(R.id.tv_order_towm).isChecked=true

                    val dialog = AlertDialog.Builder(AccountPresenter.ordernewwmdishesact)
                    dialog.setTitle("提示信息")
                    dialog.setMessage("是否上传" + ismtsname + "菜品传菜方案到外卖平台(覆盖原有外卖平台菜品编码)")
                    dialog.setPositiveButton(
                            "确认"
                    ) { di, i ->

                        if (ismts) {
                            val managementdbService = DbUtil.getInstance().managementdbService
                            // Only rows tagged "mt" that already have a dishe_wm_code are
                            // candidates.
                            val maplist = managementdbService.queryBuilder().where(managemententityDao.Properties.Dishe_wm_code.isNotNull(),
                                    managemententityDao.Properties.Wm_beizhu.eq("mt")).list()

                            if (maplist != null && maplist.size > 0) {
                                maplist.forEach {
                                    // A row is skipped if its cashier code is empty, or its
                                    // kitchen ip is empty or "无"; every other row sends one
                                    // mapping from cashier code to platform code.
                                    if (it.cashier_dishes_code != null && !TextUtils.isEmpty(it.cashier_dishes_code)
                                            && it.wm_dishes_kitchenip != null && !TextUtils.isEmpty(it.wm_dishes_kitchenip) && !it.wm_dishes_kitchenip.equals("无")) {
                                        // accountPresenter!! throws if no AccountPresenter
                                        // instance has been registered.
                                        AccountPresenter.accountPresenter!!.mtDishMapping2(it.cashier_dishes_code, it.dishe_wm_code, 1)

                                    }
                                }
                                // Shown after the loop even if every row was skipped by the
                                // filter.
                                val build = AlertToast.make(AccountPresenter.ordernewwmdishesact, "覆盖美团外卖平台所有菜品完成，请清除本地缓存重新拉取检查")

                                build.show()

                            } else {
                                // Reached when no "mt" row with a platform code exists locally.
                                val build = AlertToast.make(AccountPresenter.ordernewwmdishesact, "获取美团本地菜品编码失败，请检查本地缓存是否有菜品")
                                build.show()

                            }
                        } else {
                            // Unlike the "mt" branch, this branch catches its own exceptions and
                            // reports them both to the log and through HttpPostXml.
                            try {

                                val managementdbService = DbUtil.getInstance().managementdbService
                                val maplist = managementdbService.queryBuilder().where(managemententityDao.Properties.Dishe_wm_code.isNotNull(),
                                        managemententityDao.Properties.Wm_beizhu.eq("el")).list()

                                if (maplist != null && maplist.size > 0) {
                                    maplist.forEach {
                            YzLog.e("------覆盖饿了---------" +it.cashier_dishes_code
                                    + "  " + it.dishes_beizhu + "    " + it.dishe_wm_code)
                                        // On top of the "mt" rules, an "el" row also needs a
                                        // non-empty dishes_beizhu and a wm_dishes_spccode other
                                        // than "elm".
                                        if (it.cashier_dishes_code != null && !TextUtils.isEmpty(it.cashier_dishes_code)
                                                && !it.wm_dishes_spccode.equals("elm")&& it.dishes_beizhu!=null&&!TextUtils.isEmpty(it.dishes_beizhu)
                                                && it.wm_dishes_kitchenip != null && !TextUtils.isEmpty(it.wm_dishes_kitchenip) && !it.wm_dishes_kitchenip.equals("无")) {
                                        YzLog.e("------覆盖饿了么---------" + it.cashier_dishes_code
                                                + "  " + it.dishes_beizhu + "    " + it.dishe_wm_code)

                                            // Argument order is cashier code, dishes_beizhu, 1,
                                            // then the platform code, which differs from the "mt"
                                            // call.
                                            AccountPresenter.accountPresenter!!.elDishMapping2(it.cashier_dishes_code, it.dishes_beizhu, 1, it.dishe_wm_code)
                                    }
                                }
                                val build = AlertToast.make(AccountPresenter.ordernewwmdishesact, "覆盖饿了么外卖平台所有菜品完成，请清除本地缓存重新拉取检查")
                                build.show()

                            } else {
                                val build = AlertToast.make(AccountPresenter.ordernewwmdishesact, "获取饿了么本地菜品编码失败，请检查本地缓存是否有菜品")
                                build.show()

                            }
                            }catch (e:Exception){
                                YzLog.e("------获取饿了么数据异常--------" + e.toString())
                                HttpPostXml.getHttpPostXml().AppLogString2("------覆盖更新外卖平台异常--------" + e.toString(), "主线程")
                            }

                        }
                    }

                    // Cancel only shows a toast; nothing is sent.
                    dialog.setNegativeButton(
                            "取消"
                    ) { di, i ->
                        AlertToast.make(AccountPresenter.ordernewwmdishesact, "无进行上传").show()
                    }
                    dialog.show()
                    YzLog.e("正在加载覆盖本地饿了么菜品啊")
                } catch (e: Exception) {
                    AlertToast.make(AccountPresenter.ordernewwmdishesact, "上报传菜方案到外卖平台异常"+ e.toString()).show()
                }
            }
        })

        //清空本地外卖数据缓存
        view!!.findViewById<CheckedTextView>(R.id.t_clearaeay).setOnClickListener(object : View.OnClickListener {
            // This button changes no checked state, so it clears the platform of whichever tab is
            // checked; any state other than tv_mtdishes_search being checked selects "el".
            override fun onClick(v: View?) {

                var smname = "mt"
                var ismts = "美团"
                if (!view!!.findViewById<CheckedTextView>(R.id.tv_mtdishes_search).isChecked) {

                    ismts = "饿了么"
                    smname = "el"
                }

                val dialog = AlertDialog.Builder(AccountPresenter.ordernewwmdishesact)
                dialog.setTitle("提示信息")
                dialog.setMessage("是否清除本地 " + ismts + " 平台菜品缓存信息")
                dialog.setPositiveButton(
                        "确认"
                ) { di, i ->

                    val mtdishlist = DbUtil.getInstance().managementdbService.queryBuilder().where(managemententityDao.Properties.Wm_beizhu.eq(smname)).list()
                    // Rows are deleted one at a time by primary key; _id!! throws on a row without
                    // an id.
                    if (mtdishlist != null && mtdishlist.size > 0) {
                        mtdishlist.forEach {
                            DbUtil.getInstance().managementdbService.deleteByKey(it._id!!)

                        }
                    }

                    // The count is the number of rows the query matched; for example, 12 rows
                    // tagged "el" report 12.
                    AlertToast.make(AccountPresenter.ordernewwmdishesact, "已删除本地 " + ismts +" 菜品缓存："+ mtdishlist.size+" 条数据").show()

                }

                dialog.setNegativeButton(
                        "取消"
                ) { di, i ->
                    AlertToast.make(AccountPresenter.ordernewwmdishesact, "已取消清除本地 " + ismts +" 菜品缓存").show()
                }
                dialog.show()
            }
        })
        //饿了么物料清单拉取
        view!!.findViewById<CheckedTextView>(R.id.tv_elmdisheslist).setOnClickListener(object : View.OnClickListener {
            // Checks the "el" tab before getdilist, so the cache is filled from rows tagged "el".
            override fun onClick(v: View?) {

                view!!.findViewById<CheckedTextView>(R.id.tv_mtdishes_search).isChecked = false
                view!!.findViewById<CheckedTextView>(R.id.tv_elmdisheslist).isChecked=true
                view!!.findViewById<CheckedTextView>(R.id.tv_order_towm).isChecked=false
                try {
                        getdilist()
                    val dialog = AlertDialog.Builder(AccountPresenter.ordernewwmdishesact)
                    dialog.setTitle("提示信息")
                    dialog.setMessage("是否只拉取饿了么本地缓存菜品，取消则获取线上平台菜品")
                    dialog.setPositiveButton(
                            "确认"
                    ) { di, i ->

                            AlertToast.make(AccountPresenter.ordernewwmdishesact, "只显示本地饿了么菜品数据：" + finalStringListstrlist.size)
                                    .show()
                            // The third argument is false here because tv_mtdishes_search was just
                            // unchecked.
                            presenter?.getOrderList(elGetdish, store_id, view!!.findViewById<CheckedTextView>(R.id.tv_mtdishes_search).isChecked, false,finalStringListstrlist)

                    }

                    dialog.setNegativeButton(
                            "取消"
                    ) { di, i ->
                        finalStringListstrlist.clear()
                        presenter?.getOrderList(mtGetdish, store_id, view!!.findViewById<CheckedTextView>(R.id.tv_mtdishes_search).isChecked, false,finalStringListstrlist)
                            AlertToast.make(AccountPresenter.ordernewwmdishesact, "正在加载覆盖本地饿了么菜品数据")
                                    .show()
                    }
                    dialog.show()
                        YzLog.e("正在加载覆盖本地饿了么菜品数据ajjjj")

                } catch (e: Exception) {
                    AlertToast.make(AccountPresenter.ordernewwmdishesact, "正在加载覆盖本地饿了么菜品数据异常" + e.toString()).show()
                }

            }
        })

        // The first load depends on the layout's starting checked state of tv_mtdishes_search,
        // which decides whether getdilist reads "mt" or "el" rows.
        if (!TextUtils.isEmpty(store_id)) {


            finalStringListstrlist.clear()
            getdilist()

            presenter?.getOrderList(mtGetdish, store_id, view!!.findViewById<CheckedTextView>(R.id.tv_mtdishes_search).isChecked, false,finalStringListstrlist)
        } else {
            YzLog.e("----getDingRefundList 门店编码不存在 -----" + store_id + "-")

        }


        var textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The watcher is only attached to txt_newdisehesname, so s is that same field's text;
            // in practice any non-empty text starts a filtered reload, and clearing the box does
            // nothing.
            override fun afterTextChanged(s: Editable) {
                //搜索框有值且文本长度与输入一致时才搜索
                var filtestrlist: MutableList<CharSequence>? = null
                if (!TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.txt_newdisehesname).text)&&
                        view!!.findViewById<EditText>(R.id.txt_newdisehesname).text.length == s.length) {
                    //创建适配器

                    try {
                        // Each keystroke attaches a new empty adapter before asking for the
                        // filtered list.
                        orderAdapter = OrdernewWMDishesAdapter(null)
                        //绑定适配器
                        view!!.findViewById<SlideRecyclerView>(R.id.recyclerView).configLayoutManager()
                        view!!.findViewById<SlideRecyclerView>(R.id.recyclerView).adapter = orderAdapter

                        //按输入过滤菜品名称
                        if (finalStringListstrlist != null && finalStringListstrlist.size > 0) {
                            // LocalGroupSearch.searchGroup narrows the cached names by the typed
                            // text; with no cached names, the empty list itself is passed on.
                            filtestrlist = LocalGroupSearch.searchGroup(s, finalStringListstrlist) as MutableList<CharSequence>
                        } else {
                            filtestrlist = finalStringListstrlist
                        }
                        presenter?.getOrderList(mtGetdish, store_id,
                                view!!.findViewById<CheckedTextView>(R.id.tv_mtdishes_search).isChecked, false,filtestrlist!!)
                    } catch (e: java.lang.Exception) {
                        YzLog.e("菜品拉取异常2：" )
                    }

                    YzLog.e("菜品拉取成功：" + filtestrlist!!.size)
                } else if (TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.txt_newdisehesname).text)) {

                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        }

        val filidlist: List<Any> = ArrayList()
        // Tapping the search box refills the cached names for the current tab, so a search started
        // after switching tabs filters that platform's names.
        view!!.findViewById<EditText>(R.id.txt_newdisehesname).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                getdilist()
            }

        })

        view!!.findViewById<EditText>(R.id.txt_newdisehesname).addTextChangedListener(textWatcher)

    }

    /**
     * Attaches an empty adapter, then rebuilds finalStringListstrlist with the dishe_name of each
     * local row carrying the current tag; for example, with the "mt" tab checked and three "mt"
     * rows, it ends with three names. Callers must set the tab's checked state first, because that
     * state picks the tag.
     */
    fun getdilist(){
        //创建适配器
        orderAdapter = OrdernewWMDishesAdapter(null)
        //绑定适配器
        view!!.findViewById<SlideRecyclerView>(R.id.recyclerView).configLayoutManager()
        view!!.findViewById<SlideRecyclerView>(R.id.recyclerView).adapter = orderAdapter

        var smname = "mt"
        if (!view!!.findViewById<CheckedTextView>(R.id.tv_mtdishes_search).isChecked) {
            smname = "el"
        }
        finalStringListstrlist.clear()
        //本地当前平台菜品全部数据
        val mtdishlist = DbUtil.getInstance().managementdbService.queryBuilder().where(managemententityDao.Properties.Wm_beizhu.eq(smname)).list()
        if (mtdishlist != null) {
            mtdishlist.forEach {
                finalStringListstrlist.add(it.dishe_name)
            }
        }

    }
    private fun getDingRefundList(isall: Boolean) {

        presenter?.getOrderList("", store_id, false, isall,finalStringListstrlist)

    }


    /**
     * Presenter callback; replaceData goes to the adapter assigned most recently, which is the one
     * attached to the recycler view.
     */
    override fun getOrderList(list: List<OrderWMDishesContract.OrderWMD>) {

        orderAdapter?.replaceData(list)

    }

    override fun setContentLayout(): Int {
        // Layout that must contain every view id looked up in initViews and getdilist.
        return R.layout.fragment_applet_newdishesdata
    }

    override fun onDestroyView() {
        // Clears the static reference only while it still points at this fragment's activity, so a
        // reference registered by a different activity is kept.
        if (AccountPresenter.ordernewwmdishesact === activity) {
            AccountPresenter.ordernewwmdishesact = null
        }
        super.onDestroyView()
    }

    companion object {


        /**
         * Writes store_id under the same key that initParams reads back.
         */
        @JvmStatic
        fun newInstance(store_id: String): OrderNewWMDishesFragment {
            val fragment = OrderNewWMDishesFragment()
            val bundle = Bundle()
            bundle.putString("store_id", store_id)
            fragment.arguments = bundle
            return fragment
        }


    }

}
