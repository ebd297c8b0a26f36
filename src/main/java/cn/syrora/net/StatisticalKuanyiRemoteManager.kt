/*
 * Builds Retrofit services for the statistics base URL and hands callers reflection proxies that
 * move Rx results onto fixed schedulers. Each call on a proxy from createService fetches or
 * creates the cached Retrofit implementation of the same interface, invokes the matching method,
 * and for Rx return types subscribes on the io scheduler and observes on the Android main thread.
 * The client, the Retrofit instance and the cache live in one lazily created singleton.
 */
package cn.syrora.net

import cn.syrora.base.gson.GsonUtils
import cn.syrora.net.client.KunayiOkHttpClientProvider
import cn.syrora.net.retrofiturlmanager.RetrofitUrlManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * retrofit create remote service.
 */
class StatisticalKuanyiRemoteManager {
    /**
     * Keyed by canonical name, so each interface gets one Retrofit implementation per manager.
     */
    private val serviceMap by lazy { HashMap<String, Any>() }

    val okHttpClient =
            RetrofitUrlManager.getInstance()
                    .with(KunayiOkHttpClientProvider.providerOkHttpBuilder())
                    .build()

    /**
     * Built once at construction, so the base URL is read a single time; the scalars converter is
     * registered before Gson, so String and primitive bodies are handled by it first.
     */
    private var retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(KuanyiEnvironmentConfig.getStatisticaUrl())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * No Retrofit implementation exists yet at this point; it is created on the first method call
     * through the proxy.
     */
    fun <T : Any> createService(clazz: Class<T>) = Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf(clazz),
            object : InvocationHandler {
                override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
                    val remoteService = generateRemoteService(clazz)
                    val callMethod = generateCallMethod(remoteService, method)
                    // Proxy passes null args for methods without parameters, so an empty array
                    // keeps the spread call valid.
                    val params = args ?: arrayOf<Any>()
                    val mainThread = AndroidSchedulers.mainThread()
                    // Matching is on the exact declared class; any other return type, such as a
                    // Retrofit Call, comes back with no scheduler change.
                    return when (method.returnType) {
                        Single::class.java -> (callMethod.invoke(remoteService, *params) as Single<*>)
                                .subscribeOn(Schedulers.io())
                                .observeOn(mainThread)
                        Observable::class.java -> (callMethod.invoke(remoteService, *params) as Observable<*>)
                                .subscribeOn(Schedulers.io())
                                .observeOn(mainThread)
                        Flowable::class.java -> (callMethod.invoke(remoteService, *params) as Flowable<*>)
                                .subscribeOn(Schedulers.io())
                                .observeOn(mainThread)
                        Completable::class.java -> (callMethod.invoke(remoteService, *params) as Completable)
                                .subscribeOn(Schedulers.io())
                                .observeOn(mainThread)
                        Maybe::class.java -> (callMethod.invoke(remoteService, *params) as Maybe<*>)
                                .subscribeOn(Schedulers.io())
                                .observeOn(mainThread)
                        else -> callMethod.invoke(remoteService, *params)
                    }
                }
            }) as T

    fun addCommonHeader(key: String, value: String) {
        // The map belongs to the provider object, not this manager; setting an existing key
        // replaces its value.
        KunayiOkHttpClientProvider.headers[key] = value
    }

    fun removeCommonHeader(key: String) {
        KunayiOkHttpClientProvider.headers.remove(key)
    }

    /**
     * The Retrofit implementation implements the same interface, so name plus parameter types
     * finds the counterpart of the called method.
     */
    private fun generateCallMethod(remoteService: Any, method: Method) =
            remoteService.javaClass.getMethod(method.name, *method.parameterTypes)

    private fun <T : Any> generateRemoteService(clazz: Class<T>): T {
        // canonicalName is null for local and anonymous classes, so such a clazz fails here with a
        // NullPointerException.
        val fullName = clazz.canonicalName!!
        var remoteService = serviceMap[fullName]
        if (remoteService == null) {
            remoteService = retrofit.create(clazz)
            serviceMap[fullName] = remoteService
        }
        @Suppress("UNCHECKED_CAST")
        return remoteService as T
    }

    companion object {
        private val INSTANCE: StatisticalKuanyiRemoteManager by lazy { StatisticalKuanyiRemoteManager() }

        @JvmStatic
        fun getInstance(): StatisticalKuanyiRemoteManager = INSTANCE

        @JvmStatic
        fun generateRequestBody(requestDataMap: HashMap<String, String>): HashMap<String, RequestBody> {
            val requestBodyMap = HashMap<String, RequestBody>()
            for (key in requestDataMap.keys) {
                // A null value from a Java caller becomes an empty body; for example, mapOf("id"
                // to "7") yields one part named id holding 7, and an empty map gives an empty
                // result.
                val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), requestDataMap[key]
                        ?: "")
                requestBodyMap[key] = requestBody
            }
            return requestBodyMap
        }
    }
}
