package com.rallenia.obteto.local.chat.conversation.extension.component.whatup

import com.md.imlib.model.Message

/**
 * Pairs an optional Message with its optional list position; both start null.
 */
class WhatsUpData {
    var messageInfo: Message? = null
    //消息的位置
    var position: Int? = null
}
