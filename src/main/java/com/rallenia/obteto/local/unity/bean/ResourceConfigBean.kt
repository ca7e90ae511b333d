/*
 * Groups downloadable files into material and state asset lists, either possibly null.
 */
package com.rallenia.obteto.local.unity.bean

import androidx.annotation.Keep

@Keep
data class ResourceConfigBean(
    val material_asset: List<ResourceDownloadFileBean>?,
    val state_asset: List<ResourceDownloadFileBean>?
)
