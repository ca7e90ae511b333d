/*
 * Theme, AnswerStatus code and questions, defaulting to an empty, not-started state.
 */
package com.rallenia.obteto.local.soulmate.bean

import androidx.annotation.Keep

@Keep
data class SoulmateQaData(
    val themeInfo: ThemeInfo = ThemeInfo("", "", ""),
    val answerStatus: Int = AnswerStatus.NOT_STARTED,
    val questions: List<Question> = emptyList()
)
