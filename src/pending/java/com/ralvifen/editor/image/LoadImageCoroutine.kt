/*
 * Puts the edit image on screen, choosing between the light-editor result and the source bitmap.
 * The class decides from the fragment's state, then starts the postponed enter transition and
 * applies the original bitmap. The private function first builds both bitmaps from an
 * EditorCacheInfo and stops if the source is missing or recycled. It then switches to main to set
 * the layout and view, restores any saved matrix, and notifies the fragment.
 */
package com.ralvifen.editor.image

import android.graphics.Bitmap
import com.ralvifen.editor.TransformImageView
import com.ralvifen.editor.db.EditorCacheInfo
import com.ralvifen.editor.image.view.ImageEditLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadImageCoroutine(private val fragment: EditPictureFragment,
                                  private val imageView: TransformImageView,
                                  private val sourceBmp: Bitmap) {

    fun invokeSuspend() {
        // The light bitmap is shown only when live mode is off and one exists. Otherwise the
        // layout and view fall back to the plain image path and the source bitmap.
        if (!fragment.isLiveOn && fragment.lightBitmap != null) {
            fragment.editLayout?.setData(fragment.lightEditorPath)
            imageView.setImageBitmap(fragment.lightBitmap)
        } else {
            fragment.editLayout?.setData(fragment.imagePath)
            imageView.setImageBitmap(sourceBmp)
        }
        fragment.activity?.startPostponedEnterTransition()
        fragment.callApplyLightBitmap(fragment.originalBitmap)
    }
}

private suspend fun loadImageCoroutine(info: EditorCacheInfo,
                                       fragment: ImageEditFragment,
                                       imageEditLayout: ImageEditLayout,
                                       imageView: TransformImageView) {

    // light editor bitmap
    info.lightEditorBitmap = fragment.createLightEditorBitmap(info)

    // source bitmap
    val sourceBitmap = fragment.loadSourceBitmap(info)
    // Returning here leaves info's source and filter bitmaps unset and never calls
    // applyImageLoaded.
    if (sourceBitmap == null || sourceBitmap.isRecycled) {
        return
    }
    info.sourceBitmap = sourceBitmap
    info.filterBitmap = sourceBitmap

    withContext(Dispatchers.Main) {
        if (info.isShowLivePhoto || info.lightEditorBitmap == null) {
            imageEditLayout.setData(info.imagePath)
            imageView.setImageBitmap(sourceBitmap)
            val imageMatrixValues = info.imageMatrixValues
            if (imageMatrixValues != null) {
                imageView.setMatrixValue(imageMatrixValues)
            }
        } else {
            imageEditLayout.setData(info.imageLightEditorPath)
            imageView.setImageBitmap(info.lightEditorBitmap)
            val imageMatrixValues = info.imageMatrixValues
            if (imageMatrixValues != null) {
                imageView.setMatrixValue(imageMatrixValues)
            }
        }

        fragment.applyImageLoaded(imageEditLayout, sourceBitmap, info)
    }
}
