/*
 * Provides a data source whose request methods each pass their arguments unchanged to a wrapped
 * ShopHuoDataSource and return that delegate's Single as is. No caching, mapping or thread
 * switching is added here, so subscribers get exactly what the delegate emits, errors included. A
 * companion object keeps one process-wide instance, created lazily on first request.
 * providerShopDataSource is the usual way to get it: it wraps a ShopHuoRemoteDataSource around a
 * ShopHuoNetService made by ShopKuanyiRemoteManager. Callers should hold the interface type
 * ShopHuoDataSource, because that is what both factory methods return.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import android.content.Context

import cn.syrora.net.ShopKuanyiRemoteManager
import cn.syrora.net.protocol.YzResponse

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PayDataList
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ReportBillRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ThirdPartyELDishes
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ThirdPartyMTDishes
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.APPConfig
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.StaticsData

import io.reactivex.Single

import kotlin.jvm.JvmStatic

/**
 * remoteDataSource receives every forwarded request. When the instance comes from getShopInstance,
 * the remote source passed on the first call serves the whole process.
 */
class ShopHuoRepository(val context: Context, private val remoteDataSource: ShopHuoDataSource) : ShopHuoDataSource {

    override fun updateErpOrderNo(erp_no: String, ky_no: String, deskno: String, storea: String): Single<String> {
        return remoteDataSource.updateErpOrderNo(erp_no, ky_no, deskno, storea)
    }

    override fun delPayList(appid: String, key: String, finish: String): Single<YzResponse<String>> {
        return remoteDataSource.delPayList(appid, key, finish)
    }

    override fun newOrderGet(appid: String, key: String): Single<String> {
        return remoteDataSource.newOrderGet(appid, key)
    }

    override fun elUpdateStock(kydishid: String, stock: String): Single<String> {
        return remoteDataSource.elUpdateStock(kydishid, stock)
    }

    override fun mtUpdateStock(kydishid: String, stock: String): Single<String> {
        return remoteDataSource.mtUpdateStock(kydishid, stock)
    }

    override fun wmUnBindStore(appid: String, type: String, wm_store_id: String): Single<String> {
        return remoteDataSource.wmUnBindStore(appid, type, wm_store_id)
    }

    override fun wmBindStore(appid: String, type: String, wm_store_id: String): Single<String> {
        return remoteDataSource.wmBindStore(appid, type, wm_store_id)
    }

    override fun createDeliveryOrder(orderNo: String, cancel: String, delivery_type: String): Single<String> {
        return remoteDataSource.createDeliveryOrder(orderNo, cancel, delivery_type)
    }

    override fun qrCode(orderNo: String, pay_money: String, add_time: String): Single<YzResponse<String>> {
        return remoteDataSource.qrCode(orderNo, pay_money, add_time)
    }

    override fun elUpdateDishExtendCode(kydishid: String, eldishid: String,specId:String): Single<String> {
        return remoteDataSource.elUpdateDishExtendCode(kydishid, eldishid,specId)
    }

    override fun mtDishMapping(kydishid: String, mtdishid: String): Single<String> {
        return remoteDataSource.mtDishMapping(kydishid, mtdishid)
    }

    /**
     * storeid is nullable and is passed through without a check, so the delegate decides what a
     * null store id means.
     */
    override fun elGetdish(redirect: String, storeid: String?): Single<YzResponse<List<ThirdPartyELDishes>>> {
        return remoteDataSource.elGetdish(redirect,storeid)
    }

    override fun mtGetdish(redirect: String, storeid: String?): Single<YzResponse<List<ThirdPartyMTDishes>>> {
        return remoteDataSource.mtGetdish(redirect,storeid)
    }

    override fun posMicropay(map: HashMap<String, Any?>): Single<String> {
        return remoteDataSource.posMicropay(map)
    }

    override fun GetupStore(base_store_id: String, ewh_store_id: String): Single<String> {
        return remoteDataSource.GetupStore(base_store_id,ewh_store_id)
    }

    override fun posQuery(map: HashMap<String, Any?>): Single<String> {
        return remoteDataSource.posQuery(map)
    }

    override fun updatedeskbask(request: String): Single<String> {
        return remoteDataSource.updatedeskbask(request)
    }

