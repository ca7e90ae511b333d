/*
 * Callback with the cursor's x/y position and the new text.
 */
package com.rallenia.obteto.local.widget

interface OnInputChangeListener {
    fun onInputChanged(cursorPositionX: Float, cursorPositionY: Float, newText: String)
}
