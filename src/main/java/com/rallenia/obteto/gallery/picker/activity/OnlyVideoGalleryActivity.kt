/*
 * Gallery page in mode 8 that passes the raw intent extras to the fragment.
 */
package com.rallenia.obteto.gallery.picker.activity

class OnlyVideoGalleryActivity : BaseGalleryActivity() {

    override fun configMode(): Int {
        return 8
    }

    override fun init() {
        fragment.arguments = intent.extras
        super.init()
    }

}
