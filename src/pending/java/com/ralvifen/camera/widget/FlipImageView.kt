/*
 * Image view that can paint itself mirrored top to bottom and lay an optional top background
 * drawable near its bottom edge. draw mirrors through a scale matrix on the canvas, then calls
 * drawFlipDrawable inside or outside the mirrored layer. setFlipRes picks the image from
 * isFlipped, which reads rotationX.
 */
package com.ralvifen.camera.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.ralvifen.camera.R
import unnamed.DrawableUtil

/**
 * 实现Y轴翻转
 */
class FlipImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    companion object

    //上下翻转
    private var upsideDown = false

    //未翻转时绘制顶部背景
    private var showTopDrawable = false

    //翻转时在翻转层内绘制顶部背景
    private var backgroundOnTop = false

    //翻转动画
    private var flipAnimator: Animator? = null

    //复原动画
    private var resetAnimator: Animator? = null
    private val flipMatrix = Matrix() //翻转的矩阵
    private var followFlipView: View? = null

    private var backgroundTopDrawable: Drawable? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FlipImageView).apply {
            getDrawable(R.styleable.FlipImageView_flipBackgroundSrc)
            backgroundTopDrawable = getDrawable(R.styleable.FlipImageView_flipBackgroundTopSrc)
            recycle()
        }
        drawable
    }


    /**
     * Scales the 3D camera distance with the view's height, so a 200 px tall view gives 200 × 45 =
     * 9000 and the rotation perspective stays proportional to size.
     */
    private fun setCameraDistance(view: View) {
        val distance = view.height * 10f * 4.5f
        view.cameraDistance = distance
    }


    override fun draw(canvas: Canvas) {
        //上下翻转
        if (upsideDown) {
            // The count is taken before save, so restoreToCount undoes both the save and the
            // mirror matrix.
            val count = canvas.saveCount
            canvas.save()
            flipMatrix.reset()
            // Mirrors around the horizontal centre line, so a point at y maps to height - y.
            flipMatrix.postScale(1f, -1f, width / 2f, height / 2f)
            canvas.concat(flipMatrix)

            super.draw(canvas)
            if (backgroundOnTop) {
                // Drawn inside the mirror with no offset, the band starting at 0 lands at the
                // bottom of the screen upside down. The else branch restores first and draws it
                // upright, offset into the bottom band.
                drawFlipDrawable(canvas, false)
                canvas.restoreToCount(count)
            } else {
                canvas.restoreToCount(count)
                drawFlipDrawable(canvas, true)
            }
        } else {
            super.draw(canvas)
            if (showTopDrawable) {
                drawFlipDrawable(canvas, true)
            }
        }
    }


    protected fun drawFlipDrawable(canvas: Canvas, isTop: Boolean) {
        backgroundTopDrawable?.let { drawable ->
            if (drawable is BitmapDrawable) {
                // Bitmap backgrounds are 1.5 times the bitmap's height, so a 40 px bitmap becomes
                // 60 px tall. Other drawables take a third of the view height.
                drawable.setBounds(0, 0, width, (drawable.bitmap.height * 1.5f).toInt())
            } else {
                drawable.setBounds(0, 0, width, height / 3)
            }
            if (isTop) {
                // Integer division applies here, so a 100 px view gives 100 - 33 = 67 px.
                canvas.translate(0f, (height - height / 3).toFloat())
            }
            drawable.draw(canvas)
        }
    }

    fun isFlipped(): Boolean {
        // Any non-zero rotationX counts as flipped, including partial angles such as 30°.
        return rotationX != 0f
    }

    fun setFlipAngle(flipAngle: Float) {
    }

    fun setOnFlipListener(onFlipListener: FlipListener) {
    }

    interface FlipListener {

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        flipAnimator?.run {
            if (isRunning) {
                cancel()
            }
        }
        resetAnimator?.run {
            if (isRunning) {
                cancel()
            }
        }
    }


    fun setFlipRes(resId: Int, backgroundResId: Int, backgroundTopResId: Int) {
        setFlipRes(
            DrawableUtil.getDrawable(context, resId),
            DrawableUtil.getDrawable(context, backgroundResId),
            DrawableUtil.getDrawable(context, backgroundTopResId)
        )
    }


    fun setFlipDuration(flipDuration: Long, resetFlipDuration: Long) {

    }

    fun setIsUserGuide(isUserGuide: Boolean) {

    }

    fun setFollowFlipView(followFlipView: View?) {
        this.followFlipView = followFlipView
    }


    fun setFlipRes(drawableSrc: Drawable?, drawableBackground: Drawable?, drawableBackgroundTop: Drawable?) {
        this.backgroundTopDrawable = drawableBackgroundTop
        // The image is chosen once from the current rotation. drawableBackground is not stored, so
        // a later flip does not swap the image unless setFlipRes is called again.
        setImageDrawable(if (isFlipped()) drawableBackground else drawableSrc)
    }
}
