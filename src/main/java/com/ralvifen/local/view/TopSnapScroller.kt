package com.ralvifen.local.view

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class TopSnapScroller(context: Context?) : LinearSmoothScroller(context) {
    // Snap the target to the start of the list
    override fun getVerticalSnapPreference(): Int = -1

}
