/*
 * An AppCompatTextView that maps an XML tv_style value to one of three text appearances and can
 * show an end drawable once input is switched off.
 */
package cn.syrora.base.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

import cn.syrora.base.R

class TextView @JvmOverloads constructor(context: Context,
                                         attrs: AttributeSet? = null,
                                         defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TextView, defStyleAttr, R.style.Text_TextContent)

        val style = ta.getInt(R.styleable.TextView_tv_style, -1)
        ta.recycle()
        setStyle(style)
    }

    var canInput: Boolean = true
        set(value) {
            // Only setting false on API levels above 21 adds ic_white_more at the end. Setting
            // true again keeps the drawable.
            if (!value && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getDrawable(R.drawable.ic_white_more), null)
            }
            field = value
        }
    var dictpsValue: CharSequence? = null
    var drawacle: Drawable? = null

    private fun setStyle(style: Int) {
        // Values 0, 1 and 2 each pick a style. The default -1 and any other value give 0.
        val resId: Int = when (style) {
            0 -> R.style.Text_TextContent
            1 -> R.style.Text_TextTitle
            2 -> R.style.Text_ModuleTitle
            else -> 0
        }
        // The setTextAppearance(Int) overload exists from API 23. Older versions use the form that
        // takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(resId)
        } else {
            setTextAppearance(context, resId)
        }
    }
}
