package com.rallenia.obteto.local.widget

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls a horizontal RecyclerView on its own, a few pixels each frame, while started. The
 * speed is in pixels per second. Scrolling pauses while the user drags the list and goes on
 * after the drag ends.
 */
class AutoScrollManager(private val recyclerView: RecyclerView) {

    private var speed = 30
    private var running = false
    private var lastFrameTime = 0L
    private var pending = 0f

    private val scrollRunnable = object : Runnable {
        override fun run() {
            if (!running) return
            val now = System.currentTimeMillis()
            if (lastFrameTime != 0L && recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                pending += speed * (now - lastFrameTime) / 1000f
                val dx = pending.toInt()
                if (dx > 0) {
                    pending -= dx
                    recyclerView.scrollBy(dx, 0)
                }
            }
            lastFrameTime = now
            recyclerView.postOnAnimation(this)
        }
    }

    fun setSpeed(speed: Int) {
        this.speed = speed
    }

    fun startAutoScroll() {
        if (running) return
        running = true
        lastFrameTime = 0L
        recyclerView.postOnAnimation(scrollRunnable)
    }

    fun stopAutoScroll() {
        running = false
        recyclerView.removeCallbacks(scrollRunnable)
    }
}
