/*
 * Floating picker with gallery type 6. Before super.onCreate it registers a CameraConfig under
 * type 6, with max size taken from key_max_size (default 1). Its init sets the fragment arguments
 * to the intent extras before the base attaches the fragment.
 */
package com.ralvifen.gallery.picker.activity

import android.os.Bundle
import unnamed.CameraConfig
import unnamed.CameraManager2

class FloatingPickGalleryActivity : BaseGalleryActivity() {
    override fun init() {
        fragment.arguments = intent.extras
        super.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val maxSize = intent.getIntExtra("key_max_size", 1)

        CameraManager2.setConfig(
            galleryType,
            CameraConfig.Builder()
                .apply { setMaxSize(maxSize) }
                .build()
        )

        super.onCreate(savedInstanceState)
    }

    override val galleryType: Int
        get() = 6
}
