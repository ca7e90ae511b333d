/*
 * Declares a single callback that signals the gallery has finished.
 */
package com.rallenia.obteto.gallery.picker.interfaces

interface IGalleryCommonAction {

    fun onGalleryFinish()
}
