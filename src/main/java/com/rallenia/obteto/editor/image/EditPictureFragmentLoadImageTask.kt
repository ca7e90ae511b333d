/*
 * Picks which image the editor opens with, matches the edit layout's path to that bitmap, then
 * releases the postponed enter transition.
 */
package com.rallenia.obteto.editor.image

import android.graphics.Bitmap
import com.rallenia.obteto.editor.TransformImageView

internal class EditPictureFragmentLoadImageTask(private val fragment: EditPictureFragment, private val imageView: TransformImageView, private val sourceBmp: Bitmap) {
    fun run() {
        // A live photo or a missing light-editor bitmap falls back to the original image path and
        // sourceBmp.
        if (fragment.isShowLivePhoto || fragment.lightEditorBitmap == null) {
            fragment.imageEditLayout?.setData(fragment.imagePath)
            imageView.setImageBitmap(sourceBmp)
        } else {
            fragment.imageEditLayout?.setData(fragment.imageLightEditorPath)
            imageView.setImageBitmap(fragment.lightEditorBitmap)
        }
        fragment.activity?.startPostponedEnterTransition()
        fragment.showFinalBitmap(fragment.sourceBitmap)
    }
}
