package com.ralvifen.editor.image

import android.graphics.Bitmap
import com.ralvifen.editor.TransformImageView

internal class LoadImageCoroutine(private val fragment: EditPictureFragment,
                                  private val imageView: TransformImageView,
                                  private val sourceBmp: Bitmap) {

    fun invokeSuspend() {
        // Light bitmap and light path only when live is off; otherwise the source image and path.
        if (!fragment.isLiveOn && fragment.lightBitmap != null) {
            fragment.editLayout?.setData(fragment.lightEditorPath)
            imageView.setImageBitmap(fragment.lightBitmap)
        } else {
            fragment.editLayout?.setData(fragment.imagePath)
            imageView.setImageBitmap(sourceBmp)
        }
        // Resumed only after the image is set, so the transition shows content.
        fragment.activity?.startPostponedEnterTransition()
        fragment.callApplyLightBitmap(fragment.originalBitmap)
    }
}
