/*
 * Passes the launching intent's extras to the gallery fragment and registers a camera config under
 * galleryType 1, using a maximum size taken from the intent.
 */
package com.ralvifen.gallery.picker.activity

import android.os.Bundle

import unnamed.CameraConfig
import unnamed.CameraManager

class TodayPickGalleryActivity : BaseGalleryActivity() {
    override val galleryType: Int
        get() = 1

    override fun init() {
        fragment.arguments = intent.extras
        super.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Defaults to 1 when the extra is missing.
        val maxSize = intent.getIntExtra("key_max_size", 1)
        // This runs before super.onCreate, so the config is registered before the base class's
        // creation runs.
        CameraManager.addConfig(galleryType, CameraConfig.Builder().apply { setMaxSize(maxSize) }.build())
        super.onCreate(savedInstanceState)
    }
}
