/*
 * IMGallery variant with no camera entry and a selection queue fixed at nine items, set by its own
 * constant rather than GlobalConfig.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.global.GalleryConst

/**
 * 仅IM下载选择图片
 */
class OnlyIMPictureGallery : IMGallery() {

    override val mode: Int get() {
        return 10
    }

    override val cameraMode: GalleryConst.CameraMode get() {
        return GalleryConst.CameraMode.NONE
    }

    override fun configUITheme(): Int {
        return 0
    }

    override fun initSelectQueue(): FixedOrderedQueue<PhotoInfo> {
        return FixedOrderedQueue(MAX_CHOOSE_SIZE)
    }

    /**
     * Uses confirm style 0 and passes whether anything is chosen, so the label can differ between
     * zero and some picks. It then sets confirm mode 10, matching this screen's mode value.
     */
    override fun updateSendBtnText(chooseSize: Int) {
        btnSend?.text =
            GalleryConst.getConfirmString(requireContext(), 0, chooseSize != 0, chooseSize)
        setConfirmMode(10)
    }

    companion object {
        const val MAX_CHOOSE_SIZE = 9
    }
}
