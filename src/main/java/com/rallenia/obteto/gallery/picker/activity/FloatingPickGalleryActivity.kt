/*
 * Opens the gallery picker in mode 6 and sets up the gallery config for that mode before the base
 * builds the fragment, with a selection limit from "key_max_size" that defaults to 1.
 */
package com.rallenia.obteto.gallery.picker.activity

import android.os.Bundle

import com.rallenia.obteto.gallery.picker.global.GalleryOption
import com.rallenia.obteto.gallery.picker.global.GlobalConfig

/**
 *  相册选择界面
 */
class FloatingPickGalleryActivity : BaseGalleryActivity() {

    override fun configMode(): Int {
        return 6
    }

    override fun init() {
        // Replaces the fragment's arguments with the raw intent extras before the base commits it.
        fragment.arguments = intent.extras
        super.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val maxSize = intent.getIntExtra("key_max_size", 1)
        // Must run before super.onCreate, because the base builds the fragment there.
        GlobalConfig.initLocalGallery(
            configMode(),
            GalleryOption.Builder().selectMaxSize(maxSize).build()
        )
        super.onCreate(savedInstanceState)

    }

}
