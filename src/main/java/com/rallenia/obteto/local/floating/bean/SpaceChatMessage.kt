package com.rallenia.obteto.local.floating.bean

import com.md.imlib.model.Message

/**
 * Empty strings and zeros stand for unset fields; message is null until an underlying message is
 * attached.
 */
class SpaceChatMessage(
    var content: String = "",
    var targetId: String = "",
    var senderId: String = "",
    var senderName: String = "",
    var isSender: Boolean = false,
    var messageType: String = "",
    var time: Long = 0,
    var state: Int = 0,
    var message: Message? = null,
    var oldContent: String = "",
    var msgId: String = "",
    var receiveTime: Long = 0,
    var fallBackUrl: String = ""
)
