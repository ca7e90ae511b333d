/*
 * Callback that receives the on-screen cursor position and the appended text from
 * ShowOffCustomInputView.
 */
package com.rallenia.obteto.local.showOff.view

interface OnInputChangeListener {
    fun onInputChanged(
        cursorPositionX: Float,
        cursorPositionY: Float,
        newText: String,
    )
}
