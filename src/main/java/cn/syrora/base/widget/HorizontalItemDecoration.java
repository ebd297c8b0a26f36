/*
 * Draws a 1 dp divider under each attached child of a RecyclerView except the last one, inset 20
 * dp from the padded left and right edges.
 */
package cn.syrora.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.syrora.base.R;
import cn.syrora.base.utils.ScreenUtils;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration{

    private final Paint paint;

    public HorizontalItemDecoration(Context activity) {
        super();
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(activity, R.color.divider));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // No offsets are added, so each divider is drawn over the space just below its child
        // rather than in reserved space.
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        float left = parent.getPaddingLeft()+ScreenUtils.dpi2Px(20);
        float right = parent.getWidth() - parent.getPaddingRight() - ScreenUtils.dpi2Px(20);
        int childCount = parent.getChildCount();
        // Stopping at childCount - 1 skips the last attached child; with zero or one child nothing
        // is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the rounded translation keeps the line with its child while the child
            // animates.
            float top = child.getBottom() + params.bottomMargin +
                    Math.round(child.getTranslationY());
            // The int cast truncates the bottom edge; for example, top 500.0 and a 2.625 px line
            // give 502.
            float bottom = (int) (top + ScreenUtils.dpi2Px(1));
            c.drawRect(left, top, right, bottom, paint);
        }

    }
}
