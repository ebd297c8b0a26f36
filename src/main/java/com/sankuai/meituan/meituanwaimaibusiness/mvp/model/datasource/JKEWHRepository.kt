/*
 * Wraps another JKEWHDataSource and forwards every call to it with the same request, returning its
 * Single as is, with no caching or mapping. The companion object keeps one instance for the whole
 * process and creates it lazily with double-checked locking. providerStatisticalDataSource builds
 * the remote source from a JKEWHNetService made by JKRemoteManager and passes the application
 * context. After the first call, later calls get the stored instance and their context and
 * remoteDataSource arguments have no effect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import android.content.Context

import cn.syrora.net.JKRemoteManager

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ActivateInfoResponse

import io.reactivex.Single

import java.io.IOException

class JKEWHRepository(val context: Context, private val remoteDataSource: JKEWHDataSource) : JKEWHDataSource {


    @Throws(IOException::class)
    override fun getcheckpreauthcode(request: ActivateInfoResponse): Single<String> {
        return remoteDataSource.getcheckpreauthcode(request)
    }

    @Throws(IOException::class)
    override fun getwxorderx1(request: ActivateInfoResponse): Single<String> {

        return remoteDataSource.getwxorderx1(request)
    }

    @Throws(IOException::class)
    override fun getsyncwaiterorder(request: ActivateInfoResponse): Single<String> {

        return remoteDataSource.getsyncwaiterorder(request)
    }

    @Throws(IOException::class)
    override fun getcheckout(request: ActivateInfoResponse): Single<String> {
        return remoteDataSource.getcheckout(request)
    }

    @Throws(IOException::class)
    override fun getorderstate(request: ActivateInfoResponse): Single<String> {
        return remoteDataSource.getorderstate(request)
    }

    @Throws(IOException::class)
    override fun getdesk(request: ActivateInfoResponse): Single<String> {
        return remoteDataSource.getdesk(request)
    }

    @Throws(IOException::class)
    override fun getwxorder(request: ActivateInfoResponse): Single<String> {
        return remoteDataSource.getwxorder(request)
    }

    @Throws(IOException::class)
    override fun getdeskarea(request: ActivateInfoResponse): Single<String> {
        return remoteDataSource.getdeskarea(request)
    }

    @Throws(IOException::class)
    override fun getclearOrder(request: ActivateInfoResponse): Single<String> {
        return remoteDataSource.getclearOrder(request)
    }

    @Throws(IOException::class)
    override fun getsynckeyGoods(request: ActivateInfoResponse): Single<String> {
        return remoteDataSource.getsynckeyGoods(request)
    }

    @Throws(IOException::class)
    override fun getgoodstype(request: ActivateInfoResponse): Single<String> {
        return remoteDataSource.getgoodstype(request)
    }

    @Throws(IOException::class)
    override fun getcheckoutmethod(request: ActivateInfoResponse): Single<String> {
        return remoteDataSource.getcheckoutmethod(request)
    }


    companion object {

        @Volatile
        private var statistical_INSTANCE: JKEWHDataSource? = null

        @JvmStatic
        fun getStatisticalInstance(context: Context, remoteDataSource: JKEWHRemoteDataSource): JKEWHDataSource {
            // The outer check skips locking once the instance exists. The inner check stops two
            // threads that both saw null from each building an instance.
            if (statistical_INSTANCE == null) {
                synchronized(this) {
                    if (statistical_INSTANCE == null) {
                        statistical_INSTANCE = JKEWHRepository(context, remoteDataSource)
                    }
                }
            }
            // The field is private and is assigned only in the block above, so it is non-null here
            // and !! cannot throw.
            return statistical_INSTANCE!!
        }

        @JvmStatic
        fun providerStatisticalDataSource(context: Context): JKEWHDataSource {
            // Passing the application context keeps the long-lived singleton from holding an
            // Activity context past that Activity's life.
            return getStatisticalInstance(context.applicationContext,
                    JKEWHRemoteDataSource(
                            JKRemoteManager.getInstance().createService(JKEWHNetService::class.java))
            )
        }
    }

}
