package com.rallenia.obteto.common.bean

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.widget.AppCompatImageView

object BitmapSwitcher {
    const val STATE_BEFORE = 0
    const val STATE_CURRENT = 1
    /**
     * Process-wide singleton: one saved bitmap and one state shared by every caller, starting in
     * STATE_CURRENT so the first STATE_CURRENT request is ignored.
     */
    private var state = STATE_CURRENT
    private var tmpSaveBitmap: Bitmap? = null

    /**
     * Should be called in order:
     *      BitmapSwitcher.switch(imageView = ImageView, switchTo =STATE_BEFORE) {
     *          //this is original image we want to show
     *       }
     *      BitmapSwitcher.switch(imageView = ImageView, switchTo =STATE_CURRENT) {
     *          //this is bitmap after edit,
     *          //e.g. shader blur processing, we want to show in ImageView
     *      }
     */
    fun switch(
        imageView: AppCompatImageView,
        switchTo: Int,
        showBefore: () -> Unit,
        showCurrent: (Bitmap?) -> Unit
    ) {
        // Repeated requests for the same state return here, so the saved bitmap is not overwritten
        // by the "before" image.
        if (switchTo == state) {
            return
        }
        state = switchTo
        when (switchTo) {
            STATE_BEFORE -> {
                //save current bitmap when switch to before state
                val drawable = imageView.drawable
                // Throws ClassCastException if the drawable is not a BitmapDrawable; with no
                // drawable, null is saved.
                tmpSaveBitmap = if (drawable != null) (drawable as BitmapDrawable).bitmap else null
                showBefore.invoke()
            }
            STATE_CURRENT -> {
                //hand the saved bitmap back when switch to current state
                try {
                    showCurrent.invoke(tmpSaveBitmap)
                } finally {
                    // The saved bitmap is handed over exactly once and cleared even if showCurrent
                    // throws.
                    tmpSaveBitmap = null
                }
            }
        }
    }
}
