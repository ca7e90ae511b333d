/*
 * One downloadable asset: id, URL, MD5 checksum and a local path that is not read from JSON.
 */
package com.rallenia.obteto.local.unity.bean

import android.text.TextUtils

import androidx.annotation.Keep

@Keep
data class ResourceDownloadFileBean(
        val asset_id: String,
        val file_url: String,
        val file_md5: String,
        @Transient
        var local_file_path: String?//不在json字段中
) {
    /**
     * True only if the id, URL and MD5 are all non-null with nonzero length; a string of spaces
     * still passes.
     */
    fun canDownload(): Boolean {
        return !TextUtils.isEmpty(asset_id) &&
               !TextUtils.isEmpty(file_url) &&
               !TextUtils.isEmpty(file_md5)
    }
}
