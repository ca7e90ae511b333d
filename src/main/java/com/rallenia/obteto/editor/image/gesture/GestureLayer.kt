package com.rallenia.obteto.editor.image.gesture

import android.content.Context
import android.view.MotionEvent
import com.rallenia.obteto.editor.newLayer.gesture.GestureHelper
import com.rallenia.obteto.editor.newLayer.gesture.OnGestureListener

/**
 * A gesture layer a layer layout hands whole touches to (touches that start outside every layer):
 * it recognises them and reports them to its listener.
 */
class GestureLayer(context: Context, listener: OnGestureListener) {

    private val gestureHelper = GestureHelper.create(context, listener)

    fun onGestureTouchEvent(event: MotionEvent): Boolean {
        return gestureHelper.onTouchEvent(event)
    }
}
