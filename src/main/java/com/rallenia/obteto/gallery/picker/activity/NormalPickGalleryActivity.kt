/*
 * Opens the gallery picker in mode 5 and sets up the gallery config for that mode before the base
 * builds the fragment, with a selection limit from "key_max_size" that defaults to 1.
 */
package com.rallenia.obteto.gallery.picker.activity

import android.os.Bundle

import com.rallenia.obteto.gallery.picker.global.GalleryOption
import com.rallenia.obteto.gallery.picker.global.GlobalConfig

/**
 *  相册选择界面
 */
class NormalPickGalleryActivity : BaseGalleryActivity() {

    override fun configMode(): Int {
        return 5
    }

    override fun init() {
        // Replaces any arguments the base merged with the raw intent extras before the commit.
        fragment.arguments = intent.extras
        super.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val maxSize = intent.getIntExtra("key_max_size", 1)
        GlobalConfig.initLocalGallery(
            configMode(),
            GalleryOption.Builder().selectMaxSize(maxSize).build()
        )
        super.onCreate(savedInstanceState)

    }

}
