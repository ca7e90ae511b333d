/*
 * QR picker with gallery type 4. Before super.onCreate it registers a CameraConfig under type 4,
 * with max size from key_max_size (default 1). It passes the intent extras as fragment arguments
 * and uses the class's simple name as the bar title.
 */
package com.ralvifen.gallery.picker.activity

import android.os.Bundle
import unnamed.CameraConfig
import unnamed.CameraManager2

class QrPickGalleryActivity : BaseGalleryActivity() {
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
        get() = 4

    override val barTitle: String?
        get() = QrPickGalleryActivity::class.simpleName
}
