/*
 * A floating view that starts two thirds of the way across the screen, can be dragged sideways,
 * and animates to the left edge or back to that start when released. Until a release lands on the
 * left half, it takes touches away from its children; after that it stops handling touches. A
 * short tap is reported to the listener as 0 or 1, depending on whether it landed within the first
 * 73dp of the view.
 */
package com.ralvifen.local.chat.conversation.extension.component.recommend

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import unnamed.DensityUtil2
import unnamed.ResourceUtils

open class RecommendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr){

    init {
        init()
    }

    private var screenWidth = 0
    private var edgeX =0f //结束的位置
    private var onItemClickListener: OnItemClickListener? = null
    private var edgeAnimator: EdgeAnimator? = null
    private var snappedLeft  = false
    fun init() {
        screenWidth = ResourceUtils.getScreenWidth()
        // For example, on a 1080px screen edgeX is 723.6, which is also the rightmost x a drag may
        // reach.
        edgeX = (screenWidth * 0.67).toFloat()
        x = edgeX
        edgeAnimator = EdgeAnimator()
    }

    /**
     * 判断当前是否位于屏幕左半边，结果记入 snappedLeft
     */
    private fun isOnLeftHalf(): Boolean {
        val screenMiddle = screenWidth / 2
        // Once this yields true, onInterceptTouchEvent and onTouchEvent stop handling touches,
        // because nothing shown sets snappedLeft back to false.
        snappedLeft = x < screenMiddle
        return snappedLeft
    }

    private fun moveBy(dx: Float) {
        x += dx
    }

    @JvmOverloads
    fun moveToEdge(atLeftEdge: Boolean = isOnLeftHalf()) {
        val newX: Float = if (atLeftEdge) 0f  else edgeX
        edgeAnimator?.animateTo(newX)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        edgeAnimator?.cancel()
    }

    private inner class EdgeAnimator : Runnable {
        private val handler: Handler = Handler(Looper.getMainLooper())
        private var startPosition = 0f
        private var startTime: Long = 0
        private val animDuration: Long = 400 // ms

        fun animateTo(position: Float) {
            startPosition = position
            startTime = System.currentTimeMillis()
            handler.post(this)
        }

        fun cancel() {
            handler.removeCallbacks(this)
        }

        override fun run() {
            if (rootView == null || rootView.parent == null) return
            val t = System.currentTimeMillis()
            val percent = 1f.coerceAtMost((t - startTime) / animDuration.toFloat())
            // Each frame covers a share of the remaining distance equal to the elapsed time over
            // 400ms. For example, with x at 600 heading to 0, a frame at 100ms moves it 150 to
            // 450. At 400ms or later percent is 1 and x lands exactly on the target.
            val dX = (startPosition - x) * percent
            moveBy(dX)
            if (percent < 1f) {
                handler.post(this)
            }
        }
    }

    private var downX = 0f
    private var startX = 0f
    private var targetX = 0f
    private var deltaX = 0f
    private var draggable = true
    private var touchInRange = 1
    private var downTime = 0L

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        System.currentTimeMillis()
        return if (!snappedLeft) {
            true
        } else super.onInterceptTouchEvent(ev)
    }
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null || snappedLeft)return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = x
                downX = event.rawX
                downTime = System.currentTimeMillis()
                edgeAnimator?.cancel()
                // Touches within the first 73dp from the view's left side are reported as 0, and
                // the rest as 1.
                touchInRange =  if (event.x < DensityUtil2.dp(73f)) {
                    0
                } else {
                    1
                }
            }
            MotionEvent.ACTION_MOVE -> {
                deltaX  = event.rawX - downX
                targetX = startX + deltaX
                // targetX keeps the refused value, which also makes ACTION_UP return before
                // snapping.
                if (targetX > edgeX) { //拖到屏幕边缘
                    return false
                } else if (targetX <= 0 && draggable) { //拖到最左边后该View不再可拖动
                    // draggable is never reset in this class, so after one drag to x 0 or below,
                    // later moves no longer change x.
                    draggable = false
                }
                if (draggable) {
                    x = targetX
                }
            }
            MotionEvent.ACTION_UP -> {

                if (targetX > edgeX) return false
                moveToEdge()

                // A release within 800ms whose net leftward travel is under 20px counts as a
                // click: deltaX of -10 qualifies and -30 does not. The snap animation has already
                // started in either case.
                if (System.currentTimeMillis() - downTime < 800 && deltaX > -20) { //认为是点击
                    if (onItemClickListener != null) {
                        onItemClickListener?.onClick(touchInRange)
                    }
                }
            }
        }
        return true
    }

    fun setOnListener(iOnClickListener:OnItemClickListener) {
        this.onItemClickListener = iOnClickListener
    }

    /**
     * 按钮点击事件处理器
     */
    public  interface OnItemClickListener {
        /**
         * 按钮被点击
         *
         * @param which 哪个按钮被点击（0，1）
         */
        fun onClick(which: Int)
    }

}
