/*
 * Deprecated picker that only sets gallery type 0 and keeps the base defaults.
 */
package com.ralvifen.gallery.picker.activity

@Deprecated("Deprecated")
class NewArrivalGalleryActivity : BaseGalleryActivity() {
    override val galleryType: Int
        get() = 0
}
