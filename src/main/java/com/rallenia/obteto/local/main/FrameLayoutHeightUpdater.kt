/*
 * Runnable that gives a view the footer height and WRAP_CONTENT width.
 */
package com.rallenia.obteto.local.main

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class FrameLayoutHeightUpdater (private var params: ViewGroup.LayoutParams, private val view: View, private val footerHeight: Int): Runnable {
    override fun run() {
        // The params must be FrameLayout.LayoutParams, or this cast throws ClassCastException.
        val lp = this.params as FrameLayout.LayoutParams
        lp.height = footerHeight
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.view.layoutParams = this.params
    }
}
