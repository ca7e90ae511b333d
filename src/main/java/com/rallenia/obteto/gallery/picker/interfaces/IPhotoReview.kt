/*
 * Defines the calls for checking, refreshing and dismissing a photo review display.
 */
package com.rallenia.obteto.gallery.picker.interfaces

interface IPhotoReview {

    fun isShowing(): Boolean

    fun refresh()

    fun dismiss()
}
