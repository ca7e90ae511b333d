/*
 * Holds a local uri plus access and upload URLs for one image.
 */
package com.ralvifen.ugc.upload.bean

import androidx.annotation.Keep

@Keep
class ImageUploadBean(var uri: String? = null, var urlForAccess: String? = null, var urlForUpload: String? = null) {
    /**
     * Only uri and urlForUpload are checked; urlForAccess may be missing.
     */
    fun isEmpty(): Boolean {
        return uri.isNullOrEmpty() || urlForUpload.isNullOrEmpty()
    }

}
