/*
 * Inserts the received string at the edit text's selection start and refuses with a toast once the
 * text has 299 or more characters. After an insert, it refreshes the edit text through the view
 * model when the extension is enabled.
 */
package com.ralvifen.local.chat.conversation.extension.component

import com.ralvifen.local.chat.R

import unnamed.EmoticonBoard
import unnamed.ToastUtils

class EmoticonBoardSubscribeUi2(private val emoticonBoard: EmoticonBoard) : (String) -> Unit {
    override fun invoke(it: String) {
        val symbolHead = emoticonBoard.viewModelOf.editText?.selectionStart
        if (symbolHead != null) {
            emoticonBoard.viewModelOf.editText?.text?.let { content ->
                if (content.length >= 299) {
                    ToastUtils.showToast(R.string.content_exceed_the_limit_unable_to_send)
                    // Because let is inline, this return leaves invoke itself, so updateEditText
                    // is skipped as well.
                    return
                }
                // An insert lands at the cursor position that was read before the length check.
                content.insert(symbolHead, it)
            }
            if (emoticonBoard.viewModelOf.isExtensionEnabled) {
                emoticonBoard.viewModelOf.updateEditText()
            }
        }
    }
}
