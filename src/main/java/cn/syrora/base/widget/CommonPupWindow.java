/*
 * Wraps a focusable PopupWindow around a layout that subclasses fill in through initView, and
 * shows it next to an anchor view. The constructor inflates the layout, configures the window and
 * calls initView before returning. showBashOfAnchor turns a LayoutGravity into offsets and hands
 * them to showAsDropDowns. That method uses absolute placement on API 24 and later and a drop-down
 * below that. The isShow flag is set when a show starts and cleared by onDismiss, which also
 * forwards to an optional DoDissmisionLisnter.
 */
package cn.syrora.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.syrora.base.R;
import cn.syrora.base.utils.ScreenUtils;

public abstract class CommonPupWindow implements PopupWindow.OnDismissListener {
    /**
     * The one window held for this object's lifetime; every show and dismiss goes through it.
     */
    private PopupWindow mInstance;
    private View contentView;
    protected Context context;

    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    /**
     * width and height go straight to the PopupWindow, so they may be pixel sizes or layout
     * constants such as WRAP_CONTENT. LayoutGravity.getOffset falls back to the content view's
     * size for values that are not above zero.
     */
    public CommonPupWindow(Context context, int resLayoutId, int width, int height) {

        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(resLayoutId, null);
        mInstance = new PopupWindow(contentView, width, height, true);
        mInstance.setAnimationStyle(R.style.CustomDialog);
        mInstance.setOutsideTouchable(true);
        mInstance.setFocusable(true);
        // This translucent background is replaced by a transparent one in initWindow, which runs
        // after it.
        mInstance.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#24000000")));
        mInstance.setOnDismissListener(this);
        // initView is called from this superclass constructor, so a subclass's own field
        // initializers have not yet run when it receives the view.
        initView(contentView);
        initWindow();
    }

    protected View getContentView() {
        return contentView;
    }

    private PopupWindow getPopupWindow() {
        return mInstance;
    }

    /**
     * Dismissing the window reaches onDismiss through the listener set in the constructor, and
     * onDismiss clears isShow.
     */
    public void dismisson() {
        if (getPopupWindow() != null) getPopupWindow().dismiss();
    }

    private void initWindow() {
        mInstance.setBackgroundDrawable(new ColorDrawable(0));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    protected abstract void initView(View view);

    /**
     * The final offsets are the gravity offset plus the caller's extra offset. For example,
     * CENTER_HORI with an anchor 300 wide, a popup 200 wide and xOffSet 10 gives x = 50 + 10 = 60.
     */
    public void showBashOfAnchor(View view, LayoutGravity layoutGravity, int xOffSet, int yOffSet) {
        int[] xy = layoutGravity.getOffset(view, mInstance);
        xOffSet += xy[0];
        yOffSet += xy[1];

        showAsDropDowns(view, xOffSet, yOffSet);
    }

    /**
     * isShow is set before the context guard, so it stays true if there is no context. It is
     * cleared again if showing throws.
     */
    private void showAsDropDowns(View v, int xOffSet, int yOffSet) {
        try {
            isShow = true;
            if (context == null) return;
            // From API 24 the window is placed at absolute screen coordinates: the anchor's left plus
            // the x offset, and just under the anchor plus the y offset. For example, anchor top 200
            // plus height 48 gives y = 248 with no offset.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                int[] a = new int[2];
                v.getLocationOnScreen(a);
                int y = a[1] + v.getHeight();
                // On API 25 only, the window height is cut to the space from the anchor's bottom
                // to the screen bottom, e.g. 1920 - 248 = 1672.
                if (android.os.Build.VERSION.SDK_INT == 25) {
                    int screenHeight = ScreenUtils.getScreenHeight();
                    getPopupWindow().setHeight(screenHeight - y);
                }
                if (android.os.Build.VERSION.SDK_INT > 25) {
                    showAtLocation(v, a[0] + xOffSet, y + yOffSet);
                } else {
                    showAtLocation(v, a[0] + xOffSet, y + yOffSet);
                }
            } else {
                // Before API 24 the offsets are relative to the anchor's bottom-left corner, which
                // is how getOffset measures them.
                showAsDropDown(v, xOffSet, yOffSet);
            }
        } catch (Exception e) {
            isShow = false;
            e.printStackTrace();
        }
    }

    /**
     * Returns an absolute screen position with the window's right edge on the screen's right edge.
     * The window goes below the anchor when its measured height fits there and above it otherwise.
     * For example, screen height 1920, anchor top 1700, anchor height 100 and content height 300
     * leave 120 px below, so y = 1700 - 300 = 1400.
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        // 计算contentView的高宽
        contentView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    private void showAsDropDown(View v, int xOffSet, int yOffSet) {
        mInstance.showAsDropDown(v, xOffSet, yOffSet);
    }

    private void showAtLocation(final View v, int x, int y) {
        // With TOP | START gravity, x and y count from the top-left corner, as the screen
        // coordinates built in showAsDropDowns need.
        mInstance.showAtLocation(v, Gravity.TOP | Gravity.START, x, y);
    }

    @Override
    public void onDismiss() {
        // The external listener runs before isShow is cleared, so isShow() still returns true
        // inside it.
        if (doDissmisionLisnter != null) doDissmisionLisnter.dismiss();
        isShow = false;
    }

    /**
     * Packs one horizontal and one vertical placement into a single int. Horizontal flags use bits
     * 0x0001, 0x0004, 0x0010, 0x0040 and 0x0100 (mask 0x0155); vertical flags use 0x0002, 0x0008,
     * 0x0020, 0x0080 and 0x0200 (mask 0x02AA).
     */
    public static class LayoutGravity {

