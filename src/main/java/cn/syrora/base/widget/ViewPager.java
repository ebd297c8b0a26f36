/*
 * Support-library ViewPager that reports the masked action of each touch event, such as down, move
 * or up, to one registered listener before normal dispatch.
 */
package cn.syrora.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 页面切换容器; an OnActionListener hears the action of every touch event it gets.
 */
public class ViewPager extends android.support.v4.view.ViewPager {
    private OnActionListener actionListener;

    public interface OnActionListener {
        void onAction(Integer action);
    }

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener, and null stops the reports. This is an overload taking the
     * custom listener type, not a View.OnTouchListener.
     */
    public void setOnTouchListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (actionListener != null)
            actionListener.onAction(ev.getActionMasked());
        return super.dispatchTouchEvent(ev);
    }
}
