package com.rallenia.obteto.editor.image

import android.view.MotionEvent
import android.view.View
import com.rallenia.obteto.editor.newLayer.gesture.OnGestureListener

/**
 * Written from EditPictureEmptyFragment's call (GestureCallback(playerView) handed to a GestureLayer; it
 * stood nowhere in the tree): touches outside every layer scale and move the given view.
 */
class GestureCallback(private val target: View?) : OnGestureListener {

    override fun onScale(deltaScale: Float, px: Float, py: Float, e: MotionEvent) {
        target?.let { it.scaleX *= deltaScale; it.scaleY *= deltaScale }
    }

    override fun onTranslate(deltaX: Float, deltaY: Float, e1: MotionEvent?, e2: MotionEvent?) {
        target?.let { it.translationX += deltaX; it.translationY += deltaY }
    }
}
