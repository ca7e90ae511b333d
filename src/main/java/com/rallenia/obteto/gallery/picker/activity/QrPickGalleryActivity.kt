/*
 * Opens the base gallery in mode 4, allowing as many selections as the "key_max_size" extra says
 * (default 1). The global gallery config is set before the base onCreate runs, and init passes the
 * intent extras to the fragment.
 */
package com.rallenia.obteto.gallery.picker.activity

import android.os.Bundle
import com.rallenia.obteto.gallery.picker.global.GalleryOption
import com.rallenia.obteto.gallery.picker.global.GlobalConfig

class QrPickGalleryActivity : BaseGalleryActivity() {

    override fun configTag(): String? = QrPickGalleryActivity::class.simpleName

    override fun configMode(): Int = 4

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
        // Runs before super.onCreate, so GlobalConfig already holds this mode and option when the
        // base onCreate executes.
        GlobalConfig.initLocalGallery(configMode(), option)
        super.onCreate(savedInstanceState)
    }

}
