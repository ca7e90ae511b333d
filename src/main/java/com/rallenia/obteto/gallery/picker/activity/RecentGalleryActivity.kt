/*
 * Opens the base gallery in mode 9, with the selection limit taken from "key_max_size" (default
 * 1). The class is open so that subclasses can supply another mode.
 */
package com.rallenia.obteto.gallery.picker.activity

import android.os.Bundle
import com.rallenia.obteto.gallery.picker.global.GalleryOption
import com.rallenia.obteto.gallery.picker.global.GlobalConfig

open class RecentGalleryActivity : BaseGalleryActivity() {

    override fun configMode(): Int = 9

    public override fun init() {
        // Set before super.init so the fragment already has its arguments.
        fragment.arguments = intent.extras
        super.init()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        val maxSize = intent.getIntExtra("key_max_size", 1)
        val option = GalleryOption.Builder()
            .selectMaxSize(maxSize)
            .build()
        // configMode() is resolved at runtime, so a subclass that overrides it sends its own mode
        // here.
        GlobalConfig.initLocalGallery(configMode(), option)
        super.onCreate(savedInstanceState)
    }

}
