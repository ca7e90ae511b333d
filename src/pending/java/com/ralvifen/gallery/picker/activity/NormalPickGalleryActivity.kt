/*
 * Normal picker with gallery type 5. Before super.onCreate it registers a CameraConfig under type
 * 5, with max size from key_max_size (default 1). It passes the intent extras as fragment
 * arguments.
 */
package com.ralvifen.gallery.picker.activity

import android.os.Bundle
import unnamed.CameraConfig
import unnamed.CameraManager2

class NormalPickGalleryActivity : BaseGalleryActivity() {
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
        get() = 5
}
