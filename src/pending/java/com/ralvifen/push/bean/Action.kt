/*
 * Push action payload; parameters, path and push_data are required, while the other fields have
 * defaults.
 */
package com.ralvifen.push.bean

import androidx.annotation.Keep

@Keep
data class Action(
    val badge: Badge? = null,
    val im_version: String = "",
    val parameters: String,
    val path: String,
    val push_data: String,
    val customNotification: String? = null
)
