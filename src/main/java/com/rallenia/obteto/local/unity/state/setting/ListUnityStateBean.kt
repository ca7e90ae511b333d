/*
 * Pairs a non-null cdn_domain string with a nullable list of menu groups.
 */
package com.rallenia.obteto.local.unity.state.setting

import androidx.annotation.Keep

@Keep
data class ListUnityStateBean(
    val cdn_domain: String,
    val list: List<ListUnityStateAsset>?
)
