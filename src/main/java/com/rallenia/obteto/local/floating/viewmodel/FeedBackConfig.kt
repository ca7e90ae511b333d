/*
 * Holds one feedback type's selectable items and whether an other-reason option is shown.
 */
package com.rallenia.obteto.local.floating.viewmodel

import androidx.annotation.Keep

@Keep
data class FeedBackConfig(
    val feedbackType: String,
    val feedbackItems: List<FeedbackItems>,
    val showOtherReason: Boolean
)
