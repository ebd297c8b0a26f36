/*
 * Builds Retrofit API implementations for the fu base URL and hands callers a dynamic proxy that
 * moves RxJava results onto background and main threads. The OkHttp client comes from the shared
 * provider through RetrofitUrlManager and feeds one Retrofit instance. Each proxy call finds or
 * creates the cached Retrofit implementation of the interface. It then forwards the call to the
 * matching method and wraps Rx return types with Schedulers.io() for subscription and the Android
 * main thread for observation. A lazy singleton in the companion object gives access, and static
 * helpers manage common headers and multipart bodies.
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

class FuKuanyiRemoteManager {

    /**
     * Keyed by the interface's canonical name, so each interface gets exactly one Retrofit
     * implementation for the life of this manager.
     */
    private val serviceMap: HashMap<String, Any> by lazy { HashMap<String, Any>() }

    /**
     * The same client instance backs the retrofit field below and is the one returned by
     * getOkHttpClient.
     */
    private val okHttpClient = RetrofitUrlManager.getInstance()
        .with(KunayiOkHttpClientProvider.providerOkHttpBuilder())
        .build()

    /**
     * Retrofit tries converters in the order they are added. Scalars therefore handles String and
     * primitive bodies as plain text, and everything else falls through to Gson.
     */
    private val retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(KuanyiEnvironmentConfig.getfuUrl())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun getOkHttpClient(): OkHttpClient {
        return okHttpClient
    }

    /**
     * The proxy keeps no Retrofit object of its own. The real service is resolved on every call
     * through getRemoteService, so creation happens on the first method invocation, not here.
     */
    fun <T : Any> createService(clazz: Class<T>): T {
        val service = Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf(clazz),
            object : InvocationHandler {

                override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
                    val remoteService = getRemoteService(clazz)
                    // Looks the method up again on the Retrofit implementation by name and
                    // parameter types, because the proxy's Method belongs to the interface.
                    val realMethod = getCallMethod(remoteService, method!!)
                    // Reflection passes null args for no-argument methods. An empty array lets the
                    // spread below work in both cases.
                    val realArgs = args ?: arrayOfNulls<Any>(0)
                    // 给请求结果包装线程
                    val subscribeOnThread = Schedulers.io()
                    val observeOnThread = AndroidSchedulers.mainThread()

                    // Matches the declared return class exactly. A method returning Single goes to
                    // the Single branch, while Call or any other type takes the else branch and is
                    // returned without thread switching.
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

    /**
     * Writes into the headers map owned by KunayiOkHttpClientProvider, the same map
     * JKRemoteManager edits, so both managers see one shared header set.
     */
    fun addCommonHeader(key: String, value: String) {
        KunayiOkHttpClientProvider.headers[key] = value
    }

    fun removeCommonHeader(key: String) {
        KunayiOkHttpClientProvider.headers.remove(key)
    }

    private fun getCallMethod(remoteService: Any, method: Method): Method =
        remoteService.javaClass.getMethod(method.name, *method.parameterTypes)

    /**
     * On a cache miss, creates the service with retrofit.create and stores it. Later calls for the
     * same interface reuse it. canonicalName!! throws for classes without a canonical name, such
     * as local or anonymous ones.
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
        @get:JvmName("lazyInstance") val instance: FuKuanyiRemoteManager by lazy { FuKuanyiRemoteManager() }

        @JvmStatic
        fun getInstance(): FuKuanyiRemoteManager {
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
