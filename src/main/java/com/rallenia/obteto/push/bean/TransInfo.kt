/*
 * Holds four non-null strings that cannot be reassigned; @Keep stops code shrinking from removing
 * or renaming them.
 */
package com.rallenia.obteto.push.bean

import androidx.annotation.Keep

@Keep
data class TransInfo(
    val message_id: String,
    val push_channel: String,
    val push_type: String,
    val userid: String
)
