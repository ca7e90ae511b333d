/*
 * UI modes for the Rong extension: IM or Space.
 */
package com.ralvifen.common.chat

enum class RongExtensionUIMode {
    IM,
    Space,
}
