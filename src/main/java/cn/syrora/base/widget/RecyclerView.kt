/*
 * A support RecyclerView that turns off overscroll and sets its view tag to a fixed string when it
 * is constructed.
 */
package cn.syrora.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class RecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : android.support.v7.widget.RecyclerView(context, attrs, defStyle) {

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
        tag = "recycler_view"
    }
}
