/*
 * Groups an optional Action with customNotification and pushVersion strings, all nullable.
 */
package com.ralvifen.push.bean

import androidx.annotation.Keep

@Keep
data class Extra(
    val action: Action?,
    val customNotification: String?,
    val pushVersion: String?
)
