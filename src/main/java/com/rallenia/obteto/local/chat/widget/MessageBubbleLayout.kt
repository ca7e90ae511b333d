/*
 * Draws a white rounded background that grows in two animated steps and then reveals the first
 * child view. Each nextState call starts a 300 ms animator that updates shared size fields
 * (mCircle, or bubbleWidth and bubbleHeight) and calls invalidate, and onDraw reads mCurrentState
 * to decide which of those fields to paint. The state moves on as soon as the animator starts, so
 * the first call goes from CREATE to INIT and the second from INIT to OPEN; later calls do
 * nothing.
 */
package com.rallenia.obteto.local.chat.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.core.view.setPadding

import com.rallenia.obteto.common.utils.DensityUtil

class MessageBubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBgPaint: Paint = Paint()
    private val initWidth = 50f
    private val initHeight = 50f
    private var bubbleWidth = 50f
    private var bubbleHeight = 50f
    private var mCircle = 0f
    private var mCurrentState = 0

    init {
        mBgPaint.color = Color.WHITE
        // FrameLayout skips onDraw by default; clearing this flag lets the background be painted.
        setWillNotDraw(false)
        setPadding(DensityUtil.dp2px(8f))
    }

    companion object {
        val STATE_TXT = hashMapOf(0 to "CREATE", 1 to "INIT", 2 to "OPEN")
        const val STATE_CREATE = 0 // 创建状态：大小为0
        const val STATE_INIT = 1   // 初始状态：大小变化到一个初始显示的大小
        const val STATE_OPEN = 2   // 动画结束状态：大小变换到目标大小 + 边框内的View渐渐变大渐显
    }

    /**
     * Scales the first child by process/100, so progress 50 draws it at half size, and makes it
     * visible on every frame of the opening animation.
     */
    private fun checkChildShow(process: Float) {
        val first = children.first()
        first.visibility = View.VISIBLE
        first.scaleX = process / 100
        first.scaleY = process / 100
    }

    private val targetWidth: Float
        get() = width.toFloat()

    private val targetHeight: Float
        get() = height.toFloat()

    fun getDrawX() = (width / 2f)

    fun getDrawY() = (height / 2f)

    /**
     * Returns the label for the current state, or an empty string for a state not in the map.
     */
    fun getPrintState() = STATE_TXT.get(mCurrentState) ?: ""

    fun nextState() {
        when (mCurrentState) {
            STATE_CREATE -> {
                val valueAnimator = ValueAnimator.ofFloat(0f, 100f)
                valueAnimator.duration = 300L
                valueAnimator.addUpdateListener { animation: ValueAnimator ->
                    val progress = animation.animatedValue as Float
                    // mCircle rises from 0 to initWidth, for example to 25 at progress 50.
                    mCircle = initWidth * progress / 100
                    invalidate()
                }
                valueAnimator.start()
                mCurrentState = STATE_INIT
            }
            STATE_INIT -> {
                val valueAnimator = ValueAnimator.ofFloat(0f, 100f)
                valueAnimator.duration = 300L
                valueAnimator.addUpdateListener { animation: ValueAnimator ->
                    val progress = animation.animatedValue as Float
                    // 背景大小从初始大小慢慢打开为自身的宽和高，其子View从无到有
                    bubbleHeight =
                        initHeight + (targetHeight - initHeight) * (progress / 100)
                    // Interpolates linearly from the 50px start to the view's own size: with a
                    // width of 300 at progress 50, bubbleWidth is 50 + 250 * 0.5 = 175.
                    bubbleWidth =
                        initWidth + (targetWidth - initWidth) * (progress / 100)
                    checkChildShow(progress)
                    invalidate()
                }
                valueAnimator.start()
                mCurrentState = STATE_OPEN
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (mCurrentState) {
            STATE_CREATE, STATE_INIT -> {
                canvas.save()
                // Centres a square of side mCircle in the view, so a width of 300 and an mCircle
                // of 25 give an offset of 137.5; a corner radius as large as the side draws it as
                // a disc.
                canvas.translate((targetWidth - mCircle) / 2, (targetHeight - mCircle) / 2)
                canvas.drawRoundRect(0f, 0f, mCircle, mCircle, mCircle, mCircle, mBgPaint)
                canvas.restore()
            }
            STATE_OPEN -> {
                // 圆角半径取气泡宽度，最大为54
                val radius = if (bubbleWidth < 54f) bubbleWidth else 54f
                canvas.save()
                // The bubble is centred on the full view size and ignores the 8dp padding, so when
                // the animation ends it fills the whole view.
                canvas.translate((targetWidth - bubbleWidth) / 2, (targetHeight - bubbleHeight) / 2)
                canvas.drawRoundRect(0f, 0f, bubbleWidth, bubbleHeight, radius, radius, mBgPaint)
                canvas.restore()
            }
        }
    }
}
