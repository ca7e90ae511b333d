/*
 * Immutable appeal record with a status, content and close type; the status defaults to -1 and the
 * close type to 0.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class AppealResult(
    val appeal_status: Int = -1,
    val appeal_content: String = "",
    val close_type: Int = 0
)
