/*
 * Gallery page that uses mode 0 with the base setup unchanged.
 */
package com.rallenia.obteto.gallery.picker.activity

/**
 * 新到的图片
 */
@Deprecated("Deprecated")
class NewArrivalGalleryActivity : BaseGalleryActivity() {

    override fun configMode(): Int {
        return 0
    }

}
