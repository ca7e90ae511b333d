/*
 * Carries one state result record, where only image_url and bk_img may be null; @Keep stops
 * shrinking from removing or renaming it.
 */
package com.ralvifen.local.unity.state.setting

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
