/*
 * Tracks activities in one shared list in the order they were added, treating the last as the top,
 * and can finish them all.
 */
package cn.syrora.base

import android.app.Activity

object ActivityStack {
    private val activitys: MutableList<Activity> by lazy { mutableListOf<Activity>() }

    fun getTopActivity() = if (activitys.isEmpty()) null else activitys[activitys.size - 1]

    fun addActivity(activity: Activity) {
        activitys.add(activity)
    }

    fun appActivitySizes(): Int {
        return activitys.size
    }

    fun removeActivity(activity: Activity) {
        activitys.remove(activity)
    }

    /**
     * Finishes each tracked activity, then empties the list.
     */
    fun finishAll() {
        activitys.forEach {
            it.finish()
        }
        activitys.clear()
    }
}
