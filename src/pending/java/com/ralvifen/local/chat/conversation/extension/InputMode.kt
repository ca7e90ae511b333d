/*
 * Enumerates the input modes that the conversation extension can be in.
 */
package com.ralvifen.local.chat.conversation.extension

enum class InputMode {
    TextInput,
    VoiceInput,
    EmoticonMode,
    SearchMode,
    PhotoMode,
    RecommendMode,
    VoiceMapInput,
    NorMalMode,
    NewPlay
}
