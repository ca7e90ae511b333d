/*
 * One suggested user: profile fields, integer match rate, tags and recommendation text.
 */
package com.rallenia.obteto.local.soulmate.bean

import androidx.annotation.Keep

@Keep
data class SuggestResult(
    val uid: String,
    val avatar: String,
    val nickName: String,
    val gender: Int,
    val matchRate: Int,
    val tags: List<String>,
    val recommendation: String
)
