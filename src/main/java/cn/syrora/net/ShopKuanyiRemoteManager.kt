/*
 * Builds one OkHttp client and one Retrofit instance for the shop info base URL, and hands out JDK
 * dynamic proxies for service interfaces. Each proxy call gets the Retrofit implementation of the
 * same interface (created on first use, then cached) and invokes its method with the same name and
 * parameter types. If the declared return type is one of the five RxJava 2 types, the result
 * subscribes on the io scheduler and is observed on the Android main thread. Any other result is
 * passed back unchanged.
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
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class ShopKuanyiRemoteManager {

    /**
     * Retrofit implementations keyed by interface canonical name, so each interface is created by
     * Retrofit only once per manager.
     */
    private val serviceMap: HashMap<String, Any> by lazy {
        HashMap<String, Any>()
    }
    /**
     * The provider's builder is passed through RetrofitUrlManager before build, and this same
     * client backs the Retrofit instance below.
     */
    val okHttpClient: OkHttpClient =
        RetrofitUrlManager.getInstance().with(
            KunayiOkHttpClientProvider.providerOkHttpBuilder()
        ).build()
    /**
     * Retrofit consults converters in order, so the scalars converter handles String and primitive
     * bodies first and Gson handles the rest; the base URL is read once, when the manager is
     * constructed.
     */
    private val retrofit: Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(KuanyiEnvironmentConfig.getShopInfoUrls())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    fun <T : Any> createService(clazz: Class<T>) : T {
        return Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf(clazz),
            object : InvocationHandler{
                override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
                    //通过retrofit动态代理获得接口中的所有方法
                    val remoteService = getRemoteService(clazz)
                    // Looked up by name and parameter types because the proxy's Method object
                    // belongs to the interface, not to Retrofit's implementation; getMethod throws
                    // NoSuchMethodException if no public match exists.
                    val callMethod = getCallMethod(remoteService, method)

                    //没有入参按空处理
                    val argArray = args ?: arrayOf()

                    //这里使用retrofit2 配置rxJava2后的converter，使用rxJava2 CallAdapter
                    //根据需求可以作任何特殊处理
                    val mainThread = AndroidSchedulers.mainThread()
                    // Matches the exact erased return class, e.g. a method declared as
                    // Single<User> takes the first branch.
                    return when(method.returnType) {
                        Single::class.java -> (callMethod.invoke(remoteService, *argArray) as Single<*>)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(mainThread)
                        Observable::class.java -> (callMethod.invoke(remoteService, *argArray) as Observable<*>)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(mainThread)
                        Flowable::class.java -> (callMethod.invoke(remoteService, *argArray) as Flowable<*>)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(mainThread)
                        Completable::class.java -> (callMethod.invoke(remoteService, *argArray) as Completable)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(mainThread)
                        Maybe::class.java -> (callMethod.invoke(remoteService, *argArray) as Maybe<*>)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(mainThread)
                        else -> callMethod.invoke(remoteService, *argArray)
                    }
                }

            }
        ) as T
    }

    fun addCommonHeader(key: String, value: String) {
        // Assigning an existing key replaces its earlier value.
        KunayiOkHttpClientProvider.headers[key] = value
    }

    fun removeCommonHeader(key: String) {
        KunayiOkHttpClientProvider.headers.remove(key)
    }


    private fun getCallMethod(service: Any, method: Method): Method {
        return service
            .javaClass
            .getMethod(method.name, *method.parameterTypes)
    }

    /**
     * The !! throws for interfaces with no canonical name, such as local or anonymous ones.
     */
    private fun <T : Any> getRemoteService(clazz: Class<T>) =
        serviceMap.getOrPut(clazz.canonicalName!!) {
            retrofit.create(clazz)
        } as T

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still get a single
         * manager.
         */
        @JvmStatic
        val instance: ShopKuanyiRemoteManager by lazy { ShopKuanyiRemoteManager() }

        @JvmStatic
        fun generateRequestBody(requestDataMap: HashMap<String, String?>): HashMap<String, RequestBody> {
            var resultMap: HashMap<String, RequestBody> = HashMap()
            for (key: String in requestDataMap.keys) {
                // Every value becomes a multipart/form-data body, and a null value becomes an
                // empty body, e.g. "note" to null yields "note" mapped to an empty body.
                resultMap[key] = RequestBody.create(MediaType.parse("multipart/form-data"), requestDataMap[key] ?: "")
            }
            return resultMap
        }
    }




}
