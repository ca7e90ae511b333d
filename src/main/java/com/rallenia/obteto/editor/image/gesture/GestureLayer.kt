package com.rallenia.obteto.editor.image.gesture

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.rallenia.obteto.editor.newLayer.gesture.GestureHelper
import com.rallenia.obteto.editor.newLayer.gesture.OnGestureListener

/**
 * A gesture layer a layer layout hands whole touches to (touches that start outside every layer):
 * it recognises them and reports them to its listener.
 */
// The third parameter, the edit layout the layer serves, is passed by its callers
// (EditPictureEmptyFragment, ImageEditFragment); nothing here reads it.
class GestureLayer(context: Context, listener: OnGestureListener, editLayout: View? = null) {

    private val gestureHelper = GestureHelper.create(context, listener)

    fun onGestureTouchEvent(event: MotionEvent): Boolean {
        return gestureHelper.onTouchEvent(event)
    }
}
