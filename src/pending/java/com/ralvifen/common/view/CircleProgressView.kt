/*
 * An image view that draws a circular progress arc. In progress mode it draws a background ring,
 * the arc and the progress number. Otherwise it draws its image with the arc on top. onMeasure
 * builds the square arc rectangle, the text size and any gradient shader, and onDraw depends on
 * all three, so nothing arc-related is drawn before the first measure. Progress is mapped around
 * progressOrigin: values above it sweep clockwise from the top as a fraction of the upper range,
 * and values below sweep counterclockwise as a fraction of the lower range. The setters change
 * paints or progress and then request a redraw.
 */
package com.ralvifen.common.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView

import com.ralvifen.common.R
import com.ralvifen.common.utils.getDp

import unnamed.ColorUtils

class CircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**最小进度 */
    var progressMin = -50

    /**最大进度 */
    var progressMax = 50

    /** 起始真实进度 */
    var progressOrigin = 0

    /**是否为进度显示模式 */
    var isProgressMode = false
        set(value) {
            // Redraws only when the mode actually changes.
            if (value != field) {
                field = value
                invalidate()
            }
        }

    /** 当前进度*/
    var progress: Int = 0
        set(value) {
            // Stored without clamping; drawProgress clamps a local copy to the range, so any Int
            // is accepted here.
            field = value
            invalidate()
        }

    private val progressPaint: Paint //进度条画笔
    private val backPaint: Paint //外部圆画笔
    private val textPaint: Paint   //文字画笔

    /**
     * Gradient colors for the progress arc, or null for a plain color; onMeasure rebuilds the
     * shader from this array at each new size.
     */
    private var colorArray: IntArray? = null

    /**
     * Null until the first onMeasure, so onDraw skips the ring, arc and text until then.
     */
    private var drawRectF: RectF? = null//使用画弧绘制

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)

        // 文字画笔
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = Typeface.DEFAULT_BOLD
        // 文字颜色
        textPaint.color = ta.getColor(R.styleable.CircleProgressView_textColor, Color.BLACK)

        // 背景画笔
        backPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backPaint.style = Paint.Style.STROKE
        backPaint.strokeCap = Paint.Cap.ROUND//设置笔触类型 折线处更加平滑
        backPaint.isDither = true
        // 背景画笔宽度
        backPaint.strokeWidth = ta.getDimension(R.styleable.CircleProgressView_backWidth, 5f)
        // 背景画笔颜色
        backPaint.color = ta.getColor(R.styleable.CircleProgressView_backColor, Color.LTGRAY)

        // 进度条画笔
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND//设置笔触类型 折线处更加平滑
        progressPaint.isDither = true
        // 进度条画笔宽度
        progressPaint.strokeWidth =
            ta.getDimension(R.styleable.CircleProgressView_progressWidth, 10f)
        // 进度条画笔颜色
        progressPaint.color = ta.getColor(R.styleable.CircleProgressView_progressColor, Color.BLUE)

        // Uses -1 as the "not set" marker, and -1 as an ARGB int is opaque white, so a white start
        // or end color also leaves the arc without a gradient.
        val startColor = ta.getColor(R.styleable.CircleProgressView_progressStartColor, -1)
        val endColor = ta.getColor(R.styleable.CircleProgressView_progressEndColor, -1)
        colorArray = if (startColor == -1 || endColor == -1) null else intArrayOf(
            startColor,
            endColor
        )

        //当前进度
        progress = ta.getInteger(R.styleable.CircleProgressView_progress, 0)
        // All attribute reads come before this; the TypedArray must not be used after it is
        // recycled.
        ta.recycle()

        getDp(15)
    }

    //region-----------------------------------------------------画布--------------------------------------------------------

    private fun drawProgress(canvas: Canvas) {
        drawRectF?.let { rectF ->
            //计算实际
            val minProgress = if (progressMin > progressOrigin) progressOrigin else progressMin

            val maxProgress = if (progressMax < progressOrigin) progressOrigin else progressMax

            //修正用户输入
            val progress = if (progress > maxProgress) maxProgress else if (progress < minProgress) minProgress else progress

            //原始
            val offsetAngle = when {
                // For -50..50 with origin 0, progress 25 gives 25/50 = 0.5, a 180° clockwise
                // sweep. Progress -25 gives -(-25)/(-50) = -0.5, a 180° counterclockwise sweep.
                // Clamping means no branch divides by zero.
                progress ==progressOrigin -> {
                    0f
                }
                progress > progressOrigin -> {
                    (progress- progressOrigin).toFloat()/ (maxProgress- progressOrigin).toFloat()
                }
                else -> {
                    -(progress-progressOrigin).toFloat()/ (minProgress- progressOrigin).toFloat()
                }
            }

            //偏移量 *360度
            canvas.drawArc(rectF, 90*3f, 360 * offsetAngle, false, progressPaint)
        }
    }

    private fun drawTextInCanvas(content: String, canvas: Canvas) {

        val fontMetrics = textPaint.fontMetrics
        val fontTotalHeight = fontMetrics.bottom - fontMetrics.top

        // drawText places the baseline at y, so this shift centers the glyph box vertically. With
        // top -30 and bottom 10, the offset is 20 - 10 = 10, and the box spans center-20 to
        // center+20.
        val offsetY = (fontTotalHeight / 2 - fontMetrics.bottom)
        val newY = height  / 2f + offsetY

        canvas.drawText(content, width / 2f, newY,textPaint)
    }

    override fun onDraw(canvas: Canvas) {
        if (isProgressMode){
            drawRectF?.let { rectF ->
                canvas.drawArc(rectF, 0f, 360f, false, backPaint)
                drawProgress(canvas)
                // Shows the raw progress, which can lie outside the clamped range the arc uses.
                drawTextInCanvas(progress.toString(),canvas)
            }
        }else{
            // The image is drawn only outside progress mode, with the arc over it.
            super.onDraw(canvas)
            drawProgress(canvas)
        }
    }
    //endregion

    //region-----------------------------------------------------View的测量--------------------------------------------------------
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var availableWidth =
            measuredWidth - paddingLeft - paddingRight // 除去padding后的可用宽度
        var availableHeight =
            measuredHeight - paddingTop - paddingBottom // 除去padding后的可用高度
        // 获得正方形的边长
        val d =
            if (availableWidth > availableHeight) availableHeight else availableWidth  // 边长
        // Strokes are centered on the rectangle edge, so shrinking the square by the wider stroke
        // keeps half a stroke of room on each side.
        val offset = if (backPaint.strokeWidth > progressPaint.strokeWidth) {
            backPaint.strokeWidth.toInt()
        } else {
            progressPaint.strokeWidth.toInt()
        }


        // Despite its name, this value is the side of the square. For 200×150 available with
        // strokes 5 and 10, d = 150, the side is 140, left = paddingLeft + 30 and top = paddingTop
        // + 5.
        val radius = (d - offset).toFloat()
        val left = paddingLeft + (availableWidth - radius) / 2f // 绘图区域开始绘图点的左坐标
        val top = paddingTop + (availableHeight - radius) / 2f // 绘图区域开始绘图点的上坐标

        // The RectF is reused across measure passes instead of being reallocated.
        if (drawRectF == null) drawRectF = RectF()

        drawRectF?.let { rectF ->
            rectF[left, top, left + radius] = top + radius
        }

        // The text is one third of the square side, for example about 46.7 px for a 140 px side.
        textPaint.textSize = drawRectF!!.width() / 3
        colorArray?.let { colors ->
            if (colors.size > 1) {
                // The gradient runs vertically from y = 0 over a length of measuredWidth and
                // mirrors beyond it.
                progressPaint.shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    measuredWidth.toFloat(),
                    colors,
                    null,
                    Shader.TileMode.MIRROR
                )
            }
        }
    }

    //endregion

    //region-----------------------------------------------------属性--------------------------------------------------------

    fun setBackColor(@ColorRes color: Int) {
        // Takes a color resource id, resolved through ColorUtils, not a color value.
        backPaint.color = ColorUtils.getColor(context, color)
        invalidate()
    }

    fun setBackWidth(width: Int) {
        // The value is used as pixels. invalidate only redraws, so the arc rectangle keeps the old
        // stroke inset until the view is measured again.
        backPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setProgressColor(@ColorRes color: Int) {
        progressPaint.color = ColorUtils.getColor(context, color)
        // The shader is cleared because it would paint over the plain color; colorArray is
        // cleared too, so the next onMeasure does not put the gradient back.
        colorArray = null
        progressPaint.shader = null
        invalidate()
    }

    fun setProgressWidth(width: Int) {
        progressPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setProgress(progress: Int, animatorTime: Long) {
        // Zero or negative durations set the value at once, with no animation.
        if (animatorTime <= 0L) {
            this.progress = progress
        } else {
            // The animation starts from the current progress. OvershootInterpolator passes the
            // target before settling, so the drawn number can briefly go beyond it.
            val valueAnimator = ValueAnimator.ofInt(this.progress, progress)
            valueAnimator.addUpdateListener { animation -> this.progress = animation.animatedValue as Int }
            valueAnimator.interpolator = OvershootInterpolator()
            valueAnimator.duration = animatorTime
            valueAnimator.start()
        }
    }

    fun setProgressColor(@ColorRes start: Int, @ColorRes end: Int) {
        colorArray = intArrayOf(ColorUtils.getColor(context, start),
            ColorUtils.getColor(context, end))
        // Built from the current measuredWidth, which is 0 before the first measure; the next
        // onMeasure rebuilds the shader from colorArray at the real size.
        progressPaint.shader = LinearGradient(
            0f,
            0f,
            0f,
            measuredWidth.toFloat(),
            colorArray!!,
            null,
            Shader.TileMode.MIRROR
        )
        invalidate()
    }

    fun setProgressColor(@ColorRes colors: IntArray?) {
        // A null array or one with fewer than two ids is ignored, leaving the current paint
        // unchanged.
        if (colors != null && colors.size >= 2) {
            // Each resource id in the input is resolved to a color at the same index.
            colorArray =
                IntArray(colors.size) { color -> ColorUtils.getColor(context, colors[color]) }
            progressPaint.shader = LinearGradient(
                0f,
                0f,
                0f,
                measuredWidth.toFloat(),
                colorArray!!,
                null,
                Shader.TileMode.MIRROR
            )
            invalidate()
        }
    }
    //endregion
}
