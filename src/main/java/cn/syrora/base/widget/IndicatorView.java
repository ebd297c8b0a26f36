/*
 * Shows a row of dot images, one per page, and moves the selected dot as a ViewPager changes page;
 * it can also advance the pager on its own. init(count) builds the dots with the first one
 * selected. init(pager, count) also registers PagerIndiCator, whose onPageSelected calls playBy to
 * shrink the old dot and grow the new one. Auto play posts task on a WeakHandler every delayTime
 * ms, and task reads currentItem, which onPageSelected keeps current, to choose the next page. XML
 * attributes set the dot drawables, spacing, animation, auto play, interval and an initial count.
 */
package cn.syrora.base.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.syrora.base.R;
import cn.syrora.base.WeakHandler;
import cn.syrora.base.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * <p>指示器</p>
 **/

public class IndicatorView extends LinearLayout {

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 最大高度
     */
    private int mMaxHeight;
    /**
     * Height in dp of each square dot cell; the constructor converts it to pixels in mMaxHeight.
     */
    private int mHeight = 16;
    /**
     * 圆点集合
     */
    private ArrayList<ImageView> mImageViews;
    /**
     * 包含了很多动画的数据集合
     */
    private AnimatorSet mPlayToAnimatorSet, mPlayByOutAnimatorSet, mPlayByInAnimatorSet;
    /**
     * 是否需要动画
     */
    private boolean needAnima = true;
    private boolean isAutoStart = false;

    /**
     * 原点之间的间距
     */
    private int imgPadding = 10;

    private Drawable bmpSelect;
    private Drawable bmpNomal;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        this.setOrientation(LinearLayout.HORIZONTAL);
        mMaxHeight = ScreenUtils.dp2px(context, mHeight);
        // Field initializers, including those declared further down such as autoStart and
        // delayTime, run before this body, so the values read here are the ones kept.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);

        int defaultImg =typedArray.getResourceId(R.styleable.IndicatorView_defaultImg, R.drawable.indicator_point_nomal);
        int choseImg = typedArray.getResourceId(R.styleable.IndicatorView_choseImg, R.drawable.indicator_point_select);
        needAnima=typedArray.getBoolean(R.styleable.IndicatorView_needAnima, true);
        // imagePadding becomes each dot's right margin inside its cell, in pixels.
        imgPadding=typedArray.getDimensionPixelSize(R.styleable.IndicatorView_imagePadding, 10);

