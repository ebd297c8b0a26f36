/*
 * Shows loading and empty tips in place of a target view. The constructor builds a vertical tips
 * layout holding a progress bar, an image and a text, and inserts it right after the target in the
 * target's parent. The show methods make the tips visible, choose which of the three children
 * appear, and hide or keep the target; hideAllTipsHlper reverts both. mCurrentTipsType records the
 * tip on screen so the click listener can tell which one was tapped.
 */
package cn.syrora.base.widget.tips;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Puts a tips view beside the attached view in its parent, with the same layout params, and
 * switches between the two.
 */
public class DefaultTipsHelper implements TipsHelper {
    /**
     * Values of mCurrentTipsType, passed to OnClickTipListener.onTipClick.
     */
    public static final int TIPS_NONE = 0;
    public static final int TIPS_LOADING = 1;
    public static final int TIPS_EMPTY = 2;

    public interface OnClickTipListener {
        void onTipClick(View v, int mCurrentTipsType);
    }

    private final View targetView;
    private final LinearLayout tipsView;
    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView textView;
    /**
     * Builder flags: when true, the target is set to GONE while the empty or loading tip is shown.
     */
    private final boolean hideTargetEmpty;
    private final boolean hideTargetLoading;
    private int mCurrentTipsType = TIPS_NONE;

    private DefaultTipsHelper(Context context, Builder builder) {
        targetView = builder.attachedView;
        hideTargetEmpty = builder.hideTargetEmpty;
        hideTargetLoading = builder.hideTargetLoading;
        tipsView = new LinearLayout(context);
        tipsView.setOrientation(LinearLayout.VERTICAL);
        tipsView.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        tipsView.addView(progressBar);
        tipsView.addView(imageView);
        tipsView.addView(textView);
        tipsView.setVisibility(View.GONE);
        // Copied to a final local so the anonymous listener can capture it; mCurrentTipsType is
        // read at click time, not at construction.
        final OnClickTipListener listener = builder.listener;
        if (listener != null) {
            tipsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTipClick(v, mCurrentTipsType);
                }
            });
        }
        // The target must already have a parent. Without one the tips view is never added and
        // never appears, though the target may still be hidden. Index plus one places the tips
        // just after the target, and the shared layout params give it the same slot.
        ViewGroup parent = (ViewGroup) targetView.getParent();
        if (parent != null) {
            parent.addView(tipsView, parent.indexOfChild(targetView) + 1, targetView.getLayoutParams());
        }
    }

    @Override
    public void showLoading(boolean hideTarget) {
        // The target is hidden if either the caller asks for it or the builder set
        // hideTargetLoading; only the progress bar is shown.
        show(TIPS_LOADING, hideTarget || hideTargetLoading);
        progressBar.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(@Nullable String msg) {
        show(TIPS_EMPTY, hideTargetEmpty);
        progressBar.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        // The text is shown as given; a null msg leaves it empty.
        textView.setText(msg);
    }

    @Override
    public void showEmpty(@Nullable String msg, int icon, int textColor) {
        showEmpty(msg);
        // The icon appears only through this overload, and a later plain showEmpty hides it again.
        // A textColor of 0 keeps the current colour, so a colour set once stays for later calls.
        imageView.setImageResource(icon);
        imageView.setVisibility(View.VISIBLE);
        if (textColor != 0)
            textView.setTextColor(textColor);
    }

    @Override
    public void hideAllTipsHlper() {
        mCurrentTipsType = TIPS_NONE;
        tipsView.setVisibility(View.GONE);
        targetView.setVisibility(View.VISIBLE);
    }

    /**
     * Shared step of every show: it records the type, shows the tips view and sets the target to
     * GONE or VISIBLE.
     */
    private void show(int type, boolean hideTarget) {
        mCurrentTipsType = type;
        tipsView.setVisibility(View.VISIBLE);
        targetView.setVisibility(hideTarget ? View.GONE : View.VISIBLE);
    }

    public static class Builder {
        private View attachedView;
        private OnClickTipListener listener;
        private boolean hideTargetEmpty;
        private boolean hideTargetLoading;

        public Builder setAttachedView(View attachedView) {
            this.attachedView = attachedView;
            return this;
        }

        public Builder setOnClickTipListener(OnClickTipListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setHideTargetEmpty(boolean hide) {
            this.hideTargetEmpty = hide;
            return this;
        }

        /**
         * No failed tip is shown by this helper; the flag is accepted for callers that set it.
         */
        public Builder setHideTargetFailed(boolean hide) {
            return this;
        }

        public Builder setHideTargetLoading(boolean hide) {
            this.hideTargetLoading = hide;
            return this;
        }

        /**
         * Set the attached view before create, because the constructor reads its parent and layout
         * params; a null view fails there.
         */
        public DefaultTipsHelper create(Context context) {
            return new DefaultTipsHelper(context, this);
        }
    }
}
