/*
 * Sets the given LinearLayout params to a height of 360 converted by getDpToPx, then reassigns
 * them to the view so the new height is applied.
 */
package com.rallenia.obteto.local.purse.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.rallenia.obteto.extend.getDpToPx

class ApplyHeightRunnable(private val params: ViewGroup.LayoutParams, private val view: View):Runnable {
    override fun run() {
        (params as LinearLayout.LayoutParams).height =
            getDpToPx(360)
        view.layoutParams = params
    }
}
