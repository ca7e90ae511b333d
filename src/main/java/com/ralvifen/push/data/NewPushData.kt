/*
 * Holds three string fields of a push payload, kept from code shrinking.
 */
package com.ralvifen.push.data

import androidx.annotation.Keep

@Keep
data class NewPushData(
    val _notification: String,
    val extra: String,
    val trans_info: String
)
