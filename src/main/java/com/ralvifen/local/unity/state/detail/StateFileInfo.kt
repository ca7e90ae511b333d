/*
 * One state file; asset_id and file_url default to empty strings.
 */
package com.ralvifen.local.unity.state.detail

import androidx.annotation.Keep

@Keep
data class StateFileInfo(
    val virtual_state_name:String?,
    val asset_id: String = "",
    val file_url:String = ""
)
