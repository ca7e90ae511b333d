/*
 * States of the whats-up flow. The picture callbacks reset IReceive to NormalState after a
 * source-type-1 send.
 */
package com.rallenia.obteto.local.chat.conversation.extension

enum class WhatsUpState {
    NormalState,
    ISendState,
    IReceive
}
