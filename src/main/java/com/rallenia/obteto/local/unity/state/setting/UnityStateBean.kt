/*
 * One state item with a name, thumbnail and file paths, and an optional tag.
 */
package com.rallenia.obteto.local.unity.state.setting

import androidx.annotation.Keep

/**
 * Only isShow and unsupported can change after construction, and both start as false.
 */
@Keep
data class UnityStateBean(
    val item_id: String = "",
    val show_name: String = "",
    val thumb_path: String = "",
    val file_path: String = "",
    val tag: UnityStateTag?,
    var isShow: Boolean = false,
    var unsupported: Boolean = false,
)
