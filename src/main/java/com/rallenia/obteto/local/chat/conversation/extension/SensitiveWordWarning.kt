/*
 * Warns the user before sending text that the sensitive-word filter matched. It builds a
 * SystemDialog on the current top activity with request code 17. The positive listener sends the
 * message and stores a per-target timestamp, and the negative listener does nothing. The sensitive
 * types, text, config and origin JSON are handed to the positive listener unchanged.
 */
package com.rallenia.obteto.local.chat.conversation.extension

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.chat.R
import com.rallenia.obteto.local.chat.entity.BigTextConfig
import com.rallenia.obteto.sensitive.SensitiveWordLoader
import org.json.JSONObject
import utils.AppStateObservable

/** 敏感词提示 */
internal fun showSensitiveWordWarning(
    model: RongExtensionViewModel,
    sensitiveFilterResult: Set<SensitiveWordLoader.SensitiveType>,
    text: String,
    bigTextConfig: BigTextConfig?,
    origin: JSONObject
) {
    val topActivity = AppStateObservable.getTopActivity()
    // Precondition: the top activity must be a FragmentActivity, otherwise this cast throws.
    val supportFragmentManager = (topActivity as FragmentActivity).supportFragmentManager
    // The dialog cannot be cancelled and its cancel view is hidden, leaving the two buttons as the
    // shown choices.
    SystemDialog.create(supportFragmentManager)
        .setTitle(getStrRes(R.string.message_pop_title_top_warning))
        .setContent(getStrRes(R.string.message_pop_subtitle_middle_warning))
        .setPositive(getStrRes(R.string.global_share_chat_popup_button_share))
        .setNegative(getStrRes(R.string.global_popupbutton_general_center_think))
        .setCanCancelable(false)
        .showCancelView(false)
        .setRequestCode(17)
        .setListener(
            SensitiveSendPositiveListener(
                sensitiveFilterResult,
                model,
                text,
                bigTextConfig,
                origin
            )
        )
        .setListener(SensitiveSendNegativeListener())
        .show(topActivity)
}
