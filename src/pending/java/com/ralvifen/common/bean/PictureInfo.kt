/*
 * Mutable holder for one picture's path, URI, name, pixel dimensions and byte size, defaulting to
 * null or zero.
 */
package com.ralvifen.common.bean

import android.net.Uri

data class PictureInfo(
    var path: String? = null,
    var uri: Uri? = null,
    var name: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var size: Long = 0L
)
