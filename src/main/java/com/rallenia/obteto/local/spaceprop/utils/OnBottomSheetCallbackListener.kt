/*
 * Receives bottom sheet state changes and slide offsets from a hosting dialog.
 */
package com.rallenia.obteto.local.spaceprop.utils

import android.view.View

interface OnBottomSheetCallbackListener {
    fun onStateChanged(bottomSheet: View, newState: Int)
    fun onSlide(bottomSheet: View, slideOffset: Float)
}
