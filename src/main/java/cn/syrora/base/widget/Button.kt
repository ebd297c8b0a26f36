/*
 * A centred, clickable TextView whose look is chosen by a single integer btn_style attribute,
 * which defaults to -1. Init reads the style and passes it to three helpers that set the text
 * appearance, the background and the padding. A value that a helper does not match leaves that
 * part untouched.
 */
package cn.syrora.base.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity

import cn.syrora.base.R

class Button @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : android.widget.TextView(context, attrs, defStyle) {

    init {
        gravity = Gravity.CENTER
        isClickable = true

        val array = context.obtainStyledAttributes(attrs, R.styleable.Button, defStyle, 0)
        val style = array.getInt(R.styleable.Button_btn_style, -1)
        array.recycle()

        setTextStyle(style)
        setBackground(style)
        setPadding(style)
    }

    /**
     * Padding converts dp to pixels using the screen density. At density 2.0, style 0 gives 20 px
     * left and right and 6 px top and bottom, and style 2 gives 30 px on every side.
     */
    private fun setPadding(style: Int) {
        val density = resources.displayMetrics.density
        when (style) {
            0 -> {
                val p1 = (density * 10).toInt()
                val p2 = (density * 3).toInt()
                setPadding(p1, p2, p1, p2)
            }

            2 -> {
                val p = (density * 15).toInt()
                setPadding(p, p, p, p)
            }
        }
    }

    private fun setBackground(style: Int) {
        // Styles 0 and 1 share one drawable, but style 1 gets only this background and no padding
        // or text appearance.
        val res = when (style) {
            0,
            1 -> R.drawable.btn_corner_primary_selector

            2 -> R.drawable.btn_gradient_red_selector

            else -> 0
        }

        if (res != 0) {
            setBackgroundResource(res)
        }
    }

    private fun setTextStyle(style: Int) {
        var styleRes = 0
        when (style) {
            0 -> styleRes = R.style.Button_Normal

            2 -> styleRes = R.style.Button_BottomRed
        }

        if (styleRes == 0) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(styleRes)
        } else {
            setTextAppearance(context, styleRes)
        }
    }

}
