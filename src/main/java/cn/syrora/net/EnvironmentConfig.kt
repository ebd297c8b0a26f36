/*
 * Holds process-wide network settings: server addresses, the selected environment and an app
 * logging flag.
 */
package cn.syrora.net

import cn.syrora.base.exceptions.YzException

import kotlin.jvm.Throws

object EnvironmentConfig {
    @JvmStatic
    var testUrl: String? = null

    @JvmField
    var productionUrl: String? = null

    @JvmStatic
    fun setProductionUrl(url: String?) {
        productionUrl = url
    }

    @JvmStatic
    var environment: Int = ENVIRONMENT_TEST

    @JvmStatic
    val serverUrl: String
        /**
         * Depends only on productionUrl, whatever environment is set, and throws YzException with
         * code 0 when it is unset.
         */
        @Throws(YzException::class)
        get() = productionUrl ?: throw YzException(0, "请设置服务器地址")

    /**
     * True only when environment is ENVIRONMENT_PRODUCTION (1); the default is test (0).
     */
    val isProduction: Boolean
        get() = environment == ENVIRONMENT_PRODUCTION

    @JvmField
    var appLog: Boolean = false

    @JvmStatic
    fun getAppLog() = appLog
}

const val ENVIRONMENT_TEST = 0;
const val ENVIRONMENT_PRODUCTION = 1;
