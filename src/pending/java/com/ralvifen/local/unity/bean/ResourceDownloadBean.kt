/*
 * @Keep-protected download payload: a file list plus an optional mask image entry.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class ResourceDownloadBean(
    val file_list: List<ResourceFileBean>,
    val mask_image_url: ResourceDownloadFileBean?
)
