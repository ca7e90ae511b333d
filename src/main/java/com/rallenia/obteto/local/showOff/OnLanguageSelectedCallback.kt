/*
 * Declares a single-method fun interface, so a lambda can implement it.
 */
package com.rallenia.obteto.local.showOff

// 选择确认(OK)后执行
fun interface OnLanguageSelectedCallback {
    fun onLanguageSelectedOk()
}
