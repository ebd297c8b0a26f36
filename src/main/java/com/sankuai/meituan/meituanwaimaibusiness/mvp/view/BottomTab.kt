/*
 * A checkable bottom-navigation tab that inflates an icon, a label and a badge into itself and
 * drives the checked state of the icon and label together. setChecked and toggle forward to both
 * children, and isChecked is true only while both are checked. The badge shows for non-empty text,
 * hides otherwise, and can take a background.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.FrameLayout

import cn.syrora.base.widget.CheckableImageView
import cn.syrora.base.widget.TextView

import com.sankuai.meituan.R

class BottomTab @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) : FrameLayout(context, attrs, defStyleAttr), Checkable {
    internal val bottomTabImg: CheckableImageView
    internal val bottomTabText: CheckedTextView
    internal val badgeTip: TextView

    override fun isChecked(): Boolean {
        // If the two children ever disagree, the tab reads as unchecked.
        return bottomTabImg.isChecked && bottomTabText.isChecked
    }

    override fun setChecked(checked: Boolean) {
        bottomTabImg.isChecked = checked
        bottomTabText.isChecked = checked
    }

    /**
     * Flips each child on its own, so children that are out of sync stay out of sync.
     */
    override fun toggle() {
        bottomTabImg.toggle()
        bottomTabText.toggle()
    }

    fun setBadgeTip(s: String?) {
        // Null or empty text hides the badge with GONE so it takes no layout space; the old text
        // stays set.
        if (!s.isNullOrEmpty()) {
            badgeTip.visibility = View.VISIBLE
            badgeTip.text = s
        } else {
            badgeTip.visibility = View.GONE
        }
    }
    fun setBadgeTip(s: String, bg: Int) {
        setBadgeTip(s)
        // A bg of 0 keeps the current background.
        if (bg != 0) {
            badgeTip.setBackgroundResource(bg)
        }
    }

    /**
     * Inflation must come before the findViewById lookups, because they search this view's own
     * children.
     */
    init {
        isClickable = true
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_tab, this, true)
        bottomTabImg = findViewById<CheckableImageView>(R.id.bottomTabImg)
        bottomTabText = findViewById<CheckedTextView>(R.id.bottomTabText)
        badgeTip = findViewById<TextView>(R.id.badgeTip)
    }
}
