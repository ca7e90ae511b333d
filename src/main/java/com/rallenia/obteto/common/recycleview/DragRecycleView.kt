/*
 * RecyclerView that adds a pull-up gesture at the end of a linear list and lets an outside
 * callback see touch events first. On each ACTION_DOWN, onInterceptTouchEvent records whether the
 * last item is completely visible; a later fast upward fling then asks onPullUpListener.onPullUp
 * and marks the status open when it returns true. Taps, and flings that don't qualify, ask
 * onPullReset once the last item is out of view, and close the status when it agrees. The gesture
 * detector only sees events while a listener is set.
 */
package com.rallenia.obteto.common.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.recycleview.drag.FingerPositionProvider

class DragRecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), FingerPositionProvider,
    GestureDetector.OnGestureListener {

    /**
     * 是否拦截事件
     */
    var intercept = false

    private val gestureDetector by lazy {
        GestureDetector(context, this).apply {
            // With long press off, onLongPress is never called.
            setIsLongpressEnabled(false)
        }
    }

    /**
     * 上拉加载回调接口
     */
    var onPullUpListener: OnPullUpListener? = null

    /**
     * 当前滚动状态
     */
    var pullUpStatus = PULL_UP_STATUS_CLOSED

    /**
     * Set on each ACTION_DOWN while a listener exists and intercept is false, and read by onFling;
     * true only when the adapter has items and the last one is completely visible.
     */
    private var canHandlePullUp: Boolean = false

    private var callback: FingerPositionProvider.Callback? = null

    init {
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * 处理下拉重置
     */
    private fun handlePullReset(): Boolean {
        // Only reached from gesture callbacks, which in turn run only with a listener; a layout
        // manager that is not linear leaves the status as it is.
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return false
        val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        // With no items this is -1, and no visible position is below it, so nothing resets.
        val lastItemPosition = (adapter?.itemCount ?: 0) - 1
        // E.g. with 20 items and row 17 last visible, 17 < 19 lets onPullReset run.
        if (pullUpStatus == PULL_UP_STATUS_OPEN &&
            lastVisibleItemPosition < lastItemPosition
        ) {
            val result = onPullUpListener?.onPullReset() ?: false
            if (result) {
                pullUpStatus = PULL_UP_STATUS_CLOSED
            }
            return result
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The callback sees every event first and, by returning true, keeps it from the list and
        // its children.
        if (callback?.dispatchTouchEvent(ev) == true) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDown(e: MotionEvent): Boolean {
        // onDown must return true, or GestureDetector ignores the rest of the gesture and onFling
        // and onSingleTapUp never fire.
        return true
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
    ): Boolean {
        if (onPullUpListener != null) {
            if (layoutManager is LinearLayoutManager) {
                // velocityY is in pixels per second and negative when the finger moves up, so
                // -4500 opens while -2000 falls to the reset branch.
                if (canHandlePullUp && pullUpStatus != PULL_UP_STATUS_OPEN &&
                    velocityY < PULL_UP_VELOCITY_MAX
                ) {
                    if (onPullUpListener?.onPullUp() == true) {
                        pullUpStatus = PULL_UP_STATUS_OPEN
                    }
                } else {
                    handlePullReset()
                }
            }
        }
        return false
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (intercept) {
            return false
        }
        if (onPullUpListener != null) {
            // Measured at touch-down, so the later fling is judged by where the list stood when
            // the finger landed.
            if (e?.action == MotionEvent.ACTION_DOWN && layoutManager is LinearLayoutManager) {
                val linearLayoutManager = layoutManager as LinearLayoutManager
                val lastVisibleItemPosition =
                    linearLayoutManager.findLastCompletelyVisibleItemPosition()
                val totalCount = (adapter?.itemCount ?: 0) - 1
                // E.g. 10 items with row 9 completely visible gives 9 == 9 and true; with row 8
                // last it is false.
                canHandlePullUp = (totalCount > -1 && lastVisibleItemPosition > -1 &&
                        (totalCount == lastVisibleItemPosition))
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // A tap while open, with the last row out of view, asks the listener to reset.
        if (onPullUpListener != null) {
            handlePullReset()
        }
        return false
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // super.onTouchEvent runs only when the detector returns false, which the false returns of
        // onScroll, onFling and onSingleTapUp allow.
        return ((onPullUpListener != null) && gestureDetector.onTouchEvent(e)) || super.onTouchEvent(
            e)
    }

    override fun setDispatchEventListener(callback: FingerPositionProvider.Callback) {
        // Only one callback is held; a new one replaces the earlier.
        this.callback = callback
    }

    companion object {
        /**
         * 下拉状态
         */
        const val PULL_UP_STATUS_CLOSED = 0

        /**
         * 上拉状态
         */
        const val PULL_UP_STATUS_OPEN = 1

        /**
         * Compared with velocityY in onFling; only upward flings faster than this count.
         */
        private const val PULL_UP_VELOCITY_MAX = -3000
    }
}
