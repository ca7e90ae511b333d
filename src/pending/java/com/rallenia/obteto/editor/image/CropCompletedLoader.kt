/*
 * Loads one image's final bitmap on the main dispatcher and passes it to the fragment's crop view
 * to end editing.
 */
package com.rallenia.obteto.editor.image

import android.graphics.Bitmap
import com.rallenia.obteto.common.bean.PLogImage
import kotlinx.coroutines.Dispatchers

class CropCompletedLoader(
    private val fragment: ImageListEditorFragment,
    private val currentPLog: PLogImage
) {
    suspend fun load() {
        fragment.adapter?.loadFinallyBitmap(Dispatchers.Main, currentPLog) { bitmap: Bitmap? ->
            fragment.getCropView()?.endEditor(bitmap, true)
        }
    }
}
