/*
 * Callback that hands over a single Rect to be removed.
 */
package com.rallenia.obteto.editor.image.function

import android.graphics.Rect

interface OnRemoveRectCallback {
    fun onRemoveRect(rect: Rect)
}
