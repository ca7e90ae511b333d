/*
 * One downloadable file entry; local_file_path is @Transient, so Gson skips it.
 */
package com.ralvifen.local.unity.bean

import android.text.TextUtils

import androidx.annotation.Keep

@Keep
data class ResourceDownloadFileBean(
    val asset_id: String,
    val file_url: String,
    val file_md5: String,
    @Transient
    var local_file_path: String?,
) {
    /**
     * This returns true only when all three strings are non-empty, and a whitespace-only value
     * still counts as present.
     */
    fun canDownload(): Boolean {
        return !TextUtils.isEmpty(asset_id)&&!TextUtils.isEmpty(file_url)&&!TextUtils.isEmpty(file_md5)
    }
}
