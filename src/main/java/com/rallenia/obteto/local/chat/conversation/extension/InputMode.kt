/*
 * Enumerates the input panel's modes: text, voice, emoticon, search and photo input, plus further
 * named modes.
 */
package com.rallenia.obteto.local.chat.conversation.extension

enum class InputMode {
    /**
     * 文本输入
     */
    TextInput,

    /**
     * 语音输入
     */
    VoiceInput,

    /**
     * 表情输入
     */
    EmoticonMode,

    /**
     * 搜索模式
     */
    SearchMode,

    /**
     * 图片模式
     */
    PhotoMode,
    RecommendMode,
    VoiceMapInput,
    NorMalMode,
    NewPlay,
    ChatAssistantMode
}
