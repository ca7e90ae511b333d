/*
 * Maps each chat theme to an extension UI mode; Story and Idea use IM.
 */
package com.rallenia.obteto.common.chat

enum class ThemeMode(var rongExtensionUiMode:RongExtensionUIMode) {
    IM(RongExtensionUIMode.IM),
    Space(RongExtensionUIMode.Space),
    Story(RongExtensionUIMode.IM),
    Idea(RongExtensionUIMode.IM),
}
