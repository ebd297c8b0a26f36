/*
 * Wraps exactly one child, draws a rounded, shadowed shape at the child's bounds and grows itself
 * to leave room around it. The constructor loads colour, blur, offsets, corner radius and
 * deltaLength from XML into one fill paint. onMeasure measures the child from its layout params
 * and sizes this view to the child plus deltaLength per side. onLayout centres the child, and
 * dispatchDraw paints the shape before the children draw over it. All three read child 0, and
 * onMeasure checks that it is the only child.
 */
package cn.syrora.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import cn.syrora.base.R

class ShadowLayout @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Extra space required on each side of the child. It is a float, so the totals in onMeasure
     * are truncated to whole pixels.
     */
    private var deltaLength = 0f  // 宽高补充值
    private var cornerRadius = 0f // 圆角
    /**
     * Its colour equals the shadow colour, so the shape itself is filled with that colour as well.
     */
    private var mShadowPaint: Paint? = null // 阴影画笔

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout).run {
            // 阴影颜色
            val shadowColor = getColor(R.styleable.ShadowLayout_containerShadowColor, Color.RED)
            // 阴影大小
            val shadowRadius = getDimension(R.styleable.ShadowLayout_containerShadowRadius, 0f)
            // 宽高增量
            deltaLength = getDimension(R.styleable.ShadowLayout_containerDeltaLength, 0f)
            // 圆角
            cornerRadius = getDimension(R.styleable.ShadowLayout_containerCornerRadius, 0f)
            // x轴偏移
            val dx = getDimension(R.styleable.ShadowLayout_deltaX, 0f)
            // y轴偏移
            val dy = getDimension(R.styleable.ShadowLayout_deltaY, 0f)

            recycle()
            mShadowPaint = Paint()
            mShadowPaint?.style = Paint.Style.FILL
            mShadowPaint?.isAntiAlias = true
            mShadowPaint?.color = shadowColor
            mShadowPaint?.setShadowLayer(shadowRadius, dx, dy, shadowColor)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Hardware rendering on older versions does not draw a paint shadow layer on non-text
        // shapes, so this view switches itself to a software layer the first time it draws. Later
        // calls skip the switch.
        if (layerType != LAYER_TYPE_SOFTWARE) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }
        val mChild = getChildAt(0)
        val left = mChild.left
        val top = mChild.top
        val right = mChild.right
        val bottom = mChild.bottom
        // The drawRoundRect overload taking four floats exists from API 21. Older versions build
        // the same rounded rectangle as a path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.drawRoundRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), cornerRadius, cornerRadius, mShadowPaint)
        } else {
            // The path starts just right of the top-left corner and runs counter-clockwise. Each
            // arc sweeps -90 degrees inside its corner box, and forceMoveTo false joins each arc
            // to the line before it.
            val path = Path()
            // 左上角
            path.moveTo(left + cornerRadius, top.toFloat())
            path.arcTo(RectF(left.toFloat(), top.toFloat(), left + 2 * cornerRadius, top + 2 * cornerRadius), -90f, -90f, false)
            // 左下角
            path.lineTo(left.toFloat(), bottom - cornerRadius)
            path.arcTo(RectF(left.toFloat(), bottom - 2 * cornerRadius, left + 2 * cornerRadius, bottom.toFloat()), 180f, -90f, false)
            // 右下角
            path.lineTo(right - cornerRadius, bottom.toFloat())
            path.arcTo(RectF(right - 2 * cornerRadius, bottom - 2 * cornerRadius, right.toFloat(), bottom.toFloat()), 90f, -90f, false)
            // 右上角
            path.lineTo(right.toFloat(), top + cornerRadius)
            path.arcTo(RectF(right - 2 * cornerRadius, top.toFloat(), right.toFloat(), top + 2 * cornerRadius), 0f, -90f, false)
            path.close()
            canvas.drawPath(path, mShadowPaint)
        }
        super.dispatchDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (childCount != 1) {
            throw IllegalStateException("子View只能有一个")
        }
        val childView = getChildAt(0)
        val layoutParams = childView.layoutParams as LayoutParams
        val bottomMargin = layoutParams.bottomMargin
        val leftMargin = layoutParams.leftMargin
        val rightMargin = layoutParams.rightMargin
        val topMargin = layoutParams.topMargin
        var width = 0
        var widthSpec = View.MeasureSpec.EXACTLY
        /**
         * 子View的宽高由它的父容器决定,父容器为Android原生布局的话,常有3种可选值
         * 1.MATCH_PARENT = -1
         * 2.WRAP_CONTENT = -2
         * 3.精确值
         */
        if (layoutParams.width == LayoutParams.MATCH_PARENT) { // 宽MATCH_PARENT
            // This spec goes to measureChild as the parent spec, which combines it with the
            // child's size and this view's padding. MATCH_PARENT yields EXACTLY this view's width
            // less the child's margins.
            width = measuredWidth - layoutParams.leftMargin - layoutParams.rightMargin
        } else if (LayoutParams.WRAP_CONTENT == layoutParams.width) {  // 宽WRAP_CONTENT
            width = measuredWidth - layoutParams.leftMargin - layoutParams.rightMargin
            // WRAP_CONTENT gets the same size but as AT_MOST, so the child may measure smaller.
            widthSpec = View.MeasureSpec.AT_MOST
        } else { // 精确值
            width = layoutParams.width
        }

        var height = 0
        var heightSpec = View.MeasureSpec.EXACTLY
        if (layoutParams.height == LayoutParams.MATCH_PARENT) { // 高MATCH_PARENT
            height = measuredHeight - layoutParams.bottomMargin - layoutParams.topMargin
        } else if (LayoutParams.WRAP_CONTENT == layoutParams.height) { // 高WRAP_CONTENT
            height = measuredHeight - layoutParams.bottomMargin - layoutParams.topMargin
            heightSpec = View.MeasureSpec.AT_MOST
        } else {
            height = layoutParams.height // 精确值
        }
        measureChild(childView, View.MeasureSpec.makeMeasureSpec(width, widthSpec), View.MeasureSpec.makeMeasureSpec(height, heightSpec))
        /**
         * 自适应父容器宽高的数值
         */
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        var tempWidth = measuredWidth  // 该viewGroup宽
        var tempHeight = measuredHeight // 该viewGroup高
        val childHeight = childView.measuredHeight // 子view高
        val childWidth = childView.measuredWidth // 子view宽
        // When the parent only caps this view, it shrinks to wrap the child and its margins. Under
        // EXACTLY, the size from super.onMeasure stays.
        if (heightMode == View.MeasureSpec.AT_MOST) {
            tempHeight = topMargin + childHeight + bottomMargin  // 上下margin加子view高
        }
        if (widthMode == View.MeasureSpec.AT_MOST) {
            tempWidth = rightMargin + childWidth + leftMargin // 左右margin加子view宽
        }
        // This keeps room for deltaLength on both sides. For a child 100 wide and deltaLength 4.5,
        // any width below 109 becomes (100 + 9.0).toInt() = 109, even when the parent's spec was
        // EXACTLY.
        if (tempWidth < 2 * deltaLength + childWidth) {
            tempWidth = (childWidth + deltaLength * 2).toInt()
        }
        if (tempHeight < 2 * deltaLength + childHeight) {
            tempHeight = (childHeight + deltaLength * 2).toInt()
        }
        if (tempHeight != measuredHeight || tempWidth != measuredWidth) { // 此处比较宽高是否不同的对象,规避父容器的宽高都是精确值的情况
            setMeasuredDimension(tempWidth, tempHeight)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Centres the child with integer division and ignores its margins. A 121-wide view and a
        // 100-wide child give left 10 and right 110.
        val childView = getChildAt(0)
        val width = measuredWidth // viewGroup宽
        val height = measuredHeight // viewGroup高
        val childWidth = childView.measuredWidth // 子view宽
        val childHeight = childView.measuredHeight // 子view高
        childView.layout((width - childWidth) / 2, (height - childHeight) / 2, (width + childWidth) / 2, (height + childHeight) / 2)
    }

}
