/*
 * Groups one menu's state entries under an id and menu_name, and any of these fields may be null.
 */
package com.rallenia.obteto.local.unity.state.setting

import androidx.annotation.Keep

@Keep
data class ListUnityStateAsset(
    val id: Int?,
    val menu_name: String?,
    val state_asset_list: List<UnityStateBean>?
)
