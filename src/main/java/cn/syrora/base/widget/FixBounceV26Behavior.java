/*
 * Extends the app bar's scroll behavior so that a fling reaching the fully expanded state stops
 * instead of bouncing. When created from XML it installs its own OverScroller into the parent's
 * private scroller field. It can then halt that scroller's animation from onNestedPreScroll and
 * onNestedPreFling.
 */
package cn.syrora.base.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class FixBounceV26Behavior extends AppBarLayout.Behavior{
    private OverScroller mScroller1;

    /**
     * Built with no arguments it never installs a scroller, so mScroller1 stays null and only the
     * offset checks below take effect.
     */
    public FixBounceV26Behavior() {}

    public FixBounceV26Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindScrollerValue(context);
    }

    private void bindScrollerValue(Context context) {
        if (null != mScroller1) return;
        mScroller1 = new OverScroller(context);
        try {
            // getClass() is the runtime class, so the field is looked up in the class two levels
            // above it. Any failure is ignored and the parent keeps its own scroller.
            Field field = this.getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, mScroller1);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // For non-touch (fling) scrolls, any scroller animation is stopped. At offset 0 the
        // target's non-touch nested scroll is also ended before the parent consumes dy.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            if (mScroller1 != null && mScroller1.computeScrollOffset()) {
                mScroller1.abortAnimation();
            }
            if (getTopAndBottomOffset() == 0) {
                ViewCompat.stopNestedScroll(target, type);
            }
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        // The same stop steps run when a new fling begins, so a leftover animation cannot carry
        // into it.
        if (mScroller1 != null && mScroller1.computeScrollOffset()) {
            mScroller1.abortAnimation();
        }
        if (getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }
}
