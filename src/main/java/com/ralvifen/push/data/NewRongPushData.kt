/*
 * Push payload with action, custom notification text and a type defaulting to 0.
 */
package com.ralvifen.push.data

import androidx.annotation.Keep

@Keep
data class NewRongPushData(
    val action: String,
    val customNotification: String,
    val type: Int = 0
)
