/*
 * Holds the process-wide server addresses as mutable fields on a singleton object and hands them
 * out through two kinds of getter. The throwing getters check their field for null and raise
 * YzException with code 0 rather than return null. The plain accessor pairs near the end return or
 * replace a field as is. A caller that reads a getter after a setter or a direct field write sees
 * the new value. The jk address alone may also come from the "jk.url" system property.
 */
package cn.syrora.net

import cn.syrora.base.exceptions.YzException

const val TEST: Int = 0

const val PRODUCTION: Int = 1

object KuanyiEnvironmentConfig {

    /**
     * Starts as TEST; none of the getters in this object read it.
     */
    @JvmStatic
    var environment: Int = TEST

    @JvmStatic
    var testUrl: String? = "http://testx3.printsvc.example"
    // the other servers of the test environment, and the online jk server (MyApplication.setApiEnvironment)
    @JvmField
    var testStatisticalUrl: String? = "http://testnewx2.printsvc.example"
    @JvmField
    var testShopInfoUrl: String? = "https://twebapi.printsvc.example"
    @JvmField
    var testFuUrl: String? = "https://testnewx1.printsvc.example"
    @JvmField
    var onlineJkUrl: String? = "http://open.partner-api.example"

    /**
     * getServerUrl returns this address, and KuanyiRemoteManager reads it once as its Retrofit
     * base URL.
     */
    @JvmField
    var productionUrl: String? = "https://x3.service.example"
    //fu
    @JvmField
    var fuUrl: String? = "http://fu.service.example"
    //  jin kang
    @JvmField
    var jkUrl: String? = JK_URL

    @JvmField
    var appLog: Boolean = true
    //二维火
    @JvmStatic
    var oldfUrl: String? = "http://api1.tunnel.example"
    @JvmField
    var statisticalUrl: String? = "http://wm.service.example"
    @JvmField
    var shopInfoUrl: String? = "https://webapi.service.example"
    @JvmField
    var baseInfoUrl: String? = "http://api2.tunnel.example/8888/"


    @Throws(YzException::class)
    @JvmStatic
    fun getServerUrl(): String {
        // The field is null only after a caller clears it through setProductionUrl or a direct
        // write; the null check turns that into a YzException with code 0.
        if (productionUrl == null) {
            throw YzException(0, "请设置服务器地址")
        }

        return productionUrl!!
    }


    @Throws(YzException::class)
    @JvmStatic
    fun getfuUrl(): String {
        if (fuUrl == null) {
            throw YzException(0, "请设置X1服务器地址")
        }

        return fuUrl!!
    }

    @Throws(YzException::class)
    @JvmStatic
    fun getjkUrl(): String {
        // The null check is on the field, but the value comes from getJkUrl. If jkUrl still equals
        // JK_URL and "jk.url" is set to X, X is returned. If jkUrl was changed to any other
        // non-null address, the property is ignored.
        if (jkUrl == null) {
            throw YzException(0, "请设置金康服务器地址")
        }

        return getJkUrl()!!
    }

    @Throws(YzException::class)
    @JvmStatic
    fun getOldUrl(): String {
        if (oldfUrl == null) {
            throw YzException(0, "请设置二维火服务器地址")
        }
        return oldfUrl!!
    }

    @Throws(YzException::class)
    @JvmStatic
    fun getStatisticaUrl(): String {
        if (statisticalUrl == null) {
            throw YzException(0, "请设置服务器地址")
        }

        return statisticalUrl!!
    }

    @Throws(YzException::class)
    @JvmStatic
    fun getShopInfoUrls(): String {
        if (shopInfoUrl == null) {
            throw YzException(0, "请设置服务器地址")
        }

        return shopInfoUrl!!
    }

    @Throws(YzException::class)
    @JvmStatic
    fun getBaseInfoUrls(): String {
        if (baseInfoUrl == null) {
            throw YzException(0, "请设置服务器地址")
        }

        return baseInfoUrl!!
    }


    // Kotlin callers use these accessor forms.
    @JvmStatic fun getProductionUrl() = productionUrl
    /**
     * These setters accept null, after which the matching throwing getter raises YzException.
     */
    @JvmStatic fun setProductionUrl(url: String?) { productionUrl = url }
    @JvmStatic fun getFuUrl() = fuUrl
    @JvmStatic fun setFuUrl(url: String?) { fuUrl = url }
    @JvmStatic fun getStatisticalUrl() = statisticalUrl
    @JvmStatic fun setStatisticalUrl(url: String?) { statisticalUrl = url }
    @JvmStatic fun getShopInfoUrl() = shopInfoUrl
    @JvmStatic fun setShopInfoUrl(url: String?) { shopInfoUrl = url }
    @JvmStatic fun getBaseInfoUrl() = baseInfoUrl
    @JvmStatic fun getAppLog() = appLog

    /**
     * The jk server is a setting: the system property "jk.url" when set, else jkUrl.
     */
    @JvmStatic fun getJkUrl(): String? = if (jkUrl == JK_URL) System.getProperty("jk.url", JK_URL) else jkUrl
}

/** Default jk server address */
const val JK_URL = "http://203.0.113.10:8001/"
