/*
 * Callback for when a touch on a floating view ends, reporting whether it moved.
 */
package com.rallenia.obteto.local.floatcall

interface OnFloatViewActionListener {
    fun onActionUp(isMoved:Boolean)
}
