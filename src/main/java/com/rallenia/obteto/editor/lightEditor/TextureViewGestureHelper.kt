/*
 * Turns touches on a TextureView into one Matrix for pan, pinch zoom, fling and double-tap zoom
 * onto a face, then eases the content back until it covers the view. Touches reach GestureHelper
 * through the view's touch listener and come back to gestureListener, whose handlers change
 * transformMatrix through translate and applyScale. Every change passes through applyTransform,
 * which pushes the matrix to the view, tells the OnTransformListener and refreshes the cached
 * transformed corners and center. Those cached points feed the coverage test, the overflow offsets
 * and animateToBounds, which posts a self-reposting runnable after a finger-up or after the
 * double-tap animator ends. Scale and rotation are read back from the matrix each time rather than
 * stored.
 */
package com.rallenia.obteto.editor.lightEditor

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.FloatArrayEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.rallenia.obteto.common.filter.gpuimage.TextureView
import com.rallenia.obteto.common.utils.CubicEasing
import com.rallenia.obteto.common.utils.getCenterArray
import com.rallenia.obteto.common.utils.getCornersArray
import com.rallenia.obteto.common.utils.getRectSidesFromCorners
import com.rallenia.obteto.common.utils.trapToRect
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import unnamed.GestureHelper
import unnamed.GestureListener2

class TextureViewGestureHelper(context: Context, private val textureView: TextureView) {

    /**
     * Pending settle runnable posted to textureView, kept so cancelAllAnimations can remove it.
     */
    private var animationTask: AnimationRunnable? = null
    private var transformListener: OnTransformListener? = null
    /**
     * Double-tap AnimatorSet, kept so a new touch can cancel it.
     */
    private var currentAnimator: Animator? = null

    /**
     * Bounds for the matrix's overall scale, checked per step by applyScale; a step that would
     * cross them is dropped, not clamped.
     */
    private var minScale = 0.5f
    private var maxScale = 8f

    /**
     * Gates only one-finger drag; pinch, fling and double tap ignore it.
     */
    private var gesturesEnabled = true
    private val baseMatrix = Matrix()
    /**
     * The live transform; every change is post-concatenated, so it acts in view coordinates on top
     * of all earlier changes.
     */
    private val transformMatrix = Matrix()
    private val viewRect = RectF()
    /**
     * Scratch matrix shared by several methods; each one resets it before use, so nothing in it
     * survives between calls.
     */
    private val tempMatrix = Matrix()

    /**
     * Corners and center of the view-sized rectangle before transformation; set by initViewCreate
     * and read by applyTransform.
     */
    private lateinit var originalCorners: FloatArray
    private lateinit var originalCenter: FloatArray
    /**
     * Images of originalCorners and originalCenter under transformMatrix, refreshed at the end of
     * each applyTransform.
     */
    private val transformedCorners = FloatArray(8)
    private val transformedCenter = FloatArray(2)
    private val matrixValues = FloatArray(9)

