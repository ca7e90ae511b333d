/*
 * Keep-annotated top-level holder that pairs a non-null cdn_domain with nullable
 * ListUnityStateAsset tabs.
 */
package com.ralvifen.local.unity.state.setting

import androidx.annotation.Keep

@Keep
data class ListUnityStateBean(
    val cdn_domain: String,
    val list: List<ListUnityStateAsset>?,
)
