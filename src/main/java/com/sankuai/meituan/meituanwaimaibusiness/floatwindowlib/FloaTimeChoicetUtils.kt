package com.sankuai.meituan.meituanwaimaibusiness.floatwindowlib

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the main screen that the floating time chooser shows over.
 */
object FloaTimeChoicetUtils {
    private var activity: WeakReference<Activity>? = null

    fun init(activity: Activity) {
        this.activity = WeakReference(activity)
    }
}
