/*
 * A main-looper handler that reaches its activity only weakly, passes messages to
 * safeHandlerMessage, and drops them once the activity is collected.
 */
package cn.syrora.base

import android.os.Handler
import android.os.Looper
import android.os.Message

import java.lang.ref.WeakReference

class LeakActivityHandler(private val weakReference: WeakReference<BaseActivity<*>>) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message?) {
        weakReference.get()?.safeHandlerMessage(msg)
    }
}
