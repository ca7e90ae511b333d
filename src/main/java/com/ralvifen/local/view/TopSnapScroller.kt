package com.ralvifen.local.view

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller as ScrollerBase

class TopSnapScroller(context: Context?) : ScrollerBase(context) {
    // Snap the target to the start of the list
    override fun getVerticalSnapPreference(): Int = -1

}
