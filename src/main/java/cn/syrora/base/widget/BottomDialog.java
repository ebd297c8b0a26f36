/*
 * Base dialog fragment that shows a subclass's layout as a sheet anchored to the bottom of the
 * screen. onCreateView removes the title bar and inflates the layout id from setContentView().
 * onStart then places the window at bottom center and takes its width, bottom offset and
 * background from hook methods that subclasses may override. Dismiss and cancel events go first to
 * the framework, then to optional listeners. Showing and dismissing both go through the
 * state-loss-tolerant fragment paths.
 */
package cn.syrora.base.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.syrora.base.R;
import cn.syrora.base.utils.ScreenUtils;

public abstract class BottomDialog extends DialogFragment {

    /**
     * Optional; called after DialogFragment has done its own dismiss handling.
     */
    @Nullable
    private OnDismissListener onDismissListener;
    @Nullable
    private OnCancelListener onCancelListener;

    public BottomDialog() {
    }

    /**
     * 设置 Dialog 消失时的事件监听器
     *
     * @param onDismissListener 事件监听器
     */
    public void setOnDismissListener(@Nullable OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * 设置 Dialog 取消时的事件监听器
     *
     * @param onCancelListener 事件监听器
     */
    public void setOnCancelListener(@Nullable OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The window can be null, in which case placement, animation and background are skipped.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // With bottom gravity, lp.y is measured up from the bottom edge, so setY() sets the
            // gap below the sheet.
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
            // By default 90% of the screen width, e.g. 1080 px gives 972 px.
            lp.width = setWidth();
            lp.y = setY();
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.LibUiDialogAnimBottom);
            window.setBackgroundDrawable(getResources().getDrawable(setBackgroundRes()));
        }
    }

    /**
     * 重写这个方法来设置Dialog距离底部的距离
     */
    protected int setY() {
        // 10dp converted to pixels by ScreenUtils.
        return (int) ScreenUtils.dpi2Px(10);
    }

    /**
     * 重写这个方法来设置Dialog的宽
     */
    public int setWidth() {
        return (int) (ScreenUtils.getScreenWidth() * 0.9);
    }

    /**
     * 重写这个方法来设置Dialog的背景
     */
    protected int setBackgroundRes() {
        return R.drawable.shape_stroke_corner_16;
    }

    /**
     * 返回当前 Dialog 的布局
     */
    public abstract int setContentView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before the dialog gets its content, which
        // DialogFragment sets after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//remove title
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(setContentView(), container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Deprecated
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public void show(FragmentActivity activity, String tag) {
        FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
        beginTransaction.add(this, tag);
        // Allowing state loss lets the sheet be added after the activity has saved its state
        // without an IllegalStateException, though the add can be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through the state-loss-tolerant path, for the same reason as show.
        super.dismissAllowingStateLoss();
    }
}
