/*
 * Forwards each data call to a wrapped KuanyiDataSource and hands back its Single unchanged,
 * except get_base_kuanyi, which keeps the first non-empty result in memory, and prepare, which
 * never emits. One instance per process is kept in the companion object, and
 * providerAccountDataSource builds the remote source from a KuanyiNetService created by
 * KuanyiRemoteManager before passing it to getInstance. Because the repository is itself a
 * KuanyiDataSource, callers can use it wherever the remote source is expected.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import android.content.Context

import cn.syrora.net.KuanyiRemoteManager

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.BaseProInfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.DeskBash
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PayOrder
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PosKuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ProductFood
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ProductSale
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.TableStatus
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.orderstatusInfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiListResponse
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiOrderData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Orderhead
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Payinfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.PostOrderProducts
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.RefundData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopMenuData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TableData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TableDataResponse

import io.reactivex.Single

import java.util.HashMap

import kotlin.jvm.JvmStatic

/**
 * When built through providerAccountDataSource, context is the application context, so the
 * singleton does not hold on to an Activity.
 */
class KuanyiRepository(val context: Context, private val remoteDataSource: KuanyiDataSource) : KuanyiDataSource {

    override fun cleaning_pay(map: HashMap<String, Any>): Single<String> = remoteDataSource.cleaning_pay(map)

    override fun postOrderProductss(request: PostOrderProducts): Single<String> = remoteDataSource.postOrderProductss(request)

    override fun getms_order_list(req: KuanyiOrderRequest): Single<String> =
        remoteDataSource.getms_order_list(req)

    override fun pos_order_list(kydishid: PosKuanyiOrderRequest): Single<String> =
        remoteDataSource.pos_order_list(kydishid)

    override fun get_pay(uId: String, request: PayOrder): Single<String> =
        remoteDataSource.get_pay(uId, request)

    /**
     * Serves the cached base value when it is non-null and non-empty, and otherwise asks the
     * remote source and stores the result. Callers that subscribe before the first fetch succeeds
     * each start their own request, and an empty result is stored but treated as missing, so the
     * next call fetches again.
     */
    override fun get_base_kuanyi(): Single<String> =
        if (!base_kuanyi.isNullOrEmpty()) {
            // base_kuanyi is a mutable property, so Kotlin cannot smart-cast it after the check,
            // and the !! relies on the check just above.
            Single.just(base_kuanyi!!)
        } else {
            // doAfterSuccess stores the value only after a successful emission, so an error leaves
            // the cache unset and the next call retries.
            remoteDataSource.get_base_kuanyi().doAfterSuccess { base_kuanyi = it }
        }

    override fun get_pay_info(uId: String, totalPayId: String): Single<Payinfo> =
        remoteDataSource.get_pay_info(uId, totalPayId)

    override fun get_store_id(): Single<String> =
        remoteDataSource.get_store_id()

    override fun seat_status(seatStatusIds: String): Single<List<TableData>> =
        remoteDataSource.seat_status(seatStatusIds)

    override fun get_order_heads(uid: String, orderid: String): Single<Orderhead> =
        remoteDataSource.get_order_heads(uid, orderid)

    override fun linqubind(username: String, pwd: String, storeid: String): Single<String> =
        remoteDataSource.linqubind(username, pwd, storeid)

    override fun upload_food(store_id: String, pro: BaseProInfo): Single<String> =
        remoteDataSource.upload_food(store_id, pro)

    override fun ching_data(pageNo: String, pageSize: String): Single<List<ShopMenuData>> =
        remoteDataSource.ching_data(pageNo, pageSize)

    override fun dining_tables(pageNo: String, pageSize: String): Single<TableDataResponse> =
        remoteDataSource.dining_tables(pageNo, pageSize)

    override fun changeorderstatus(request: orderstatusInfo): Single<String> =
        remoteDataSource.changeorderstatus(request)

    override fun changeorderdesk(request: orderstatusInfo): Single<String> =
        remoteDataSource.changeorderdesk(request)

    /**
     * Declared to return KuanyiListResponse itself, while the service method of the same name
     * returns it inside YzResponse; any unwrapping is done by remoteDataSource, not here.
     */
    override fun order_list(request: KuanyiOrderRequest): Single<KuanyiListResponse<KuanyiOrderData>> =
        remoteDataSource.order_list(request)

    override fun ding_data_list(request: KuanyiOrderRequest): Single<KuanyiListResponse<KuanyiOrderData>> =
        remoteDataSource.ding_data_list(request)

    override fun ding_refund_list(request: KuanyiOrderRequest): Single<List<RefundData>> =
        remoteDataSource.ding_refund_list(request)

    override fun take_refund_list(request: KuanyiOrderRequest): Single<List<RefundData>> =
        remoteDataSource.take_refund_list(request)

    override fun update_base_desk(base_store_id: String, data: List<TableStatus>): Single<String> =
        remoteDataSource.update_base_desk(base_store_id, data)

    override fun update_push_products(store_id: String, list: List<ProductFood>): Single<String> =
        remoteDataSource.update_push_products(store_id, list)

    override fun change_order_desk(store_id: String, deskno: String, sign: String, erp_no: String): Single<String> =
        remoteDataSource.change_order_desk(store_id, deskno, sign, erp_no)

    override fun change_product_sale(store_id: String,list: List<ProductSale>): Single<String> =
        remoteDataSource.change_product_sale(store_id, list)

    override fun update_desk_bash(data: DeskBash): Single<String> =
        remoteDataSource.update_desk_bash(data)

    override fun tables(m: String, uid: String, p: String): Single<List<TableData>> =
        remoteDataSource.tables(m, uid, p)

    /**
     * In-memory cache for get_base_kuanyi; because the instance is a process-wide singleton, the
     * value lasts as long as the process.
     */
    private var base_kuanyi: String? = null
    private var store_id: String? = null

    /**
     * Single.never() neither succeeds nor fails, so a subscriber waits until it disposes of the
     * subscription or applies its own timeout.
     */
    override fun prepare(): Single<String> {
        return Single.never()
    }

    companion object {

        @Volatile
        private var INSTANCE: KuanyiDataSource? = null

        @JvmStatic
        fun getInstance(context: Context, remoteDataSource: KuanyiDataSource): KuanyiDataSource {
            // Double-checked locking: the fast path skips the lock once INSTANCE is set, and the
            // second check inside the lock stops two threads from both creating one. After the
            // first call, the context and remoteDataSource passed to later calls are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: KuanyiRepository(context, remoteDataSource).also { INSTANCE = it }
            }
        }

        @JvmStatic
        fun providerAccountDataSource(context: Context): KuanyiDataSource {
            val applicationContext = context.applicationContext
            // A new service and KuanyiRemoteDataSource are built on each call, even when an
            // instance already exists and getInstance then discards the new source.
            return getInstance(
                applicationContext,
                KuanyiRemoteDataSource(KuanyiRemoteManager.getInstance().createService(KuanyiNetService::class.java))
            )
        }
    }
}