        autoStart=typedArray.getBoolean(R.styleable.IndicatorView_autoStart, false);
        delayTime=typedArray.getInteger(R.styleable.IndicatorView_stateTime, 3000);
        count=typedArray.getInteger(R.styleable.IndicatorView_count, 0);
        typedArray.recycle();
        bmpSelect = context.getResources().getDrawable(choseImg);
        bmpNomal = context.getResources().getDrawable(defaultImg);
        // With no count attribute the row stays empty until one of the init methods is called.
        if(count>0)    init(count);
    }

    public IndicatorView(Context context) {
        this(context, null);
    }

    public void init(ViewPager pager,int count){
        if(pager==null) return;
        // Stopping first cancels any pending step for an earlier pager before the field is
        // replaced.
        stopAutoPlay();
        viewPager =pager;
        if(pagerIndiCator==null) pagerIndiCator=new PagerIndiCator();
        // Removing before adding stops the single listener from being registered twice when init
        // is called again on the same pager.
        viewPager.removeOnPageChangeListener(pagerIndiCator);
        viewPager.addOnPageChangeListener(pagerIndiCator);
        if (autoStart){
            // The listener's argument is compared with MotionEvent action codes. Touching down
            // pauses auto play, and lifting, cancelling or leaving the pager restarts it with the
            // full delay.
            viewPager.setOnTouchListener((action)->{
                if (action==null) return;
                if (action == MotionEvent.ACTION_UP|| action==MotionEvent.ACTION_CANCEL||action==MotionEvent.ACTION_OUTSIDE){
                    startAutoPlay();
                }else   if (action==MotionEvent.ACTION_DOWN){
                    stopAutoPlay();
                }
            });
        }
        init(count);

    }
    private ViewPager viewPager;
    private PagerIndiCator pagerIndiCator;
    private int currentItem = 0;
    private int count = 0;
    /**
     * Rebuilds every dot and resets the selection to index 0 with the first dot selected; a count
     * of 0 leaves the row empty.
     */
    public void init(int count) {
        this.count = count;
        this.currentItem = 0;

        mImageViews = new ArrayList<>();
        removeAllViews();

        for (int i = 0; i < count; i++) {
            RelativeLayout relativeLayout = new RelativeLayout(mContext);
            // Each dot sits centred in a square cell that is mMaxHeight pixels on a side.
            LinearLayout.LayoutParams bgImgParams = new LinearLayout.LayoutParams(mMaxHeight, mMaxHeight);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.rightMargin = imgPadding;

            ImageView imageView = new ImageView(mContext);
            if (i == 0) {
                imageView.setImageDrawable(bmpSelect);
                relativeLayout.addView(imageView, params);
            } else {
                imageView.setImageDrawable(bmpNomal);
                relativeLayout.addView(imageView, params);
            }
            addView(relativeLayout, bgImgParams);
            mImageViews.add(imageView);
        }
        // With auto play on, building the dots also schedules the first step delayTime ms later.
        if(autoStart){
            startAutoPlay();
        }
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        return super.dispatchTouchEvent(ev);
    }
    /**
     * handler
     */
    private WeakHandler handler = new WeakHandler();
    /**
     * 自动轮播启示标志
     */
    private boolean autoStart;


    private int delayTime = 3000;
    /**
     * Each run advances one page and reschedules itself; it stops when there is no pager, fewer
     * than two pages, or auto play is off. From page 0 it jumps to page 1 without animation.
     * Otherwise it goes to the next page and wraps to 0, so with 3 pages, page 2 is followed by
     * page 0.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (viewPager == null) {
                return;
            }
            if (count <= 1 || !autoStart) {
                return;
            }

            if (currentItem == 0) {
                viewPager.setCurrentItem(1, false);
            } else {
                int max = currentItem + 1;
                if (max >= count) {
                    viewPager.setCurrentItem(0);
                } else {
                    viewPager.setCurrentItem(max);
                }
            }
            handler.postDelayed(task, delayTime);
        }
    };

    /**
     * 开始自动轮播
     */
    public void startAutoPlay() {
        if (handler == null) {
            handler = new WeakHandler();
        }
        // Removing first means repeated calls keep only one pending step and restart the wait.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    /**
     * 停止自动轮播
     */
    public void stopAutoPlay() {
        if (handler != null) {
            handler.removeCallbacks(task);
        }
        // Dropping the handler makes the next startAutoPlay create a fresh one.
        handler = null;
    }

    private class PagerIndiCator implements android.support.v4.view.ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // playBy needs the old index, so currentItem is updated only after the call.
            playBy(currentItem, i);
            currentItem = i;

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Hides the dots from index count onwards, together with their cells, without rebuilding; a
     * count larger than the number of built dots is ignored. For example, 5 dots and count 3 hide
     * indices 3 and 4.
     */
    public void setIndicatorCount(int count) {
        if (null == mImageViews || count > mImageViews.size()) return;
        for (int i = 0; i < mImageViews.size(); i++) {
            if (i >= count) {
                mImageViews.get(i).setVisibility(GONE);
                ((View) mImageViews.get(i).getParent()).setVisibility(GONE);
            } else {
                mImageViews.get(i).setVisibility(VISIBLE);
                ((View) mImageViews.get(i).getParent()).setVisibility(VISIBLE);
            }
        }

    }

    /**
     * 移动到指定位置
     *
     * @param position 索引
     */
    public void playTo(int position) {
        // Marks only the dot at position as selected. With animation on, it grows that dot from a
        // quarter size over 100 ms, cancelling a growth that is still running first.
        if (null == mImageViews || position >= mImageViews.size()) return;

        for (ImageView iv : mImageViews) {
            iv.setImageDrawable(bmpNomal);

        }
        mImageViews.get(position).setImageDrawable(bmpSelect);

        if (needAnima) {
            ImageView toImg = mImageViews.get(position);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(toImg, "scaleX", 0.25f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(toImg, "scaleY", 0.25f, 1f);
            if (mPlayToAnimatorSet != null && mPlayToAnimatorSet.isRunning()) {
                mPlayToAnimatorSet.cancel();
                mPlayToAnimatorSet = null;
            }
            mPlayToAnimatorSet = new AnimatorSet();
            mPlayToAnimatorSet.play(scaleX).with(scaleY);
            mPlayToAnimatorSet.setDuration(100);
            mPlayToAnimatorSet.start();
        }
    }


    /**
     * 移到下个位置
     *
     * @param startPosition 开始位置
     * @param nextPosition  下一个位置
     */
    public void playBy(int startPosition, int nextPosition) {
        // Both indices must be below the dot count. Negative or equal indices are both mapped to
        // dot 0, so dot 0 shrinks and then grows again.
        if (null != mImageViews && nextPosition < mImageViews.size() && startPosition < mImageViews.size()) {
            boolean reset = false;
            if (startPosition < 0 || nextPosition < 0 || nextPosition == startPosition) {
                startPosition = 0;
                nextPosition = 0;

            }
            if (startPosition < 0) {
                startPosition = 0;
                nextPosition = 0;
                reset = true;
            }

            final ImageView imageViewStrat = mImageViews.get(startPosition);
            final ImageView imageViewNext = mImageViews.get(nextPosition);
            if (needAnima) {
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageViewStrat, "scaleX", 1f, 0.25f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageViewStrat, "scaleY", 1f, 0.25f);
                if (mPlayByOutAnimatorSet != null && mPlayByOutAnimatorSet.isRunning()) {
                    mPlayByOutAnimatorSet.cancel();
                    mPlayByOutAnimatorSet = null;
                }
                mPlayByOutAnimatorSet = new AnimatorSet();
                mPlayByOutAnimatorSet.play(scaleX).with(scaleY);
                mPlayByOutAnimatorSet.setDuration(100);

                ObjectAnimator scaleXAnimIn = ObjectAnimator.ofFloat(imageViewNext, "scaleX", 0.25f, 1f);
                ObjectAnimator scaleYAnimIn = ObjectAnimator.ofFloat(imageViewNext, "scaleY", 0.25f, 1f);
                if (mPlayByInAnimatorSet != null && mPlayByInAnimatorSet.isRunning()) {
                    mPlayByInAnimatorSet.cancel();
                    mPlayByInAnimatorSet = null;
                }
                mPlayByInAnimatorSet = new AnimatorSet();
                mPlayByInAnimatorSet.play(scaleXAnimIn).with(scaleYAnimIn);
                mPlayByInAnimatorSet.setDuration(100);

                if (reset) {
                    mPlayByInAnimatorSet.start();
                    return;
                }

                // The old dot shrinks to a quarter size over 100 ms. Only when that ends do the
                // drawables swap, the old dot snap back to full size and the new dot grow in, so
                // the selected image moves only after the shrink finishes.
                scaleX.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        imageViewStrat.setImageDrawable(bmpNomal);
                        //还原缩放
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imageViewStrat, "scaleX", 1f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imageViewStrat, "scaleY", 1f);
                        AnimatorSet mPlayByOutAnimatorSetX = new AnimatorSet();
                        mPlayByOutAnimatorSetX.play(scaleX).with(scaleY);
                        mPlayByOutAnimatorSetX.start();

                        imageViewNext.setImageDrawable(bmpSelect);
                        mPlayByInAnimatorSet.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                mPlayByOutAnimatorSet.start();
            } else {
                // Without animation the two drawables swap at once.
                imageViewStrat.setImageDrawable(bmpNomal);
                imageViewNext.setImageDrawable(bmpSelect);
            }

        }
    }
}
