/*
 * Pairs a numeric feedback reason code with a locale key.
 */
package com.rallenia.obteto.local.chat.bean

import androidx.annotation.Keep

@Keep
data class FeedBackReason(
    val code: Int,
    val localeKey: String
)
