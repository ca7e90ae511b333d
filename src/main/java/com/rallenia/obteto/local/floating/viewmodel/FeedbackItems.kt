/*
 * One feedback choice, pairing an id with a key string.
 */
package com.rallenia.obteto.local.floating.viewmodel

import androidx.annotation.Keep

@Keep
data class FeedbackItems(
    val feedbackId: String,
    val feedbackKey: String
)
