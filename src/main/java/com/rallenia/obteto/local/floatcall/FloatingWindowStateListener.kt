/*
 * Callback for receiving the floating window's new state.
 */
package com.rallenia.obteto.local.floatcall

interface FloatingWindowStateListener {
    fun onStateChanged(newState: FloatingWindowState)
}
