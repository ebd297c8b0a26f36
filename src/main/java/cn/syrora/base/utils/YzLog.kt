package cn.syrora.base.utils

import android.util.Log

/**
 * Description:日志输出，默认标签 YzLog
 */
object YzLog {
    private const val TAG = "YzLog"

    @JvmStatic
    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun e(tag: String, msg: Any?) {
        Log.e(tag, msg.toString())
    }

    @JvmStatic
    fun i(msg: Any?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun d(msg: Any?) {
        Log.d(TAG, msg.toString())
    }

    /**
     * [level] 0 prints at debug level, any other value at info level.
     */
    @JvmStatic
    fun d(tag: String, msg: Any?, level: Int) {
        if (level == 0) Log.d(tag, msg.toString()) else Log.i(tag, msg.toString())
    }
}
