/*
 * Screen size and dp/px conversion. The methods without a Context use the metrics kept by init, or
 * the system resources' metrics before init has run.
 */
package cn.syrora.base.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算。init 记下应用的显示参数，不带 Context 的方法使用它
 */
public class ScreenUtils {
    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getApplicationContext().getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        return metrics != null ? metrics : android.content.res.Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dpi2Px(float dp) {
        // The result is not rounded: 10 dp at density 2.75 gives 27.5.
        return dp * metrics().density;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest whole number: 10 dp at
        // density 2.75 gives 27.5, then 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2Dpi(Context context, float px) {
        // The same rounding in reverse: 28 px at density 2.75 gives 10.18, then 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