    private val gestureListener: GestureListener2 = object : GestureListener2 {

        // Cleared by a double tap so that its finger-up does not start the settle animation; the
        // next ACTION_DOWN sets it again.
        private var boundsCheckEnabled = true

        // unnamed.GestureListener2 hands every event to onMotionEvent: a first finger down and the
        // last one up are this helper's down and up.
        override fun onMotionEvent(event: MotionEvent) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    boundsCheckEnabled = true
                    // A new touch stops the posted settle runnable and any double-tap animator so
                    // they do not fight the finger.
                    cancelAllAnimations()
                }
                MotionEvent.ACTION_UP -> if (boundsCheckEnabled) {
                    animateToBounds()
                }
            }
        }

        // Scroll and scale gestures
        override fun onScale(scale: Float, pivotX: Float, pivotY: Float, e: MotionEvent) {
            // Pinch ignores gesturesEnabled; the scale here is a relative factor, not an absolute
            // one.
            applyScale(scale, pivotX, pivotY)

        }

        override fun onDrag(distanceX: Float, distanceY: Float, e1: MotionEvent?, e2: MotionEvent?) {
            if (gesturesEnabled) {
                translate(distanceX, distanceY)
            }
        }

        override fun onDoubleTap(x: Float, y: Float) {
            transformListener?.findCurrentClickFaceRect(x, y)?.let { hit ->
                boundsCheckEnabled = false

                // Target on-screen width for the tapped face: 80% of the view width.
                val scaleX = textureView.width * 0.8f
                val dx = textureView.width / 2 - hit.centerArray[0]
                val dy = textureView.height / 2 - hit.centerArray[1]
                val currentScale = scale

                val size = hit.cornersArray.getRectSidesFromCorners()

                // Scale at which the face spans the target width, capped at maxScale and never
                // below the current scale. Example: view 1000 wide, face 200 wide at scale 2 gives
                // unscaled width 100, so 800 / 100 = 8, min(8, 8) = 8 and max(8, 2) = 8.
                val limit = max(min(scaleX / (size[0] / currentScale), maxScale), currentScale)
                val newScale = if (size[0] < scaleX) limit else currentScale

                // The translate animator yields absolute offsets from 0 to (dx, dy), but translate
                // is relative, so offsets holds what has been applied and each update applies only
                // the difference.
                val offsets = floatArrayOf(0f, 0f)
                currentAnimator = AnimatorSet().apply {
                    val translateAnimator = ValueAnimator.ofObject(
                        FloatArrayEvaluator(),
                        floatArrayOf(0f, 0f),
                        floatArrayOf(dx, dy)
                    ).apply {
                        addUpdateListener {
                            val newOffset = it.animatedValue as FloatArray
                            translate(newOffset[0] - offsets[0], newOffset[1] - offsets[1])
                            offsets[0] = newOffset[0]
                            offsets[1] = newOffset[1]
                        }
                    }

                    // Scales about the face center shifted by the offset applied so far, so the
                    // zoom stays anchored on the face while it slides toward the view center.
                    val scaleAnimator = ValueAnimator.ofFloat(scale, newScale).apply {
                        addUpdateListener {
                            val newScale = it.animatedValue as Float
                            applyScaleLimited(
                                newScale,
                                hit.centerArray[0] + offsets[0],
                                hit.centerArray[1] + offsets[1]
                            )
                        }
                    }

                    playTogether(translateAnimator,scaleAnimator)
                    duration = 400
                    interpolator = DecelerateInterpolator()
                    // Settles the content after the set ends, since this gesture's finger-up
                    // skipped animateToBounds.
                    addListener(AnimatorEndListener(this@TextureViewGestureHelper))

                    start()
                }

            }
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float) {
            // Velocity values are applied directly as pixel offsets in a single step.
            translate(velocityX, velocityY)
        }
    }

    private val gestureHelperLazy = lazy {
        GestureHelper.create(context, gestureListener)
    }

    init {
        // Every touch on the view goes through the gesture helper, which the lazy creates on the
        // first touch.
        textureView.setOnTouchListener { v, event -> dispatchTouch(v, event) }
    }

    private fun dispatchTouch(view: View?, event: MotionEvent?): Boolean {
        // Throws if the view ever delivers a null event.
        return getGestureHelper().onTouchEvent(event!!)
    }

    fun setBaseTransform() {
        // Cancels first so that a pending animation step cannot move the matrix again right after
        // the reset.
        cancelAllAnimations()
        transformMatrix.reset()
        transformMatrix.postConcat(baseMatrix)
        applyTransform()
    }

    fun animateToBounds() {
        if (isCoveringView()) {
            return
        }

        // Default plan: slide the content center onto the view center, with no scale change.
        val centerX = transformedCenter[0]
        val centerY = transformedCenter[1]
        var scale = scale
        var deltaX = viewRect.centerX() - centerX
        var deltaY = viewRect.centerY() - centerY
        var deltaScale = 0f

        tempMatrix.reset()
        tempMatrix.setTranslate(deltaX, deltaY)
        // Tests coverage on a translated copy so the cached corners stay untouched; this mapping
        // must finish before isCornersCovering, which resets tempMatrix.
        val dstCorners = transformedCorners.copyOf()
        tempMatrix.mapPoints(dstCorners)

        val covering = isCornersCovering(dstCorners)
        // Centered content would cover, so move only by the gaps, negated. Example: a 20 px gap on
        // the left gives overflow left 20, and deltaX -20 shifts the content left to close it.
        if (covering) {
            val overflowPos = getOverflowOffsets()
            deltaX = -(overflowPos[0] + overflowPos[2])
            deltaY = -(overflowPos[1] + overflowPos[3])
        } else {
            // Centering alone is not enough, so the content also grows: the view rect rotated by
            // the content angle is the box it must span. Example: box 1000x800 and content sides
            // 500x500 at scale 1 give max(2, 1.6) * 1 - 1 = 1, a target scale of 2.
            val scissor = RectF(viewRect)
            tempMatrix.reset()
            tempMatrix.setRotate(rotation)
            tempMatrix.mapRect(scissor)

            val size = transformedCorners.getRectSidesFromCorners()
            deltaScale = max(scissor.width() / size[0], scissor.height() / size[1]) * scale - scale
        }

        // The runnable reads transformedCenter on each run and reposts itself until the view is
        // covered or its time is up.
        animationTask = AnimationRunnable(500, centerX, centerY, deltaX, deltaY, scale, deltaScale, covering)
        textureView.post(animationTask)
    }


    /**
     * Angle in degrees from the matrix: for a rotation θ, Android's Matrix stores -sin θ at
     * MSKEW_X and cos θ at MSCALE_X, so negating atan2 gives back θ.
     */
    val rotation: Float
        get() {
            val skewX = getMatrixValue(1).toDouble()
            val scaleX = getMatrixValue(0).toDouble()

            return (-(atan2(skewX, scaleX) * (180 / PI))).toFloat()
        }

    /**
     * Uniform scale from the first column, s·cos θ and s·sin θ. Example: scale 2 rotated 90°
     * stores 0 and 2, so sqrt(0 + 4) = 2.
     */
    val scale: Float
        get() {
            val scaleXSquared = getMatrixValue(0).toDouble().pow(2.0)
            val skewYSquared = getMatrixValue(3).toDouble().pow(2.0)

            return sqrt(scaleXSquared + skewYSquared).toFloat()
        }

    private fun getMatrixValue(indexX: Int): Float {
        // Copies the values again on each call, so they match the current matrix.
        transformMatrix.getValues(matrixValues)
        return matrixValues[indexX]
    }

    fun setOnTransformListener(onTransformListener: OnTransformListener) {
        transformListener = onTransformListener
    }

    fun getGestureHelper(): GestureHelper {
        return gestureHelperLazy.value
    }

    interface OnTransformListener {
        fun findCurrentClickFaceRect(px: Float, py: Float): FaceSelectData?
        fun onTransform(matrix: Matrix)
    }


    /**
     * Takes an absolute target scale and turns it into a factor against the current one;
     * applyScale still enforces minScale.
     */
    fun applyScaleLimited(newScale: Float, centerX: Float, centerY: Float) {
        if (newScale <= maxScale)
            applyScale(newScale / scale, centerX, centerY)
    }

    fun isCoveringView(): Boolean {
        return isCornersCovering(transformedCorners)
    }

    /**
     * Rotates the content corners and the view corners by -rotation so the content is
     * axis-aligned, then checks that the content rectangle contains the view rectangle in that
     * frame; this overwrites tempMatrix.
     */
    private fun isCornersCovering(corners:FloatArray): Boolean {
        tempMatrix.reset()
        tempMatrix.setRotate(-rotation)

        val dstCorners = corners.copyOf()
        tempMatrix.mapPoints(dstCorners)

        val cornersViewRect = viewRect.getCornersArray()
        tempMatrix.mapPoints(cornersViewRect)

        val texturePolygon = dstCorners.trapToRect()
        val viewPolygon = cornersViewRect.trapToRect()

        return texturePolygon.contains(viewPolygon)
    }

    fun applyScale(scale: Float, pivotX: Float, pivotY: Float) {
        // Factors above 1 are checked against maxScale and those below 1 against minScale; a
        // factor of exactly 1 does nothing. Example: scale 7 times factor 1.2 gives 8.4, so the
        // step is skipped rather than clamped to 8.
        if (scale > 1 && this@TextureViewGestureHelper.scale * scale <= maxScale) {
            transformMatrix.postScale(scale, scale, pivotX, pivotY)
            applyTransform()
        } else if (scale < 1 && this@TextureViewGestureHelper.scale * scale >= minScale) {
            transformMatrix.postScale(scale, scale, pivotX, pivotY)
            applyTransform()
        }
    }

    /**
     * @return left, top, right, bottom pixel amount texture is overreaching view from one side to the other on display.
     */
    fun getOverflowOffsets(): FloatArray {
        tempMatrix.reset()
        tempMatrix.setRotate(-rotation)

        val dstCorners = transformedCorners.copyOf()
        val cornersViewRect = viewRect.getCornersArray()
        tempMatrix.mapPoints(dstCorners)
        tempMatrix.mapPoints(cornersViewRect)

        val textureDstRect = dstCorners.trapToRect()
        val viewDstRect = cornersViewRect.trapToRect()
        // In the unrotated frame, a positive left or top, or a negative right or bottom, means
        // that content edge lies inside the view and leaves a gap; other values count as covered
        // and become 0.
        var left = textureDstRect.left - viewDstRect.left
        var top = textureDstRect.top - viewDstRect.top
        var right = textureDstRect.right - viewDstRect.right
        var bottom = textureDstRect.bottom - viewDstRect.bottom

        val dstPos = floatArrayOf(
            if (left > 0) left else 0f,
            if (top > 0) top else 0f,
            if (right < 0) right else 0f,
            if (bottom < 0) bottom else 0f
        )

        // The pairs (left, top) and (right, bottom) are rotated back as vectors about the origin,
        // giving the gaps along the screen axes for animateToBounds.
        tempMatrix.reset()
        tempMatrix.setRotate(rotation)
        tempMatrix.mapPoints(dstPos)
        return dstPos
    }

    fun setSingleFingerCanTranslate(enabled: Boolean) {
        gesturesEnabled = enabled
    }

    fun cancelAllAnimations() {
        textureView.removeCallbacks(animationTask)
        currentAnimator?.cancel()
    }

    // ----- Transformations ----- //

    fun translate(dx: Float, dy: Float) {
        // A post-translation moves the content in screen pixels, whatever the current scale or
        // rotation.
        transformMatrix.postTranslate(dx, dy)
        applyTransform()
    }

    fun initViewCreate(imageRect: RectF) {
        // Must run after layout so width and height are real, and before any transform, because
        // applyTransform reads the lateinit corner arrays.
        viewRect.set(0f, 0f, textureView.width.toFloat(), textureView.height.toFloat())
        val rect = RectF(0f, 0f, textureView.width.toFloat(), textureView.height.toFloat())
        originalCorners = rect.getCornersArray()
        originalCenter = rect.getCenterArray()
        setBaseTransform()
    }

    fun applyTransform() {
        // setTransform followed by postInvalidate redraws the content with the new matrix.
        textureView.setTransform(transformMatrix)
        textureView.postInvalidate()

        // The listener is told before the cached corners and center are refreshed, so during
        // onTransform they still hold the previous transform.
        transformListener?.onTransform(transformMatrix)
        transformMatrix.mapPoints(transformedCorners, originalCorners)
        transformMatrix.mapPoints(transformedCenter, originalCenter)
    }

    private inner class AnimationRunnable(
        private val duration: Long,
        private val startX: Float,
        private val startY: Float,
        private val deltaX: Float,
        private val deltaY: Float,
        private val startScale: Float,
        private val deltaScale: Float,
        private val wasCovering: Boolean
    ) : Runnable {
        /**
         * Timing starts when the runnable is built, not when it first runs.
         */
        private val startTime = System.currentTimeMillis()

        override fun run() {
            val currentTime = System.currentTimeMillis()

            // elapsed is capped at duration, and the easing functions give offsets between 0 and
            // each delta.
            val elapsed = min(duration, currentTime - startTime).toFloat()
            val translateX = CubicEasing.easeOut(elapsed, 0f, deltaX, duration)
            val translateY = CubicEasing.easeOut(elapsed, 0f, deltaY, duration)
            val scale = CubicEasing.easeInOut(elapsed, 0f, deltaScale, duration)

            if (elapsed < duration) {
                // Applies the gap between the eased offset and how far the center has actually
                // moved since the start, so translation follows an absolute target and also undoes
                // the shifts caused by scaling about the view center.
                translate(translateX - (transformedCenter[0] - startX), translateY - (transformedCenter[1] - startY))

                if (!wasCovering) {
                    // Scale changes only when centering alone could not cover the view; the target
                    // is absolute, startScale plus the eased amount.
                    applyScaleLimited(startScale + scale, viewRect.centerX(), viewRect.centerY())
                }

                // Stops once the view is covered or the time is up; a run with elapsed equal to
                // duration changes nothing.
                if (!isCoveringView()) {
                    textureView.post(this)
                }
            }
        }
    }
}
