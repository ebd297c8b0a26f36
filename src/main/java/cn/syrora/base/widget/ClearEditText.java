/*
 * EditText with a clear icon at its right end that shows only while the field has focus and text,
 * and that clears the text when tapped. The icon is the right compound drawable from XML, or a
 * default; focus and text listeners installed in init keep its visibility current. It also offers
 * a horizontal shake animation. Cut, copy and paste menu actions are reported to the context when
 * it implements IClipCallback.
 */
package cn.syrora.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import cn.syrora.base.R;
import cn.syrora.base.utils.YzLog;

/**
 * 带删除按钮的输入框
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    private Drawable mClearDrawable;
    /**
     * 控件是否有焦点
     */
    private boolean hasFoucs;
    /**
     * 您要控制是否显示清理图标
     */
    private boolean visible = true;
    /**
     * Constructor context; checked against IClipCallback when a menu action runs.
     */
    private Context mContext;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        this.mContext = context;
    }

    /**
     * 初始化
     */
    private void init() {
        // Index 2 of getCompoundDrawables is the right drawable; one set in XML is kept as the
        // clear icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.ic_delete_x);
        }
        int width = getResources().getDimensionPixelSize(R.dimen.d_20);
        // setCompoundDrawables draws with these bounds, so the icon needs them set: a d_20 square.
        mClearDrawable.setBounds(0, 0, width, width);
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
        setCursorVisible(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // True when the tap falls between the start of the icon area and the inner edge of
                // the right padding; e.g. width 500, total right padding 60 and right padding 10
                // give 440 < x < 490.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event is still passed on, so normal cursor and focus handling happens after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        // With showClearIcon(false), focus changes leave the icon in its current state.
        if (visible) {
            if (hasFocus) {
                setClearIconVisible(getText().length() > 0);
            } else {
                setClearIconVisible(false);
            }
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 您要控制是否显示清理图标
     */
    public void showClearIcon(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        // Text changes update the icon only while focused, so a programmatic setText on an
        // unfocused field leaves it hidden.
        if (hasFoucs && visible) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        // Five back-and-forth cycles within one second.
        this.startAnimation(shakeAnimation(5));
    }


    /**
     * 晃动动画
     *
     * @return TranslateAnimation
     */
    public static Animation shakeAnimation(int CycleTimes) {
        // Moves the view 10 px right of its place; the CycleInterpolator swings it both ways and
        // back to rest.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        YzLog.e("--------onTextContextMenuItem------" + id);
        // The callback runs before super performs the action, always with a null argument, and the
        // action itself still takes place.
        switch (id) {
            case android.R.id.cut://剪切
                if (mContext instanceof IClipCallback) {
                    ((IClipCallback) mContext).onCut(null);
                }
                break;
            case android.R.id.copy://复制
                if (mContext instanceof IClipCallback) {
                    ((IClipCallback) mContext).onCopy(null);
                }
                break;
            case android.R.id.paste://粘帖
                if (mContext instanceof IClipCallback) {
                    ((IClipCallback) mContext).onPaste(null);
                }
                break;
            default:
                break;
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * Implemented by the hosting context to learn of cut, copy and paste in this field.
     */
    public interface IClipCallback {
        void onCut(Object object);

        void onCopy(Object object);

        void onPaste(Object object);
    }


}
