/*
 * Target id, conversation type, optional JSON params and a status defaulting to 1.
 */
package com.rallenia.obteto.local.chat.ui.bean

import com.md.imlib.model.Conversation
import org.json.JSONObject

data class ActiveActionMessageBean(
    val targetId: String,
    val type: Conversation.ConversationType?,
    var params: JSONObject? = null,
    var status:Int = 1
)
