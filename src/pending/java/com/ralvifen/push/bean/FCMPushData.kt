/*
 * Top-level push payload with mutable, defaulted properties, so it can be built with no arguments;
 * collapse_id defaults to an empty string, the rest to null.
 */
package com.ralvifen.push.bean

import androidx.annotation.Keep

@Keep
data class FCMPushData(
    var _notification: Notification? = null,
    var collapse_id: String? = "",
    var extra: Extra? = null,
    var trans_info: TransInfo? = null,
    var push_content: String? = null,
    var push_version: String? = null
)
