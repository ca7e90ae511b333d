/*
 * Toggles an image view between a before state and a current state. It caches the view's bitmap
 * while the before state is shown and hands that bitmap back when switching to current. The state
 * lives in one object shared by every caller and starts at STATE_CURRENT.
 */
package com.ralvifen.common.bean

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.widget.AppCompatImageView

object BitmapSwitcher {
    const val STATE_BEFORE = 0
    const val STATE_CURRENT = 1

    private var state: Int = STATE_CURRENT
    private var tmpSaveBitmap: Bitmap? = null

    fun switch_(
        imageView: AppCompatImageView,
        switchTo: Int,
        showBefore: () -> Unit,
        showCurrent: (Bitmap?) -> Unit,
    ) {
        // Repeated requests do nothing; for example, two STATE_BEFORE calls in a row cache the
        // bitmap only once.
        if (switchTo == state) {
            return
        }
        state = switchTo
        when (switchTo) {
            STATE_BEFORE -> {
                val bitmap = if (null != imageView.drawable) {
                    (imageView.drawable as BitmapDrawable).bitmap
                } else null
                tmpSaveBitmap = bitmap
                showBefore()
            }
            STATE_CURRENT -> try {
                showCurrent(tmpSaveBitmap)
            } finally {
                // The cache is cleared even if showCurrent throws.
                tmpSaveBitmap = null
            }
            else -> {}
        }
    }
}
