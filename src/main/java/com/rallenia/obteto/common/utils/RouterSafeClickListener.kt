/*
 * Click listener that drops repeat clicks arriving within interval milliseconds of the last
 * accepted one, and clears that limit whenever the view's lifecycle owner resumes.
 */
package com.rallenia.obteto.common.utils

import android.os.SystemClock
import android.view.View
import android.view.View.OnClickListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

class RouterSafeClickListener(
    private val interval: Int = 1000,
    private val onSafeClick: OnClickListener
) : OnClickListener, DefaultLifecycleObserver {

    constructor(click: (View?) -> Unit) : this(onSafeClick = OnClickListener { click(it) })

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // With interval 1000 and a click accepted at 5000 ms, a click at 5600 is dropped and one
        // at 6000 passes.
        if (now >= lastClickTime && now - lastClickTime < interval) return

        // 生命周期
        v.findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
        // Adding after the removal above keeps this listener registered only once, however often
        // it is clicked.
        v.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)

        lastClickTime = now
        onSafeClick.onClick(v)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        lastClickTime = 0L
    }

    companion object {
        /**
         * Held in the companion, so one timestamp is shared by every instance: an accepted click
         * on any view blocks all others for the interval.
         */
        private var lastClickTime = 0L
    }
}
