/*
 * Draws a white rounded background behind its child and grows it in two animated steps, both
 * started by advanceState. The first call grows a square from nothing to 50 px at the view's
 * center. The second call stretches that shape to the full view size while scaling the first child
 * from 0 to 1. The state field decides which shape onDraw paints, and on each frame the
 * companion's update functions write the size fields and call invalidate.
 */
package com.ralvifen.local.chat.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import com.ralvifen.common.utils.DensityUtil

class MessageBubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint()
    /**
     * Step counter: 0 before any advanceState call, 1 once the square animation starts, 2 once the
     * bubble animation starts. onDraw and printState both read it.
     */
    private var state = 0

    // 初始状态 (小正方形)
    private var currentSize = 0f
    private val initialWidth = 50f
    private val initialHeight = 50f

    // 最终状态 (气泡)
    private var currentWidth = initialWidth
    /**
     * Both sizes start at the square's 50 px, so the bubble animation begins where the square
     * ended, with no jump.
     */
    private var currentHeight = initialHeight

    /**
     * Read live from the laid-out size on every frame, so the bubble follows the view if it is
     * resized during an animation; before layout both are 0.
     */
    private val targetHeight: Float
        get() = height.toFloat()
    private val targetWidth: Float
        get() = width.toFloat()

    init {
        paint.color = Color.WHITE
        setWillNotDraw(false) // 确保调用 onDraw
        val padding = DensityUtil.dp2px(8f)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Takes a 0–100 progress and maps it to a scale factor, so 50 gives 0.5. The layout needs at
     * least one child, because first() throws when there are none.
     */
    fun scaleContent(scale: Float) {
        val child = children.first()
        child.visibility = VISIBLE
        child.scaleX = scale / 100
        child.scaleY = scale / 100
    }

    // 状态切换函数
    fun advanceState() {
        // State moves on right after start(), not when the animation ends, so a quick second call
        // starts the bubble before the square finishes. Calls made in state 2 do nothing.
        when (state) {
            0 -> {
                // 第一步: 变成小正方形
                val animator = ValueAnimator.ofFloat(0f, 100f).apply {
                    duration = 300
                    addUpdateListener { animation -> updateSquareSize(this@MessageBubbleLayout, animation) }
                }
                animator.start()
                state = 1
            }

            1 -> {
                // 第二步: 变成最终气泡形状
                val animator = ValueAnimator.ofFloat(0f, 100f).apply {
                    duration = 300
                    addUpdateListener { animation -> updateBubbleSize(this@MessageBubbleLayout, animation) }
                }
                animator.start()
                state = 2
            }
        }
    }

    /**
     * Center of the view in its own coordinates.
     */
    val drawX: Float
        get() = width / 2f
    val drawY: Float
        get() = height / 2f

    /**
     * Name of the current step, or an empty string if state has no entry in stateNames.
     */
    val printState: String
        get() = stateNames[state] ?: ""

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Each branch offsets the canvas so the shape is centered: in a 200-wide view a 30 px
        // square is drawn from x = 85.
        when (state) {
            0, 1 -> {
                // 只绘制小正方形气泡
                canvas?.save()
                // 将中心点移动到 View 的中心
                canvas?.translate((targetWidth - currentSize) / 2, (targetHeight - currentSize) / 2)
                canvas?.drawRoundRect(0f, 0f, currentSize, currentSize, currentSize, currentSize, paint)
                canvas?.restore()
            }

            // The corner radius is the smaller of the current width and 54, so a 50-wide bubble
            // uses 50 and any wider bubble keeps 54.
            2 -> {
                // 此时子 View 可见，绘制最终的气泡背景
                val cornerRadius = if (currentWidth < 54f) currentWidth else 54f
                canvas?.save()
                // 将中心点移动到 View 的中心
                canvas?.translate((targetWidth - currentWidth) / 2, (targetHeight - currentHeight) / 2)
                canvas?.drawRoundRect(0f, 0f, currentWidth, currentHeight, cornerRadius, cornerRadius, paint)
                canvas?.restore()
            }
        }
    }

    companion object {
        val stateNames = hashMapOf(
            0 to "CREATE",
            1 to "INIT",
            2 to "OPEN",
        )

        // 更新正方形尺寸
        private fun updateSquareSize(layout: MessageBubbleLayout, animation: ValueAnimator) {
            val progress = animation.animatedValue as Float
            // Progress from 0 to 100 scales the 50 px side, so progress 40 gives a 20 px square.
            layout.currentSize = (layout.initialWidth * progress / 100)
            layout.invalidate() // 重绘
        }

        // 更新气泡最终尺寸
        private fun updateBubbleSize(layout: MessageBubbleLayout, animation: ValueAnimator) {
            val progress = animation.animatedValue as Float
            val finalProgress = progress / 100
            // Linear interpolation from 50 px to the view's size: at progress 50 in a 300×120 view
            // the bubble is 175 wide and 85 high.
            layout.currentHeight = layout.initialHeight + (layout.targetHeight - layout.initialHeight) * finalProgress
            layout.currentWidth = layout.initialWidth + (layout.targetWidth - layout.initialWidth) * finalProgress
            // The raw 0–100 progress is passed on because scaleContent divides by 100 itself; that
            // call also makes the child visible.
            layout.scaleContent(progress)
            layout.invalidate() // 重绘
        }
    }
}
