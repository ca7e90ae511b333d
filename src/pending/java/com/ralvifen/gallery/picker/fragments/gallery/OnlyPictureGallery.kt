/*
 * Configures the IM picker with no camera and a queue of nine, sharing sourceType 7 with
 * OnlyIMPictureGallery. On every count update the button shows the same confirm label whatever the
 * count, and confirmMode is set to 1.
 */
package com.ralvifen.gallery.picker.fragments.gallery

import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.global.GalleryConst

class OnlyPictureGallery : IMGallery() {

    companion object

    override val sourceType: Int
        get() = 7

    override val cameraMode: GalleryConst.CameraMode get() = GalleryConst.CameraMode.NONE

    override fun createSelectedQueue(): FixedOrderedQueue<PhotoInfo>  = FixedOrderedQueue(9)

    override fun updateSendText(selectedCount: Int) {
        sendButton?.text = getString(R.string.global_popupbutton_general_center_confirm)
        confirmMode = 1
    }

}
