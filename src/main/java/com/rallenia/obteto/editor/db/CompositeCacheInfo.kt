/*
 * Plain holder for the source and final composite image and video paths, photo ids and crop flag.
 */
package com.rallenia.obteto.editor.db

class CompositeCacheInfo {
    var srcWebpPath: String? = null
    var srcVideoPath: String? = null
    var finalImagePath: String? = null
    var finalVideoPath: String? = null

    var photoIds: String? = null
    var isImageCrop = false
}
