/*
 * Opens the base gallery in mode 1, with the selection limit taken from "key_max_size" (default
 * 1). GlobalConfig is set up before the base onCreate runs.
 */
package com.rallenia.obteto.gallery.picker.activity

import android.os.Bundle
import com.rallenia.obteto.gallery.picker.global.GalleryOption
import com.rallenia.obteto.gallery.picker.global.GlobalConfig

class TodayPickGalleryActivity : BaseGalleryActivity() {

    override fun configMode(): Int = 1

    public override fun init() {
        // Set before super.init so the fragment already has its arguments.
        fragment.arguments = intent.extras
        super.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val maxSize = intent.getIntExtra("key_max_size", 1)
        val option = GalleryOption.Builder()
            .selectMaxSize(maxSize)
            .build()
        GlobalConfig.initLocalGallery(configMode(), option)
        super.onCreate(savedInstanceState)
    }

}
