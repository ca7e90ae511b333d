/*
 * Lists three states, NormalState, ISendState and IReceive, with no data attached.
 */
package com.ralvifen.local.chat.conversation.extension

enum class WhatsUpState {
    NormalState,
    ISendState,
    IReceive
}
