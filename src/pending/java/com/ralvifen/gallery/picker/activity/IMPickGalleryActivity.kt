/*
 * IM picker whose gallery type comes from key_confirm_mode (default 7), with max size from
 * key_max_size (default 9). onCreate reads the mode before super.onCreate, so galleryType and the
 * CameraConfig registered under it agree when the base builds the fragment. Its bar title is the
 * class's simple name.
 */
package com.ralvifen.gallery.picker.activity

import android.os.Bundle
import unnamed.CameraConfig
import unnamed.CameraManager2

class IMPickGalleryActivity : BaseGalleryActivity() {
    private var confirmMode: Int = 7

    override fun init() {
        fragment.arguments = intent.extras
        super.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        confirmMode = intent.getIntExtra("key_confirm_mode", 7)
        val maxSize = intent.getIntExtra("key_max_size", 9)

        CameraManager2.setConfig(
            confirmMode,
            CameraConfig.Builder()
                .apply { setMaxSize(maxSize) }
                .build()
        )

        super.onCreate(savedInstanceState)
    }

    override val galleryType: Int
        get() = confirmMode

    override val barTitle: String?
        get() = IMPickGalleryActivity::class.simpleName
}
