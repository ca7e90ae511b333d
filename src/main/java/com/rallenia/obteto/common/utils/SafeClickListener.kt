/*
 * Passes a click on to onSafeClick only if at least interval milliseconds of elapsedRealtime have
 * passed since the last accepted click, so rapid repeat taps are dropped.
 */
package com.rallenia.obteto.common.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(private val interval :Int = 500, private val onSafeClick: (View) -> Unit) : View.OnClickListener {
    constructor(click: (View)-> Unit) : this(500,click)

    private var lastClickTime = 0L
    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // A clock reading below lastClickTime fails the first test, so that click is accepted.
        if(currentTime >= lastClickTime && currentTime-lastClickTime < interval){
            return
        }else{
            lastClickTime = currentTime
            onSafeClick(v)
        }
    }
}
