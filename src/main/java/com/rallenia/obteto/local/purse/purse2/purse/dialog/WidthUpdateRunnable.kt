/*
 * Applies a precomputed width to a view in a RelativeLayout, truncating the double so 120.7
 * becomes 120; other layout params types fail the cast.
 */
package com.rallenia.obteto.local.purse.purse2.purse.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

class WidthUpdateRunnable(private val params: ViewGroup.LayoutParams, private val view: View, private val payBtnWidth: Double) : Runnable {
    override fun run() {
        val layoutParams = params as RelativeLayout.LayoutParams
        layoutParams.width = payBtnWidth.toInt()
        view.layoutParams = layoutParams
    }
}
