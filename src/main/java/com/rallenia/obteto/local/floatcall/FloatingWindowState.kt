package com.rallenia.obteto.local.floatcall

import androidx.annotation.StringRes
import com.rallenia.obteto.R

/**
 * State of the voice-call floating window; type is the value kept in FloatInfo.floatState.
 * fullScreenText is the call page's tip for the caller, fullScreenRecipientText the tip for the
 * callee.
 */
enum class FloatingWindowState(
    val type: Int,
    @StringRes val fullScreenText: Int,
    @StringRes val fullScreenRecipientText: Int
) {
    INIT(0, R.string.message_chat_voicecall_state_calling, R.string.message_chat_voicecall_state_calling),
    INVITE(1, R.string.message_chat_voicecall_state_waiting_answer, R.string.message_chat_voicecall_state_waiting_answer),
    WAITING_ACCEPTING(2, R.string.message_chat_voicecall_state_waiting_answer, R.string.message_chat_voicecall_incomingcalls_notice),
    IN_CALL(3, R.string.message_chat_voicecall_state_in_call, R.string.message_chat_voicecall_state_in_call),
    HANG_UP(4, R.string.message_chat_voicecall_resultmessage_end, R.string.message_chat_voicecall_resultmessage_end),
    CANCEL(5, R.string.message_chat_voicecall_resultmessage_cancelled, R.string.message_chat_voicecall_resultmessage_cancelled),
    REFUSE(6, R.string.message_chat_voicecall_resultmessage_rejected, R.string.message_chat_voicecall_resultmessage_rejected),
    ENDED(7, R.string.message_chat_voicecall_resultmessage_end, R.string.message_chat_voicecall_resultmessage_end);

    companion object {
        fun fromType(type: Int): FloatingWindowState = values().find { it.type == type } ?: INIT
    }
}
