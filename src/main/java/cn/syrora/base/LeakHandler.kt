/*
 * Same weak-reference forwarding for fragments: a message is passed on only while the fragment is
 * still reachable.
 */
package cn.syrora.base

import android.os.Handler
import android.os.Looper
import android.os.Message

import java.lang.ref.WeakReference

class LeakHandler(private val weakReference: WeakReference<BaseFragment<*>>) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message?) {
        weakReference.get()?.safeHandlerMessage(msg)
    }
}
