/*
 * Failure callback that ignores the error text, recycles the bitmap and hides the fragment's
 * loading indicator.
 */
package com.ralvifen.editor.image

import android.graphics.Bitmap

private class CloseLoadingCallback(private val bitmap: Bitmap, private val fragment: PublishPictureFragment) : (String) -> Unit {
    override fun invoke(error: String) {
        bitmap.recycle()
        fragment.closeLoading()
    }
}
