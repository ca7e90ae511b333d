/*
 * Holds one state result as an immutable record, in which only image_url and bk_img may be null.
 */
package com.rallenia.obteto.local.unity.state.setting

import androidx.annotation.Keep

@Keep
data class UnityStateResultBean(
    val state_asset_id: Int,
    val state_text: String,
    val publish_type: Int,
    val user_id: Long,
    val image_url: String?,
    val status: Int,
    val bk_img: String?,
    val index: Int
)
