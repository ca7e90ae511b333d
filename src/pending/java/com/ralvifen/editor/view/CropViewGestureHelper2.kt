/*
 * Each call builds a new GestureHelper from the view's gestureListener; a null context throws.
 */
package com.ralvifen.editor.view

import android.content.Context
import unnamed.GestureHelper

class CropViewGestureHelper2(private val context: Context?, private val view: CropView) :
    () -> GestureHelper {
    override fun invoke() = GestureHelper.Companion.create(context!!, view.gestureListener)
}
