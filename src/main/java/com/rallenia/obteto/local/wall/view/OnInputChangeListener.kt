/*
 * Callback through which the input view reports where newly typed text appears on screen.
 */
package com.rallenia.obteto.local.wall.view

interface OnInputChangeListener {
    fun onInputChanged(cursorPositionX: Float, cursorPositionY: Float, newText: String)

}
