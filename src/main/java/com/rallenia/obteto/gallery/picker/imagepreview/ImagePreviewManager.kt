/*
 * Has a companion init() with an empty body, so calling it does nothing.
 */
package com.rallenia.obteto.gallery.picker.imagepreview

class ImagePreviewManager {
    companion object {
        fun init() {

        }
    }
}
