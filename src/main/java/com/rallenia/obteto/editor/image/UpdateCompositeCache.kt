package com.rallenia.obteto.editor.image

import com.rallenia.obteto.editor.db.CompositeCacheInfo
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.image.view.ImageEditLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun updateCompositeCache(
    info: EditorCacheInfo,
    srcImagePath: String,
    targetImagePath: String,
    srcVideoPath: String,
    targetVideoPath: String,
    isImageCrop: Boolean,
    imageEditLayout: ImageEditLayout,
    success: () -> Unit,
) {
    // A fresh CompositeCacheInfo has no files yet, so only an existing one has old files to
    // delete.
    if (info.compositeCacheInfo == null) {
        info.compositeCacheInfo = CompositeCacheInfo()
    } else {
        // Remove the files of the previous composite before replacing them
        val finalImagePath = info.compositeCacheInfo?.finalImagePath
        val finalVideoPath = info.compositeCacheInfo?.finalVideoPath
        val preImagePath = info.compositeCacheInfo?.srcWebpPath
        val preVideoPath = info.compositeCacheInfo?.srcVideoPath
        // The old paths are read before the fields are overwritten, and the deletion runs on the
        // IO dispatcher so it stays off the caller's thread.
        withContext(Dispatchers.IO) {
            deleteCompositeFiles(
                finalImagePath,
                finalVideoPath,
                preImagePath,
                preVideoPath
            )
        }
    }
    // The state and every path are set only after the old files are deleted, so new files that
    // reuse the same paths survive.
    info.compositeState = 2
    info.compositeCacheInfo?.srcWebpPath = srcImagePath
    info.compositeCacheInfo?.finalImagePath = targetImagePath
    info.compositeCacheInfo?.srcVideoPath = srcVideoPath
    info.compositeCacheInfo?.finalVideoPath = targetVideoPath
    info.compositeCacheInfo?.isImageCrop = isImageCrop

    // Photo ids come from the current image layers, so they match the composite just saved.
    info.compositeCacheInfo?.photoIds =
        imageEditLayout.layerContentLayout.getImageLayersPhotoIds()
    // Runs once the cache fields are filled; it is not called if the deletion throws.
    success()
}
