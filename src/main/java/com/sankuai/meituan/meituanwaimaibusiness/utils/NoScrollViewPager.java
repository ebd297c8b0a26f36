/*
 * Blocks swipe paging by declining all touch events, and records each page set through
 * setCurrentItem in the static positionnum. Because the field is static, every instance writes the
 * same value.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages only through setCurrentItem, not by swiping. positionnum is the page
 * last selected.
 */
public class NoScrollViewPager extends ViewPager {
    public static int positionnum = 0;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        positionnum = item;
        // The one-argument form always switches pages without animation.
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        positionnum = item;
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods means the pager never intercepts or consumes
        // touches, so swipes cannot change the page.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
