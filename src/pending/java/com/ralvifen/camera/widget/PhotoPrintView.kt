/*
 * Renders a captured photo as a print that slides out from under a frame strip. setImageBitmap
 * copies the photo into an RGB_565 bitmap, turning it a quarter turn for orientations other than 0
 * and 180. playAnimation then drives scanY through two chained animators. onDraw reads scanY to
 * choose which rows of that copy fill the view, then paints the frame band across the top.
 * setImageBitmap must run before playAnimation, because the animation is built only when a usable
 * copy exists.
 */
package com.ralvifen.camera.widget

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
import com.ralvifen.camera.R
import com.ralvifen.common.base.BaseContext
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.dp

class PhotoPrintView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    companion object {
        private const val TOP_FRAME_HEIGHT_DP = 17
        private val FRAME_RESOURCE_ID = R.mipmap.bg_print_view
        private const val SCAN_LINE_WIDTH_DP = 2f
        private const val HORIZONTAL_MARGIN_DP = 10f
        private const val SCAN_LINE_COLOR = Color.BLACK
    }

    private val srcRect = Rect()
    private val dstRect = Rect()
    private val margin = ScreenUtils.dp2px(BaseContext.getContext(), HORIZONTAL_MARGIN_DP)
    private val paint = Paint().apply {
        color = SCAN_LINE_COLOR
        strokeWidth = SCAN_LINE_WIDTH_DP.dp
    }
    /**
     * Int.MIN_VALUE means no print is drawn; any other value is the offset onDraw uses to pick
     * which bitmap rows sit at the top of the view.
     */
    private var scanY = Int.MIN_VALUE

    private val matrix = Matrix()
    private val frameBitmap = BitmapFactory.decodeResource(
        BaseContext.getContext().resources,
        FRAME_RESOURCE_ID
    )

    private var animatorSet: AnimatorSet? = null

    private var printBitmap: Bitmap? = null

    private var scale: Float = 1.0f
    private var rotated: Boolean = false

    /**
     * Maps the bitmap into a viewWidth by viewHeight area, scaled to fill the width and centred
     * vertically; unrotated with scale 1.0 and an area matching the bitmap, s is 1 and both
     * offsets are 0, giving an unchanged copy.
     */
    private fun drawBitmapFitted(
        bitmap: Bitmap?,
        canvas: Canvas,
        viewWidth: Float,
        viewHeight: Float
    ) {
        if (bitmap == null) return
        matrix.reset()

        if (rotated) {
            // Rotated by 90 degrees, so the bitmap's height spans the target width
            val s = viewWidth * scale / bitmap.height
            matrix.postScale(s, s)
            matrix.postRotate(90f)
            // A 90-degree turn about the origin moves the content to negative x, so dx shifts it
            // back by its width and then centres it; for a 400x300 bitmap s is 4/3, dx is 400 and
            // dy is (300 - 533) / 2, about -117, cropping the overflow equally top and bottom.
            val dx = bitmap.height * s + (viewWidth - bitmap.height * s) / 2f
            val dy = (viewHeight - bitmap.width * s) / 2f
            matrix.postTranslate(dx, dy)
        } else {
            val scaledWidth = viewWidth * scale
            val s = scaledWidth / bitmap.width
            matrix.postScale(s, s)
            val dx = (viewWidth - scaledWidth) / 2f
            val dy = (viewHeight - bitmap.height * s) / 2f
            matrix.postTranslate(dx, dy)
        }

        canvas.save()
        canvas.drawBitmap(bitmap, matrix, null)
        canvas.restore()
    }

    fun playAnimation(
        slideCropDuration: Long,
        settleIntroDuration: Long,
        startDelay: Long,
        listener: AnimatorListenerAdapter
    ) {
        // The set is built once and only while a live print bitmap exists; later calls restart
        // that same set, keeping the first call's durations, delay and listener.
        if (animatorSet == null && printBitmap != null && !printBitmap!!.isRecycled) {
            // scanY starts at minus the bitmap height, so the window begins past the last row and
            // moves up, showing the bottom of the print first at the top of the view.
            val scanAnimator = ValueAnimator.ofInt(-printBitmap!!.height, 0).apply {
                this.startDelay = startDelay
                duration = slideCropDuration
                interpolator = AccelerateInterpolator()
                addUpdateListener { scanY = it.animatedValue as Int; invalidate() }
            }

            // Continues from 0 to one below the view height as measured at this call, sliding the
            // whole print downward.
            val settleAnimator = ValueAnimator.ofInt(0, height - 1).apply {
                this.startDelay = 100
                duration = settleIntroDuration
                interpolator = DecelerateInterpolator()
                addUpdateListener { scanY = it.animatedValue as Int; invalidate() }
            }

            animatorSet = AnimatorSet().apply {
                play(settleAnimator).after(scanAnimator)
                // Only cancel, end, pause and resume reach the caller's listener; start and repeat
                // callbacks are not forwarded.
                addListener(ForwardingAnimatorListener(listener))
            }
        }

        animatorSet?.start()
    }

    override fun onDraw(canvas: Canvas?) {
        if (scanY > Int.MIN_VALUE) {
            if (printBitmap != null && !printBitmap!!.isRecycled) {
                // The source window is one view height tall starting at row -scanY, and it is
                // stretched between the side margins.
                srcRect.set(0, -scanY, printBitmap!!.width, -scanY + height)
                dstRect.set(margin, 0, width - margin, height)
                canvas?.drawBitmap(printBitmap!!, srcRect, dstRect, paint)
            }
            if (scanY >= height) scanY = Int.MIN_VALUE
        }

        // The frame is drawn after the print on every frame, so it always covers the print's top
        // edge.
        dstRect.set(0, 0, width - 1.dp, TOP_FRAME_HEIGHT_DP.dp)
        canvas?.drawBitmap(frameBitmap, null, dstRect, null)
    }

    fun setImageBitmap(bm: Bitmap?, deviceOrientation: Int) {
        if (bm == null) return

        // Only 0 and 180 count as unrotated; 90, 270 or any other value takes the quarter-turn
        // path.
        rotated = deviceOrientation != 0 && deviceOrientation != 180
        // The copy keeps the source dimensions, so a rotated photo is scaled and cropped into the
        // original width and height instead of swapping them.
        printBitmap = Bitmap.createBitmap(bm.width, bm.height, Bitmap.Config.RGB_565)
        printBitmap?.let { newBm ->
            val canvas = Canvas(newBm)
            drawBitmapFitted(bm, canvas, bm.width.toFloat(), bm.height.toFloat())
        }
    }

    private class ForwardingAnimatorListener(private val delegate: AnimatorListenerAdapter) :
        AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) = delegate.onAnimationCancel(animation)
        override fun onAnimationEnd(animation: Animator) = delegate.onAnimationEnd(animation)
        override fun onAnimationPause(animation: Animator) = delegate.onAnimationPause(animation)
        override fun onAnimationResume(animation: Animator) = delegate.onAnimationResume(animation)
    }
}
