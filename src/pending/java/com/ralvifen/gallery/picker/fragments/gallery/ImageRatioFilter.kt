package com.ralvifen.gallery.picker.fragments.gallery

import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.gallery.picker.util.GallerySourceLoader

class ImageRatioFilter : GallerySourceLoader.AlbumProvider {

    override val albumTitle: String?
        get() = null

    private val MAX_RATIO = 2.2f

    /**
     * Accepts images whose longer side is less than 2.2 times the shorter side; images without a known size pass.
     */
    override fun accept(info: PhotoInfo, width: Int, height: Int): Boolean {
        // Images without a known size cannot be measured, so they are accepted rather than
        // filtered out.
        if (width <= 0 || height <= 0) {
            return true
        }
        val ratio: Float = Math.max(width, height).toFloat() / Math.min(width, height)
        // Exactly 2.2 is rejected; for 1000x2200 the ratio is 2.2, so the image is filtered out,
        // while 1000x2199 passes.
        return !(ratio >= MAX_RATIO)
    }

}
