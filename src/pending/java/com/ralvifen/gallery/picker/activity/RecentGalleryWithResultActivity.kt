/*
 * Recent picker under gallery type 11, so its CameraConfig is keyed 11 and the base picks black.
 */
package com.ralvifen.gallery.picker.activity

class RecentGalleryWithResultActivity : RecentGalleryActivity() {
    override val galleryType: Int
        get() = 11
}
