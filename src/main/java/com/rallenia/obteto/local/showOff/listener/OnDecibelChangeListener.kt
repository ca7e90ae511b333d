/*
 * Callback that hands an implementer each new decibel reading as a Double.
 */
package com.rallenia.obteto.local.showOff.listener

interface OnDecibelChangeListener {
    fun onDecibelChange(decibel: Double)
}
