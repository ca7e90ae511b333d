/*
 * Detects the soft keyboard opening and closing by comparing the height of the host window's
 * visible display frame with the first height it measured. The first layout pass only records that
 * baseline. Later passes report a show with the keyboard height and the space below the visible
 * frame, or report a hide once the frame is no longer shorter than the baseline.
 */
package com.ralvifen.local.floating

import android.graphics.Rect
import android.view.ViewTreeObserver
import unnamed.DensityUtil3
import unnamed.FloatingHost
import unnamed.KeyboardListener

class GlobalLayoutListener(
    private val host: FloatingHost?,
    private val keyboardListener: KeyboardListener
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Baseline height from the first layout pass; zero means nothing has been measured yet, and it
     * is never updated afterwards.
     */
    private var lastHeight = 0
    private var keyboardHeight = 0
    private var keyboardShown = false
    private val screenRect by lazy { Rect() }

    override fun onGlobalLayout() {
        screenRect.setEmpty()
        host?.hostWindow()?.decorView?.getWindowVisibleDisplayFrame(screenRect)

        val height = screenRect.height()
        if (lastHeight == 0) {
            lastHeight = height
            return
        }

        // The visible frame shrank below the first measured height: the keyboard is showing
        if (lastHeight > height) {
            val deltaHeight = lastHeight - height
            // Reports again only when the height changes or after a hide; e.g. a baseline of 2000
            // and a frame of 1200 give 800, and a later frame of 1100 reports 900.
            if (deltaHeight != keyboardHeight || !keyboardShown) {
                keyboardShown = true
                keyboardHeight = deltaHeight
                // Space between the bottom of the visible frame and the screen height returned by
                // DensityUtil3.
                val ySpace = DensityUtil3.getScreenSize().second - screenRect.bottom
                keyboardListener.onKeyboardShown(keyboardHeight, ySpace)
            }
        } else if (keyboardShown) {
            keyboardShown = false
            keyboardListener.onKeyboardHidden()
        }
    }
}
