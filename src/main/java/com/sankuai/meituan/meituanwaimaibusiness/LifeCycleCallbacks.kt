/*
 * Tracks the app's activities: each created activity is added to ActivityStack and each destroyed
 * one is removed, so the stack size counts live activities. Every resume calls startBin on
 * NewXTUtils. When the last activity is gone, the binder buffer is cleared and the service is
 * unbound. Creating MainActivity also stores it in AccountPresenter and sets up
 * FloaTimeChoicetUtils.
 */
package com.sankuai.meituan.meituanwaimaibusiness

import android.app.Activity
import android.app.Application
import android.os.Bundle

import cn.syrora.base.ActivityStack
import cn.syrora.base.utils.YzLog

import com.sankuai.meituan.meituanwaimaibusiness.floatwindowlib.FloaTimeChoicetUtils
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.MainActivity
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.NewXTUtils
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml

class LifeCycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity?) {

    }

    override fun onActivityResumed(activity: Activity?) {
        YzLog.e("--------onActivityResumed-----$activity")
        // Runs for every resumed activity, not only MainActivity, so startBin can be called many
        // times.
        if (NewXTUtils.getXtUtils() != null) {
            NewXTUtils.getXtUtils().startBin()
        }
    }

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {
        activity?.let { ActivityStack.removeActivity(activity) }
        YzLog.e("-----ActivityStack----------${ActivityStack.appActivitySizes()}")
        // Zero relies on onActivityCreated having added every activity that is now being removed.
        if (ActivityStack.appActivitySizes() == 0) {
            if (NewXTUtils.getBinder() != null) {
                NewXTUtils.getBinder().clearBuffer()
            }

            NewXTUtils.getXtUtils()?.unbindService()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        try {
            if (activity is MainActivity) {
                AccountPresenter.Activitymian = activity
                FloaTimeChoicetUtils.init(activity)
            }
            YzLog.e("com.kuanyi.youzheng.order----------versionCode------80241")
            activity?.let { ActivityStack.addActivity(activity) }
        } catch (e: Exception) {
            // If MainActivity setup throws, the activity is never added to the stack.
            HttpPostXml.getHttpPostXml().AppLogString2("app注册事件异常onActivityCreated" + e.message, "主线程")
        }
    }

}
