/*
 * A support SwipeRefreshLayout preset with the app's primary colour and a fixed tag. Its refresh
 * listener forwards to the replaceable onRefreshAction, and a null action does nothing.
 */
package cn.syrora.base.widget

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet

import cn.syrora.base.R

class SwipeRefreshLayout(context: Context, attrs: AttributeSet? = null) : android.support.v4.widget.SwipeRefreshLayout(context, attrs) {
    var onRefreshAction: (() -> Unit)? = null

    init {
        setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary))
        setOnRefreshListener {
            onRefreshAction?.invoke()
        }
        tag = "refresh_layout"
    }
}
