/*
 * Extensions that turn Android callbacks into Kotlin lambdas: delayed posting on a View or
 * Handler, and a text watcher whose TextChangeListener the caller configures with only the actions
 * it needs.
 */
package cn.syrora.base.utils

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

fun View.postDelay(delay: Long, action: () -> Unit) {
    this.postDelayed(Runnable {
        action.invoke()
    }, delay)
}

fun Handler.postDelay(delay: Long, action: () -> Unit) {
    postDelayed(Runnable {
        action.invoke()
    }, delay)
}

/**
 * The lambda configures the listener once, before the watcher is registered; each callback reads
 * its action when the event fires and skips it when that action is null.
 */
fun EditText.addTextWatcher(watcher: TextChangeListener.() -> Unit) {
    val listener = TextChangeListener()
    watcher(listener)

    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            listener.actionAfterTextChanged?.invoke(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            listener.actionBeforeTextChanged?.invoke(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            listener.actionOnTextChanged?.invoke(s, start, before, count)
        }
    })
}
