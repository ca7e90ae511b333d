/*
 * Suggestions plus theme, a can-answer-today flag and total and remaining counts, defaulting to
 * empty, false or zero.
 */
package com.rallenia.obteto.local.soulmate.bean

import androidx.annotation.Keep

@Keep
data class SuggestResultsResponse(
    val suggestResults: List<SuggestResult> = emptyList(),
    val themeInfo: ThemeInfo = ThemeInfo("", "", ""),
    val canAnswerToday: Boolean = false,
    val totalCount: Int = 0,
    val remainingCount: Int = 0
)
