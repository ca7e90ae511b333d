/*
 * Declares a no-argument fun interface that a lambda can implement.
 */
package com.rallenia.obteto.local.showOff

fun interface OnLanguageSelectedListener {
    fun onLanguageSelected()
}
