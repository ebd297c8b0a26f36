/*
 * Exposes the order-list data source as one shared instance per process. Callers normally use
 * providerStatisticalDataSource, which wires a remote data source to a service created by
 * FuKuanyiRemoteManager. The repository itself only forwards each call to that remote source.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import android.content.Context

import cn.syrora.net.FuKuanyiRemoteManager
import cn.syrora.net.protocol.YzResponse

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.fuKuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.FuKuanYitradingData

import io.reactivex.Single

import kotlin.jvm.JvmStatic

class FuKuanyiRepository constructor(
    val context: Context,
    private val remoteDataSource: FuKuanYiDataSource
): FuKuanYiDataSource {

    companion object {
        /**
         * Volatile makes the double-checked locking below see a fully built instance.
         */
        @Volatile
        private var statisticalInstance: FuKuanYiDataSource? = null

        /**
         * Only the first call builds anything. Later calls return the cached instance and ignore
         * their context and remoteDataSource arguments.
         */
        @JvmStatic
        fun getStatisticalInstance(context: Context, remoteDataSource: FuKuanyiRemoteDataSource): FuKuanYiDataSource =
            statisticalInstance ?: synchronized(this) {
                statisticalInstance ?: FuKuanyiRepository(context, remoteDataSource).also {
                    statisticalInstance = it
                }
            }

        @JvmStatic
        fun providerStatisticalDataSource(context: Context): FuKuanYiDataSource {
            // A new remote source and service are built on every call, even though only the first
            // one is kept. The application context is stored so that the singleton does not hold
            // an Activity.
            return getStatisticalInstance(
                context.applicationContext,
                FuKuanyiRemoteDataSource(
                    FuKuanyiRemoteManager.getInstance().createService(
                        FuKuanyiNetService::class.java
                    )
                )
            )
        }
    }

    override fun getOrderyList(request: fuKuanyiOrderRequest): Single<YzResponse<List<FuKuanYitradingData>>> {
        return remoteDataSource.getOrderyList(request)
    }
}
