/*
 * Pairs a required list of resource files with an optional mask image file.
 */
package com.rallenia.obteto.local.unity.bean

import androidx.annotation.Keep

@Keep
data class ResourceDownloadBean(
    val file_list: List<ResourceFileBean>,
    val mask_image_url: ResourceDownloadFileBean?
)
