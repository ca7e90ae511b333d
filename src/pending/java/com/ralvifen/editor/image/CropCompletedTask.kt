/*
 * Loads the current image on the shared dispatcher and passes the bitmap to the crop view's
 * applyCrop with true.
 */
package com.ralvifen.editor.image

import com.ralvifen.common.bean.PLogImage
import unnamed.CoroutineDispatchers

class CropCompletedTask(private val fragment: ImageListEditorFragment, private val currentPLog: PLogImage) {
    suspend fun run() {
        // Nothing runs when adapter is null.
        fragment.adapter?.loadBitmap(CoroutineDispatchers.getDispatcher(), currentPLog) {
            fragment.cropView?.applyCrop(it, true)
        }
    }
}
