package com.rallenia.obteto.local.chat.conversation.extension.theme

/**
 * The chat page's interface mode, in no file of the tree; written from its caller (SpacePageModel, whose pages
 * start with a chat that is not empty).
 */
enum class ImUIMode {
    NotEmpty
}
