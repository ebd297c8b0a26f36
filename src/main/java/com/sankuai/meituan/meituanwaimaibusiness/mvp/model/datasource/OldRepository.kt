/*
 * Wraps an OldDataSource and forwards nearly every call to it unchanged, while keeping one shared
 * instance per process. providerOldDataSource builds the remote source from OldKuanyiRemoteManager
 * and the application context, and getOldInstance stores the first repository it creates.
 * get_version caches the first successful ApiVersion and its cashVersionCode. get_versions reads
 * that cached value back when shared preferences hold no "kuanyi_version" string. CleanUp drops
 * the instance, so the next provider call builds a new repository with empty caches.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource

import android.content.Context
import android.text.TextUtils

import cn.syrora.base.utils.getSharedPreference
import cn.syrora.net.OldKuanyiRemoteManager

import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.NewPayOrder
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.OldOrderRequest
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.Orderdetails
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.request.PayOrder
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ApiVersion
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Orderhead
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.PayTableIinfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.Payinfo
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.ShopMenuData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TableData
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.TableDataResponse

import io.reactivex.Single

import kotlin.jvm.JvmStatic
import kotlin.jvm.Volatile

class OldRepository(
      val context: Context,
      private val remoteDataSource: OldDataSource)
    : OldDataSource {

    companion object {
        @Volatile
        private var old_INSTANCE: OldDataSource? = null
        @JvmStatic
        fun getOldInstance(context: Context, remoteDataSource: OldRemoteDataSource): OldDataSource {
            // Double-checked locking. The first read skips the lock once an instance exists, and
            // the second read inside synchronized stops two threads from both creating one. After
            // the first call, the context and remoteDataSource passed in are ignored.
            return old_INSTANCE ?: synchronized(this) {
                old_INSTANCE ?: OldRepository(context, remoteDataSource)
                        .also { old_INSTANCE = it }
            }
        }

        @JvmStatic
        fun providerOldDataSource(context: Context): OldDataSource {
            // The application context is stored instead of the caller's context, so the long-lived
            // singleton holds no Activity.
            return getOldInstance(context.applicationContext, OldRemoteDataSource(OldKuanyiRemoteManager.getInstance().createService(OldNetService::class.java)))
        }


        @JvmStatic
        fun CleanUp() {
            old_INSTANCE = null
        }
    }

    /**
     * Set together by get_version after a successful response. They stay null and empty until
     * then.
     */
    private var versionCode: ApiVersion? = null
    private var versionAfter: String = ""


    override fun cleaning_pay(map: HashMap<String, Any>): Single<String> {
        return remoteDataSource.cleaning_pay(map);
    }

    override fun cleaning_paya(map: HashMap<String, Any>): Single<String> {
        return remoteDataSource.cleaning_paya(map);
    }

    /**
     * Once a response has succeeded, later calls return it at once and ignore ver_code. Calls made
     * before that, including ones running at the same time, each go to the network.
     */
    override fun get_version(ver_code: String): Single<ApiVersion> {
        val cachedVersion = versionCode
        if (cachedVersion != null) {
            return Single.just(cachedVersion)
        } else {
            // Uses the version from an earlier response if one is stored, and otherwise the
            // caller's ver_code.
            val versionAfter_ = if (versionAfter.isNotEmpty()) {
                versionAfter
            } else {
                ver_code
            }
            // doAfterSuccess runs after the subscriber has received the value, so the cache is
            // filled only on success. An error leaves both fields unchanged, and the next call
            // tries again.
            return remoteDataSource.get_version(versionAfter_).doAfterSuccess {
                versionCode = it
                versionAfter = it.cashVersionCode
            }

        }
    }

    override fun get_pay_12035(uId: String, request: NewPayOrder): Single<String> {
        return remoteDataSource.get_pay_12035(uId, request);
    }

    fun get_versions(): String {
        val sp = context.getSharedPreference()
        val get_version: String? = sp.getString("kuanyi_version", "")
        // The stored preference wins. With "kuanyi_version" = "6001" and a cached "5900", the
        // result is "6001". With no preference it is "5900", and with neither it is "".
        return when {
            !TextUtils.isEmpty(get_version) -> {
                get_version!!
            }
            versionAfter.isNotEmpty() -> {
                versionAfter
            }
            else -> {
                ""
            }
        }
    }


    private var version: String = "5834"

    override fun get_pay_12035get(uId: String, request: NewPayOrder): Single<String> {
        return remoteDataSource.get_pay_12035get(uId, request);
    }

    private var base_kuanyi: String? = null
    private var store_id: String? = null

    override fun getAll_the_tables(map: HashMap<String, Any>): Single<List<PayTableIinfo>> {
        return remoteDataSource.getAll_the_tables(map);
    }

    override fun tables(m: String, uid: String, p: String): Single<List<TableData>> {
        return remoteDataSource.tables(m, uid, p);
    }

    override fun old_order(re: OldOrderRequest): Single<String> {
        return remoteDataSource.old_order(re)
    }

    override fun dining_tables(pageNo: String, pageSize: String): Single<TableDataResponse> {
        return remoteDataSource.dining_tables(pageNo, pageSize);
    }

    override fun ching_data(pageNo: String, pageSize: String): Single<List<ShopMenuData>> {
        return remoteDataSource.ching_data(pageNo, pageSize);
    }

    override fun seat_status(seatStatusIds: String): Single<List<TableData>> {
        return remoteDataSource.seat_status(seatStatusIds);
    }

    override fun seat_details(seatStatusIds: String): Single<List<Orderdetails>> {
        return remoteDataSource.seat_details(seatStatusIds);
    }

    override fun get_order_heads(uid: String, orderid: String): Single<Orderhead> {
        return remoteDataSource.get_order_heads(uid, orderid)
    }

    override fun get_store_id(): Single<String> {
        return remoteDataSource.get_store_id();
    }


    override fun get_pay(uId: String, request: PayOrder): Single<String> {
        return remoteDataSource.get_pay(uId, request);
    }

    override fun get_pay_info(uId: String, totalPayId: String): Single<Payinfo> {
        return remoteDataSource.get_pay_info(uId, totalPayId);
    }


    /**
     * Like the remote source, this returns a Single that never completes, and it does not
     * delegate.
     */
    override fun prepare(): Single<String> {
        return Single.never()
    }
}
