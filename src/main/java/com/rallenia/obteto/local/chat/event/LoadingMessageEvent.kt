package com.rallenia.obteto.local.chat.event

/**
 * 消息loading
 */
class LoadingMessageEvent(
    var isAddOrRemove: Boolean,
    var msgId: String
)
