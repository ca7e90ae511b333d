/*
 * Carries one image upload's paths; isEmpty flags a null or empty source or upload path but never
 * checks the access URL.
 */
package com.rallenia.obteto.ugc.upload.bean

import androidx.annotation.Keep

@Keep
class ImageUploadBean(
    /**
     * 上传源路径
     */
    var uri: String? = null,
    // 上传成功之后，返回的URL地址
    var urlForAccess: String? = null,
    // 上传路径
    var urlForUpload: String? = null,
) {
    /**
     * 判断源路径或上传路径是否为空
     */
    fun isEmpty(): Boolean {
        return this.uri.isNullOrEmpty() || this.urlForUpload.isNullOrEmpty()
    }
}
