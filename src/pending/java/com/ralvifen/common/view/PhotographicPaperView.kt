/*
 * Draws a photo on a paper-style background: a shadowed paper bitmap scaled to a fraction of the
 * view width, the photo shrunk to fit a fraction of that paper area, and an overlay drawable
 * stretched over the photo. setPhotoBitmap decides orientation from the photo's aspect ratio. A
 * landscape photo without forcedVertical turns the paper 90 degrees, and the photo fit limits swap
 * axes. onMeasure and onDraw derive the paper size from the shadow bitmap by the same formula, so
 * they must stay in step. An optional pinch zoom scales the whole drawing about the view centre,
 * and drawPaperContent renders the same layers off-screen into a bitmap.
 */
package com.ralvifen.common.view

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
import com.ralvifen.common.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class PhotographicPaperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    lateinit var backgroundBitmap: Bitmap
    /**
     * Its width and height, not the paper bitmap's, set the paper scale and the measured height of
     * the view.
     */
    lateinit var backgroundShadowBitmap: Bitmap
    lateinit var foregroundBitmapDrawable: android.graphics.drawable.BitmapDrawable

    /**
     * Fraction of the view width the paper occupies; the horizontal value applies only while
     * isHorizontal() is true.
     */
    var paddingScaleWhenHorizontal = 1f
    var paddingScaleWhenVertical = 1f

    private var photoBitmap: Bitmap? = null
    /**
     * Set only in setPhotoBitmap; a square photo counts as not landscape.
     */
    private var isLandscape = false

    /**
     * Written by onMeasure and read by onDraw, which shrinks the paper to fit only when the height
     * was fixed by the parent.
     */
    private var isExactlyHeight = false

    /**
     * Shared by drawBackground, drawForeground and drawPhoto; each one resets it first, so no
     * transform carries over between layers.
     */
    val matrixTemp = Matrix()

    /**
     * Fractions of the paper's drawn width and height the photo may use. For example, a 500x700
     * vertical paper allows at most 440x490. In horizontal mode the two fractions swap axes.
     */
    var maxPhotoWithBackgroundWidthScale = 0.88f
    var maxPhotoWithBackgroundHeightScale = 0.7f

    /**
     * 强制展示竖版效果
     */
    private var forcedVertical = false

    var canScale = false

    /**
     * Attributes default to the field initialisers above; the three bitmaps are decoded once here
     * and reused for every draw and measure.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.PhotographicPaperView).apply {
            paddingScaleWhenHorizontal = getFloat(
                R.styleable.PhotographicPaperView_paddingScaleWhenHorizontal,
                paddingScaleWhenHorizontal
            )
            paddingScaleWhenVertical = getFloat(
                R.styleable.PhotographicPaperView_paddingScaleWhenVertical,
                paddingScaleWhenVertical
            )
            maxPhotoWithBackgroundWidthScale = getFloat(
                R.styleable.PhotographicPaperView_maxPhotoWithBackgroundWidthScale,
                maxPhotoWithBackgroundWidthScale
            )
            maxPhotoWithBackgroundHeightScale = getFloat(
                R.styleable.PhotographicPaperView_maxPhotoWithBackgroundHeightScale,
                maxPhotoWithBackgroundHeightScale
            )
            forcedVertical = getBoolean(
                R.styleable.PhotographicPaperView_forcedVertical,
                forcedVertical
            )
            recycle()
        }

        backgroundShadowBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.bg_common_photographic_paper_bg_shadow
        )
        backgroundBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.bg_common_photographic_paper
        )

        foregroundBitmapDrawable = BitmapDrawable(
            context.resources,
            BitmapFactory.decodeResource(
                context.resources, R.drawable.bg_common_photographic_paper_shadow
            )
        )
    }

    /**
     * Scales the paper bitmap by scale and places it at (scaleX, scaleY), rotating it for
     * horizontal layout; the shadow is drawn first when requested.
     */
    private fun drawBackground(
        canvas: Canvas,
        scaleX: Float,
        scaleY: Float,
        scale: Float,
        drawShadow: Boolean = true
    ) {
        matrixTemp.reset()
        matrixTemp.postScale(scale, scale)
        // A 90 degree rotation about the origin moves the image to negative x, so it is shifted
        // right by the scaled height of the bitmap that sets the size.
        if (isHorizontal()) {
            matrixTemp.postRotate(90f)
            val sizeBitmap = if (drawShadow) backgroundShadowBitmap else backgroundBitmap
            // 交换宽高
            matrixTemp.postTranslate(sizeBitmap.height * scale, 0f)
        }
        // Saved and restored so the translations here do not shift the photo and overlay drawn
        // afterwards.
        canvas.save()
        canvas.translate(scaleX, scaleY)
        if (drawShadow) {
            canvas.drawBitmap(
                backgroundShadowBitmap, matrixTemp, null
            )
            // 需要减去的数值
            val subWidth =
                (backgroundShadowBitmap.width - backgroundBitmap.width) / 2f * scale
            val subHeight =
                (backgroundShadowBitmap.height - backgroundBitmap.height) / 2f * scale
            // The shadow bitmap is larger than the paper, so the paper is inset by half the size
            // difference. When rotated, the bitmap heights lie along the x axis, which runs the
            // other way after postRotate, hence the negated subHeight for x and subWidth for y.
            canvas.translate(
                if (isHorizontal()) -subHeight else subWidth,
                if (isHorizontal()) subWidth else subHeight
            )
        }
        canvas.drawBitmap(
            backgroundBitmap, matrixTemp, null
        )
        canvas.restore()
    }

    /**
     * Stretches the overlay to the photo's drawn size and centres it in the paper area, the same
     * centring drawPhoto uses for the unrotated photo.
     */
    private fun drawForeground(
        canvas: Canvas,
        scaleX: Float,
        scaleY: Float,
        width: Float,
        height: Float,
        newContentWidth: Float,
        newContentHeight: Float
    ) {
        matrixTemp.reset()
        foregroundBitmapDrawable.setBounds(
            0, 0, newContentWidth.toInt(), newContentHeight.toInt()
        )
        canvas.save()
        canvas.translate(scaleX, scaleY)
        canvas.translate(
            (width - newContentWidth) / 2, (height - newContentHeight) / 2
        )
        foregroundBitmapDrawable.draw(canvas)
        canvas.restore()
    }

    /**
     * 展示图片
     */
    private fun drawPhoto(
        canvas: Canvas,
        scaleX: Float,
        scaleY: Float,
        contentWidth: Float,
        contentHeight: Float,
        drawForeground: Boolean
    ) {
        // With no photo set, neither the photo nor the overlay is drawn; only the paper appears.
        photoBitmap?.let {
            matrixTemp.reset()

            // region 计算图片显示的开始X、Y、缩放尺寸

            // 图片框可展示图片的最大宽度
            val maxPhotoWidth =
                contentWidth * if (isHorizontal()) maxPhotoWithBackgroundHeightScale else maxPhotoWithBackgroundWidthScale
            // 图片框可展示图片的最大高度
            val maxPhotoHeight =
                contentHeight * if (isHorizontal()) maxPhotoWithBackgroundWidthScale else maxPhotoWithBackgroundHeightScale

            var photoScale = 1f

            var newWidth = it.width.toFloat()
            var newHeight = it.height.toFloat()

            // Limits are applied one after the other, and each one only shrinks, so a small photo
            // keeps scale 1. For example, a 1000x2000 photo with maxPhotoHeight 490 gets scale
            // 0.245 and width 245, which already fits a 440 limit.
            if (!isHorizontal()) {
                // Inside !isHorizontal() this reduces to !isLandscape, so the else branch handles
                // a landscape photo shown in a forced vertical layout.
                if (!isLandscape || !forcedVertical) {
                    if (it.height >= maxPhotoHeight) {
                        photoScale = maxPhotoHeight / it.height

                        newWidth = it.width * photoScale
                        newHeight = maxPhotoHeight
                    }

                    if (newWidth > maxPhotoWidth) {
                        val scale = maxPhotoWidth / newWidth

                        newWidth *= scale
                        newHeight *= scale

                        photoScale *= scale
                    }
                } else {
                    // 强制竖版并且来源是横版时，需要旋转90度。
                    newHeight = it.width.toFloat()
                    newWidth = it.height.toFloat()

                    // After rotation the source width becomes the vertical extent, so the height
                    // limit is checked against it.
                    if (it.width >= maxPhotoHeight) {
                        photoScale = maxPhotoHeight / it.width

                        newHeight = maxPhotoHeight
                        newWidth = it.height * photoScale
                    }

                    if (newWidth > maxPhotoWidth) {
                        val scale = maxPhotoWidth / newWidth

                        newWidth *= scale
                        newHeight *= scale

                        photoScale *= scale
                    }
                }
            } else {
                // Horizontal layout fits the width first, then the height, mirroring the vertical
                // branch.
                if (it.width >= maxPhotoWidth) {
                    photoScale = maxPhotoWidth / it.width

                    newWidth = maxPhotoWidth
                    newHeight = it.height * photoScale
                }

                if (newHeight > maxPhotoHeight) {
                    val scale = maxPhotoHeight / newHeight

                    newWidth *= scale
                    newHeight *= scale

                    photoScale *= scale
                }
            }
            // endregion

            matrixTemp.postScale(photoScale, photoScale)
            // The rotation puts the scaled photo at x from -height*photoScale to 0. The first term
            // brings it back to zero, and the second centres it. Example: content 500 wide with a
            // scaled height of 300 gives 300 + 100.
            if (isLandscape && forcedVertical) {
                matrixTemp.postRotate(90f)
                matrixTemp.postTranslate(
                    it.height * photoScale + (contentWidth - it.height * photoScale) / 2,
                    (contentHeight - newHeight) / 2
                )
            } else {
                matrixTemp.postTranslate(
                    (contentWidth - newWidth) / 2, (contentHeight - newHeight) / 2
                )
            }

            canvas.save()
            canvas.translate(scaleX, scaleY)
            canvas.drawBitmap(it, matrixTemp, null)
            canvas.restore()

            if (drawForeground) {
                drawForeground(
                    canvas, scaleX, scaleY, contentWidth, contentHeight, newWidth, newHeight
                )
            }
        }
    }

    /**
     * The paper is turned only for a landscape photo when the vertical layout is not forced.
     */
    private fun isHorizontal(): Boolean {
        return isLandscape && !forcedVertical
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.save()
        // The zoom pivots on the view centre and covers every layer, so all later sizes are in
        // unzoomed view pixels.
        canvas.scale( mScaleFactor, mScaleFactor, width / 2f, height / 2f)

        val newContentWidth =
            width * if (isHorizontal()) paddingScaleWhenHorizontal else paddingScaleWhenVertical
        // In horizontal layout the shadow bitmap is turned, so its height spans the view width.
        // Example: width 1000, padding 0.9, shadow 600x800 vertical gives scale 1.5 and height
        // 1200.
        var backgroundScale =
            newContentWidth / if (isHorizontal()) backgroundShadowBitmap.height else backgroundShadowBitmap.width

        var newWidth = newContentWidth
        var newHeight = backgroundShadowBitmap.height * backgroundScale
        if (isHorizontal()) {
            newHeight = backgroundShadowBitmap.width * backgroundScale
        }

        // 处理图片高度旋转后，图片高度比高度区域高的情况。
        if (isExactlyHeight) {
            if (newHeight > height) {
                val scale = height / newHeight
                backgroundScale *= scale
                newHeight = height.toFloat()
                newWidth *= scale
            }
        }

        // Centres the paper in the view; the photo and overlay reuse this origin.
        val offsetX = (width - newWidth) / 2
        val offsetY = (height - newHeight) / 2

        drawBackground(
            canvas, offsetX, offsetY, backgroundScale
        )

        drawPhoto(
            canvas, offsetX, offsetY, newWidth, newHeight, true
        )
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an exact height the parent's size is kept, and onDraw shrinks the paper to fit it.
        // Otherwise the height comes from the shadow bitmap's aspect ratio at the chosen width.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            isExactlyHeight = true
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            isExactlyHeight = false
            val measureWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            val measureHeight: Int
            if (isHorizontal()) {
                val newContentWidth = measureWidth * paddingScaleWhenHorizontal
                val backgroundScale = newContentWidth / backgroundShadowBitmap.height

                measureHeight = (backgroundShadowBitmap.width * backgroundScale).roundToInt()
            } else {
                val newContentWidth = measureWidth * paddingScaleWhenVertical
                val backgroundScale = newContentWidth / backgroundShadowBitmap.width

                measureHeight = (backgroundShadowBitmap.height * backgroundScale).roundToInt()
            }

            setMeasuredDimension(measureWidth, measureHeight)
        }
    }

    /**
     * With two or more fingers the parent is told not to intercept, so an enclosing scroller does
     * not take the pinch. Returning true keeps the gesture's events coming here.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (canScale) {
            if (ev.pointerCount > 1) {
                parent.requestDisallowInterceptTouchEvent(true)
            } else {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            mScaleDetector.onTouchEvent(ev)

            return true
        } else {
            return super.onTouchEvent(ev)
        }
    }

    private var mScaleFactor = 1f
    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor accumulates across onScale calls and is clamped to 0.5 to 3 after each
            // step.
            mScaleFactor *= detector.scaleFactor
            mScaleFactor = max(0.5f, min(mScaleFactor, 3.0f))

            invalidate()
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            setScaleAnim()
        }
    }
    private val mScaleDetector: ScaleGestureDetector = ScaleGestureDetector(context, scaleListener)

    /**
     * Once the pinch ends, a factor below 1 animates back to 1 and one above 2 animates to 2 over
     * 300 ms. Values from 1 to 2 stay as they are.
     */
    private fun setScaleAnim() {
        if (mScaleFactor < 1 || mScaleFactor > 2) {
            val ofFloat = ValueAnimator.ofFloat(
                mScaleFactor, if (mScaleFactor < 1) {
                    1f
                } else {
                    2f
                }
            )
            ofFloat.duration = 300L
            ofFloat.addUpdateListener {
                mScaleFactor = it.animatedValue as Float
                postInvalidate()
            }
            ofFloat.start()
        }
    }

    /**
     * Renders the paper and photo without zoom or exact-height shrinking onto white, with padding
     * pixels on each side. The flag only picks which bitmap sets the output size; the background
     * itself is drawn without shadow. The view must be laid out first, because with width 0 and
     * padding 0 the size is zero, which createBitmap rejects.
     */
    fun drawPaperContent(padding: Int = 0, drawBackgroundShadow: Boolean = false): Bitmap {
        val sizeBitmap = if (drawBackgroundShadow) backgroundShadowBitmap else backgroundBitmap
        val newContentWidth =
            width * if (isHorizontal()) paddingScaleWhenHorizontal else paddingScaleWhenVertical
        val backgroundScale =
            newContentWidth / if (isHorizontal()) sizeBitmap.height else sizeBitmap.width

        var newWidth = newContentWidth
        var newHeight = sizeBitmap.height * backgroundScale
        if (isHorizontal()) {
            newHeight = sizeBitmap.width * backgroundScale
        }

        val bitmap = Bitmap.createBitmap(
            newWidth.roundToInt() + 2 * padding, newHeight.roundToInt() + 2 * padding, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        canvas.drawColor(Color.WHITE)
        canvas.translate(padding.toFloat(), padding.toFloat())

        drawBackground(
            canvas, 0f, 0f, backgroundScale, false
        )

        drawPhoto(
            canvas, 0f, 0f, newWidth, newHeight, true
        )

        return bitmap
    }

    fun resetScale() {
        mScaleFactor = 1f
        postInvalidate()
    }

    /**
     * Relayout is needed because orientation changes the measured height in onMeasure.
     */
    fun setForcedVertical(forcedVertical: Boolean) {
        this.forcedVertical = forcedVertical
        requestLayout()
        postInvalidate()
    }

    fun setPhotoBitmap(photoBitmap: Bitmap) {
        this.photoBitmap = photoBitmap
        // The ratio is taken as floats, so a 1001x1000 photo is landscape and a square one is not.
        // A new photo can flip orientation, so the view is laid out and redrawn.
        isLandscape = photoBitmap.width.toFloat() / photoBitmap.height > 1
        requestLayout()
        postInvalidate()
    }
}
