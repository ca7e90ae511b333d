/*
 * A FrameLayout rests at 67% of the width reported by Util.e() and can be dragged left by touch.
 * On release, a MoveAnimator running on the main looper moves it to x = 0 if it is left of the
 * middle, otherwise back to the rest position. Until it is on the left side, it intercepts every
 * touch from its children. After that, touches pass to the children and its own onTouchEvent
 * ignores them, until resetPosition. A quick tap reports side 0 for the first 73dp and side 1 for
 * the rest through IOnClickListener.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.recommend

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.rallenia.obteto.local.chat.conversation.utils.RongUtils
import com.rallenia.obteto.news.util.Util

open class RecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var touchDownRawX = 0f
    private var touchDownX = 0f
    private var targetX = 0f
    private var dragDistance = 0f
    private var touchDownTime = 0L
    private var animator: MoveAnimator? = null
    private var screenWidth = 0 // 屏幕宽度
    private var onLeftSide = false
    private var dragEnabled = true
    private var restX = 0f
    var lastInterceptTime = 0L
    var clickSide = 0
    private var onClickListener: IOnClickListener? = null


    init {
        initPosition()
    }

    interface IOnClickListener {
        fun onClick(postion: Int)
    }

    open fun initPosition() {
        screenWidth = Util.e()
        // Example: a width of 1080 gives restX 723.6 with a middle of 540.
        restX = (screenWidth * 0.67).toFloat()
        x = restX
        animator = MoveAnimator()
    }

    open fun isOnLeftSide(): Boolean {
        val middle = screenWidth / 2
        // This is the only place onLeftSide becomes true. Once it is true, touches go to the
        // children until resetPosition clears it.
        onLeftSide = x < middle
        return onLeftSide
    }

    open fun moveBy(distance: Float) {
        x += distance
    }

    /**
     *  toleft 是否移动至最左侧
     */
    open fun moveToEdge(toLeft: Boolean = isOnLeftSide()) {
        val destination = if (toLeft) 0f else restX
        animator?.start(destination)
    }

    open fun resetPosition() {
        x = restX
        onLeftSide = false
        dragEnabled = true
    }

    fun setOnListener(iOnClickListener: IOnClickListener) {
        onClickListener = iOnClickListener
    }

    companion object {
        fun moveView(layout: RecommendView, distance: Float) {
            layout.moveBy(distance)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.stop()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        lastInterceptTime = System.currentTimeMillis()
        // Taking every touch while on the right sends drags to onTouchEvent instead of to the
        // children.
        return if (onLeftSide) super.onInterceptTouchEvent(ev) else true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null || onLeftSide) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = x
                targetX = x
                dragDistance = 0f
                touchDownRawX = event.rawX
                touchDownTime = System.currentTimeMillis()
                animator?.stop()
                var position = event.x
                clickSide = if (position < RongUtils.dpToPx(73f)) {
                    0
                } else {
                    1
                }
            }
            MotionEvent.ACTION_UP -> {
                // A release right of the resting spot neither snaps the view nor fires a click.
                if (targetX > restX) {
                    return false
                }
                moveToEdge(isOnLeftSide())

                // A tap counts only if it is shorter than 800 ms and dragged less than 20px left.
                // Example: a drag of -200 from 723.6 ends at 523.6, below 540, so the view snaps
                // to 0 and no click fires.
                if (System.currentTimeMillis() - touchDownTime < 800 && dragDistance > -20) {
                    onClickListener?.onClick(clickSide)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                dragDistance = event.rawX - touchDownRawX
                targetX = touchDownX + dragDistance
                if (targetX > restX) {
                    return false
                }
                // Once the drag reaches the left edge, the view stops following the finger until
                // resetPosition re-enables dragging.
                if (targetX <= 0 && dragEnabled) {
                    dragEnabled = false
                }

                if (dragEnabled) {
                    x = targetX
                }
            }
        }
        return true
    }

    inner class MoveAnimator : Runnable {
        private var startingTime = 0L
        private var destinationX = 0f
        private val handler = Handler(Looper.getMainLooper())

        override fun run() {
            // The rootView and parent here belong to the outer view. Frames stop once it is
            // detached.
            if (rootView == null || rootView.parent == null) {
                return
            }
            val progress =
                Math.min(1f, (System.currentTimeMillis() - startingTime) / 400f)
            // Each step covers a fraction of the remaining distance, growing with elapsed time. At
            // progress 1 it lands exactly on destinationX after 400 ms.
            val deltaX = (destinationX - x) * progress
            moveView(this@RecommendView, deltaX)
            if (progress < 1) {
                // Reposts itself on the main looper until the 400 ms have passed.
                handler.post(this)
            }
        }

        fun start(x: Float) {
            this.destinationX = x
            startingTime = System.currentTimeMillis()
            handler.post(this)
        }

        fun stop() {
            handler.removeCallbacks(this)
        }
    }
}
