package com.rallenia.obteto.common.chat

/**
 * Selects which layout the extension UI uses, IM or Space.
 */
enum class RongExtensionUIMode {
    /** IM 模式*/
    IM,

    /** Space模式 */
    Space;
}
