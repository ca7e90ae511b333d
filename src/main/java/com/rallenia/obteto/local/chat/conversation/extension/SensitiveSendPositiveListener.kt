/*
 * Runs when the sensitive-word warning is confirmed. It sends the text with a wordsType derived
 * from the detected sensitive types. It then records the current time under the target id in the
 * origin JSON and saves that JSON to MMKV as "sensitiveFilterResult".
 */
package com.rallenia.obteto.local.chat.conversation.extension

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.local.chat.entity.BigTextConfig
import com.rallenia.obteto.sensitive.SensitiveWordLoader
import org.json.JSONObject

internal class SensitiveSendPositiveListener(
    private val sensitiveFilterResult: Set<SensitiveWordLoader.SensitiveType>,
    private val model: RongExtensionViewModel,
    private val text: String,
    private val bigTextConfig: BigTextConfig?,
    private val origin: JSONObject
) : OnDialogPositiveListener {
    override fun onPositiveButtonClicked(requestCode: Int) {
        // A set of exactly two types maps to 1. Otherwise the first type's ordinal is used, so
        // ordinal 2 gives 2. An empty set makes first() throw.
        val wordsType: Int = if (sensitiveFilterResult.size == 2) {
            1
        } else {
            val typeResult = sensitiveFilterResult.first().ordinal
            typeResult
        }

        model.sendTextMessage(text, bigTextConfig, wordsType)
        // The send is issued before the timestamp is written. A null target id falls back to the
        // "" key.
        origin.put(model.mTargetId ?: "", System.currentTimeMillis())
        MMKVHelper.putValue("sensitiveFilterResult", origin.toString())
    }
}
