/*
 * Draws a photo mounted on photographic paper: a paper bitmap with an optional larger shadow
 * bitmap behind it, the photo fitted and centred inside, and a shadow overlay stretched over the
 * photo. onMeasure, onDraw and drawPaperContent each derive a container whose width is the view
 * width times a padding factor and whose height follows the paper's aspect ratio, then call
 * drawBackground and drawPhoto, which ends in drawForeground. The paper is rotated 90 degrees when
 * the photo is landscape and not forced vertical. Pinch gestures change a zoom factor that only
 * onDraw applies.
 */
package com.rallenia.obteto.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.rallenia.obteto.common.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class PhotographicPaperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Decoded once in init; onMeasure and onDraw size the container from the shadow bitmap.
     */
    private lateinit var backgroundShadowBitmap: Bitmap
    private lateinit var backgroundBitmap: Bitmap

    private lateinit var foregroundBitmapDrawable: BitmapDrawable
    private var photoBitmap: Bitmap? = null

    /**
     * Whether the photo is wider than tall. Unlike isHorizontal(), it stays true under
     * forcedVertical, which is how drawPhoto knows to rotate the photo.
     */
    private var isHorizontal = false
    /**
     * Fraction of the view width given to the container, picked by layout orientation.
     */
    private var paddingScaleWhenHorizontal = 1f
    private var paddingScaleWhenVertical = 1f

    private val matrixTemp = Matrix()
    /**
     * Largest share of the container the photo may cover along the paper's own width and height;
     * landscape layout swaps them because the paper is rotated.
     */
    private var maxPhotoWithBackgroundWidthScale = 0.88f
    private var maxPhotoWithBackgroundHeightScale = 0.7f

    /**
     * Set by onMeasure so onDraw knows it may have to shrink the container to a fixed height.
     */
    private var isExactlyHeight = false

    private var forcedVertical = false

    private var canScale = false

    /**
     * A 90-degree rotation puts the image at negative x, so the matrix then shifts right by the
     * bitmap height times scale. It uses the shadow's height when the shadow is drawn, and the
     * paper reuses that matrix after the inset below.
     */
    private fun drawBackground(canvas: Canvas, x: Float, y: Float, scale: Float, isDrawShadow: Boolean = true) {
        matrixTemp.reset()
        matrixTemp.postScale(scale, scale)
        if (isHorizontal()) {
            matrixTemp.postRotate(90f)
            matrixTemp.postTranslate((if (isDrawShadow) backgroundShadowBitmap else backgroundBitmap).height * scale, 0f)
        }

        canvas.save()
        canvas.translate(x, y)
        if (isDrawShadow) {
            canvas.drawBitmap(backgroundShadowBitmap, matrixTemp, null)
            val dx = (backgroundShadowBitmap.width - backgroundBitmap.width) / 2f * scale
            val dy = (backgroundShadowBitmap.height - backgroundBitmap.height) / 2f * scale
            // This insets the paper by half the size difference from its shadow so it sits centred
            // on it. In landscape the rotation swaps the axes (the heights lie along x, which then
            // runs the other way), so x takes -dy and y takes dx.
            canvas.translate(if (isHorizontal()) -dy else dx, if (isHorizontal()) dx else dy)
        }
        canvas.drawBitmap(backgroundBitmap, matrixTemp, null)
        canvas.restore()
    }

    private fun drawForeground(
        canvas: Canvas,
        x: Float,
        y: Float,
        containerWidth: Float,
        containerHeight: Float,
        contentWidth: Float,
        contentHeight: Float
    ) {
        matrixTemp.reset()

        // Bounds equal the photo's drawn size, so the overlay covers the photo rather than the
        // whole container.
        foregroundBitmapDrawable.setBounds(0, 0, contentWidth.toInt(), contentHeight.toInt())

        canvas.save()
        canvas.translate(x, y)
        canvas.translate((containerWidth - contentWidth) / 2f, (containerHeight - contentHeight) / 2f)
        foregroundBitmapDrawable.draw(canvas)
        canvas.restore()
    }

    // 永远这样：x，y是container的起始坐标，containerWidth/containerHeight是容纳的宽度，图会居中在里面
    // containerWidth*containerHeight不代表是照片的大小，合理计算，正好撑住
    // containerWidth/containerHeight 只是宽和高，永远和横竖无关，是横是竖只看照片bitmap自己
    private var mScaleFactor = 1f
    /**
     * Fits the photo in two passes: one axis is capped first, then the other, shrinking both if
     * needed; smaller photos are never enlarged. The horizontalMaxAvailable variables start as the
     * caps and end as the drawn width and height, which also size the overlay.
     */
    private fun drawPhoto(
        canvas: Canvas,
        x: Float,
        y: Float,
        containerWidth: Float,
        containerHeight: Float,
        drawShadow: Boolean
    ) {
        photoBitmap?.let {
            matrixTemp.reset()

            var contentScale = 1f
            var horizontalMaxAvailableHeight = (if (isHorizontal()) maxPhotoWithBackgroundWidthScale else maxPhotoWithBackgroundHeightScale) * containerHeight
            var horizontalMaxAvailableWidth = (if (isHorizontal()) maxPhotoWithBackgroundHeightScale else maxPhotoWithBackgroundWidthScale) * containerWidth

            var contentWidthResultAndScaleHorizontal = it.width.toFloat()
            var contentHeightResultAndScaleHorizontal = it.height.toFloat()
            if (!isHorizontal()) {
                // A landscape photo in vertical layout will be rotated, so its width runs
                // vertically and is checked against the height cap, and its scaled height against
                // the width cap.
                if (isHorizontal && forcedVertical) {// 强制竖屏的时候，horizontalMaxAvailableHeight需要替换为可用width
                    // 只取决于图像本身宽高，跟间距无关
                    contentHeightResultAndScaleHorizontal = it.height.toFloat()
                    contentWidthResultAndScaleHorizontal = it.width.toFloat()

                    if (it.width >= horizontalMaxAvailableHeight) {
                        contentScale = horizontalMaxAvailableHeight / it.width
                        contentHeightResultAndScaleHorizontal = contentHeightResultAndScaleHorizontal * contentScale
                    } else {
                        horizontalMaxAvailableHeight = contentWidthResultAndScaleHorizontal
                    }
                    if (contentHeightResultAndScaleHorizontal > horizontalMaxAvailableWidth) {
                        val scale = horizontalMaxAvailableWidth / contentHeightResultAndScaleHorizontal
                        horizontalMaxAvailableHeight = horizontalMaxAvailableHeight * scale
                        contentScale = contentScale * scale
                    } else {
                        horizontalMaxAvailableWidth = contentHeightResultAndScaleHorizontal
                    }
                } else {
                    // Example: a container of 880x1000 with the default scales gives caps of 774.4
                    // wide and 700 high; a 600x1200 photo scales by 700/1200 to 350x700, which
                    // fits the width cap, so the content is 350x700.
                    if (it.height >= horizontalMaxAvailableHeight) {
                        contentScale = horizontalMaxAvailableHeight / it.height
                        contentWidthResultAndScaleHorizontal = contentWidthResultAndScaleHorizontal * contentScale
                    } else {
                        horizontalMaxAvailableHeight = contentHeightResultAndScaleHorizontal
                    }

                    if (contentWidthResultAndScaleHorizontal > horizontalMaxAvailableWidth) {
                        val scale = horizontalMaxAvailableWidth / contentWidthResultAndScaleHorizontal
                        horizontalMaxAvailableHeight = horizontalMaxAvailableHeight * scale
                        contentScale = contentScale * scale
                    } else {
                        horizontalMaxAvailableWidth = contentWidthResultAndScaleHorizontal
                    }
                }
            } else {
                if (it.width >= horizontalMaxAvailableWidth) {
                    contentScale = horizontalMaxAvailableWidth / it.width
                    contentHeightResultAndScaleHorizontal = contentHeightResultAndScaleHorizontal * contentScale
                } else {
                    horizontalMaxAvailableWidth = contentWidthResultAndScaleHorizontal
                }
                if (contentHeightResultAndScaleHorizontal > horizontalMaxAvailableHeight) {
                    val scale = horizontalMaxAvailableHeight / contentHeightResultAndScaleHorizontal
                    horizontalMaxAvailableWidth = horizontalMaxAvailableWidth * scale
                    contentScale = contentScale * scale
                } else {
                    horizontalMaxAvailableHeight = contentHeightResultAndScaleHorizontal
                }
            }

            matrixTemp.postScale(contentScale, contentScale)
            if (isHorizontal && forcedVertical) {
                matrixTemp.postRotate(90f)
                // Rotation leaves the photo at x from -height*scale to 0, so height*scale brings
                // it back before centring; the vertical offset uses the rotated height, the photo
                // width scaled.
                matrixTemp.postTranslate(it.height * contentScale + (containerWidth - it.height * contentScale) / 2, (containerHeight - horizontalMaxAvailableHeight) / 2)
            } else {
                matrixTemp.postTranslate((containerWidth - horizontalMaxAvailableWidth) / 2, (containerHeight - horizontalMaxAvailableHeight) / 2)
            }
            canvas.save()
            canvas.translate(x, y)
            canvas.drawBitmap(it, matrixTemp, null)
            canvas.restore()

            if (drawShadow) {
                drawForeground(canvas, x, y, containerWidth, containerHeight, horizontalMaxAvailableWidth, horizontalMaxAvailableHeight)
            }
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhotographicPaperView)

        // Each attribute falls back to the field's current value, which is already set because
        // property initializers run before the init block that calls this.
        paddingScaleWhenHorizontal = typedArray.getFloat(R.styleable.PhotographicPaperView_paddingScaleWhenHorizontal, paddingScaleWhenHorizontal)
        paddingScaleWhenVertical = typedArray.getFloat(R.styleable.PhotographicPaperView_paddingScaleWhenVertical, paddingScaleWhenVertical)
        maxPhotoWithBackgroundWidthScale = typedArray.getFloat(R.styleable.PhotographicPaperView_maxPhotoWithBackgroundWidthScale, maxPhotoWithBackgroundWidthScale)
        maxPhotoWithBackgroundHeightScale = typedArray.getFloat(R.styleable.PhotographicPaperView_maxPhotoWithBackgroundHeightScale, maxPhotoWithBackgroundHeightScale)
        forcedVertical = typedArray.getBoolean(R.styleable.PhotographicPaperView_forcedVertical, forcedVertical)

        typedArray.recycle()

        backgroundShadowBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.bg_common_photographic_paper_bg_shadow)
        backgroundBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.bg_common_photographic_paper)
        foregroundBitmapDrawable = BitmapDrawable(context.resources, BitmapFactory.decodeResource(context.resources, R.drawable.bg_common_photographic_paper_shadow))
    }

    // 照片是横图且没有强制竖向时，按横向排版
    private fun isHorizontal(): Boolean = isHorizontal && !forcedVertical

    /**
     * Renders into a new bitmap with no zoom, with padding pixels of white on every side. The size
     * comes from the shadow bitmap when drawBackgroundShadow is true, yet the paper is drawn
     * without its shadow either way. Example: width 1000, paddingScaleWhenVertical 0.9 and a
     * 600x800 paper give 900x1200; padding 20 makes it 940x1240. The view must be laid out first,
     * since a width of 0 gives a zero size, which createBitmap rejects.
     */
    fun drawPaperContent(padding: Int = 0, drawBackgroundShadow: Boolean = false): Bitmap {
        val containerWidth = width * if (isHorizontal()) paddingScaleWhenHorizontal else paddingScaleWhenVertical

        val bitmap = if (drawBackgroundShadow) backgroundShadowBitmap else backgroundBitmap

        val scale = containerWidth / if (isHorizontal()) bitmap.height else bitmap.width
        val containerHeight = scale * if (isHorizontal()) bitmap.width else bitmap.height

        val result = Bitmap.createBitmap(containerWidth.roundToInt() + padding * 2, containerHeight.roundToInt() + padding * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        canvas.translate(padding.toFloat(), padding.toFloat())

        drawBackground(canvas, 0f, 0f, scale, false)
        drawPhoto(canvas, 0f, 0f, containerWidth, containerHeight, true)

        return result
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val saveCount = canvas.save()
        // Zoom is centred on the view and applied only here.
        canvas.scale(mScaleFactor, mScaleFactor, width / 2f, height / 2f)

        // 外部赋予的container，不是bitmap自己的宽高
        var containerWidth = width * if (isHorizontal()) paddingScaleWhenHorizontal else paddingScaleWhenVertical

        // 根据宽度计算高度，此scale永远是适配container的宽
        var scale = containerWidth / if (isHorizontal()) backgroundShadowBitmap.height else backgroundShadowBitmap.width

        // 背景永远缩放到跟容器width一致
        var containerHeight = scale * if (isHorizontal()) backgroundShadowBitmap.width else backgroundShadowBitmap.height

        // A fixed height that the width-fitted container exceeds shrinks both sides and the paper
        // scale by one ratio. Example: width 1000, factor 0.9 and a 600x900 shadow give 900x1350;
        // at a height of 1200 the ratio is about 0.889, so 800x1200, placed at x 100, y 0.
        if (isExactlyHeight && containerHeight > height) {
            val scaleTemp = height / containerHeight
            containerWidth = scaleTemp * containerWidth
            containerHeight = height.toFloat()
            scale = scaleTemp * scale
        }

        val x = (width - containerWidth) / 2f
        val y = (height - containerHeight) / 2f

        drawBackground(canvas, x, y, scale)
        drawPhoto(canvas, x, y, containerWidth, containerHeight, true)

        canvas.restoreToCount(saveCount)
    }

    /**
     * A non-exact height is derived from the width and the shadow's aspect ratio, rotated in
     * landscape, so it depends on orientation. Example: width 1000, factor 1 and a 600x900 shadow
     * give 1500 vertical and 667 landscape.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode == MeasureSpec.EXACTLY) {
            isExactlyHeight = true
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            isExactlyHeight = false
            val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            val height = if (isHorizontal()) {
                val containerWidth = width * paddingScaleWhenHorizontal
                val scale = containerWidth / backgroundShadowBitmap.height
                (scale * backgroundShadowBitmap.width).roundToInt()
            } else {
                val containerWidth = width * paddingScaleWhenVertical
                val scale = containerWidth / backgroundShadowBitmap.width
                (scale * backgroundShadowBitmap.height).roundToInt()
            }
            setMeasuredDimension(width, height)
        }
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor accumulates over the gesture and is clamped to 0.5..3; setScaleAnim later
            // pulls it back into 1..2.
            mScaleFactor *= detector.scaleFactor
            mScaleFactor = max(0.5f, min(mScaleFactor, 3.0f))
            invalidate()
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            setScaleAnim()
        }
    }

    private val mScaleDetector = ScaleGestureDetector(context, scaleListener)

    init {
        init(context, attrs)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (canScale) {
            // With two or more fingers the parent is told not to intercept, so a scrolling parent
            // cannot take over the pinch.
            if (event.pointerCount > 1) {
                parent.requestDisallowInterceptTouchEvent(true)
            } else {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            mScaleDetector.onTouchEvent(event)
            // Every event is consumed while scaling is enabled, so super.onTouchEvent never runs.
            return true
        }
        return super.onTouchEvent(event)
    }

    internal fun setScaleAnim() {
        // Factors from 1 to 2 stay; others animate over 300 ms to the nearer bound, e.g. 2.6 to 2
        // or 0.7 to 1.
        if (mScaleFactor < 1 || mScaleFactor > 2) {
            val x = if (mScaleFactor < 1) 1f else 2f
            val animator = ValueAnimator.ofFloat(mScaleFactor, x)
            animator.duration = 300
            animator.addUpdateListener {
                mScaleFactor = it.animatedValue as Float
                postInvalidate()
            }
            animator.start()
        }
    }

    fun resetScale() {
        mScaleFactor = 1f
        postInvalidate()
    }

    fun setCanScale(canScale: Boolean) {
        this.canScale = canScale
    }


    // 给前台图片，先判断横竖屏，再重画
    fun setPhotoBitmap(photoBitmap: Bitmap) {
        this.photoBitmap = photoBitmap
        // Strictly above 1, so a square photo counts as vertical. A non-exact measured height
        // depends on this, hence requestLayout.
        isHorizontal = photoBitmap.width.toFloat() / photoBitmap.height > 1
        requestLayout()
        postInvalidate()
    }

    fun setForcedVertical(forcedVertical: Boolean) {
        // Changes how landscape photos are laid out, and so the measured height.
        this.forcedVertical = forcedVertical
        requestLayout()
        postInvalidate()
    }
}
