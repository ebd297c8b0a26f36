/*
 * Provides one shared Retrofit client and hands out interface implementations whose calls go to
 * cached Retrofit services. Reactive results are subscribed on IO threads and delivered on the
 * Android main thread. The lazily created singleton builds its OkHttp client and Retrofit once.
 * Each proxy call looks up or creates the service for its interface, finds the matching method and
 * invokes it. Common headers go into the provider's shared header map.
 */
package cn.syrora.net

import cn.syrora.base.gson.GsonUtils
import cn.syrora.net.client.KunayiOkHttpClientProvider
import cn.syrora.net.protocol.YzResponse
import cn.syrora.net.retrofiturlmanager.RetrofitUrlManager

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Method
import java.lang.reflect.Proxy

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class BaseKuanyiRemoteManager {
    val okHttpClient: OkHttpClient
    /**
     * Keyed by the interface's canonical name, so each interface's Retrofit service is created
     * once per manager.
     */
    private val serviceMap: HashMap<String, Any> by lazy {
        HashMap<String, Any>()
    }

    /**
     * Read on each access, but used only while building retrofit in init, so the base URL is fixed
     * at construction.
     */
    private val url get() = KuanyiEnvironmentConfig.getBaseInfoUrls()
    private val retrofit: Retrofit

    init {
        okHttpClient = RetrofitUrlManager.getInstance().with(KunayiOkHttpClientProvider.providerOkHttpBuilder()).build()
        // Scalars is registered before Gson, so Retrofit converts String and primitive bodies with
        // it and falls back to Gson for other types.
        retrofit = Retrofit.Builder().client(okHttpClient)
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    fun <T : Any> createService(clazz: Class<T>): T {
        // clazz must be an interface, as both Proxy and retrofit.create require.
        return Proxy.newProxyInstance(clazz.classLoader, arrayOf<Class<*>>(clazz)) { _, method, args ->
            val callService = this@BaseKuanyiRemoteManager.getRemoteService(clazz)
            val method1 = getCallMethod(callService, method)
            // The handler receives null args for methods without parameters, so an empty array is
            // spread instead.
            val rAgrs = args ?: arrayOf<Any>()

            val scheduler = AndroidSchedulers.mainThread()
            // Single, Observable, Flowable, Completable and Maybe results get subscribeOn(io) and
            // observeOn(main); any other return value is passed back unchanged.
            when (method.returnType) {
                Single::class.java -> {
                    (method1.invoke(callService, *rAgrs) as Single<YzResponse<*>>).subscribeOn(Schedulers.io()).observeOn(scheduler)
                }
                io.reactivex.Observable::class.java -> {
                    (method1.invoke(callService, *rAgrs) as io.reactivex.Observable<*>).subscribeOn(Schedulers.io()).observeOn(scheduler)
                }
                io.reactivex.Flowable::class.java -> {
                    (method1.invoke(callService, *rAgrs) as io.reactivex.Flowable<*>).subscribeOn(Schedulers.io()).observeOn(scheduler)
                }
                io.reactivex.Completable::class.java -> {
                    (method1.invoke(callService, *rAgrs) as io.reactivex.Completable).subscribeOn(Schedulers.io()).observeOn(scheduler)
                }
                io.reactivex.Maybe::class.java -> {
                    (method1.invoke(callService, *rAgrs) as io.reactivex.Maybe<*>).subscribeOn(Schedulers.io()).observeOn(scheduler)
                }
                else -> {
                    method1.invoke(callService, *rAgrs)
                }
            }
        } as T
    }

    //添加公共消息头
    fun addCommonHeader(key: String, value: String) {
        KunayiOkHttpClientProvider.getHeaders()[key] = value
    }

    fun removeCommonHeader(key: String) {
        KunayiOkHttpClientProvider.getHeaders().remove(key)
    }

    private fun getCallMethod(service: Any, method: Method): Method {
        // The Retrofit service implements clazz, so a lookup by name and parameter types finds the
        // same interface method.
        return service.javaClass.getMethod(method.name, *method.parameterTypes)

    }

    private fun <T : Any> getRemoteService(clazz: Class<T>): T {
        // canonicalName is null for local or anonymous classes, so such a class throws here.
        var o = serviceMap[clazz.canonicalName!!]
        if (o == null) {
            o = retrofit.create<T>(clazz)
            serviceMap[clazz.canonicalName!!] = o
        }
        return o as T
    }

    companion object {
        private val manager: BaseKuanyiRemoteManager by lazy { BaseKuanyiRemoteManager() }

        @JvmStatic
        fun getInstance() = manager


        @JvmStatic
        fun generateRequestBody(requestDataMap: HashMap<String, String>): HashMap<String, RequestBody> {
            val map = HashMap<String, RequestBody>()
            for (s in requestDataMap.keys) {
                val kBody = RequestBody.create(MediaType.parse("multipart/form-data"), requestDataMap[s] ?: "")
                map[s] = kBody
            }
            return map
        }
    }
}
