/*
 * Creates Retrofit services for EnvironmentConfig.serverUrl and wraps them in reflection proxies
 * so Rx calls run on the io scheduler and deliver on the Android main thread. A call through a
 * proxy from createService looks up or builds the cached Retrofit implementation, finds the method
 * with the same signature, invokes it and adds the two schedulers when the declared type is
 * Single, Observable, Flowable, Completable or Maybe. One lazily created instance holds the
 * client, the Retrofit object and the cache, while common headers go into OkHttpClientProvider's
 * map.
 */
package cn.syrora.net

import cn.syrora.base.gson.GsonUtils
import cn.syrora.net.client.OkHttpClientProvider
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
class YzRemoteManager {
    /**
     * One entry per interface, keyed by canonical name, so repeated calls reuse the same
     * implementation.
     */
    private val serviceMap by lazy { HashMap<String, Any>() }

    val okHttpClient = OkHttpClientProvider.providerOkHttpClient()

    /**
     * Converters are tried in order, so the scalars converter takes String and primitive types
     * before Gson sees them.
     */
    private var retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(EnvironmentConfig.serverUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    fun <T : Any> createService(clazz: Class<T>) = Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf(clazz),
            object : InvocationHandler {
                override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
                    val remoteService = generateRemoteService(clazz)
                    val callMethod = generateCallMethod(remoteService, method)
                    // Null arguments mean a parameterless method; the empty array lets the spread
                    // invoke still work.
                    val params = args ?: arrayOf<Any>()
                    val mainThread = AndroidSchedulers.mainThread()
                    // Only exact Rx classes get scheduling; other return types pass through as the
                    // Retrofit method returns them.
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
        // Writing an existing key overwrites its value.
        OkHttpClientProvider.headers[key] = value
    }

    fun removeCommonHeader(key: String) {
        // Removing a key that is absent leaves the map unchanged.
        OkHttpClientProvider.headers.remove(key)
    }

    private fun generateCallMethod(remoteService: Any, method: Method) =
            remoteService.javaClass.getMethod(method.name, *method.parameterTypes)

    private fun <T : Any> generateRemoteService(clazz: Class<T>): T {
        // Throws a NullPointerException for a clazz without a canonical name, such as an anonymous
        // class.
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
        private val INSTANCE: YzRemoteManager by lazy { YzRemoteManager() }

        @JvmStatic
        fun getInstance(): YzRemoteManager = INSTANCE

        @JvmStatic
        fun generateRequestBody(requestDataMap: HashMap<String, String>): HashMap<String, RequestBody> {
            val requestBodyMap = HashMap<String, RequestBody>()
            for (key in requestDataMap.keys) {
                // Values are typed multipart/form-data one by one, with null turned into an empty
                // body, so a map of two keys produces two parts under the same keys.
                val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), requestDataMap[key]
                        ?: "")
                requestBodyMap[key] = requestBody
            }
            return requestBodyMap
        }
    }
}
