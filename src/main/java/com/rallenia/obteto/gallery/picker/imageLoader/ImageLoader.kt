/*
 * Declares the contract for loading an image path into an ImageView, optionally also returning a
 * size.
 */
package com.rallenia.obteto.gallery.picker.imageLoader

import android.content.Context
import android.util.Size
import android.widget.ImageView

interface ImageLoader {
    fun displayImage(context: Context, path: String, imageView: ImageView)
    fun displayImageWithSize(context: Context, path: String, imageView: ImageView): Size
}
