/*
 * Contract for supplying emoticon tabs grouped under string keys for a conversation type and
 * target.
 */
package com.rallenia.obteto.local.chat.conversation.extension

import com.md.imlib.model.Conversation
import com.rallenia.obteto.local.chat.conversation.extension.component.emoticon.IEmoticonTab

interface IExtensionConfig{
    fun getEmoticonTabs(
        conversationType: Conversation.ConversationType?,
        targetId: String?
    ): Map<String, List<IEmoticonTab>>
}
