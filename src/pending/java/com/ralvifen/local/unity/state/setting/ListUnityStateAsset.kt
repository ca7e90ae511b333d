/*
 * Keep-annotated tab entry with a nullable id, menu name and list of UnityStateBean items.
 */
package com.ralvifen.local.unity.state.setting

import androidx.annotation.Keep

@Keep
data class ListUnityStateAsset(
    val id: Int?,
    val menu_name: String?,
    val state_asset_list: List<UnityStateBean>?
)
