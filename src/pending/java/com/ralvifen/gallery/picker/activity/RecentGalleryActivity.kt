/*
 * Recent-items picker with gallery type 9, one of the types the base gives R.color.white. It
 * registers a CameraConfig under its galleryType, with max size from key_max_size (default 1). It
 * stays open so subclasses can change the type.
 */
package com.ralvifen.gallery.picker.activity

import android.os.Bundle
import com.ralvifen.common.event.BackPressedEvent
import org.greenrobot.eventbus.EventBus
import unnamed.CameraConfig
import unnamed.CameraManager2

open class RecentGalleryActivity : BaseGalleryActivity() {
    override fun init() {
        fragment.arguments = intent.extras
        super.init()
    }

    override fun onBackPressed() {
        // The BackPressedEvent is posted after the base handling, even when the fragment consumed
        // the press and the activity stays open.
        super.onBackPressed()
        EventBus.getDefault().post(BackPressedEvent())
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
        get() = 9
}
