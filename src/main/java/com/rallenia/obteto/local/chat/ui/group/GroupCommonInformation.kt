/*
 * Holds one shared, mutable CreateGroupChatBaseData reference, null until something assigns it.
 */
package com.rallenia.obteto.local.chat.ui.group

import com.rallenia.obteto.local.model.CreateGroupChatBaseData

object  GroupCommonInformation {
    var createGroupChatBaseData : CreateGroupChatBaseData? = null
}
