/*
 * Holds a conversation's id, type and last user, all nullable with defaults.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

/**
 * Shrinkers must not rename or drop these snake_case fields.
 */
@Keep
data class ConversationsBean(
    var conversation_id: String? = null,//|会话id|
    var conversation_type: Int? = 0,//|会话类型|
    var last_user_id: String? = null//|会话最后用户|

)
