/*
 * Shows a countdown number inside a circular view and flips it down by one, like a turning card,
 * each time a click is accepted by the listener. Each number is rendered into a bitmap the size of
 * the view. A click calls onCapturePictureSuccess, and on true the next lower number is drawn into
 * a second bitmap while a ValueAnimator drives progress from 0 to 1. On each frame onDraw warps
 * both bitmaps into trapezoids with setPolyToPoly, sliding the current face down and the next face
 * in from above. When the animation ends the two bitmaps swap roles and isAnimation is cleared.
 */
package com.rallenia.obteto.camera.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatImageView
import com.rallenia.obteto.camera.R
import com.rallenia.obteto.common.utils.getDp
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min

/**
 * @description 继承ImageView的数字翻牌动画控件。
 */
class SwitchNumberImageView(
    context: Context,
    private val attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {// 画笔
        color = Color.BLACK
    }
    private var isOvershootAnimation = false// 是否正在进行Overshoot：回退动画
    /**
     * Set in playAnimation before the flip starts and cleared in onAnimationEnd or onDetach. While
     * it is true, clicks are ignored and onDraw draws both warped faces instead of the static
     * bitmap.
     */
    @Volatile
    private var isAnimation = false // 动画是否进行中
    private var currentNumberBitmap: Bitmap? = null//当前数字图片源
    private var nextNumberBitmap: Bitmap? = null//下一个数字图片源
    /**
     * Circle clip built on the first onDraw from the size at that moment and reused for every
     * later frame.
     */
    private val clipPath = Path()
    private var textSize: Float = 0F// 文字大小得通过Attrs取出来
    /**
     * Created on first use in drawNumberInBitmap, after initAttrs has set textSize, so it picks up
     * the attribute value. Later changes to textSize do not reach it.
     */
    private val numberPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = this@SwitchNumberImageView.textSize
            color = Color.WHITE
            // 字体只加载一次，之后复用
            typeface = hansonBoldTypeFace
                ?: Typeface.createFromAsset(context.assets, "Hanson-Bold.ttf").also {
                    hansonBoldTypeFace = it
                }
        }
    }

    // overshoot动画
    private var overshootAnimator: ValueAnimator? = null

    // 缩放因子
    private var progress: Float = 0F

    // 用于图片矩阵转换的matrix
    private var nextNumberMatrix: Matrix = Matrix()
    /**
     * Both matrices are reset every frame in onDraw and rebuilt from originVertex, with vertex as
     * the shared scratch output.
     */
    private var currentNumberMatrix: Matrix = Matrix()

    // matrix变换后的顶点坐标
    private val vertex = FloatArray(8)

    // 原始顶点坐标
    private var originVertex: FloatArray? = null

    // 数字
    private var number: AtomicInteger = AtomicInteger(0)
    // 最大数字
    private var maxNumber: Int = 0

    // 简单地做一个数字切换拍照按钮的监听
    private var onSwitchNumberClickListener: OnSwitchNumberClickListener? = null

    // 从Res获取属性
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // Reads the textSize attribute as a whole-pixel offset, falling back to getDp(36) when it
        // is not set. The TypedArray is recycled right after.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchNumberImageView, 0, 0)
        textSize =
            ta.getDimensionPixelOffset(R.styleable.SwitchNumberImageView_textSize, getDp(36))
                .toFloat()
        ta.recycle()//回收可复用的TypedArray
    }

    init {
        initAttrs(context, attrs)
        setOnSafeClickListener {
            // A flip starts only when a listener is set, no flip is running and
            // onCapturePictureSuccess returns true. Otherwise the click leaves the number
            // unchanged.
            if (!isOvershootAnimation && onSwitchNumberClickListener != null && !isAnimation) {
                // 只有不再进行数字动画（包括数字滚动动画和overshoot动画）的时候才触发数字切换逻辑
                if (onSwitchNumberClickListener!!.onCapturePictureSuccess()) {
                    playAnimation()
                }
            }
        }
    }

    // 生成当前数字的图片
    private fun createCurrentBitmap() {
        if (currentNumberBitmap == null) {
            // Allocated once at the current width and height, which must both be above zero or
            // createBitmap throws. Later calls just redraw into it, so updateNumber needs the view
            // laid out.
            currentNumberBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        currentNumberBitmap?.let { bmp ->
            drawNumberInBitmap(number.get(), bmp)
        }
    }

    /**
     * ImageView被分离出Window的时候做的事。（destroy当前View
     */
    private fun onDetach() {
        overshootAnimator?.cancel()
        overshootAnimator = null
        resetAll()
        isOvershootAnimation = false
        isAnimation = false
    }

    /**
     * 在此处使用clipPath使View的onDraw() action在一个圆形的Path内（圆形控件
     */
    override fun onDraw(canvas: Canvas) {
        if (clipPath.isEmpty) {
            clipPath.addCircle(
                width / 2f,
                height / 2f,
                width / 2f,
                Path.Direction.CW
            )
        }
        // Everything drawn after this, including the black background, is confined to the circle.
        canvas.clipPath(clipPath)
        // 动画资源清除
        resetAll()
        super.onDraw(canvas)
        canvas.drawColor(Color.BLACK)// 背景
        // During a flip both faces are drawn over the black background. Otherwise only the current
        // bitmap, if there is one, is drawn at the origin.
        if (isAnimation) {
            drawCurrentFace(canvas)
            drawNextFace(canvas)
        } else {
            currentNumberBitmap?.let { bmp ->
                canvas.drawBitmap(
                    bmp,
                    0f, 0f, paint
                )
            }
        }
    }

    /**
     * 作为click事件的回调监听器
     */
    fun setOnClickListener(listener: OnSwitchNumberClickListener) {
        // Takes an OnSwitchNumberClickListener, so it overloads View.setOnClickListener rather
        // than replacing it, and the click handler set in init stays in place.
        this.onSwitchNumberClickListener = listener
    }

    /**
     * 数字控件drawNumberInBitmap的核心逻辑所在
     */
    private fun drawNumberInBitmap(number: Int, bmp: Bitmap) {
        // Clears the previous number first, because the bitmaps are reused across numbers.
        bmp.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bmp)
        // The baseline centres the glyph box vertically: with top -40, bottom 10 and height 100 it
        // is 25 - 10 + 50 = 65.
        val metrics = numberPaint.fontMetrics
        //计算baseLine，使文字在竖直方向居中（metrics.top是负数
        val baseLine = (metrics.bottom - metrics.top) / 2 - metrics.bottom + height / 2f
        // Numbers always show at least two digits, and negative values are clamped to zero: 7
        // becomes 07, -3 becomes 00 and 12 stays 12.
        canvas.drawText(
            if (number < 10) "0${max(0, number)}" else max(0, number).toString(),
            width / 2f, baseLine, numberPaint
        )
    }

    /**
     * ImageView被销毁的时候做的事。onDestroy()
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetach()
    }

    /**
     * 做下一组动画
     */
    private fun switchNumber() {
        getNextFace()
        playOvershootAnimation()
    }

    // 实现数字回退
    fun rollback() {
        number.takeIf { it.get() >= 0 }?.let {
            // Steps the number up by one but never past maxNumber: 3 with a max of 5 gives 4,
            // while 5 increments to 6 and is set back to 5. The current bitmap is redrawn at once,
            // without animation.
            it.set(min(maxNumber, it.incrementAndGet()))
            createCurrentBitmap()
            invalidate()
        }
    }

    // 获取下一张数字bmp
    private fun getNextFace() {
        // 有可能变成没有数字的界面
        if (number.get() > 0) {
            if (nextNumberBitmap == null) {
                nextNumberBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }
            nextNumberBitmap?.let {
                // The shared number is decremented here, so the value changes when the flip starts
                // rather than when it ends: 1 becomes 0 and is drawn as 00.
                drawNumberInBitmap(number.decrementAndGet(), it)
            }
        } else {
            // With no next face, drawNextFace draws nothing.
            nextNumberBitmap = null
        }
    }

    /**
     * 更新number和最大number
     */
    fun updateNumber(max: Int, isInvalidNum: Boolean) {
        // maxNumber changes only for a positive max. Unless isInvalidNum is true, number is reset
        // to max and redrawn; if it is true, only a redraw of the old bitmap is requested.
        if (max > 0) {
            this.maxNumber = max
        }
        // 隐藏数字的时候不更新数字图片
        if (!isInvalidNum) {
            number.set(max)
            createCurrentBitmap()
        }
        invalidate()
    }

    /**
     * 播放翻牌动画
     */
    private fun playAnimation() {
        // Setting isAnimation before switchNumber keeps further clicks out for the whole flip. At
        // zero, nothing happens.
        if (!isAnimation && number.get() > 0) {
            // 置位animation标志
            isAnimation = true
            switchNumber()
        }
    }


    /**
     * 回退动画
     * @param animationDuration 自定义动画时间，默认[ANIMATION_DURATION]
     * @param from 从某个阶段回退的动画
     */
    @MainThread
    private fun playOvershootAnimation(
        animationDuration: Long = ANIMATION_DURATION,
        from: Float = 0f
    ) {
        overshootAnimator?.cancel()
        // Animates pixel values from from to height. The update listener divides by height, so
        // progress ends at 1, and the OvershootInterpolator briefly pushes it past 1 before it
        // settles.
        overshootAnimator = ValueAnimator.ofFloat(from, height.toFloat())
        overshootAnimator?.apply {
            repeatCount = 0
            interpolator = overshootInterpolator
            duration = animationDuration
            addUpdateListener {
                progress = it.animatedValue as Float / height
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) {
                    // 什么也不做
                }

                // The swap reuses the old current bitmap as the next drawing target, so
                // getNextFace redraws into it instead of allocating a new one.
                override fun onAnimationEnd(p0: Animator) {
                    isOvershootAnimation = false
                    isAnimation = false
                    val previousBitmap = currentNumberBitmap
                    currentNumberBitmap = nextNumberBitmap
                    nextNumberBitmap = previousBitmap
                    invalidate()
                }

                override fun onAnimationCancel(p0: Animator) {
                    // 什么也不做
                }

                override fun onAnimationStart(p0: Animator) {
                    // 什么也不做
                }
            })
            start()
        }
    }

    // 重置所有动画资源
    private fun resetAll() {
        currentNumberMatrix.reset()
        nextNumberMatrix.reset()
    }

    // 绘制当前数字翻出的一面
    private fun drawCurrentFace(canvas: Canvas) {
        currentNumberBitmap?.let { bmp ->
            val translateY = height * (progress / 1.5f)
            // The current face is skipped while progress is 0. At progress 0.5 with a height of
            // 150 it sits 50 px lower.
            if (translateY > 0) {
                setCurrentFaceMatrix(bmp)
                currentNumberMatrix.postTranslate(0f, translateY)
                canvas.drawBitmap(bmp, currentNumberMatrix, paint)
            }
        }
    }

    /**
     * 当前pic的矩阵提供器
     * 公式（offset = 0.5 * width * progress）：
     *          x0’=x0 - 1.5 * offset
     *          y0’=y0
     *          x1’=x1 + 1.5 * offset
     *          y1’=y1
     *          x2’=x2 + offset
     *          y2’=y2
     *          x3’=x3 - offset
     *          y3’=y3
     */
    private fun setCurrentFaceMatrix(bmp: Bitmap) {
        // The origin corners are cached from the first bitmap's size and shared by both faces;
        // both bitmaps are created at the view's width and height.
        if (originVertex == null) {
            originVertex = floatArrayOf(
                0f, 0f,
                bmp.width * 1f, 0f,
                0f, bmp.height * 1f,
                bmp.width * 1f, bmp.height * 1f,
            )
        }
        originVertex?.let { originVertex ->
            originVertex.copyInto(vertex)
            // With a width of 150 and progress 0.5, offset is 37.5. The top corners move to -56.25
            // and 206.25 and the bottom corners to 37.5 and 112.5, so the face widens at the top
            // and narrows at the bottom as it drops.
            val offset = SHORT_SIDE_RATIO * bmp.width * progress
            vertex[0] = originVertex[0] - SCALE * offset
            vertex[1] = originVertex[1]
            vertex[2] = originVertex[2] + SCALE * offset
            vertex[3] = originVertex[3]
            vertex[4] = originVertex[4] + offset
            vertex[5] = originVertex[5]
            vertex[6] = originVertex[6] - offset
            vertex[7] = originVertex[7]
            // Corners are ordered top-left, top-right, bottom-left, bottom-right. Using all 4
            // point pairs lets setPolyToPoly build a perspective mapping.
            currentNumberMatrix.setPolyToPoly(originVertex, 0, vertex, 0, 4)
        }
    }

    // 绘制下一个数字翻入的一面
    private fun drawNextFace(canvas: Canvas) {
        // translateY:  从 -height / 1.5 开始增大到0
        nextNumberBitmap?.let { bmp ->
            val translateY = -height * (1 - progress) / 1.5f
            // translateY rises from -height/1.5 at progress 0 to 0 at progress 1, for example from
            // -100 to 0 for a height of 150. During the overshoot past 1 it briefly turns
            // positive.
            setNextFaceMatrix(bmp)
            nextNumberMatrix.postTranslate(0f, translateY)
            canvas.drawBitmap(bmp, nextNumberMatrix, paint)
        }
    }

    /**
     * 下一张pic的矩阵提供器
     * 公式（offset = 0.5 * width * (1 - progress)）：
     *      x0’ = x0 + offset
     *      y0’ = y0
     *      x1’ = x1 - offset
     *      y1’ = y1
     *      x2’ = x2 - 1.5 * offset
     *      y2’ = y2
     *      x3’ = x3 + 1.5 * offset
     *      y3’ = y3
     *
     */
    private fun setNextFaceMatrix(bmp: Bitmap) {
        if (originVertex == null) {
            originVertex = floatArrayOf(
                0f, 0f,
                bmp.width * 1f, 0f,
                0f, bmp.height * 1f,
                bmp.width * 1f, bmp.height * 1f,
            )
        }
        originVertex?.let { originVertex ->
            originVertex.copyInto(vertex)
            // Offset shrinks to 0 as progress reaches 1, so the matrix becomes the identity and
            // the next face lands flat. During the overshoot the offset turns negative, so the top
            // briefly widens and the bottom narrows.
            val offset = SHORT_SIDE_RATIO * bmp.width * (1 - progress)
            vertex[0] = originVertex[0] + offset
            vertex[1] = originVertex[1]
            vertex[2] = originVertex[2] - offset
            vertex[3] = originVertex[3]
            vertex[4] = originVertex[4] - SCALE * offset
            vertex[5] = originVertex[5]
            vertex[6] = originVertex[6] + SCALE * offset
            vertex[7] = originVertex[7]
            nextNumberMatrix.setPolyToPoly(originVertex, 0, vertex, 0, 4)
        }
    }

    companion object {
        /**
         * Held in the companion, so the font asset is loaded once per process and shared by all
         * instances.
         */
        private var hansonBoldTypeFace: Typeface? = null

        // 动画时间
        private const val ANIMATION_DURATION = 600L
        private val overshootInterpolator = OvershootInterpolator()
        private const val SHORT_SIDE_RATIO = 1f / 2f
        private const val SCALE = 1.5f

        // 切换数字的监听
        interface OnSwitchNumberClickListener {
            /**
             * Called on each click accepted by the guard in init. Returning true starts the flip
             * to the next lower number; false leaves the view unchanged.
             */
            fun onCapturePictureSuccess(): Boolean
        }
    }
}
