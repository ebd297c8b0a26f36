/*
 * Builds a centered custom toast from either an inflated text-and-icon layout or a caller-supplied
 * view, and cancels it after a configurable delay. The text factory goes through setText, which
 * inflates the default layout once and caches its text and image views; the view factory turns
 * those setters off and uses the given view as is. setDrawable reads the cached views, so on a
 * text toast it needs setText to have run first. show() posts a ShowRunnable to the main looper,
 * which builds a fresh Toast around the current view and schedules its cancel.
 */
package cn.syrora.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.syrora.base.R;
import cn.syrora.base.utils.ScreenUtils;

/**
 * 封装的 Toast
 */
public class AlertToast {

    private Context mContext;

    private View mView;
    private TextView mToastTextView;
    private ImageView mToastImageView;
    /**
     * Milliseconds from showing until ShowRunnable cancels the toast.
     */
    private int mDuration = 3000;
    /**
     * Cleared by the view factory; the text and drawable setters then return at once, because they
     * depend on the default layout's child views.
     */
    private boolean showText = true;

    /**
     * Bound to the main looper, so toast creation and cancellation always run on the UI thread
     * whatever thread calls show().
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * A null context leaves mContext null, and setText then returns without inflating anything.
     */
    private AlertToast(Context context) {
        if (context != null) {
            mContext = context;
        }
    }

    public static AlertToast make(Context context, CharSequence text) {
        AlertToast alertToast = new AlertToast(context);
        alertToast.setText(text);
        return alertToast;
    }

    public static AlertToast make(Context context, @NonNull View view) {
        AlertToast alertToast = new AlertToast(context);
        alertToast.setNoShowText();
        alertToast.setContentView(view);

        return alertToast;
    }

    public AlertToast setText(CharSequence text) {
        if (!showText) return this;

        if (mContext == null) return this;

        // Inflate only on the first call; later calls reuse the cached views and only replace the
        // text. Because a root is passed, inflate returns that FrameLayout with the layout inside
        // it, so mView and its background belong to the wrapper.
        if (mView == null) {
            mView = LayoutInflater.from(mContext)
                    .inflate(R.layout.lib_ui_toast_view, new FrameLayout(mContext));
            mView.setBackgroundResource(R.drawable.lib_ui_shape_alpha_black_corner);
            mToastTextView = mView.findViewById(R.id.tv_toast);
            mToastImageView = mView.findViewById(R.id.iv_toast);
        }

        mToastTextView.setText(text);
        return this;
    }

    public AlertToast setContentView(@NonNull View view) {
        mView = view;
        return this;
    }

    /**
     * Restyles the default layout as a white rounded card with 80dp side padding, 10dp top and
     * 20dp bottom, shows the icon, and clears the text's background and minimum height.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public AlertToast setDrawable(Drawable drawable) {
        if (!showText) return this;

        if (drawable == null) return this;

        mView.setBackgroundResource(R.drawable.bg_white_corner_10);
        mView.setPadding(
                (int) ScreenUtils.dpi2Px(80),
                (int) ScreenUtils.dpi2Px(10),
                (int) ScreenUtils.dpi2Px(80),
                (int) ScreenUtils.dpi2Px(20));
        mToastImageView.setVisibility(View.VISIBLE);
        mToastImageView.setImageDrawable(drawable);
        mToastTextView.setBackground(null);
        mToastTextView.setMinHeight(0);
        mToastTextView.setTextColor(ContextCompat.getColor(mContext, R.color.title));
        return this;
    }

    /**
     * Shows the icon at an explicit width and height in pixels, and leaves the background and
     * padding as they are.
     */
    public AlertToast setDrawable(Drawable drawable, int width, int height) {
        if (!showText) return this;
        if (drawable == null) return this;

        mToastImageView.setVisibility(View.VISIBLE);
        mToastImageView.setImageDrawable(drawable);
        mToastImageView.getLayoutParams().width = width;
        mToastImageView.getLayoutParams().height = height;
        return this;
    }


    public AlertToast setDuration(int duration) {
        // Zero or negative values are ignored, so the previous duration, 3000 by default, stays.
        if (duration > 0) {
            this.mDuration = duration;
        }
        return this;
    }

    public int getDuration() {
        return mDuration;
    }

    public void show() {
        // Each call posts its own runnable, so calling it twice shows two toasts, each with its
        // own cancel timer.
        mHandler.post(new ShowRunnable());
    }

    private void setNoShowText() {
        showText = false;
    }

    class ShowRunnable implements Runnable {
        @Override
        public void run() {
            Toast toast = new Toast(mContext);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(mView);
            // With LENGTH_LONG the system keeps the toast up long enough that the delayed cancel
            // below, not the system timeout, ends a shorter mDuration.
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
            mHandler.postDelayed(toast::cancel, mDuration);
        }
    }

    /**
     * Shows the toast after mDuration and cancels it after cnt milliseconds, both measured from
     * this call.
     */
    private void showToast(Toast toast, int cnt) {
        mHandler.postDelayed(toast::show, mDuration);
        mHandler.postDelayed(toast::cancel, cnt);
    }


}
