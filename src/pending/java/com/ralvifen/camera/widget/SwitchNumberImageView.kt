package com.ralvifen.camera.widget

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
import androidx.appcompat.widget.AppCompatImageView
import com.ralvifen.camera.R
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.setOnSafeClickListener
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

@Suppress("MemberVisibilityCanBePrivate", "unused")
/**
 * Component that consists from two bitmaps and flip effect between them.
 *
 * Represents current number with background, and set onClickListener on current number.
 * To flip effect need
 *
 * - Call [advance] method to add 1 to current number.
 * - Call [reset] method to stop the flip animation.
 * - Call [animateFlip] method to show next [nextFace], and set this bitmap to [currentFace]
 */
class SwitchNumberImageView(
    /** Context*/
    context     : Context,
    /** Attributes of this view*/
    private val attributes: AttributeSet?
) : AppCompatImageView(context, attributes) {

    private var textSize: Float = 0f

    /** Paint of background which needed to draw effect of flip number.*/
    private val facePaint = Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = Color.BLACK }

    /** Current count */
    private var counter = AtomicInteger(0)

    /** Flag indicates that will start animation of flip */
    @Volatile
    private var flipping = false

    /** Flag indicates that clicking is blocked in this moment */
    private var clickBlocked = false

    /** Animator for start animation of flip*/
    private var animator: ValueAnimator? = null

    private var nextFace: Bitmap? = null

    /** Bitmap that contains current number for displaying */
    private var currentFace: Bitmap? = null
    private var maxCount = 0

    /** Click event filter */
    private var clickListener: ClickFilter? = null

    /**
     * It describes animation interpolation over time.
     *
     * In this case it is factor which is needed for translation concurrently two bitmaps - current,
     * which slides down and disappears out of sight, and next, which slides down from above and
     * appears into view.
     * For more details see [setCurrentFaceMatrix], [setNextFaceMatrix]
     */
    private var animationProgress: Float = 0f
    private var originVertex: FloatArray? = null

    private val numberPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize  = this@SwitchNumberImageView.textSize
            color     = Color.WHITE
            // The typeface is loaded from assets once and kept in the companion, so every instance
            // shares it.
            typeface  = cachedTypeface
                ?: Typeface.createFromAsset(context.assets, "Hanson-Bold.ttf").also {
                    cachedTypeface = it
                }
        }
    }

    /** Transform matrix of [nextFace], computed in [setNextFaceMatrix]*/
    private var nextFaceMatrix = Matrix()

    /** Transform matrix of [currentFace], computed in [setCurrentFaceMatrix]*/
    private var currentFaceMatrix = Matrix()

    private val targetVertex = FloatArray(8)
    private fun getNextFace() {
        if (counter.get() > 0) {
            // The bitmap is sized to the view, so it must be created after layout, when width and
            // height are non-zero. It is reused for later flips.
            if (nextFace == null) nextFace = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val it = nextFace ?: return
            // The next face shows the counter after it is decremented, so a flip from 5 shows 4
            // and leaves the counter at 4. It only runs while the counter is above zero, which
            // keeps the shown number from going negative.
            drawNumber(counter.decrementAndGet(), it)
        } else {
            nextFace = null  // Clear next face.
        }
    }

    /** Computes translation matrix for translation [currentFace] out of current view*/
    private fun setCurrentFaceMatrix(bmp: Bitmap) {
        //bmp: bitmap of visible area in current moment.

        val f = originVertex ?: floatArrayOf(
            0f,                 0f,
            bmp.width.toFloat(), 0f,
            0f,                 bmp.height.toFloat(),
            bmp.width.toFloat(), bmp.height.toFloat()
        ).also { originVertex = it}

        // targetVertex is shared by both matrix setters, so it is overwritten from the original
        // corners each time. originVertex is cached from the first bitmap's size.
        f.copyInto(targetVertex)

        // At progress 0 the offset is 0 and the bitmap keeps its own shape. At progress 1 on a 100
        // px wide bitmap, the offset is 50, so the top edge widens by 75 px on each side and the
        // bottom edge narrows by 50 px.
        val h  = bmp.width * 0.5f * animationProgress

        // Compute new position top left outer corner
        targetVertex[0] = f[0] - 1.5f * h
        targetVertex[1] = f[1]

        // Compute new position top right outer corner
        targetVertex[2] = f[2] + 1.5f * h
        targetVertex[3] = f[3]

        // Compute new position bottom left inner corner
        targetVertex[4] = f[4] + h
        targetVertex[5] = f[5]

        // Compute new position bottom right inner corner
        targetVertex[6] = f[6] - h
        targetVertex[7] = f[7]

        // This maps the four source corners onto the four target corners. setPolyToPoly with four
        // points produces a perspective transform.
        currentFaceMatrix.setPolyToPoly(f, 0, targetVertex, 0, 4)
    }

    /** Computes translation matrix for translation [nextFace] in top visible area of screen*/
    private fun setNextFaceMatrix(bmp: Bitmap) {
        // origin: bitmap of invisible area in current moment.
        //      a0 ------------------- a1
        //       \                      \
        //        a2                     \a3
        //
        //      b0 -------- b1
        //       \           \
        //        b2          \b3
        val f = originVertex ?: floatArrayOf(
            0f,                 0f,
            bmp.width.toFloat(), 0f,
            0f,                 bmp.height.toFloat(),
            bmp.width.toFloat(), bmp.height.toFloat()
        ).also { originVertex = it }

        f.copyInto(targetVertex)

        // Compute distance as offset for animate translation bitmap per axis X
        val h = bmp.width * 0.5f * (1.0f - animationProgress)

        // Compute new position of top left outer corner : top = "a" --> "b";
        targetVertex[0] = f[0] + h
        targetVertex[1] = f[1]

        // Compute new position of top right outer corner: top = "a" --> "b";
        targetVertex[2] = f[2] - h
        targetVertex[3] = f[3]

        // Compute new position of bottom left inner corner : bottom = "a" --> "b";
        targetVertex[4] = f[4] - 1.5f * h
        targetVertex[5] = f[5]

        // Compute new position of bottom right inner corner: bottom = "a" --> "b";
        targetVertex[6] = f[6] + 1.5f * h
        targetVertex[7] = f[7]

        nextFaceMatrix.setPolyToPoly(f, 0, targetVertex, 0, 4)
    }

    /**
     * Callback for listening change values of animation trough time, and invalidate view
     *
     * @param animator instance containing current changing values
     */
    private fun updateProgress(animator: ValueAnimator) {
        // The animator runs from startValue up to the view height, so dividing by height maps it
        // to roughly 0..1. With a height of 120 and an animated value of 60, progress is 0.5. The
        // overshoot interpolator can push it slightly past 1 near the end.
        animationProgress = (animator.animatedValue as Float) / height
        invalidate()
    }

    /**
     * Starts the flip animation
     *
     * @param duration length of animation effect flipping from current to next number
     * @param startValue defines height per moment relatively start of the animation
     */
    fun animateFlip(duration: Long = 600L, startValue: Float = 0f) {
        // Any running animation is cancelled first. The cancelled animator still delivers
        // onAnimationEnd, so its end handling runs before the new one starts.
        animator?.cancel()
        ValueAnimator.ofFloat(startValue, height.toFloat()).also {
            animator = it
            it.repeatCount = 0
            it.interpolator = overshootInterpolator
            it.duration = duration
            it.addUpdateListener(::updateProgress)
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    clickBlocked = false
                    flipping = false
                    // The bitmap that was the next face now becomes the current face. The old
                    // current bitmap is kept and reused as the next face.
                    val oldFace = currentFace
                    currentFace = nextFace
                    nextFace = oldFace
                    invalidate()
                }
            })
            it.start()
        }
    }

    fun resetMatrices() {
        currentFaceMatrix.reset()
        nextFaceMatrix.reset()
    }

    /** Adds 1 to current number (capped at [maxCount]) and calls [drawCurrentNumber]
     * to draw current number on [currentFace] */
    fun advance() {
        if (counter.get() >= 0) {
            // This increments first and then caps, so the stored value never exceeds maxCount.
            counter.set(Math.min(maxCount, counter.incrementAndGet()))
            drawCurrentNumber()
            invalidate()
        }
    }

    private fun startFlip() {
        getNextFace()
        animateFlip()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching cancels the animator and clears the flags so no update or end callback runs
        // against a detached view.
        reset()
    }

    /** Draws background of number and current number on foreground. If flagged [flipping] is true
     * draw [currentFace] and [nextFace] with translation up and down on the Y axis with overlap.*/
    override fun onDraw(canvas: Canvas) {
        // The circular clip is built once, on the first draw after the view has a size. It is not
        // rebuilt if the size changes later.
        if (clipPath.isEmpty) {
            @Suppress("UsePropertyAccessSyntax")
            val path = clipPath
            path.addCircle(width / 2f, height / 2f, width / 2f, Path.Direction.CW)
        }
        canvas.clipPath(clipPath)
        // Both matrices are rebuilt on every draw from animationProgress, so no transform carries
        // over between frames.
        resetMatrices()
        super.onDraw(canvas)
        canvas.drawColor(Color.BLACK)
        if (flipping) {
            drawCurrentFace(canvas)
            drawNextFace(canvas)
        } else {
            currentFace?.let { canvas.drawBitmap(it, 0f, 0f, facePaint) }
        }
    }

    /** Sets [ClickFilter] instance */
    fun setOnClickListener(listener: ClickFilter) {clickListener = listener}

    private val clipPath = Path()

    init {
        readAttributes(context, attributes)
        setOnSafeClickListener {
            // Clicks are ignored while a flip is running. Otherwise a second flip could cancel the
            // animator and decrement the counter again.
            if (!clickBlocked && !flipping) {
                val safeClickListener = clickListener ?: return@setOnSafeClickListener
                if (safeClickListener.canClick()) tryFlip()
            }
        }
    }

    /** Draws current number on [currentFace], creating the bitmap if needed */
    fun drawCurrentNumber() {
        if (currentFace == null) currentFace = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawNumber(counter.get(), currentFace ?: return)
    }

    /** Draws [currentFace] which needed for smooth disappearance from top visible area. */
    fun drawCurrentFace(canvas: Canvas) {
        currentFace?.let { bmp ->
            val h = animationProgress / 1.5f * height.toFloat()
            if (h > 0) {
                setCurrentFaceMatrix(bmp)
                currentFaceMatrix.postTranslate(0f, h)
                canvas.drawBitmap(bmp, currentFaceMatrix, facePaint)
            }
        }
    }

    /** Draws [nextFace] which needed for smooth appearance in top visible area. */
    fun drawNextFace(canvas: Canvas) {
        nextFace?.let { bmp ->
            val h = -1.0f * height.toFloat() * (1.0f - animationProgress) / 1.5f
            setNextFaceMatrix(bmp)
            nextFaceMatrix.postTranslate(0f, h)
            canvas.drawBitmap(bmp, nextFaceMatrix, facePaint)
        }
    }

    /**
     * Draws current number on passed parameter [handle].
     *
     * @param handle bitmap need for drawing current number on it.
     */
    fun drawNumber(number: Int, handle: Bitmap) {
        handle.eraseColor(Color.TRANSPARENT) // clear old number

        // draw number
        val numberCanvas = Canvas(handle) // draws text relative centre of view
        val fontMetrics = numberPaint.fontMetrics
        // center the text by height : difference between top and bottom
        val t = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        val yPos = (height / 2f) + t
        // Single digits are padded to two characters, so 7 becomes "07". Negative numbers are
        // shown as "00".
        val newTitle = if (number < 10) "0${max(0, number)}" else "${max(0, number)}"

        numberCanvas.drawText(newTitle, width / 2f, yPos, numberPaint)
    }

    /**
     * Initialize number text size
     *
     * @param context of view to obtain styled attributes
     * @param attrs   attributes obtained from xml layout
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchNumberImageView, 0, 0)
        // When the attribute is absent, the text size falls back to 36 dp.
        textSize = typedArray.getDimensionPixelOffset(R.styleable.SwitchNumberImageView_textSize, getDp(36)).toFloat()
        typedArray.recycle()
    }

    /** Stops animation - flipping. Resets matrices and flags*/
    fun reset() {
        animator?.cancel()
        animator = null
        resetMatrices()
        clickBlocked = false
        flipping = false
    }

    /** If current number could increase need to start flipping */
    fun tryFlip() {
        // flipping is set before the animation starts so that repeated calls during the flip do
        // nothing.
        if (!flipping && counter.get() > 0) {
            flipping = true
            startFlip()
        }
    }

    companion object {
        private var cachedTypeface: Typeface? = null

        private val overshootInterpolator = OvershootInterpolator()

        /** Interface for defines when can implement click. */
        fun interface ClickFilter {
            /** @return true if can click */
            fun canClick(): Boolean
        }
    }
}
