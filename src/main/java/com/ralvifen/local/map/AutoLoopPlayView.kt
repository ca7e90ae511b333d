package com.ralvifen.local.map

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that moves to the next page at a fixed interval while it is visible.
 */
class AutoLoopPlayView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ViewPager(context,attributeSet) {

    companion object {
        const val LOOP_WHAT = 100
        const val LOOP_PLAY_INTERVAL = 3000L
    }

    /**
     * Runs on the main looper, so page changes happen on the UI thread; any message other than
     * LOOP_WHAT is ignored.
     */
    private inner class LoopHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (msg?.what != LOOP_WHAT)
                return
            scrollToNext()
        }
    }

    private val handler = LoopHandler(Looper.getMainLooper())

    /**
     * Stops the loop; called on touch down and when the lifecycle pauses.
     */
    fun stopAutoLoop() {
        // Null token clears every pending message and callback on this handler, so no scroll stays
        // queued.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Schedules the next page; called on touch release and when the lifecycle resumes.
     */
    fun scheduleNext(delayMillis: Long = LOOP_PLAY_INTERVAL) {
        // ViewPager may be hidden.
        if (visibility != View.VISIBLE) return
        // Any pending loop message is replaced, so only one loop runs at a time.
        handler.removeMessages(LOOP_WHAT)
        handler.sendEmptyMessageDelayed(LOOP_WHAT, delayMillis)
    }

    fun scrollToNext() {
        if (visibility != View.VISIBLE) return
        // No wrap to zero: past the last page ViewPager clamps, so the loop stays on the last item
        // unless the adapter has more pages.
        currentItem = (currentItem + 1)
        // Reschedules itself, so one message keeps the loop going until stopAutoLoop; a hidden
        // view ends the chain here.
        handler.sendEmptyMessageDelayed(LOOP_WHAT, LOOP_PLAY_INTERVAL)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onTouchEvent(ev)
        when (ev.action) {
            // Touch down pauses the loop so it does not change page mid-drag; release or cancel
            // restarts it with the full interval.
            MotionEvent.ACTION_DOWN -> {
                stopAutoLoop()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                scheduleNext()
            }
        }
        return super.onTouchEvent(ev)
    }

    /**
     * Must be added to a lifecycle to pause the loop off-screen; onResume schedules a new message
     * in place of any pending one.
     */
    class LifecycleObserver(private val autoLoopPlayView: AutoLoopPlayView) : DefaultLifecycleObserver {

        override fun onPause(owner: LifecycleOwner) {
            autoLoopPlayView.stopAutoLoop()
        }

        override fun onResume(owner: LifecycleOwner) {
            autoLoopPlayView.scheduleNext()
        }
    }
}
