/*
 * @Keep keeps property names after shrinking, so they stay matched to JSON keys.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

@Keep
data class ResourceConfigBean(
    val material_asset: List<ResourceDownloadFileBean>?,
    val state_asset: List<ResourceDownloadFileBean>?
)
