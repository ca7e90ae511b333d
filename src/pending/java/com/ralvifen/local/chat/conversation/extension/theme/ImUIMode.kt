/*
 * Declares two constants, Empty and NotEmpty, with no fields or behavior.
 */
package com.ralvifen.local.chat.conversation.extension.theme

enum class ImUIMode {
    Empty,
    NotEmpty
}
