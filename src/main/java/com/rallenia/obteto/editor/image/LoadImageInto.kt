/*
 * Loads an edit's bitmaps, stores them on the cache info, then switches to the main thread to
 * display them through applyLoadedImage.
 */
package com.rallenia.obteto.editor.image

import com.rallenia.obteto.editor.TransformImageView
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.image.view.ImageEditLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadImageInto(
    fragment: ImageEditFragment,
    info: EditorCacheInfo,
    imageEditLayout: ImageEditLayout,
    imageView: TransformImageView,
) {
    info.lightEditorBitmap = fragment.loadLightEditorBitmap(info)
    val sourceBmp = fragment.loadSourceBitmap(info)
    // A null or recycled source stops before display, although the light-editor bitmap is already
    // stored on info.
    if (sourceBmp == null || sourceBmp.isRecycled) return

    info.sourceBitmap = sourceBmp
    info.filterBitmap = sourceBmp
    withContext(Dispatchers.Main) {
        applyLoadedImage(info, imageEditLayout, imageView, sourceBmp, fragment)
    }
}
