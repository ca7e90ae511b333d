/*
 * Immutable record of a paper item's identifiers, sender, user, thumbnail and date, with four
 * coordinate strings that default to empty when omitted.
 */
package com.rallenia.obteto.editor.image

import androidx.annotation.Keep

/**
 * Keep stops R8 or ProGuard shrinking from removing or renaming this class.
 */
@Keep
data class PaperContent(
    val type: String,
    val previousPage: String,

    val bonId: String,
    val paperId: String,

    val from: String,
    val thumbImage: String,

    val userId: String,
    val userName: String,

    val date: Long,
    val friendId: String,

    val sourceLon: String = "",
    val sourceLat: String = "",
    val targetLon: String = "",
    val targetLat: String = ""
)
