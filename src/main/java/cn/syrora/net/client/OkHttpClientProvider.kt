/*
 * Builds OkHttp clients with fixed timeouts, a global header map injected into every request and
 * an interceptor that converts failures into synthetic JSON responses. Each call to
 * providerOkHttpClient creates a fresh builder and sets the timeouts. It then adds the header and
 * exception interceptor, followed by the optional logging interceptors, so they run in that order.
 * The shared headers map is read at request time, so later changes affect calls on clients already
 * built.
 */
package cn.syrora.net.client

import cn.syrora.base.gson.GsonUtils
import cn.syrora.base.utils.YzLog
import cn.syrora.net.EnvironmentConfig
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
object OkHttpClientProvider {

    private const val TIMEOUT_CONN = 20 * 1000L

    private const val TIMEOUT_WRITE = 20 * 1000L

    private const val TIMEOUT_READ = 20 * 1000L


    val headers = HashMap<String, String>()

    fun providerOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.readTimeout(TIMEOUT_READ, TimeUnit.MILLISECONDS)
        // The whole-call limit is 3 * 20,000 = 60,000 ms, on top of the 20,000 ms per-phase
        // limits.
        builder.callTimeout(3 * TIMEOUT_READ, TimeUnit.MILLISECONDS)
        builder.connectTimeout(TIMEOUT_CONN, TimeUnit.MILLISECONDS)
        builder.writeTimeout(TIMEOUT_WRITE, TimeUnit.MILLISECONDS)
        ignoreSSLCertificateOnDev(builder)
        configExceptionDispatcher(builder)
        configLog(builder)
        return builder.build()
    }

    private fun configLog(builder: OkHttpClient.Builder) {
        // Logging is added only when EnvironmentConfig.getAppLog() is true. At BODY level it logs
        // full headers and bodies via YzLog with the tag HttpLog, and Stetho runs as a network
        // interceptor.
        if (EnvironmentConfig.getAppLog()) {
            val loggingInterceptor = HttpLoggingInterceptor(object: HttpLoggingInterceptor.Logger{
                override fun log(message: String) {
                    YzLog.d("HttpLog", message, 0)
                }
            })
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            builder.addInterceptor(loggingInterceptor).addNetworkInterceptor(StethoInterceptor())
        }
    }

    private fun configExceptionDispatcher(builder: OkHttpClient.Builder) {
        builder.addInterceptor(object : Interceptor{
            override fun intercept(chain: Interceptor.Chain): Response {
                // Any Exception from the rest of the chain is caught below and turned into a
                // response instead of being thrown, including one raised while the later logging
                // interceptors run.
                try {
                    val connectionBuilder = chain.request().newBuilder()
                    for (mutableEntry in headers) {
                        // addHeader appends, so a same-named header already on the request is sent
                        // with both values.
                        connectionBuilder.addHeader(mutableEntry.key, mutableEntry.value)
                    }
                    return chain.proceed(connectionBuilder.build())
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The messages for host lookup failures and timeouts append the exception
                    // message after the letter a. If that message is null, the template prints the
                    // text null, as in 网络链接超时，请重试anull.
                    val msg: String = when (e) {
                        is UnknownHostException -> {
                            "网络主机查找失败，请检查请求地址或网络a${e.message}"
                        }
                        is SocketTimeoutException, is ConnectTimeoutException -> {
                            "网络链接超时，请重试a${e.message}"
                        }
                        is HttpException -> {
                            e.message()
                        }
                        else -> {
                            e.message ?: ""
                        }
                    }
                    // The JSON body's msg also carries the exception message after 网络出错a, so
                    // callers parsing the body see the detail as well as the status line.
                    return Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_1_1)
                            .body(
                                    ResponseBody.create(
                                            MediaType.parse("application/json; charset=utf-8"),
                                            GsonUtils.toJson(
                                                    YzResponse<Any>(msg = "网络出错a${e.message}")
                                            )
                                    )
                            )
                            .code(if (e is HttpException) {
                                // An HttpException keeps its HTTP status code; all other
                                // exceptions are reported as 500.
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
