/*
 * Builds OkHttp clients that share one set of timeouts, a global header map and an interceptor
 * that turns call failures into synthetic responses. Each call to providerOkHttpClient or
 * providerOkHttpBuilder creates a fresh builder and sets the timeouts. It then adds the header and
 * exception interceptor, followed by the optional logging interceptors, so those application
 * interceptors run in that order. The headers map is read on every request, so entries changed
 * after a client is built still reach later calls.
 */
package cn.syrora.net.client

import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.net.KuanyiEnvironmentConfig
import cn.syrora.net.protocol.YzResponse
import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.apache.http.conn.ConnectTimeoutException
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.SecureRandom
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

/**
 *   OKHttpClient 总控
 * OKHttpClient 配置:拦截器&header添加
 */
object KunayiOkHttpClientProvider {

    /**
     * The connect, write and read limits are each 20 * 1000 = 20,000 ms.
     */
    private const val TIMEOUT_CONN = 20 * 1000L

    private const val TIMEOUT_WRITE = 20 * 1000L

    private const val TIMEOUT_READ = 20 * 1000L


    @JvmField
    val headers = HashMap<String, String>()

    fun getHeaders() = headers

    fun providerOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.readTimeout(TIMEOUT_READ, TimeUnit.MILLISECONDS)
        // Caps the whole call, including connecting, writing, reading and any redirects, at 3 *
        // 20,000 = 60,000 ms, on top of the per-phase limits.
        builder.callTimeout(3 * TIMEOUT_READ, TimeUnit.MILLISECONDS)
        builder.connectTimeout(TIMEOUT_CONN, TimeUnit.MILLISECONDS)
        builder.writeTimeout(TIMEOUT_WRITE, TimeUnit.MILLISECONDS)
        ignoreSSLCertificateOnDev(builder)
        configExceptionDispatcher(builder)
        configLog(builder)
        return builder.build()
    }

    /**
     * Does the same setup as providerOkHttpClient but returns the unbuilt builder, so callers can
     * add more settings. Any interceptor a caller adds runs after the ones configured here.
     */
    fun providerOkHttpBuilder(): OkHttpClient.Builder{
        val builder = OkHttpClient.Builder()
        builder.readTimeout(TIMEOUT_READ, TimeUnit.MILLISECONDS)
        builder.callTimeout(3 * TIMEOUT_READ, TimeUnit.MILLISECONDS)
        builder.connectTimeout(TIMEOUT_CONN, TimeUnit.MILLISECONDS)
        builder.writeTimeout(TIMEOUT_WRITE, TimeUnit.MILLISECONDS)
        ignoreSSLCertificateOnDev(builder)
        configExceptionDispatcher(builder)
        configLog(builder)
        return builder
    }

    /**
     * Adds logging only when KuanyiEnvironmentConfig.getAppLog() is true; otherwise the client has
     * no logging or Stetho interceptors.
     */
    private fun configLog(builder: OkHttpClient.Builder) {
        if (KuanyiEnvironmentConfig.getAppLog()) {
            val loggingInterceptor = HttpLoggingInterceptor(object: HttpLoggingInterceptor.Logger{
                override fun log(message: String) {
                    YzLog.d("HttpLog", message, 0)
                }
            })
            // BODY level logs request and response lines, headers and full bodies through YzLog
            // under the tag HttpLog.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            // The logging interceptor is added after the header interceptor, so it sees the
            // injected headers. Stetho is a network interceptor and runs once per network request.
            builder.addInterceptor(loggingInterceptor).addNetworkInterceptor(StethoInterceptor())
        }
    }

    /**
     * Catches any Exception thrown further down the chain and returns a synthetic Response
     * instead, so callers get an error status rather than a thrown exception.
     */
    private fun configExceptionDispatcher(builder: OkHttpClient.Builder) {
        builder.addInterceptor(object : Interceptor{
            override fun intercept(chain: Interceptor.Chain): Response {
                try {
                    val connectionBuilder = chain.request().newBuilder()
                    for (mutableEntry in headers) {
                        // addHeader appends rather than replaces, so a header already on the
                        // request with the same name is sent with both values.
                        connectionBuilder.addHeader(mutableEntry.key, mutableEntry.value)
                    }
                    return chain.proceed(connectionBuilder.build())
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Chooses the status message by exception type. Host lookup failures and
                    // timeouts get fixed Chinese texts plus details. A Retrofit HttpException
                    // gives its HTTP status message. Anything else gives its own message, or an
                    // empty string when that is null.
                    val msg: String = when (e) {
                        is UnknownHostException -> {
                            "网络主机查找失败，请检查请求地址或网络 ${GsonUtils.toJson(builder)}报错：${e.toString()}"
                        }
                        is SocketTimeoutException, is ConnectTimeoutException -> {
                            "网络链接超时，请重试OKHTTP客户端配置 ${GsonUtils.toJson(builder)}报错：${e.toString()}"
                        }
                        is HttpException -> {
                            e.message()
                        }
                        else -> {
                            e.message ?: ""
                        }
                    }
                    // The synthetic body is always a JSON YzResponse whose msg is the fixed text
                    // 网络出错, whatever the exception; only the status line message carries the
                    // detail.
                    return Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_1_1)
                            .body(
                                    ResponseBody.create(
                                            MediaType.parse("application/json; charset=utf-8"),
                                            GsonUtils.toJson(
                                                    YzResponse<Any>(msg = "网络出错")
                                            )
                                    )
                            )
                            .code(if (e is HttpException) {
                                // The status is the HttpException's HTTP code; every other
                                // exception, for example UnknownHostException, yields 500.
                                e.code()
                            } else 500)
                            .message(msg)
                            .build()
                }

            }
        })
    }

    private fun createTrustAllHostnameVerifier(): HostnameVerifier {
        return object :HostnameVerifier{
            override fun verify(hostname: String?, session: SSLSession?): Boolean {
                return true
            }
        }
    }

    private fun createTrustAllSSLFactory(trustAllManager: X509TrustManager): SSLSocketFactory? {
        var ssfFactory: SSLSocketFactory? = null
        try {
            val sc = SSLContext.getInstance("TLS")
            sc.init(null, arrayOf<TrustManager>(trustAllManager), SecureRandom())
            ssfFactory = sc.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ssfFactory
    }

    private fun ignoreSSLCertificateOnDev(builder: OkHttpClient.Builder) {
    }
}
