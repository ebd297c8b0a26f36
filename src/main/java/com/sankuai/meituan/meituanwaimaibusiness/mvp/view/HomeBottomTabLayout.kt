/*
 * A horizontal strip meant to hold BottomTab children and keep their checked state in step with a
 * ViewPager. linkWithViewPager checks the tab at the pager's current item. On each page selection
 * it then checks only the tab whose index equals the page. Any exception during linking is
 * swallowed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.sankuai.meituan.R

class HomeBottomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) : LinearLayout(context, attrs, defStyleAttr) {

    fun setPostionBadgeTip(postion: Int, badgeTip: String?) {

    }

    /**
     * Assumes child index equals page index; the try expression makes the function return Unit
     * whether or not linking fails.
     */
    fun linkWithViewPager(pager: ViewPager) = try {
        pager.apply {
            setOnTabCheckedListener {
                // A smoothScroll value of false jumps straight to the page without animating.
                setCurrentItem(it, false)
            }
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Children that are not BottomTab are skipped by the safe cast but still count
                    // toward the index. For example, with tabs 0..3 and position 2, only child 2
                    // ends up checked.
                    for (i in 0 until this@HomeBottomTabLayout.childCount) {
                        (this@HomeBottomTabLayout.getChildAt(i) as? BottomTab)?.isChecked = i == position
                    }
                }
            })
            // If there is no child at currentItem or it is not a BottomTab, the cast throws and
            // the catch ends linking, though the page listener is already added.
            val childAt = this@HomeBottomTabLayout.getChildAt(currentItem)
            (childAt as BottomTab).isChecked = true
        }
        Unit
    } catch (e: Exception) {
    }


    private fun addTabs(context: Context) = try {
        val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
    } catch (e: Exception) {
    }


    fun setOnTabCheckedListener(action: (Int) -> Unit) {
        class L(val position: Int) : View.OnClickListener {
            override fun onClick(v: View?) {
                (v as? BottomTab)?.apply {
                    if (!isChecked) {
                        action.invoke(position)
                    }
                }
            }
        }
    }

    init {
        // The strip itself does not take clicks, leaving them to the tabs.
        isClickable = false
        orientation = LinearLayout.HORIZONTAL
        addTabs(context)
        context.obtainStyledAttributes(attrs, R.styleable.HomeBottomTabLayout, 0, 0).recycle()
    }

    companion object Position
}
