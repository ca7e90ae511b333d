/*
 * Push tracking fields, kept for JSON mapping.
 */
package com.ralvifen.push.bean

import androidx.annotation.Keep

@Keep
data class TransInfo(
        val message_id: String, val push_channel: String, val push_type: String, val userid: String)
