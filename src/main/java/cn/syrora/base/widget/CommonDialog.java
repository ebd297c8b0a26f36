/*
 * Wraps a plain Dialog using the dialog_common layout: a title, a message, cancel and confirm
 * buttons and a divider between them. Both constructors run initDialog, which creates the dialog
 * as not cancelable, looks up the views and makes the cancel button dismiss. The setters then
 * change those views directly. show() and dismiss() check the showing state, and show() also
 * refuses a null context or a destroyed activity.
 */
package cn.syrora.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.syrora.base.R;
import cn.syrora.base.utils.ScreenUtils;

public class CommonDialog {
    private Dialog mDialog;
    private TextView mTvTitle, mTvMsg, mBtnCancel, mBtnDetermine;
    private View mIvMiddleLine;
    private Context mContext;
    private String mTitle, mMsg;
    /**
     * Passed to setCancelable; true lets the back key close the dialog.
     */
    private boolean mIsConceal = false;

    /**
     * The only style setTitleStyle acts on; any other value changes nothing.
     */
    private static final int STYLE_TITLE_NORMAL = 0;


    public CommonDialog(Context context) {
        mContext = context;
        initDialog(context);
    }

    public CommonDialog(Context context, String title, String msg, boolean isConceal) {
        this.mContext = context;
        this.mTitle = title;
        this.mMsg = msg;
        this.mIsConceal = isConceal;
        init(context, title, msg, isConceal);
    }


    public void setTitleStyle(int style) {
        if (style == STYLE_TITLE_NORMAL) {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvTitle.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
            mTvTitle.setGravity(Gravity.LEFT);
            mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
            mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // -1 is MATCH_PARENT for width; the height is a fixed 35dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, ScreenUtils.dp2px(mContext, 35));
            params.topMargin = 0;
            mTvTitle.setLayoutParams(params);
        }
    }


    public void init(Context context, String title, String msg, boolean isConceal) {
        initDialog(context);
        setTitle(title);
        setMsg(msg);
        setCancelable(isConceal);
    }

    public void setTitle(String title) {
        // A null or empty title hides the title view; both branches keep the message at least one
        // line high.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
            mTvMsg.setMinLines(1);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
            mTvMsg.setMinLines(1);
        }
    }

    public void setTitleMargins(int left, int top, int right, int bottom) {
        // Copies the current params so the title keeps its width and height and only margins and
        // gravity change.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mTvTitle.getLayoutParams());
        params.setMargins(left, top, right, bottom);
        params.gravity = Gravity.CENTER;

        mTvTitle.setGravity(Gravity.LEFT);
        mTvTitle.setGravity(Gravity.CENTER_VERTICAL);

        mTvTitle.setLayoutParams(params);
    }

    public void setTitleDefaultStyle() {
        mTvTitle.setTypeface(Typeface.DEFAULT);
    }

    public void setBtnTextDefaultStyle() {
        mBtnCancel.setTypeface(Typeface.DEFAULT);
        mBtnDetermine.setTypeface(Typeface.DEFAULT);
    }


    public void setBottomTextColor(String color) {
        // Takes a color string such as "#FF0000"; Color.parseColor throws IllegalArgumentException
        // on an unknown format.
        if (mBtnCancel != null) {
            mBtnCancel.setTextColor(Color.parseColor(color));
        }
        if (mBtnDetermine != null) {
            mBtnDetermine.setTextColor(Color.parseColor(color));
        }
    }


    public void setMsgTvIsShow(int isShow) {
        if (mTvMsg != null) {
            // Expects a View visibility constant such as View.GONE.
            mTvMsg.setVisibility(isShow);
        }
    }

    public void setMsg(String msg) {
        mTvMsg.setText(msg);
    }

    public void setMsg(SpannableStringBuilder msg) {
        mTvMsg.setText(msg);
    }

    public void setMsg(SpannableString msg) {
        mTvMsg.setText(msg);
    }

    public void setCancelTextColor(@ColorInt int color) {
        mBtnCancel.setTextColor(color);
    }

    public void setCancelText(String cancelTitle) {
        mBtnCancel.setText(cancelTitle);
    }

    public void setCancelVisibility(int visibility) {
        mBtnCancel.setVisibility(visibility);
        // The divider is shared with the confirm button, so whichever visibility setter runs last
        // decides whether it shows.
        mIvMiddleLine.setVisibility(visibility);
    }

    public void setDetermineVisibility(int visibility) {
        mBtnDetermine.setVisibility(visibility);
        mIvMiddleLine.setVisibility(visibility);
    }

    public void setDetermineText(String determineTitle) {
        mBtnDetermine.setText(determineTitle);
    }

    public void show() {
        // Showing again while already visible does nothing.
        if (mDialog != null && !mDialog.isShowing()) {
            if (mContext == null) {
                return;
            }
            if (mContext instanceof Activity) {
                // A destroyed activity has no usable window, so the dialog is not shown at all.
                if (((Activity) mContext).isDestroyed()) {
                    return;
                }
            }
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void setOnClickCancelListener(View.OnClickListener listener) {
        if (mBtnCancel != null) {
            // Replaces the default dismiss-on-click, so a new listener must dismiss the dialog
            // itself if it should close.
            mBtnCancel.setOnClickListener(listener);
        }
    }

    public void setOnClickDetermineListener(View.OnClickListener listener) {
        if (mBtnDetermine != null) {
            mBtnDetermine.setOnClickListener(listener);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (mDialog != null) {
            mDialog.setOnDismissListener(listener);
        }
    }

    public void setCancelable(boolean isCencel) {
        mDialog.setCancelable(isCencel);
    }

    public void setCanceledOnTouchOutside(boolean isTouchOutside) {
        mDialog.setCanceledOnTouchOutside(isTouchOutside);
    }

    private void initDialog(Context context) {
        // Starts not cancelable by back key or outside touch; the setters below change this.
        mDialog = new Dialog(context, R.style.CustomDialog);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(R.layout.dialog_common);
        mTvTitle = mDialog.findViewById(R.id.tvTitle);
        mTvMsg = mDialog.findViewById(R.id.tvMsg);
        mBtnCancel = mDialog.findViewById(R.id.btnCancel);
        mBtnDetermine = mDialog.findViewById(R.id.btnDetermine);
        mIvMiddleLine = mDialog.findViewById(R.id.ivMiddleLine);
        // Default action for the cancel button until setOnClickCancelListener replaces it.
        mBtnCancel.setOnClickListener(v -> dismiss());
    }
}
