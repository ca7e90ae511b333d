/*
 * A ConstraintLayout that clips both its own drawing and its children's to a rounded rectangle.
 * Corner radii come from XML attributes when the view is built, and setRadius can change them
 * later. Each draw pass rebuilds the clip path from the current width, height and radii, so no
 * separate setup step is needed after a resize.
 */
package com.rallenia.obteto.local.post.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallenia.obteto.R

/**
 * 圆角矩形布局容器
 */
open class RoundRectLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mPath: Path = Path()
    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mRadius = 0f
    private var leftTopRound = 0f
    private var rightTopRound = 0f
    private var rightBottomRound = 0f
    private var leftBottomRound = 0f

    init {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RoundRectLayout)
        mRadius = ta.getDimension(R.styleable.RoundRectLayout_round, mRadius)
        leftTopRound = ta.getDimension(R.styleable.RoundRectLayout_leftTopRound, leftTopRound)
        rightTopRound = ta.getDimension(R.styleable.RoundRectLayout_rightTopRound, rightTopRound)
        rightBottomRound = ta.getDimension(R.styleable.RoundRectLayout_rightBottomRound, rightBottomRound)
        leftBottomRound = ta.getDimension(R.styleable.RoundRectLayout_leftBottomRound, leftBottomRound)

        // A nonzero uniform radius wins over the per-corner attributes. For example, round=8dp
        // with leftTopRound=2dp gives 8dp at every corner.
        if (mRadius != 0f) {
            leftTopRound = mRadius
            rightTopRound = mRadius
            rightBottomRound = mRadius
            leftBottomRound = mRadius
        }

        mPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        // Recycling must come after every read, because the typed array is not used once it is
        // recycled.
        ta.recycle()
    }

    public override fun dispatchDraw(canvas: Canvas) {
        // Each corner takes an x and a y radius, in clockwise order from the top-left corner,
        // which gives the eight values addRoundRect expects.
        val radius = floatArrayOf(
            leftTopRound, leftTopRound,  // 左上
            rightTopRound, rightTopRound,  // 右上
            rightBottomRound, rightBottomRound,  // 右下
            leftBottomRound, leftBottomRound // 左下
        )
        mPath.reset()
        // The rectangle uses the current size, so a layout change is picked up on the next draw.
        mPath.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, Path.Direction.CW)
        canvas.clipPath(mPath) // 按照圆角矩形进行裁剪
        super.dispatchDraw(canvas)
    }

    /**
     * Clipping here also covers the background and foreground drawn by super.draw. The override in
     * dispatchDraw alone would only round the children.
     */
    override fun draw(canvas: Canvas) {
        val radius = floatArrayOf(
            leftTopRound, leftTopRound,  // 左上
            rightTopRound, rightTopRound,  // 右上
            rightBottomRound, rightBottomRound,  // 右下
            leftBottomRound, leftBottomRound // 左下
        )
        mPath.reset()
        mPath.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, Path.Direction.CW)
        canvas.clipPath(mPath) // 按照圆角矩形进行裁剪
        super.draw(canvas)
    }

    public fun setRadius(leftTopRound: Float,
                         rightTopRound: Float,
                         rightBottomRound: Float,
                         leftBottomRound: Float) {
        this.leftTopRound = leftTopRound
        this.rightTopRound = rightTopRound
        this.rightBottomRound = rightBottomRound
        this.leftBottomRound = leftBottomRound
        // postInvalidate can be called from any thread, and the redraw it schedules builds a path
        // with the new radii.
        this.postInvalidate();
    }

    /**
     * Returning false shows children's pressed state at once instead of after a tap delay.
     */
    override fun shouldDelayChildPressedState(): Boolean {
        return false
    }
}
