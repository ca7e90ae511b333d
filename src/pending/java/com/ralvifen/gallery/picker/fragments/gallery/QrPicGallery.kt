/*
 * Configures the IM picker with no camera, sourceType 4 and a queue of capacity 1. On every count
 * update it shows the scan-from-album label, hides the preview button and sets confirmMode to 4.
 */
package com.ralvifen.gallery.picker.fragments.gallery

import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.utils.makeGone
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.global.GalleryConst

class QrPicGallery : IMGallery() {

    companion object

    override val sourceType: Int
        get() = 4

    override val cameraMode: GalleryConst.CameraMode get() = GalleryConst.CameraMode.NONE

    override fun createSelectedQueue(): FixedOrderedQueue<PhotoInfo> = FixedOrderedQueue(1)

    override fun updateSendText(selectedCount: Int) {
        sendButton?.text = getString(R.string.relationship_addfriend_scanqr_albums_option)
        previewButton?.makeGone()
        confirmMode = 4
    }
}
