/*
 * Implements SwipeLayout.SwipeListener with an empty body for every callback, so it can be
 * registered where no swipe event needs handling.
 */
package com.rallenia.obteto.editor.view

import com.daimajia.swipe.SwipeLayout

class NoOpSwipeListener : SwipeLayout.SwipeListener {

    override fun onUpdate(layout: SwipeLayout, leftOffset: Int, surfaceOffset: Int) {
    }

    override fun onStartOpen(layout: SwipeLayout) {
    }

    override fun onHandRelease(layout: SwipeLayout, moveToLeft: Float, moveToTop: Float) {
    }

    override fun onOpen(layout: SwipeLayout) {
    }

    override fun onStartClose(layout: SwipeLayout) {
    }

    override fun onClose(layout: SwipeLayout) {
    }
}
