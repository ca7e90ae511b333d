/*
 * Passes the text and the nullable big-text config to model.sendTextMessage unchanged.
 */
package com.rallenia.obteto.local.chat.conversation.extension

import com.rallenia.obteto.local.chat.entity.BigTextConfig

internal fun sendTextAfterCostCheck(
    model: RongExtensionViewModel,
    text: String,
    bigTextConfig: BigTextConfig?
) {
    model.sendTextMessage(text, bigTextConfig)
}
