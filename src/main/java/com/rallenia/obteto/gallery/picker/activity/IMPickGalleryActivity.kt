/*
 * Opens the gallery picker with a mode and selection limit taken from the intent, with defaults of
 * 7 and 9. It sets up the gallery config for that mode before the base builds the fragment.
 */
package com.rallenia.obteto.gallery.picker.activity

import android.os.Bundle

import com.rallenia.obteto.gallery.picker.global.GalleryOption
import com.rallenia.obteto.gallery.picker.global.GlobalConfig

/**
 *  相册选择界面
 */
class IMPickGalleryActivity : BaseGalleryActivity() {
    /**
     * Holds 7 until onCreate reads "key_confirm_mode"; configMode() returns this value.
     */
    private var keyConfirmMode = 7
    override fun configMode(): Int {
        return keyConfirmMode
    }

    override fun configTag(): String? {
        return IMPickGalleryActivity::class.simpleName
    }

    override fun init() {
        fragment.arguments = intent.extras
        super.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate, because the base calls configMode() when it builds
        // the fragment.
        keyConfirmMode = intent.getIntExtra("key_confirm_mode", 7)
        val maxSize = intent.getIntExtra("key_max_size", 9)
        GlobalConfig.initLocalGallery(
            keyConfirmMode,
            GalleryOption.Builder().selectMaxSize(maxSize).build()
        )
        super.onCreate(savedInstanceState)

    }

}
