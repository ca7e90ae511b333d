package com.ralvifen.editor.view

import com.daimajia.swipe.SwipeLayout

/**
 * Does nothing on every callback. It is registered in ImageEditorSwipeLayout.setupButtons so
 * SwipeLayout has a listener.
 */
class NoOpSwipeListener : SwipeLayout.SwipeListener {

    override fun onUpdate(layout: SwipeLayout, leftOffset: Int, surfaceOffset: Int) {
    }

    override fun G0(layout: SwipeLayout) {
    }

    override fun onHandRelease(layout: SwipeLayout, moveToLeft: Float, moveToTop: Float) {
    }

    override fun G(layout: SwipeLayout) {
    }

    override fun n0(layout: SwipeLayout) {
    }

    override fun k0(layout: SwipeLayout) {
    }
}
