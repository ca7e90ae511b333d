/*
 * Question with its option texts; selectedOption defaults to -1, meaning no option index is set.
 */
package com.rallenia.obteto.local.soulmate.bean

import androidx.annotation.Keep

@Keep
data class Question(
    val questionDate: Int,
    val questionRound: Int,
    val questionId: String,
    val questionDesc: String,
    val options: List<String>,
    var selectedOption: Int = -1
)
