package cn.syrora.net

import cn.syrora.base.exceptions.YzException

import kotlin.jvm.Throws

object EnvironmentConfig {
    @JvmStatic
    var testUrl: String? = null

    @JvmStatic
    var productionUrl: String? = null

    @JvmStatic
    var environment: Int = ENVIRONMENT_TEST

    @JvmStatic
    val serverUrl: String
        /**
         * Returns productionUrl whatever environment is set. Throws YzException with code 0 when
         * it is unset.
         */
        @Throws(YzException::class)
        get() = productionUrl ?: throw YzException(0, "请设置服务器地址")

    val isProduction: Boolean
        get() = environment == ENVIRONMENT_PRODUCTION

    @JvmStatic
    var appLog: Boolean = false
}

const val ENVIRONMENT_TEST = 0;
const val ENVIRONMENT_PRODUCTION = 1;
