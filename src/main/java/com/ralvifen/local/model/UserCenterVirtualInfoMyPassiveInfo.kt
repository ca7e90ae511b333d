/*
 * Immutable record for one passive entry: two integer identifiers and three text fields, kept
 * intact by @Keep.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class UserCenterVirtualInfoMyPassiveInfo(
    val passive_type: Int,
    val passive_id: Int,
    val passive_text: String,
    val speed_text: String,
    val state_info: String
)
