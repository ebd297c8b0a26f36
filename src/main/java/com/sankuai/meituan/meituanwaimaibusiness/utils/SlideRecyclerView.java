/*
 * Lets a list row be dragged sideways to uncover a menu as wide as the row's last child.
 * onInterceptTouchEvent records the press point and the pressed row, and closes any other row left
 * open. Once a mostly horizontal move passes the touch slop, it takes over the gesture.
 * onTouchEvent then scrolls that row and, on release or cancel, settles it fully open or fully
 * closed. The fields slideItem, downX, downY and sliding carry one gesture between the two
 * methods.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list whose rows slide left to show their menu: the last child of a row layout, laid out
 * beyond its right edge. A row left half open snaps open or shut.
 */
public class SlideRecyclerView extends RecyclerView {
    private final int touchSlop;
    private View slideItem;
    private float downX;
    private float downY;
    /**
     * True from the move that claims the gesture until up or cancel; onTouchEvent handles events
     * itself only while it is set.
     */
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Returns the width of the row's last child, or 0 when the row is not a ViewGroup or has only
     * one child, in which case no slide ever starts.
     */
    private int menuWidth(View item) {
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) item;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            View touched = findChildViewUnder(e.getX(), e.getY());
            // A new press elsewhere closes the row opened earlier, including a press on empty
            // space, where touched is null.
            if (slideItem != null && slideItem != touched) {
                slideItem.scrollTo(0, 0);
            }
            slideItem = touched;
            downX = e.getX();
            downY = e.getY();
            sliding = false;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && slideItem != null && menuWidth(slideItem) > 0) {
            float dx = Math.abs(e.getX() - downX);
            if (dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                sliding = true;
                // Adding the current scroll lets an already open row continue from its offset: for
                // a row open 120 px dragged 20 px further left, x in onTouchEvent is 140, not 20.
                downX += slideItem.getScrollX();
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding || slideItem == null) {
            return super.onTouchEvent(e);
        }
        int menu = menuWidth(slideItem);
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            int x = (int) (downX - e.getX());
            // Clamped to the range 0 to menu, so the row never slides right of its start or past
            // its menu.
            slideItem.scrollTo(Math.max(0, Math.min(menu, x)), 0);
        } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // Snaps open only when more than half the menu shows: with a 200 px menu, scroll 101
            // opens to 200 and scroll 100 closes to 0.
            slideItem.scrollTo(slideItem.getScrollX() > menu / 2 ? menu : 0, 0);
            sliding = false;
        }
        return true;
    }
}
