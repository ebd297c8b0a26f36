/*
 * Wraps an AfterPayDataSource and forwards every after-pay call to it unchanged. The companion
 * builds the Retrofit service from OldKuanyiRemoteManager and wraps it in an
 * AfterPayRemoteDataSource. It then hands that to getOldInstance, which caches a data source in a
 * volatile field guarded by double-checked locking. CleanUp clears that field, so the next
 * afterPayDataSource call goes through construction again.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import android.content.Context

import cn.syrora.net.OldKuanyiRemoteManager

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.DeskRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ProductsRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.ReportBillRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ApiVersion

import io.reactivex.Single

class AfterPayRepository (val context: Context, private val remoteDataSource: AfterPayDataSource) : AfterPayDataSource {

    private var versionCode: ApiVersion? = null

    private var version = "5834"

    private var versionAfter = ""

    companion object {

        @Volatile
        private var old_INSTANCE: AfterPayDataSource? = null

        // The first call returns a new repository; later calls return the cached remote source.
        @JvmStatic fun getOldInstance(context: Context, remoteDataSource: AfterPayRemoteDataSource): AfterPayDataSource {
            // The unlocked read is the fast path. The second read inside synchronized keeps two
            // threads that both saw null from each creating an instance.
            return old_INSTANCE ?: synchronized(this) {
                old_INSTANCE ?: AfterPayRepository(context, remoteDataSource).also {
                    old_INSTANCE = remoteDataSource
                }
            }
        }

        @JvmStatic fun CleanUp() {
            old_INSTANCE = null
        }

        @JvmStatic fun afterPayDataSource(context: Context): AfterPayDataSource {
            // Only the application context is passed on, so the cached object never holds an
            // Activity's context.
            val appContext = context.applicationContext
            val service =
                    OldKuanyiRemoteManager.getInstance().createService(AfterPayNetService::class.java)
            return getOldInstance(appContext, AfterPayRemoteDataSource( service))
        }
    }


    override fun change_order_desk(request: DeskRequest): Single<String> {
        return remoteDataSource.change_order_desk(request)
    }

    override fun change_order_products(request: ProductsRequest): Single<String> {
        return remoteDataSource.change_order_products(request)
    }

    override fun reportBill(request: ReportBillRequest): Single<String> {
        return remoteDataSource.reportBill(request)
    }

}
