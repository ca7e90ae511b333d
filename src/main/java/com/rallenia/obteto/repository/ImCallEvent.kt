/*
 * Bundles a call message type with its voice call ID, compared by both values.
 */
package com.rallenia.obteto.repository

import com.rallenia.obteto.local.floatcall.CallMessageType

data class ImCallEvent(
    val callMessageType: CallMessageType,
    val voiceCallId: String
)
