/*
 * Appeal outcome data; defaults give no appeal, empty texts, close type 0.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

@Keep
data class AppealResult(
    val appeal_status: Int = -1,
    val appeal_content: String = "",
    val close_type: Int = 0,
    val close_text: String = ""
)
