/*
 * Shared cancel action for dialogs that need no work on dismissal.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {}
}
