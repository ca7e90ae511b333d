/*
 * Groups a push's parsed Action, its custom-notification JSON string and its push version.
 */
package com.rallenia.obteto.push.bean

import androidx.annotation.Keep

@Keep
data class Extra(
    val action: Action?,

    val customNotification: String?,
    val pushVersion: String?
)
