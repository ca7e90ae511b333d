/*
 * An ImageView that flips about its top edge by animating rotationX, switching from a front
 * drawable to a back drawable once the turn passes 90 degrees. startFlip toggles direction from
 * the current rotationX, and its update listener sets the flags that draw reads to mirror the back
 * face upright and paint an extra overlay drawable. An optional follow view is given a matching
 * rotationX animation, built before this view's and started after it, and is hidden or shown
 * partway through. OnFlipListener receives start, per-frame progress and end callbacks.
 */
package com.rallenia.obteto.camera.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import com.rallenia.obteto.camera.R

/**
 * 带翻转效果的 ImageView
 * (1)通过调用 startFlip 触发翻转
 * (2)支持背景图片
 * (3)支持关联视图翻转动画
 */
class FlipImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Durations are animator milliseconds; the angle is the rotationX target in degrees for a
     * forward flip.
     */
    companion object {
        const val FlipDuration = 300L
        const val ResetFlipDuration = 200L
        const val FlipAngle = 110f
    }

    private var flipAngle = FlipAngle
    private var flipDuration = FlipDuration
    private var resetFlipDuration = ResetFlipDuration
    /**
     * Written only by startFlip's update listener and read by draw: isFlipping and isFlipTopMirror
     * turn on together past 90 degrees going forward and off together at or below 90 going back,
     * while isShowFlipTop controls the overlay.
     */
    private var isFlipping = false
    private var flipAnim: Animator? = null
    private var isFlipTopMirror = false
    private var isShowFlipTop = false
    /**
     * Reset and reused on every mirrored draw, so draw does not allocate.
     */
    private val flipCorrectMatrix = Matrix()
    private var drawableSrc: Drawable? = null
    private var drawableBackground: Drawable? = null
    private var drawableBackgroundTop: Drawable? = null
    private var onFlipListener: OnFlipListener? = null
    private var followFlipView: View? = null
    private var followFlipViewAnim: Animator? = null
    private var isUserGuide = false

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.FlipImageView)
        drawableBackground =
            typedArray.getDrawable(R.styleable.FlipImageView_flipBackgroundSrc)
        drawableBackgroundTop =
            typedArray.getDrawable(R.styleable.FlipImageView_flipBackgroundTopSrc)
        typedArray.recycle()
        // Runs after the superclass constructor, so this picks up the front image set through the
        // XML src attribute.
        drawableSrc = drawable
    }

    /**
     * 设置图片资源.
     */
    fun setFlipRes(
        @DrawableRes resIdSrc: Int,
        @DrawableRes resIdBackground: Int,
        @DrawableRes resIdBackgroundTop: Int
    ) {
        setFlipRes(
            AppCompatResources.getDrawable(context, resIdSrc),
            AppCompatResources.getDrawable(context, resIdBackground),
            AppCompatResources.getDrawable(context, resIdBackgroundTop)
        )
    }

    /**
     * 设置图片资源.
     */
    fun setFlipRes(src: Drawable?, background: Drawable?, backgroundTop: Drawable?) {
        drawableSrc = src
        drawableBackground = background
        drawableBackgroundTop = backgroundTop
        // The face shown follows the current rotation, so replacing drawables mid-state keeps the
        // visible side consistent.
        setImageDrawable(if (isFlipped()) drawableBackground else drawableSrc)
    }

    /** 绘制上翻层. */
    private fun drawFlipTop(canvas: Canvas, translate: Boolean) {
        // Inside run, width and height are the view's. A BitmapDrawable gets the view's width and
        // 1.5 times its bitmap height; any other drawable gets the top third, for example 0..100
        // for a view 300 tall, shifted down by 300 - 100 = 200 when translate is set.
        drawableBackgroundTop?.run {
            if (this is BitmapDrawable) {
                setBounds(
                    0, 0, width,
                    (bitmap.height * 1.5f).toInt()
                )
            } else {
                setBounds(0, 0, width, height / 3)
            }
            if (translate) {
                canvas.translate(
                    0f,
                    (height - height / 3).toFloat()
                )
            }
            draw(canvas)
        }
    }

    /** 3d镜头. */
    private fun setCameraDistance(target: View) {
        // Distance is 45 times the height, for example 4500 for a view 100 px tall, which keeps
        // the perspective mild during the rotation.
        target.cameraDistance = 10f * target.height * 4.5f
    }

    /** 中心轴翻转视图. */
    override fun draw(canvas: Canvas) {
        // Past 90 degrees the back face would appear upside down, so the canvas is flipped
        // vertically about the centre before drawing.
        if (isFlipping) {
            val sc = canvas.saveCount
            canvas.save()
            flipCorrectMatrix.reset()
            flipCorrectMatrix.postScale(
                1f,
                -1f,
                width / 2.toFloat(),
                height / 2.toFloat()
            )
            canvas.concat(flipCorrectMatrix)
            super.draw(canvas)
            // Drawn before the restore, the overlay inherits the mirror; drawn after it, it is
            // upright and moved to the bottom third.
            if (isFlipTopMirror) {
                drawFlipTop(canvas, false)
                canvas.restoreToCount(sc)
            } else {
                canvas.restoreToCount(sc)
                drawFlipTop(canvas, true)
            }
        } else {
            super.draw(canvas)
            if (isShowFlipTop) {
                drawFlipTop(canvas, true)
            }
        }
    }

    fun isFlipped(): Boolean {
        // Any non-zero angle counts, including a mid-flip angle left by a cancelled animation, so
        // the next startFlip then turns back to 0.
        return rotationX != 0f
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops updates on a detached view; Android also calls onAnimationEnd after a
        // cancel, so onFlipEnd still fires with the angle reached.
        if (flipAnim?.isRunning == true) {
            flipAnim?.cancel()
        }
        if (followFlipViewAnim?.isRunning == true) {
            followFlipViewAnim?.cancel()
        }
    }

    fun setFlipAngle(flipAngle: Float) {
        this.flipAngle = flipAngle
    }

    fun setFlipDuration(flipDuration: Long, resetFlipDuration: Long) {
        this.flipDuration = flipDuration
        this.resetFlipDuration = resetFlipDuration
    }

    /**
     * Read only when startFlip runs, so set it before flipping.
     */
    fun setFollowFlipView(target: View?) {
        this.followFlipView = target
    }

    /**
     * Forward flips use an overshoot only when this is false; return flips use acceleration only
     * when it is true. Other cases keep the animator's default interpolator.
     */
    fun setIsUserGuide(userGuide: Boolean) {
        isUserGuide = userGuide
    }

    fun setOnFlipListener(onFlipListener: OnFlipListener) {
        this.onFlipListener = onFlipListener
    }

    fun startFlip() {
        // Taps during a running flip are ignored rather than restarting from a partial angle.
        if (flipAnim?.isRunning == true) {
            return
        }
        // A zero pivot makes the view rotate about its top edge.
        pivotY = 0f
        val isBeginFlip = !isFlipped()
        setCameraDistance(this)
        startFlipFollow()
        val anim = ObjectAnimator.ofFloat(
            this, "rotationX",
            if (isBeginFlip) flipAngle else 0f
        )
        anim.duration = if (isBeginFlip) flipDuration else resetFlipDuration
        if (isBeginFlip && !isUserGuide) anim.interpolator = OvershootInterpolator(0.9f)
        if (!isBeginFlip && isUserGuide) anim.interpolator = AccelerateInterpolator()
        anim.addUpdateListener {
            onFlipListener?.onFlipProgress(isBeginFlip, anim.animatedFraction)
            if (isBeginFlip) {
                // The front-to-back swap happens only if the animated value reaches 90, so a
                // flipAngle below 90 never shows the back drawable.
                if (it.animatedValue as Float >= 90f) {
                    isFlipTopMirror = true
                    isFlipping = true
                    setImageDrawable(drawableBackground)
                }
                // The overlay appears at 40% of the forward flip and is removed at 60% of the
                // return flip.
                if (anim.animatedFraction >= 0.4f) {
                    isShowFlipTop = true
                    invalidate()
                }
            } else {
                if (it.animatedValue as Float <= 90f) {
                    isFlipTopMirror = false
                    isFlipping = false
                    setImageDrawable(drawableSrc)
                }
                if (anim.animatedFraction >= 0.6f) {
                    isShowFlipTop = false
                    invalidate()
                }
            }
        }
        anim.addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Reports true after a forward flip ends at flipAngle and false after a return to
                // 0.
                onFlipListener?.onFlipEnd(isFlipped())
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                onFlipListener?.onStartFlip(isBeginFlip)
            }
        })
        anim.start()
        // Holds whatever startFlipFollow last built, started right after this view's own
        // animation.
        followFlipViewAnim?.run {
            start()
        }
        flipAnim = anim
    }

    private fun startFlipFollow() {
        followFlipView?.run {
            pivotY = 0f
            // Inside run, isFlipped resolves to this FlipImageView, so the follow view always
            // turns in the same direction as the main view.
            val isBeginFlip = !isFlipped()
            setCameraDistance(this)
            val anim = ObjectAnimator.ofFloat(
                this, "rotationX",
                if (isBeginFlip) flipAngle else 0f
            )
            anim.duration = if (isBeginFlip) flipDuration else resetFlipDuration
            if (isBeginFlip && !isUserGuide) anim.interpolator = OvershootInterpolator(0.9f)
            if (!isBeginFlip && isUserGuide) anim.interpolator = AccelerateInterpolator()
            anim.addUpdateListener {
                // With the default 110 degrees, the follow view hides at 55 going forward and
                // reappears at about 73.3 coming back.
                if (isBeginFlip && it.animatedValue as Float >= flipAngle / 2) {
                    followFlipView?.visibility = INVISIBLE
                }
                if (!isBeginFlip && it.animatedValue as Float <= flipAngle / 1.5f) {
                    followFlipView?.visibility = VISIBLE
                }
            }
            followFlipViewAnim = anim
        }
    }

    /**
     * Progress is the animator's interpolated fraction, which the overshoot interpolator can push
     * above 1.
     */
    interface OnFlipListener {

        fun onStartFlip(isBeginFlip: Boolean)

        fun onFlipProgress(isBeginFlip: Boolean, progress: Float)

        fun onFlipEnd(flipped: Boolean)
    }

}
