package com.sankuai.meituan.meituanwaimaibusiness.Keepalive

import android.content.Context
import android.content.Intent

/**
 * Brings the app's task back to the front, as a tap on its launcher icon does.
 */
object SystemHelper {
    fun setTopApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        context.startActivity(intent)
    }
}
