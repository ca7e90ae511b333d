/*
 * Holds a push action's route, parameters and optional badge; @Keep preserves it for Gson mapping.
 */
package com.rallenia.obteto.push.bean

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
