/*
 * Extends RecyclerView so that a registered FingerPositionProvider callback sees each touch first,
 * and adds pull-up loading for a LinearLayoutManager. On ACTION_DOWN, onInterceptTouchEvent notes
 * whether the last adapter item is completely visible, and the gesture detector then reports
 * flings. A fast upward fling from that state asks onPullUpListener to open. Any other fling, or a
 * single tap, asks the listener to reset, but only while open and with the last item out of view.
 * pullUpStatus changes only when the listener returns true.
 */
package com.ralvifen.common.recycleview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.recycleview.drag.FingerPositionProvider

class DragRecycleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), FingerPositionProvider, GestureDetector.OnGestureListener {
    private var callback: FingerPositionProvider.Callback? = null

    var onPullUpListener: OnPullUpListener? = null

    /**
     * Long press is turned off so that a held finger does not stop the detector from reporting the
     * fling.
     */
    private val gestureDetector by lazy {
        GestureDetector(context, this).apply {
            setIsLongpressEnabled(false)
        }
    }

    init {
        // Turns off the edge glow and stretch effect when the list is dragged past its ends.
        overScrollMode = View.OVER_SCROLL_NEVER;
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        callback?.let {
            // A true result consumes the event, so neither RecyclerView nor its children receive
            // it.
            if (it.dispatchTouchEvent(ev)) return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setDispatchEventListener(callback: FingerPositionProvider.Callback) {
        this.callback = callback
    }

    ////////////////////////////////////////////////////////////
    //1.上拉加载支持
    //2.过度滑屏处理
    ////////////////////////////////////////////////////////////

    var intercept = false
    var pullUpStatus = PULL_UP_STATUS_CLOSED
    /**
     * Recomputed only on ACTION_DOWN while a listener is set, and false when the adapter is empty.
     */
    private var canHandlePullUp = false


    private fun handlePullReset(): Boolean {
        val lm = layoutManager as? LinearLayoutManager ?: return false
        val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
        val lastItemIndex = adapter?.itemCount?.minus(1) ?: -1
        // Example: with 20 items and last visible position 17, 17 < 19, so the listener is asked
        // to reset.
        if (pullUpStatus == PULL_UP_STATUS_OPEN && lastVisibleItemPosition < lastItemIndex) {
            val result = onPullUpListener?.onPullReset() ?: false
            if (result) pullUpStatus = PULL_UP_STATUS_CLOSED
            return result
        }
        return false
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        // While intercept is true, the view never takes the gesture from its children and skips
        // the pull-up check.
        if (intercept) return false
        if (onPullUpListener != null && e?.action == MotionEvent.ACTION_DOWN && layoutManager is LinearLayoutManager) {
            val lm = layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = lm.findLastCompletelyVisibleItemPosition()
            val lastItemIndex = adapter?.itemCount?.minus(1) ?: -1
            canHandlePullUp = lastItemIndex > -1
                    && lastVisibleItemPosition > -1
                    && lastItemIndex == lastVisibleItemPosition
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // super.onTouchEvent is skipped for any event that the detector reports as handled.
        return (onPullUpListener != null && gestureDetector.onTouchEvent(e)) || super.onTouchEvent(e)
    }

    /**
     * Returning true keeps the detector tracking the gesture through to onFling.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (onPullUpListener != null) {
            handlePullReset()
        }
        return false
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (onPullUpListener != null && layoutManager is LinearLayoutManager) {
            // velocityY is negative for upward flings in pixels per second, so -3500 can open
            // while -2000 falls through to a reset.
            if (canHandlePullUp && pullUpStatus != PULL_UP_STATUS_OPEN && velocityY < PULL_UP_VELOCITY_MAX) {//上拉加载
                onPullUpListener?.onPullUp()?.let {
                    if (it) pullUpStatus = PULL_UP_STATUS_OPEN
                }
            } else {  //重置
                handlePullReset()
            }
        }
        return false
    }

    companion object {
        const val PULL_UP_STATUS_OPEN = 1
        const val PULL_UP_STATUS_CLOSED = 0
        const val PULL_UP_VELOCITY_MAX = -3000
    }
}