        private static final int TO_LEFT = 0x0010;
        private static final int TO_RIGHT = 0x0040;
        private static final int TO_ABOVE = 0x0020;
        public static final int TO_BOTTOM = 0x0080;
        private static final int ALIGN_LEFT = 0x0001;
        public static final int ALIGN_RIGHT = 0x0004;
        private static final int ALIGN_ABOVE = 0x0002;
        private static final int ALIGN_BOTTOM = 0x0008;
        private static final int CENTER_HORI = 0x0100;
        private static final int CENTER_VERT = 0x0200;

        private int layoutGravity;

        public int getLayoutGravity() {
            return layoutGravity;
        }

        public void setLayoutGravity(int layoutGravity) {
            this.layoutGravity = layoutGravity;
        }

        public LayoutGravity(int layoutGravity) {
            this.layoutGravity = layoutGravity;
        }

        public void setHoriGravity(int gravity) {
            // Keeping only the vertical bits clears any earlier horizontal choice before the new
            // one is ORed in; setVertGravity mirrors this with the horizontal mask.
            layoutGravity &= 0x02AA;
            layoutGravity = gravity | layoutGravity;
        }

        public void setVertGravity(int gravity) {
            layoutGravity &= 0x0155;
            layoutGravity = gravity | layoutGravity;
        }

        private boolean isParamFit(int value) {
            return (value & layoutGravity) > 0;
        }

        private int getHoriParam() {
            // Checks 1, 4, 16, 64 and 256 in turn and returns the lowest horizontal bit that is
            // set, or ALIGN_LEFT when none is.
            for (int i = 1; i <= 256; i = i << 2) {
                if (isParamFit(i)) {
                    return i;
                }
            }
            return 1;
        }

        private int getVertParam() {
            // Checks 2, 8, 32, 128 and 512 and returns the lowest vertical bit that is set, or
            // TO_BOTTOM when none is.
            for (int i = 2; i <= 512; i = i << 2) {
                if (isParamFit(i)) {
                    return i;
                }
            }
            return 128;
        }

        /**
         * Offsets are relative to the anchor's bottom-left corner, so TO_BOTTOM gives y = 0. For
         * an anchor 300 x 48 and a popup 200 x 100, ALIGN_RIGHT | TO_ABOVE gives x = 100 and y =
         * -48 - 100 = -148.
         */
        private int[] getOffset(View parent, PopupWindow popupWindow) {
            int parentWidth = parent.getWidth();
            int parentHeight = parent.getHeight();
            int x = 0;
            int y = 0;
            int popupWidth = popupWindow.getWidth();
            int popupHeight = popupWindow.getHeight();
            View contentView = popupWindow.getContentView();

            // Sizes that are not positive are the MATCH_PARENT or WRAP_CONTENT constants, so the
            // content view's current size is used instead. That size is 0 before the view has been
            // laid out.
            if (popupWidth <= 0) {
                popupWidth = contentView.getWidth();
            }

            if (popupHeight <= 0) {
                popupHeight = contentView.getHeight();
            }

            switch (getHoriParam()) {
                case TO_LEFT:
                    x = -popupWidth;
                    break;
                case TO_RIGHT:
                    x = parentWidth;
                    break;
                case CENTER_HORI:
                    x = (parentWidth - popupWidth) / 2;
                    break;
                case ALIGN_LEFT:
                    x = 0;
                    break;
                case ALIGN_RIGHT:
                    x = parentWidth - popupWidth;
                    break;
                default:
                    break;

            }
            switch (getVertParam()) {
                case TO_ABOVE:
                    y = -parentHeight - popupHeight;
                    break;
                case TO_BOTTOM:
                    y = 0;
                    break;
                case ALIGN_ABOVE:
                    y = -parentHeight;
                    break;
                case ALIGN_BOTTOM:
                    y = -popupHeight;
                    break;
                case CENTER_VERT:
                    // Example: anchor height 48 and popup height 100 give y = -74, which puts both
                    // centres 24 px above the anchor's bottom.
                    y = (-parentHeight - popupHeight) / 2;
                    break;
            }

            return new int[]{x, y};
        }
    }

    public void setAlpha(float bgAlpha) {
        // Only an Activity context has its window dimmed; any other context leaves the alpha
        // unchanged.
        if (context == null) return;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            // 将改变后的窗口属性,重新设置回去
            activity.getWindow().setAttributes(lp);
        }

    }


    DoDissmisionLisnter doDissmisionLisnter;

    public interface DoDissmisionLisnter {
        void dismiss();
    }

    public DoDissmisionLisnter getDoDissmisionLisnter() {
        return doDissmisionLisnter;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public CommonPupWindow setDoDissmisionLisnter(DoDissmisionLisnter doDissmisionLisnter) {
        this.doDissmisionLisnter = doDissmisionLisnter;
        return this;
    }

}
