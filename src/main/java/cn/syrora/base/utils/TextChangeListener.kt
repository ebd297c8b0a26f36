/*
 * Stores the callbacks for a text watcher. Each setter saves its lambda in an internal field and
 * replaces any earlier one. A field stays null until its setter is called.
 */
package cn.syrora.base.utils

import android.text.Editable

class TextChangeListener {
    internal var actionAfterTextChanged: ((Editable) -> Unit)? = null
    internal var actionBeforeTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null
    internal var actionOnTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null

    fun afterTextChanged(action: (s: Editable) -> Unit) {
        actionAfterTextChanged = action
    }

    fun beforeTextChanged(action: ((s: CharSequence?, start: Int, count: Int, after: Int) -> Unit)) {
        actionBeforeTextChanged = action
    }

    fun onTextChanged(action: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)) {
        actionOnTextChanged = action
    }
}