    override fun getPayList(appid: String, key: String): Single<YzResponse<PayDataList>> {
        return remoteDataSource.getPayList(appid, key)
    }

    override fun updateposOrder(order_info: String, out_order_no: String): Single<String> {
        return remoteDataSource.updateposOrder(order_info, out_order_no)
    }

    override fun appRepushorder(appid: String, order_no: String): Single<String> {
        return remoteDataSource.appRepushorder(appid, order_no)
    }

    override fun orderDish(form: HashMap<String, Any>): Single<YzResponse<String>> {
        return remoteDataSource.orderDish(form)
    }

    override fun appVersion(appid: String): Single<String> {
        return remoteDataSource.appVersion(appid)
    }

    override fun kybindPosOrder(order_no: String, pay_money: String): Single<String> {
        return remoteDataSource.kybindPosOrder(order_no, pay_money)
    }

    override fun wmSetPosType(appid: String): Single<String> {
        return remoteDataSource.wmSetPosType(appid)
    }

    override fun posLogin(appid: String, storeid: String, phone: String,psw:String): Single<String> {
        return remoteDataSource.posLogin(appid, storeid, phone,psw)
    }

    override fun wmOrderstat(map: HashMap<String, Any?>): Single<List<StaticsData>> {
        return remoteDataSource.wmOrderstat(map)
    }

    override fun appGetLoginInfo(storeid: String): Single<String> {
        return remoteDataSource.appGetLoginInfo(storeid)
    }

    override fun appConfig(): Single<APPConfig> {
        return remoteDataSource.appConfig()
    }

    override fun order_list(request: KuanyiOrderRequest): Single<List<StaticsData>> {
        return remoteDataSource.order_list(request)
    }

    /**
     * StoreData is written with its full package name because it is not imported at the top of the
     * file.
     */
    override fun storeInfo(appid: String): Single<cn.syrora.base.StoreData> {
        return remoteDataSource.storeInfo(appid)
    }

    /**
     * Returns a list rather than a single StoreData, so one storeid can map to zero, one or
     * several entries, as the delegate reports them.
     */
    override fun getAppid(storeid: String): Single<List<cn.syrora.base.StoreData>> {
        return remoteDataSource.getAppid(storeid)
    }

    override fun kyreportBill(request: ReportBillRequest): Single<String> {
        return remoteDataSource.kyreportBill(request)
    }

    override fun wmupdatestoreInfo(sf_store_id: String, base_store_id: String, wm_store_source: String, auth_callrider: String, auth_calltime: String, advance_time: String): Single<String> {
        return remoteDataSource.wmupdatestoreInfo(sf_store_id, base_store_id, wm_store_source, auth_callrider, auth_calltime, advance_time)
    }

    /**
     * Part of the interface contract; it does nothing in this class and changes no state.
     */
    override fun setNeedCache(needCaches: Boolean) {

    }

    companion object {
        @Volatile
        private var Shop_INSTANCE: ShopHuoDataSource? = null

        /**
         * Uses double-checked locking: the outer null test skips the lock once the instance
         * exists, and the inner test stops two threads that both saw null from each building an
         * instance. After the first success both arguments are ignored, so a different context or
         * remote source passed later has no effect.
         */
        @JvmStatic
        fun getShopInstance(context: Context, remoteDataSource: ShopHuoDataSource): ShopHuoDataSource {
            if (Shop_INSTANCE == null) {
                synchronized(this) {
                    if (Shop_INSTANCE == null) {
                        Shop_INSTANCE = ShopHuoRepository(context, remoteDataSource)
                    }
                }
            }
            // The field is private and is only ever assigned a non-null value, so by this point it
            // is set and the !! assertion cannot throw.
            return Shop_INSTANCE!!
        }

        /**
         * Passes applicationContext so that the cached singleton holds the application context
         * rather than, for example, an Activity that could otherwise be kept alive. Its arguments
         * are evaluated before getShopInstance runs, so each call builds a new service and remote
         * source. Once the singleton exists, these are simply dropped.
         */
        @JvmStatic

        fun providerShopDataSource(context: Context): ShopHuoDataSource {
            return getShopInstance(
                    context.applicationContext,
                    ShopHuoRemoteDataSource(
                            ShopKuanyiRemoteManager.instance
                                    .createService(ShopHuoNetService::class.java)))
        }
    }
}
