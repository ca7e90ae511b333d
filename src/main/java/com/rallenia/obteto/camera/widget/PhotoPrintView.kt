/*
 * An ImageView that animates a photo sliding out of a slot and then dropping away. setImageBitmap
 * renders the photo once into an RGB_565 copy. startAnimation builds a two-step AnimatorSet the
 * first time it is called, and both steps write bitmapTranslateY. onDraw uses that offset to
 * choose which rows of the copy appear in the padded area, then always paints a background strip
 * over the top 17 dp.
 */
package com.rallenia.obteto.camera.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.rallenia.obteto.camera.R
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.getDp

class PhotoPrintView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private var bitmap: Bitmap? = null
    /**
     * Horizontal inset applied on both sides of the photo.
     */
    private val padding = ScreenUtils.dp2px(BaseContext.getContext(), 10f)
    private val paint = Paint().apply {
        color = Color.BLACK
        strokeWidth = 2f.getDp()
    }
    /**
     * Integer.MIN_VALUE means the photo is not drawn; the animators replace it with real offsets.
     */
    private var bitmapTranslateY: Int = Integer.MIN_VALUE
    private val bitmapRect = Rect()
    private val destRect = Rect()
    private var animatorSet: AnimatorSet? = null
    private var isHorizontal = false
    private val bitmapBackground: Bitmap = BitmapFactory.decodeResource(
        BaseContext.getContext().resources,
        R.mipmap.bg_print_view
    )
    private val matrixTemp = Matrix()
    private var photoWithBackgroundWidthScale = 1f

    public override fun onDraw(canvas: Canvas) {
        if (bitmapTranslateY > Integer.MIN_VALUE) {
            bitmap?.takeUnless { it.isRecycled }?.run {
                // The source window runs from -offset down by the view's height over the bitmap.
                // An offset moving from -height to 0 slides the window up, so the photo enters
                // from the top edge bottom rows first. A positive offset then pushes it down the
                // view. The full bitmap width is mapped into the padded destination, so it is
                // scaled horizontally.
                bitmapRect.set(
                    0,
                    -bitmapTranslateY,
                    width,
                    -bitmapTranslateY + this@PhotoPrintView.height
                )
                destRect.set(padding, 0, this@PhotoPrintView.width - padding, this@PhotoPrintView.height)
                canvas.drawBitmap(this, bitmapRect, destRect, paint)
            }
            if (bitmapTranslateY >= height) {
                bitmapTranslateY = Integer.MIN_VALUE
            }
        }
        // Drawn after the photo so the strip always covers the photo's top edge.
        destRect.set(0, 0, width - 1.getDp(), 17.getDp())
        canvas.drawBitmap(bitmapBackground, null, destRect, null)
    }

    fun setImageBitmap(bitmap: Bitmap?, deviceOrientation: Int) {
        // Null leaves the previous photo in place.
        bitmap ?: return
        // Any orientation other than 0 or 180, such as 90 or 270, is treated as landscape and
        // rotated.
        isHorizontal = deviceOrientation != 0 && deviceOrientation != 180
        this.bitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.RGB_565)
        this.bitmap?.run {
            val canvas = Canvas(this)
            drawPhoto(bitmap, canvas, bitmap.width.toFloat(), bitmap.height.toFloat())
        }
    }

    private fun drawPhoto(
        sourceBitmap: Bitmap?, canvas: Canvas, contentWidth: Float,
        contentHeight: Float
    ) {
        sourceBitmap ?: return
        matrixTemp.reset()
        if (isHorizontal) {
            // The source height is scaled to the content width, then rotated 90 degrees, which
            // swings it into negative x; the translate adds the rotated width back and centres it.
            // For example, a 400x300 source into a 400x300 copy gives scale 1.333, a rotated size
            // of 400x533, and translate (400, -116.7), so it fills the width and is cropped top
            // and bottom.
            val ratioScale = contentWidth * photoWithBackgroundWidthScale / sourceBitmap.height
            matrixTemp.postScale(ratioScale, ratioScale)
            matrixTemp.postRotate(90f)
            matrixTemp.postTranslate(
                sourceBitmap.height * ratioScale + (contentWidth - sourceBitmap.height * ratioScale) / 2f,
                (contentHeight - sourceBitmap.width * ratioScale) / 2f
            )
        } else {
            // The photo is scaled to the content width and centred vertically. With the scale at 1
            // and a copy the same size as the source, the ratio is 1 and the offsets are 0, giving
            // a straight copy.
            val photoWidth = contentWidth * photoWithBackgroundWidthScale
            val ratioScale = photoWidth / sourceBitmap.width
            matrixTemp.postScale(ratioScale, ratioScale)
            matrixTemp.postTranslate(
                (contentWidth - photoWidth) / 2f,
                (contentHeight - ratioScale * sourceBitmap.height) / 2f
            )
        }
        canvas.save()
        canvas.drawBitmap(sourceBitmap, matrixTemp, null)
        canvas.restore()
    }

    fun startAnimation(
        printDuration: Long,
        dropDownDuration: Long,
        delay: Long,
        listener: AnimatorListenerAdapter
    ) {
        // The set is built only once; later calls restart it with the durations, delay and
        // listener from the first call. With no bitmap nothing starts, and a recycled bitmap
        // leaves the set null, so start does nothing.
        if (animatorSet == null) {
            bitmap ?: return
            bitmap?.takeIf { !it.isRecycled }?.run {
                // Here height is the bitmap's, so printing starts with the window fully below the
                // photo.
                val printAnimator =
                    ValueAnimator.ofInt(-height, 0)
                printAnimator.startDelay = delay
                printAnimator.duration = printDuration
                printAnimator.interpolator = AccelerateInterpolator()
                printAnimator.addUpdateListener {
                    bitmapTranslateY = it.animatedValue as Int
                    invalidate()
                }
                val dropDownAnimator =
                    ValueAnimator.ofInt(0, this@PhotoPrintView.height - 1)
                dropDownAnimator.startDelay = 100
                dropDownAnimator.duration = dropDownDuration
                dropDownAnimator.interpolator = DecelerateInterpolator()
                dropDownAnimator.addUpdateListener {
                    bitmapTranslateY = it.animatedValue as Int
                    invalidate()
                }
                val set = AnimatorSet()
                // The drop runs only after printing finishes.
                set.play(dropDownAnimator).after(printAnimator)
                // Only cancel, end, pause and resume are forwarded to the caller's listener; start
                // and repeat are not.
                set.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        listener.onAnimationCancel(animation)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        listener.onAnimationEnd(animation)
                    }

                    override fun onAnimationPause(animation: Animator) {
                        listener.onAnimationPause(animation)
                    }

                    override fun onAnimationResume(animation: Animator) {
                        listener.onAnimationResume(animation)
                    }
                })
                animatorSet = set
            }
        }
        animatorSet?.start()
    }

}
