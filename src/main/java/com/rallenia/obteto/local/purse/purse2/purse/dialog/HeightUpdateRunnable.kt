/*
 * Sets a view's LinearLayout height to 90% of the given screen height, truncated, so 2000 gives
 * 1800; other layout params types fail the cast.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class HeightUpdateRunnable(private val params: ViewGroup.LayoutParams, private val view: View, private val screenHeight: Float) : Runnable {
    override fun run() {
        val layoutParams = params as LinearLayout.LayoutParams
        layoutParams.height = (screenHeight * 0.9).toInt()
        view.layoutParams = layoutParams
    }
}
