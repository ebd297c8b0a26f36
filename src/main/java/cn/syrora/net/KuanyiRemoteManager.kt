/*
 * Builds Retrofit service implementations against the production address and wraps them in dynamic
 * proxies so that Rx results come back already scheduled. createService returns a Proxy for the
 * interface. Each call on that proxy finds or creates the cached Retrofit implementation of the
 * interface, looks up the same-named method on it, and invokes it. It then adds io subscription
 * and main-thread observation when the declared return type is one of the five RxJava 2 types. A
 * single lazily built instance holds one OkHttpClient and one Retrofit.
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

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class KuanyiRemoteManager {


    /**
     * Caches one Retrofit implementation per interface, keyed by canonical name, so later proxy
     * calls reuse it.
     */
    private val serviceMap by lazy { HashMap<String, Any>() }


    val okHttpClient: OkHttpClient = RetrofitUrlManager.getInstance().with(KunayiOkHttpClientProvider.providerOkHttpBuilder()).build()


    /**
     * getServerUrl is read once here. Constructing the manager throws YzException when
     * productionUrl is null, and later changes to productionUrl do not reach this Retrofit.
     * Scalars is registered before Gson, so String and primitive bodies are handled as plain text
     * rather than JSON.
     */
    private var retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(KuanyiEnvironmentConfig.getServerUrl())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> createService(clazz: Class<T>): T {

        return Proxy.newProxyInstance(clazz.classLoader, arrayOf<Class<*>>(clazz),
                object : InvocationHandler {
                    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
                        // The lookup runs on every call, and only the first call for an interface
                        // creates the Retrofit implementation.
                        val service = getRemoteService(clazz)
                        val call = getCallMethod(service, method)
                        // Reflection passes null args for methods without parameters, so an empty
                        // array keeps the spread below valid.
                        val rArgs = args ?: arrayOf()
                        // Rx return types are subscribed on io and observed on the main thread
                        val scheduler = AndroidSchedulers.mainThread()
                        // The match is on exact class equality of the declared type. A method
                        // declared as Single<YzResponse<Foo>> has returnType Single and gets
                        // scheduled, while any other declared type goes to the else branch.
                        val returnType = method.returnType
                        return when (returnType) {
                            Single::class.java -> {
                                (call(service, *rArgs) as Single<YzResponse<*>>).subscribeOn(Schedulers.io()).observeOn(scheduler)
                            }
                            Observable::class.java -> {
                                (call(service, *rArgs) as Observable<*>).subscribeOn(Schedulers.io()).observeOn(scheduler)
                            }
                            Flowable::class.java -> {
                                (call(service, *rArgs) as Flowable<*>).subscribeOn(Schedulers.io()).observeOn(scheduler)
                            }
                            Completable::class.java -> {
                                (call(service, *rArgs) as Completable).subscribeOn(Schedulers.io()).observeOn(scheduler)
                            }
                            Maybe::class.java -> {
                                (call(service, *rArgs) as Maybe<*>).subscribeOn(Schedulers.io()).observeOn(scheduler)
                            }
                            else -> {
                                // Non-Rx results, such as a Retrofit Call, are returned
                                // unscheduled.
                                call(service, *rArgs)
                            }
                        }

                    }
                }) as T
    }

    fun addCommonHeader(key: String, value: String) {
        // Writes into the map returned by KunayiOkHttpClientProvider.getHeaders().
        KunayiOkHttpClientProvider.getHeaders().put(key, value)
    }


    fun removeCommonHeader(key: String) {
        KunayiOkHttpClientProvider.getHeaders().remove(key)
    }

    companion object {

        /**
         * The default lazy is synchronized, so concurrent first calls to getInstance still build a
         * single manager with its client and Retrofit.
         */
        private val INSTANCE by lazy { KuanyiRemoteManager() }

        /**
         * 　Multipart中的key
         */
        @JvmStatic
        fun generateRequestBody(requestDataMap: HashMap<String, String>): HashMap<String, RequestBody> {
            val requestBodyMap = HashMap<String, RequestBody>()
            for (key in requestDataMap.keys) {
                // A null value becomes an empty body, and every part gets the multipart/form-data
                // media type; for example, {"name" to "a"} yields {"name" to a body holding "a"}.
                requestBodyMap[key] = RequestBody.create(MediaType.parse("multipart/form-data"), requestDataMap[key] ?: "")
            }
            return requestBodyMap
        }

        @JvmStatic
        fun getInstance(): KuanyiRemoteManager {
            return INSTANCE
        }

    }

    private fun getCallMethod(service: Any, method: Method): Method {
        // getMethod finds only public methods with the exact parameter types and throws
        // NoSuchMethodException when none matches.
        return service::class.java.getMethod(method.name, *method.parameterTypes)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> getRemoteService(clazz: Class<T>): T {
        // Interfaces without a canonical name, such as local ones, throw NullPointerException
        // here. On a cache miss, the new implementation is stored before it is returned.
        return serviceMap[clazz.canonicalName ?: throw NullPointerException()] as? T ?: run {
            val newService = retrofit.create(clazz)
            serviceMap[clazz.canonicalName ?: throw NullPointerException()] = newService
            newService
        }
    }

}
