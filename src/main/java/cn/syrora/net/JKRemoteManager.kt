/*
 * Builds Retrofit API implementations for the jk base URL and returns dynamic proxies that apply
 * RxJava threading to their results. One OkHttp client from the shared provider, wrapped by
 * RetrofitUrlManager, backs one Retrofit instance with scalar and Gson converters. Each proxied
 * call looks up or lazily creates the cached Retrofit implementation, invokes the method with the
 * same signature, and subscribes Rx results on the io scheduler while observing them on the
 * Android main thread. The companion object holds a private lazy singleton behind getInstance,
 * plus header and multipart helpers.
 */
package cn.syrora.net

import cn.syrora.base.gson.GsonUtils
import cn.syrora.net.client.KunayiOkHttpClientProvider
import cn.syrora.net.protocol.YzResponse
import cn.syrora.net.retrofiturlmanager.RetrofitUrlManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.HashMap
import kotlin.jvm.JvmStatic
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class JKRemoteManager {

    /**
     * Cache of Retrofit implementations by interface canonical name. Repeated createService calls
     * for one interface share a single underlying implementation.
     */
    private val serviceMap: HashMap<String, Any> by lazy { HashMap<String, Any>() }

    private val okHttpClient = RetrofitUrlManager.getInstance()
        .with(KunayiOkHttpClientProvider.providerOkHttpBuilder())
        .build()

    /**
     * The base URL comes from getjkUrl. Converter order matters, because scalars is tried before
     * Gson for every request and response type.
     */
    private val retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(KuanyiEnvironmentConfig.getjkUrl())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()


    fun getOkHttpClient(): OkHttpClient {
        return okHttpClient
    }

    /**
     * Only the interface is bound here. The Retrofit implementation is fetched inside invoke on
     * each call, so building the proxy does no network or Retrofit work.
     */
    fun <T : Any> createService(clazz: Class<T>): T {
        val service = Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf(clazz),
            object : InvocationHandler {

                override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
                    val remoteService = getRemoteService(clazz)
                    // The interface Method cannot be invoked on the Retrofit object directly, so
                    // the matching method is found by name and parameter types.
                    val realMethod = getCallMethod(remoteService, method!!)
                    // Null args, as for methods with no parameters, become an empty array so the
                    // spread operator has something to expand.
                    val realArgs = args ?: arrayOfNulls<Any>(0)
                    // 给请求结果包装线程
                    val subscribeOnThread = Schedulers.io()
                    val observeOnThread = AndroidSchedulers.mainThread()

                    // Only these five exact RxJava classes get subscribeOn io and observeOn main
                    // thread. Any other return type is handed back exactly as Retrofit produced
                    // it.
                    when (method!!.returnType) {
                        Single::class.java -> {
                            return (realMethod.invoke(remoteService, *realArgs) as Single<YzResponse<*>>)
                                .subscribeOn(subscribeOnThread)
                                .observeOn(observeOnThread)
                        }
                        Observable::class.java -> {
                            return (realMethod.invoke(remoteService, *realArgs) as Observable<*>)
                                .subscribeOn(subscribeOnThread)
                                .observeOn(observeOnThread)
                        }
                        Flowable::class.java -> {
                            return (realMethod.invoke(remoteService, *realArgs) as Flowable<*>)
                                .subscribeOn(subscribeOnThread)
                                .observeOn(observeOnThread)
                        }
                        Completable::class.java -> {
                            return (realMethod.invoke(remoteService, *realArgs) as Completable)
                                .subscribeOn(subscribeOnThread)
                                .observeOn(observeOnThread)
                        }
                        Maybe::class.java -> {
                            return (realMethod.invoke(remoteService, *realArgs) as Maybe<*>)
                                .subscribeOn(subscribeOnThread)
                                .observeOn(observeOnThread)
                        }
                        else -> return realMethod.invoke(remoteService, *realArgs)
                    }
                }
            }) as T
        return service
    }

    fun addCommonHeader(key: String, value: String) {
        // Edits KunayiOkHttpClientProvider.headers, the same map FuKuanyiRemoteManager edits, so a
        // header set through either manager is shared by both.
        KunayiOkHttpClientProvider.headers[key] = value
    }

    fun removeCommonHeader(key: String) {
        KunayiOkHttpClientProvider.headers.remove(key)
    }

    private fun getCallMethod(remoteService: Any, method: Method): Method =
        remoteService.javaClass.getMethod(method.name, *method.parameterTypes)

    /**
     * Lazily creates and caches the Retrofit implementation. canonicalName!! throws if the class
     * has no canonical name.
     */
    private fun <T : Any> getRemoteService(clazz: Class<T>): T {
        var service = serviceMap[clazz.canonicalName!!] as T?
        if (service == null) {
            service = retrofit.create(clazz)
            serviceMap[clazz.canonicalName!!] = service!!
        }
        return service!!
    }

    companion object {
        // 单例
        @get:JvmName("lazyInstance") private val instance: JKRemoteManager by lazy { JKRemoteManager() }

        @JvmStatic
        fun getInstance(): JKRemoteManager {
            return instance
        }

        @JvmStatic
        fun generateRequestBody(requestDataMap: HashMap<String, String>): HashMap<String, RequestBody> {
            var requestBodyMap = HashMap<String, RequestBody>()
            for (key in requestDataMap.keys) {
                val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), requestDataMap[key] ?: "")
                requestBodyMap[key] = requestBody
            }
            return requestBodyMap
        }
    }
}
