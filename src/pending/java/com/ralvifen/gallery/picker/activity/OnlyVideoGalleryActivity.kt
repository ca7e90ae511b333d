/*
 * Picker with gallery type 8 that passes the intent extras as fragment arguments.
 */
package com.ralvifen.gallery.picker.activity

class OnlyVideoGalleryActivity : BaseGalleryActivity() {
    override fun init() {
        fragment.arguments = intent.extras
        super.init()
    }

    override val galleryType: Int
        get() = 8
}
