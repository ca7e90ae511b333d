package com.rallenia.obteto.push.bean

import androidx.annotation.Keep

/**
 * Every field is a nullable var with a default, so an empty instance can be built and filled
 * later.
 */
@Keep
data class FCMPushData(
    var _notification: Notification? = null,
    var originNotification: Notification? = null,
    var collapse_id: String? = "",
    var extra: Extra? = null,
    var trans_info: TransInfo? = null,
    var push_content: String? = null,
    var push_version: String? = null
)
