/*
 * Ignores its string argument and calls deleteLastEmoji only when an edit text exists and its
 * selection end is above 0. A missing field or a cursor at the start does nothing.
 */
package com.ralvifen.local.chat.conversation.extension.component

import unnamed.EmoticonBoard

class EmoticonBoardSubscribeUi1(private val emoticonBoard: EmoticonBoard) : (String) -> Unit {
    override fun invoke(it: String) {
        val selectionEnd = emoticonBoard.viewModelOf.editText?.selectionEnd
        if (selectionEnd != null && selectionEnd > 0) {
            emoticonBoard.deleteLastEmoji()
        }
    }
}
