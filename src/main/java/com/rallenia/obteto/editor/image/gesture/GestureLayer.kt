package com.rallenia.obteto.editor.image.gesture

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.rallenia.obteto.editor.image.gesture.touch.listener.VideoScaleChangeListener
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
    private var scaleChangeListener: VideoScaleChangeListener? = null
    private var scaling = false

    /** Written from its caller (ImageEditFragment): a second finger begins a pinch, the last one up ends it. */
    fun setScaleChageListener(listener: VideoScaleChangeListener?) {
        scaleChangeListener = listener
    }

    fun onGestureTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> if (!scaling) {
                scaling = true
                scaleChangeListener?.onScaleBegin()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (scaling) {
                scaling = false
                scaleChangeListener?.onScaleEnd(null)
            }
        }
        return gestureHelper.onTouchEvent(event)
    }
}
