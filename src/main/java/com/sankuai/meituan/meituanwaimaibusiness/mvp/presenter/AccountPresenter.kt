package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter

import android.app.Activity
import android.content.Context
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.AppCompatTextView
import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.base.utils.addToDisposable
import cn.syrora.base.utils.doOnError
import cn.syrora.base.widget.SelectionBottomDialog
import cn.syrora.net.protocol.YzResponse
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.sankuai.meituan.meituanwaimaibusiness.MyApplication
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.AfterPayRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.HuoDataSource
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.HuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiDataSource
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.OldRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoDataSource
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.DeskBash
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.BaseKuanyiInfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KindMenu
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiInfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopInfo
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinter
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.BaseSocketData
import io.reactivex.disposables.CompositeDisposable

/**
 * The store's account for the whole app: the login values every request signs with, and the
 * requests whose replies go to the handler and logger classes of this package.
 */
class AccountPresenter(
    view: AccountContract.View?,
    val shop: ShopHuoDataSource,
    private val kuanyi: KuanyiDataSource,
    private val compositeDisposable: CompositeDisposable,
    private val callback: CallBackLinster?,
) : AccountContract.Presenter(view) {

    /** Made on first use: its remote manager needs the base server address. */
    private val huo: HuoDataSource by lazy { HuoRepository.providerAccountDataSource(mContext!!) }

    /** Printer address picked in the kitchen printer list. */
    var sequence: String? = null

    /** Counts X1 pay list polls, see X1GetPayListSuccess. */
    var intx1 = 0

    override fun onSubscribe() {}

    /** Tells the backend which POS this store uses. */
    fun updataProduct() {
        shop.wmSetPosType(app_id)
            .doOnError(SetPosTypeErrorHandler(callback?.let { told -> object : PosCallBackLinster {
                override fun onSuccess(result: Any?) {}
                override fun onFail(msg: String?) = told.onFail(msg)
            } }))
            .doOnSuccess(SetPosTypeSuccessHandler(null))
            .subscribe({}, {}).addToDisposable(compositeDisposable)
    }

    /** Fetches the orders the socket may have missed; each is handled as if the socket sent it. */
    fun socketorder() {
        shop.newOrderGet(app_id, secretkeys)
            .doOnError(SocketOrderErrorHandler)
            .doOnSuccess { reply ->
                YzLog.e("--newOrderGet--doOnSuccess-----$reply")
                val app = MyApplication.myApplication ?: return@doOnSuccess
                GsonUtils.fromJson<YzResponse<List<JsonElement>>>(
                    reply, object : TypeToken<YzResponse<List<JsonElement>>>() {}.type
                )?.data?.forEach {
                    val json = it.toString()
                    val event = GsonUtils.fromJson(json, BaseSocketData::class.java) ?: return@forEach
                    event.setJson(true)
                    event.setJsonData(json)
                    app.evenAnalyticals(json, event, app)
                }
            }.subscribe({}, {}).addToDisposable(compositeDisposable)
    }

    /** Asks the backend to push an order again and prints it: iswm takeaway, else dine-in. */
    fun getAppRepushorder(appid: String, order_no: String, iswm: Boolean) {
        shop.appRepushorder(appid, order_no)
            .doOnError(AppRepushorderErrorLogger(appid, order_no))
            .doOnSuccess(AppRepushorderResultHandler(iswm, appid, order_no))
            .subscribe({}, {}).addToDisposable(compositeDisposable)
    }

    /** Uploads a cashier dish code for a Meituan dish; intmt 0 shows the outcome. */
    fun mtDishMapping2(kydishid: String, mtdishid: String, intmt: Int) {
        shop.mtDishMapping(kydishid, mtdishid)
            .doOnError(MtDishMappingErrorHandler(kydishid, mtdishid))
            .doOnSuccess(MtDishMappingSuccessHandler(kydishid, mtdishid, intmt))
            .subscribe({}, {}).addToDisposable(compositeDisposable)
    }

    /** Uploads a cashier dish code as the extend code of an Eleme dish spec. */
    fun elDishMapping2(kydishid: String, eldishid: String, intmt: Int, specId: String) {
        shop.elUpdateDishExtendCode(kydishid, eldishid, specId)
            .doOnError(ElDishMappingErrorLogger(kydishid, eldishid, specId))
            .doOnSuccess(ElDishMappingResultHandler(kydishid, eldishid, specId, intmt))
            .subscribe({}, {}).addToDisposable(compositeDisposable)
    }

    /**
     * Sells out (soldout true: stock 0) or refills a dish on the platform flagged "1" (mt or el);
     * a refill sets stock, or 9999 when none is given.
     */
    fun updateWmDishStock(kydishid: String, mt: String, el: String, stock: String, soldout: Boolean) {
        val count = if (soldout) "0" else stock.ifEmpty { "9999" }
        if (mt == "1") {
            shop.mtUpdateStock(kydishid, count)
                .doOnError(UpdateWmDishStockFailure(kydishid, el, mt))
                .doOnSuccess(UpdateWmDishStockSuccess(kydishid, el, mt))
                .subscribe({}, {}).addToDisposable(compositeDisposable)
        }
        if (el == "1") {
            shop.elUpdateStock(kydishid, count)
                .doOnError(WmDishStockErrorHandler(kydishid, el, mt))
                .doOnSuccess(WmDishStockSuccessHandler(kydishid, el, mt))
                .subscribe({}, {}).addToDisposable(compositeDisposable)
        }
    }

    /** Lists the printers (items) for binding dishename to a kitchen printer. */
    fun pzhiprint(items: ArrayList<CharSequence>, dishename: String, machines: List<DevicePrinter>, apptext: AppCompatTextView) {
        SelectionBottomDialog.newInstance(items)
            .setOnItemClickListener(PrinterItemClickListener(this, dishename, machines.toMutableList(), apptext))
            .setSelectedItem(sequence)
            .show(ordernewwmdishesact, "pzhiprint")
    }

    /** Removes one handled X1 payment from the backend's list. */
    fun delpay(appid: String, key: String, handle: String) {
        shop.delPayList(appid, key, handle)
            .doOnError(DelpayErrorLogger)
            .doOnSuccess(DelpaySuccessLogger)
            .subscribe({}, {}).addToDisposable(compositeDisposable)
    }

    override fun update_desk_bash(data: DeskBash) {
        kuanyi.update_desk_bash(data).doOnError(UpdateDeskBashError).doOnSuccess(UpdateDeskBashSuccess)
            .subscribe({}, {}).addToDisposable(compositeDisposable)
    }

    /** Looks up the store's X1 appids, then polls their pay lists. */
    override fun getAppid(appid: String, storeid: String, type: String) {
        shop.getAppid(storeid).doOnError(X1GetAppidError).doOnSuccess(X1GetAppidSuccess(this))
            .subscribe({}, {}).addToDisposable(compositeDisposable)
    }

    override fun getItem_menu_kind_query(entityId: String, pageIndex: Int, pageSize: Int) {
        huo.getItem_menu_kind_query(entityId, pageIndex, pageSize)
            .doOnError(ItemMenuKindQueryErrorLogger).doOnSuccess(ItemMenuKindQueryResultHandler)
            .subscribe({}, {}).addToDisposable(compositeDisposable)
    }

    override fun getItem_menu_query(entityId: String, pageIndex: Int, pageSize: Int) =
        logged("getItem_menu_query", huo.getItem_menu_query(entityId, pageIndex, pageSize))

    override fun getItem_menu_detail(entityId: String, objectId: String) =
        logged("getItem_menu_detail", huo.getItem_menu_detail(entityId, objectId))

    override fun getItem_assemble_detail(entityId: String, objectId: String) =
        logged("getItem_assemble_detail", huo.getItem_assemble_detail(entityId, objectId))

    override fun getShop_seat_query(entityId: String, pageIndex: Int, pageSize: Int) =
        logged("getShop_seat_query", huo.getShop_seat_query(entityId, pageIndex, pageSize))

    override fun getShop_Order_query(entityId: String, currDate: String) =
        logged("getShop_Order_query", huo.getShop_order_query(entityId, currDate, "1"))

    override fun getShop_Order_instance_query(entityId: String) =
        logged("getShop_Order_instance_query", huo.getShop_order_instance_query(entityId, emptyList()))

    override fun getShop_pay_query(entityId: String, currDate: String) =
        logged("getShop_pay_query", huo.getShop_pay_query(entityId, currDate))

    private fun <T : Any> logged(name: String, single: io.reactivex.Single<T>) {
        single.doOnError { _: String, msg: String?, _: Throwable? -> YzLog.e("--$name--msg-----$msg-") }
            .doOnSuccess { YzLog.e("--$name--doOnSuccess-----${GsonUtils.toJson(it)}-") }
            .subscribe({}, {}).addToDisposable(compositeDisposable)
    }

    companion object {
        @JvmField var accountPresenter: AccountPresenter? = null
        @JvmStatic var mContext: Context? = null
        @JvmStatic var Activitymian: Activity? = null
        @JvmField var ordernewwmdishesact: FragmentActivity? = null

        @JvmStatic var app_id: String = ""
        @JvmStatic var kuanyi_store_id: String = ""
        @JvmStatic var secretkeys: String = ""
        @JvmStatic var shop_name: String = ""
        /** What remains of the store's licence, as shown on the me tab. */
        @JvmStatic var shengyu: String = ""

        /** Order numbers already handled, against repeats. */
        @JvmStatic val orderIdlist = HashMap<String, String>()
        @JvmStatic var KINDPAY_List: MutableList<BaseKuanyiInfo<KuanyiInfo>> = ArrayList()
        @JvmStatic var MENU_List: MutableList<BaseKuanyiInfo<KuanyiInfo>> = ArrayList()
        @JvmStatic var SUITMENUDETAIL_List: MutableList<BaseKuanyiInfo<KuanyiInfo>> = ArrayList()
        @JvmStatic var shopKindMenuInfos: ShopInfo<KindMenu>? = null

        /** The store id, read under this name by PosUtils. */
        @JvmStatic val store_id: String get() = kuanyi_store_id

        @JvmStatic fun getAccountPresenter(): AccountPresenter? = accountPresenter
        @JvmStatic fun getOrdernewwmdishesact(): FragmentActivity? = ordernewwmdishesact
        @JvmStatic fun setOrdernewwmdishesact(activity: FragmentActivity?) {
            ordernewwmdishesact = activity
        }

        /** Makes the account's presenter, its requests kept in disposable and errors told to callback. */
        @JvmStatic
        fun init(ctx: Context, disposable: CompositeDisposable, callback: CallBackLinster?) {
            mContext = ctx
            accountPresenter = AccountPresenter(
                null,
                ShopHuoRepository.providerShopDataSource(ctx),
                KuanyiRepository.providerAccountDataSource(ctx),
                disposable, callback
            )
        }

        /** Forgets the account: its values, its requests and the repositories built for it. */
        @JvmStatic
        fun CleanUp() {
            accountPresenter?.compositeDisposable?.clear()
            accountPresenter?.unsubscribe()
            accountPresenter = null
            app_id = ""
            kuanyi_store_id = ""
            secretkeys = ""
            shop_name = ""
            shengyu = ""
            orderIdlist.clear()
            HuoRepository.CleanUp()
            OldRepository.CleanUp()
            AfterPayRepository.CleanUp()
        }
    }
}
