/*
 * Open IMGallery variant for pictures only, with no camera. Its selection limit is looked up from
 * GlobalConfig using mode 7, and its confirm button uses style and mode 1. Subclasses can override
 * these members.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.global.GalleryConst
import com.rallenia.obteto.gallery.picker.global.GlobalConfig

/**
 * 仅选择相册图片
 */
open class OnlyPictureGallery : IMGallery() {

    override val mode: Int get() {
        return 7
    }

    override val cameraMode: GalleryConst.CameraMode get() {
        return GalleryConst.CameraMode.NONE
    }

    override fun configUITheme(): Int {
        return 1
    }

    /**
     * The limit comes from the configured option for this mode, so changing GlobalConfig changes
     * how many pictures can be chosen.
     */
    override fun initSelectQueue(): FixedOrderedQueue<PhotoInfo> {
        return FixedOrderedQueue(GlobalConfig.getGalleryOption(mode).selectMaxSize)
    }

    /**
     * Unlike the IM-only variant, this always passes true as the third argument, whatever
     * chooseSize is.
     */
    override fun updateSendBtnText(chooseSize: Int) {
        btnSend?.text =
            GalleryConst.getConfirmString(requireContext(), 1, true, chooseSize)
        setConfirmMode(1)
    }

    companion object {
        const val MAX_CHOOSE_SIZE = 9
    }
}
