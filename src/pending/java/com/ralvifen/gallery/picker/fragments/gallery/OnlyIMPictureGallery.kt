/*
 * Configures the IM picker with no camera and a queue of nine. Every selection change rebuilds the
 * send label from the current count, turns on its toggle once anything is picked, and sets
 * confirmMode to 10.
 */
package com.ralvifen.gallery.picker.fragments.gallery

import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.global.GalleryConst

class OnlyIMPictureGallery : IMGallery() {

    companion object

    override val sourceType: Int
        get() = 7

    override val cameraMode: GalleryConst.CameraMode get() = GalleryConst.CameraMode.NONE

    override fun createSelectedQueue(): FixedOrderedQueue<PhotoInfo> {
        return FixedOrderedQueue(9)
    }

    override fun updateSendText(selectedCount: Int) {
        sendButton?.text = GalleryConst.getSendButtonText(requireContext(), homeFrom = 0, homeToggle = selectedCount != 0, count = selectedCount)
        confirmMode = 10
    }
}
