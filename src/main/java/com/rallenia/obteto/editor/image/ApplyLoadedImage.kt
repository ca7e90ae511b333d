/*
 * Displays a freshly loaded edit: picks the original image or its light-editor rendering, passes
 * its path to the layout and its bitmap to the transform view, restores any saved matrix, then
 * calls the fragment's showFinalBitmap.
 */
package com.rallenia.obteto.editor.image

import android.graphics.Bitmap

import com.rallenia.obteto.editor.TransformImageView
import com.rallenia.obteto.editor.db.EditorCacheInfo
import com.rallenia.obteto.editor.image.view.ImageEditLayout

internal fun applyLoadedImage(
    info: EditorCacheInfo,
    imageEditLayout: ImageEditLayout,
    imageView: TransformImageView,
    sourceBmp: Bitmap,
    fragment: ImageEditFragment,
) {
    // The original is used for live photos or when no light-editor bitmap exists; showFinalBitmap
    // always receives sourceBmp.
    if (info.isShowLivePhoto || info.lightEditorBitmap == null) {
        imageEditLayout.setData(info.imagePath)
        imageView.setImageBitmap(sourceBmp)
        info.imageMatrixValues?.let { imageView.setMatrixValue(it) }
    } else {
        imageEditLayout.setData(info.imageLightEditorPath)
        imageView.setImageBitmap(info.lightEditorBitmap)
        info.imageMatrixValues?.let { imageView.setMatrixValue(it) }
    }
    fragment.showFinalBitmap(imageEditLayout, sourceBmp, info)
}
