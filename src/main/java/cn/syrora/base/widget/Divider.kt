/*
 * A plain View filled with the divider colour from resources. At construction it also reads an
 * orientation attribute, default 0, into a read-only property.
 */
package cn.syrora.base.widget

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View

import cn.syrora.base.R

class Divider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    val orientation: Int

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.divider))

        val array = context.obtainStyledAttributes(attrs, R.styleable.Divider, defStyle, 0)
        orientation = array.getInt(R.styleable.Divider_orientation, 0)
        array.recycle()
    }

}
