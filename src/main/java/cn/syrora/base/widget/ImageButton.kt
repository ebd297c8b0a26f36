/*
 * An image button that construction makes clickable and gives the ibtn_selector drawable as its
 * background.
 */
package cn.syrora.base.widget

import android.content.Context
import android.util.AttributeSet

import cn.syrora.base.R

class ImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.ImageButton(context, attrs, 0) {

    init {
        isClickable = true
        setBackgroundResource(R.drawable.ibtn_selector)
    }

}
