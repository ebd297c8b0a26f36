/*
 * Forwards both statistics calls unchanged to a wrapped StatisticDataSource and keeps one shared
 * instance in the companion object, created lazily under a lock. providerStatisticalDataSource
 * builds the Retrofit service through StatisticalKuanyiRemoteManager, wraps it in
 * KuanyiStatisticDataSource and hands it, with the application context, to getStatisticalInstance.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import android.content.Context

import cn.syrora.net.StatisticalKuanyiRemoteManager

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.KuanyiOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.KuanyiListResponse
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TakeOutData

import io.reactivex.Single

import kotlin.jvm.JvmStatic

class KuanyiStatisticRepository(context: Context, private val remoteDataSource: StatisticDataSource) : StatisticDataSource {
    val context = context


    override fun take_data_list(request: KuanyiOrderRequest): Single<KuanyiListResponse<TakeOutData>> =
            remoteDataSource.take_data_list(request)


    override fun orderactiondetail(string: String): Single<String> =remoteDataSource.orderactiondetail(string)
    companion object {
        // Volatile so a thread that reads it outside the lock sees a fully built instance.
        @Volatile
        private var statistical_INSTANCE: StatisticDataSource? = null

        // The first call wins, and later calls return the cached instance and ignore their
        // arguments; the second null check inside the lock stops two racing threads from each
        // creating one.
        @JvmStatic
        fun getStatisticalInstance(context: Context, remoteDataSource: KuanyiStatisticDataSource): StatisticDataSource =
                statistical_INSTANCE
                        ?: synchronized(this) {
                            statistical_INSTANCE
                                    ?: KuanyiStatisticRepository(context, remoteDataSource).also { statistical_INSTANCE = it }
                        }

        // A new service and wrapper are built on every call, even when the instance already
        // exists.
        @JvmStatic
        fun providerStatisticalDataSource(context: Context): StatisticDataSource =
                getStatisticalInstance(
                        context.applicationContext,
                        KuanyiStatisticDataSource(StatisticalKuanyiRemoteManager.getInstance().createService(KuanyiStatisticNetService::class.java))
                )
    }
}
