/*
 * IMGallery variant for picking one image from the albums for QR scanning. It has no camera, a
 * selection queue sized to one, and a confirm label that does not change.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.global.GalleryConst

/**
 * 仅二维码图片
 */
class QrPicGallery : IMGallery() {

    override val mode: Int get() {
        return 4
    }

    override val cameraMode: GalleryConst.CameraMode get() {
        return GalleryConst.CameraMode.NONE
    }

    override fun configUITheme(): Int {
        return 1
    }

    override fun initSelectQueue(): FixedOrderedQueue<PhotoInfo> {
        return FixedOrderedQueue(MAX_CHOOSE_SIZE)
    }

    /**
     * Ignores chooseSize. Each update sets the same fixed label, hides the preview text view again
     * and sets confirm mode 4.
     */
    override fun updateSendBtnText(chooseSize: Int) {
        btnSend?.text = getString( R.string.relationship_addfriend_scanqr_albums_option )
        tvPreview?.makeGone()
        setConfirmMode( 4 )
    }

    companion object{
        /**
         * Sizes the selection queue built in initSelectQueue to one picture.
         */
        const val MAX_CHOOSE_SIZE = 1
    }

}
