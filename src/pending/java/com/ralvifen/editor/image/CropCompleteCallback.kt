/*
 * Ends a crop by resetting the selection, animating with AnimMode.NONE, dismissing the loading
 * dialog, hiding the contrast view, calling setIntercept(false) on the image list and reporting
 * the constructor's image as edited.
 */
package com.ralvifen.editor.image

import android.graphics.Bitmap
import android.view.View
import com.ralvifen.common.anim.AnimMode
import com.ralvifen.common.bean.PLogImage

class CropCompleteCallback(private val fragment: ImageListEditorFragment, private val currentPLog: PLogImage) :
        (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        fragment.adapter?.resetSelection(true)
        fragment.animateFragment(null, AnimMode.NONE)
        fragment.dismissLoadingDialog()
        fragment.binding.ivContrast.visibility = View.GONE
        fragment.binding.imageListView.setIntercept(false)
        fragment.adapter?.onImageEdited(currentPLog)
    }
}
