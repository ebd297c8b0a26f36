/*
 * A support NestedScrollView that turns off the overscroll edge effect when it is constructed.
 */
package cn.syrora.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class NestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : android.support.v4.widget.NestedScrollView(context, attrs, defStyle) {

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
    }

}
