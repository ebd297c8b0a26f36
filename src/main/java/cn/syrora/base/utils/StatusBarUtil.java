/*
 * Sets the status bar colour and icon shade on an activity's window, through window flags and
 * system UI visibility.
 */
package cn.syrora.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标明暗设置
 */
public class StatusBarUtil {

    /**
     * Content draws under a transparent status bar, with dark icons.
     */
    public static void setTransparentForWindowAndDarkIcon(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only when the translucent flag is cleared and the window
        // draws the system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Replaces all earlier visibility flags; the layout flags let content extend under the
        // bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | lightFlag());
    }

    /**
     * Dark status bar icons, bar colour unchanged.
     */
    public static void setLightModeOnly(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs the flag into the current ones, so existing flags are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | lightFlag());
    }

    /**
     * Status bar in color darkened by statusBarAlpha (0..255).
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // For example, alpha 112 gives a ≈ 0.56, so red 200 becomes 112; alpha 0 keeps the colour,
        // and 255 gives black.
        float a = 1 - statusBarAlpha / 255f;
        int shaded = Color.argb(255, (int) (Color.red(color) * a), (int) (Color.green(color) * a),
                (int) (Color.blue(color) * a));
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(shaded);
    }

    private static int lightFlag() {
        // Below Android M there is no dark-icon flag, so the icons stay as they are.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
    }
}
