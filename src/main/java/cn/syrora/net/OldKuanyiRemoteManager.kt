/*
 * Sets up one shared OkHttp client and one Retrofit instance for the old base URL, and hands out
 * dynamic proxies for Retrofit service interfaces. When a proxy method is called, it gets or
 * creates the cached Retrofit implementation of the same interface and calls the method with the
 * same name and parameter types. RxJava results are made to subscribe on the IO scheduler and
 * deliver on the Android main thread. Common headers go into a map held by
 * KunayiOkHttpClientProvider. The companion object holds a lazy singleton and a helper that turns
 * string maps into form-data bodies.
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

/**
 * 旧版的接口请求使用
 */
class OldKuanyiRemoteManager {

    /**
     * The provider's builder goes through RetrofitUrlManager's with before build, and Retrofit
     * below is given this same client; it is public, so other callers can use the instance too.
     */
    val okHttpClient: OkHttpClient = RetrofitUrlManager.getInstance()
        .with(KunayiOkHttpClientProvider.providerOkHttpBuilder()).build()

    /**
     * Retrofit tries converter factories in the order they are added, so the scalars converter
     * handles String and primitive bodies first and everything else falls through to Gson.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(KuanyiEnvironmentConfig.getOldUrl())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * 避免重复创建远程服务接口
     */
    private val serviceMap: HashMap<String, Any> by lazy { HashMap<String, Any>() }

    /**
     * 创建远程服务接口动态代理
     *
     * 动态代理创建原则：
     * 1、可以根据在参数中传入的类来创建不同的代理 (面向接口编程是程序抽象的体现)
     * 2、代理如果要实现多态，必须有些抽象来统一，而这些抽象就是要代理的接口所定义的
     */
    fun <T : Any> createService(clazz: Class<T>): T {

        // Each call returns a new proxy, but the Retrofit implementation is only created on the
        // first method call and is then shared through serviceMap.
        return Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf<Class<*>>(clazz),
            object : InvocationHandler {
                override fun invoke(proxy: Any?, method: Method, args: Array<Any>?): Any? {
                    //获取远程服务，即retrofit接口
                    val service = getRemoteService(clazz)
                    //找到远程服务接口对应的方法
                    val callMethod = getCallMethod(service, method)
                    // Java's Proxy passes null args for methods with no parameters, so an empty
                    // array is used for the spread call.
                    val params = args ?: arrayOf()
                    // Every Rx result gets this scheduler, so callbacks arrive on the Android main
                    // thread while the request runs on Schedulers.io().
                    val postThreadScheduler = AndroidSchedulers.mainThread()
                    //对Android里面的返回值做个适配处理
                    //注意这里目前不支持Callable作为方法返回参数类型哟
                    return when (method.returnType) {
                        Single::class.java -> {
                            return (callMethod.invoke(
                                service,
                                *params
                            ) as Single<*>).subscribeOn(Schedulers.io())
                                .observeOn(postThreadScheduler)
                        }
                        Observable::class.java -> {
                            (callMethod.invoke(
                                service,
                                *params
                            ) as Observable<*>).subscribeOn(Schedulers.io())
                                .observeOn(postThreadScheduler)
                        }
                        Flowable::class.java -> {
                            (callMethod.invoke(
                                service,
                                *params
                            ) as Flowable<*>).subscribeOn(Schedulers.io())
                                .observeOn(postThreadScheduler)
                        }
                        Completable::class.java -> {
                            (callMethod.invoke(
                                service,
                                *params
                            ) as Completable).subscribeOn(Schedulers.io())
                                .observeOn(postThreadScheduler)
                        }
                        // The when compares exact Class objects, so a return type that is not one
                        // of these five classes, such as Call or a subtype, goes to the else
                        // branch and is returned with no scheduler change.
                        Maybe::class.java -> {
                            (callMethod.invoke(
                                service,
                                *params
                            ) as Maybe<*>).subscribeOn(Schedulers.io())
                                .observeOn(postThreadScheduler)
                        }
                        else -> callMethod.invoke(service, *params)
                    }
                }
            }
        ) as T
    }

    /**
     * 获取调用的方法
     */
    private fun getCallMethod(service: Any, method: Method): Method {
        val params = method.parameterTypes
        // The Retrofit object implements the interface, so a public method lookup by the same name
        // and parameter types finds it; if no method matches, getMethod throws
        // NoSuchMethodException.
        return service.javaClass.getMethod(method.name, *params)
    }

    /**
     * 创建远程通信服务
     * 使用 HashMap<String, Any> 避免多态问题导致多次创建相同服务接口
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> getRemoteService(clazz: Class<T>): T {
        // Locking the map means two threads asking for the same interface cannot both create and
        // store a service.
        synchronized(serviceMap) {
            // The key is the interface's canonical name, so repeated calls for one interface
            // return the first instance created.
            var service = serviceMap[clazz.canonicalName!!]
            if (service == null) {
                service = retrofit.create(clazz)
                serviceMap[clazz.canonicalName!!] = service!!
            }
            return service as T
        }
    }


    /**
     * A later call with the same key replaces the earlier value.
     */
    fun addCommonHeader(key: String, value: String) {
        KunayiOkHttpClientProvider.headers[key] = value
    }


    fun removeCommonHeader(key: String) {
        KunayiOkHttpClientProvider.headers.remove(key)
    }

    companion object {

        //懒加载单例
        private val INSTANCE: OldKuanyiRemoteManager by lazy { OldKuanyiRemoteManager() }

        /**
         * JvmStatic lets Java code call OldKuanyiRemoteManager.getInstance(); the lazy delegate
         * creates the instance on first access only.
         */
        @JvmStatic
        fun getInstance(): OldKuanyiRemoteManager {
            return INSTANCE
        }

        /**
         * 生成 multipart/form-data 请求体
         */
        @JvmStatic
        fun generateRequestBody(requestDataMap: HashMap<String, String>): HashMap<String, RequestBody> {
            val requestMap = HashMap<String, RequestBody>()
            for (key in requestDataMap.keys) {
                // For example, {"name" to "a"} gives {"name" to a body containing "a"}, and a null
                // value becomes an empty body rather than failing.
                val body: RequestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"), requestDataMap[key]
                        ?: ""
                )
                requestMap[key] = body
            }
            return requestMap
        }

    }
}
