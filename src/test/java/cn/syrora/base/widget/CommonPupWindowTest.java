/*
 * Checks where CommonPupWindow places its popup for ALIGN_RIGHT with TO_BOTTOM by reading the
 * window's x and y from the popup root's WindowManager.LayoutParams and comparing them with the
 * anchor's screen position plus the offsets.
 */
package cn.syrora.base.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonPupWindowTest {

    @Test
    public void popupKeepsItsGravityAndOffsetsUnderTheAnchor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        // A fixed 300 by 48 size makes the expected offsets computable.
        root.addView(anchor, new FrameLayout.LayoutParams(300, 48));
        activity.setContentView(root);
        // Idling lays out the activity, so the anchor has a screen location.
        shadowOf(Looper.getMainLooper()).idle();
        CommonPupWindow popup = new CommonPupWindow(activity, android.R.layout.simple_list_item_1, 100, 80) {
            @Override
            protected void initView(View view) {
            }
        };
        popup.showBashOfAnchor(anchor, new CommonPupWindow.LayoutGravity(
                CommonPupWindow.LayoutGravity.ALIGN_RIGHT | CommonPupWindow.LayoutGravity.TO_BOTTOM), 5, 7);

        int[] anchorAt = new int[2];
        anchor.getLocationOnScreen(anchorAt);
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        // Right edges line up: anchor x plus width 300, minus popup width 100, plus x offset 5;
        // with the anchor at x 0 that is 205.
        assertEquals(anchorAt[0] + 300 - 100 + 5, window.x);
        // Just below the anchor: anchor y plus its height 48, plus y offset 7.
        assertEquals(anchorAt[1] + 48 + 7, window.y);
    }
}
