/*
 * Serves HuoDataSource calls by passing almost every one straight to the remote data source and
 * returning its RxJava Single unchanged. The one exception is the seat query, whose last non-empty
 * result is kept in memory. A single process-wide instance lives in a volatile companion field and
 * is built under a lock. providerAccountDataSource builds it with no local source and a remote
 * source over a YzRemoteManager service. After an instance exists, later getInstance arguments are
 * ignored until CleanUp clears it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import android.content.Context

import cn.syrora.net.YzRemoteManager
import cn.syrora.net.protocol.YzResponse

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.BaseOrderinfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.Invoice
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.Shop_generateRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KindMenu
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.MenuDetailDataResponse
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.MenuResponse
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopInfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopMenuData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopPayType
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopSeatData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.StaticsData

import io.reactivex.Single

class HuoRepository constructor(
        val context: Context,
        val localDataSource: HuoDataSource?,
        private val remoteDataSource: HuoDataSource) : HuoDataSource {
    companion object {
        /**
         * Volatile makes a write from one thread visible to the lock-free first read in
         * getInstance on other threads.
         */
        @Volatile
        private var INSTANCE: HuoDataSource? = null

        @JvmStatic
        fun getInstance(context: Context, localDataSource: HuoDataSource?, remoteDataSource: HuoDataSource):
                HuoDataSource {
            // Double-checked locking: the first check skips the lock once built, and the second
            // check under the lock stops two racing threads from each creating an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: HuoRepository(context, localDataSource, remoteDataSource).also { INSTANCE = it }
            }
        }

        @JvmStatic
        fun providerAccountDataSource(context: Context): HuoDataSource {
            // The application context keeps the singleton from holding a shorter-lived context.
            // The remote source built here is thrown away when an instance already exists.
            return getInstance(context.applicationContext, null, HuoRemoteDataSource(YzRemoteManager.getInstance().createService(HuoNetService::class.java)))
        }

        @JvmStatic
        fun CleanUp() {
            // The next getInstance call builds a fresh repository, so the seat cache and the
            // needCache flag start over at their defaults.
            INSTANCE = null
        }
    }


    override fun order_list(request: KuanyiOrderRequest): Single<List<StaticsData>> = remoteDataSource.order_list(request)

    //app版本号
    override fun appVersion(appid: String): Single<String> = remoteDataSource.appVersion(appid)
    override fun posLogin(appid: String, storeid: String, phone: String, psw: String): Single<String> = remoteDataSource.posLogin(appid, storeid, phone, psw)
    override fun getAppid(appid: String, storeid: String, type: String): Single<String> = remoteDataSource.getAppid(appid, storeid, type)

    override fun getShop_generate(): Single<YzResponse<Shop_generateRequest>> = remoteDataSource.getShop_generate()

    override fun getShop_order_instance_query(entityId: String, orderIds: List<String>): Single<YzResponse<Invoice>> = remoteDataSource.getShop_order_instance_query(entityId, orderIds)

    override fun getShop_order_query(entityId: String, objectId: String, pageIndex: String): Single<YzResponse<BaseOrderinfo>> = remoteDataSource.getShop_order_query(entityId, objectId, pageIndex)

    override fun getItem_menu_query(entityId: String, pageIndex: Int, pageSize: Int): Single<ShopInfo<ShopMenuData>> = remoteDataSource.getItem_menu_query(entityId, pageIndex, pageSize)

    override fun getItem_assemble_detail(entityId: String, objectId: String): Single<MenuResponse> = remoteDataSource.getItem_assemble_detail(entityId, objectId)

    override fun getItem_menu_detail(entityId: String, objectId: String): Single<MenuDetailDataResponse> = remoteDataSource.getItem_menu_detail(entityId, objectId)

    override fun getItem_menu_kind_query(entityId: String, pageIndex: Int, pageSize: Int): Single<ShopInfo<KindMenu>> = remoteDataSource.getItem_menu_kind_query(entityId, pageIndex, pageSize)

    /**
     * Starts true, so seat results are cached until setNeedCache(false) is called.
     */
    private var needCache = true
    override fun setNeedCache(needCaches: Boolean) {
        this.needCache = needCaches
    }

    /**
     * Holds the last successful seat response. It is not keyed by the arguments, so while it is
     * used, a call with any entityId, pageIndex or pageSize gets this same stored result.
     */
    private var shopSeatData: ShopInfo<ShopSeatData>? = null

    /**
     * A remote result is stored only through doAfterSuccess, after a successful emission. A failed
     * call leaves the earlier cache in place.
     */
    override fun getShop_seat_query(entityId: String, pageIndex: Int, pageSize: Int): Single<ShopInfo<ShopSeatData>> {
        // The cache is used only when it is present, its data is non-null and not empty, and
        // caching is on. If the last response had empty data, every call goes to the remote
        // source.
        return if (shopSeatData != null && shopSeatData?.data?.isNotEmpty() == true && needCache) {
            Single.just(shopSeatData)
        } else remoteDataSource.getShop_seat_query(entityId, pageIndex, pageSize).doAfterSuccess { shopSeatData = it }
    }

    override fun getShop_pay_query(entityId: String, currDate: String): Single<ShopInfo<ShopPayType>> = remoteDataSource.getShop_pay_query(entityId, currDate)

}
