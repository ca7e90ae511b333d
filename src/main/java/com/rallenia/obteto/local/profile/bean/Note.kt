/*
 * Gson-mapped note with an ID, colour string and content; installed defaults to 0.
 */
package com.rallenia.obteto.local.profile.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * noteId, color and content have no defaults, so building a Note in code needs all three.
 */
@Keep
data class Note(
    @SerializedName("note_id")
    val noteId: String,            // 心语ID
    val color: String,             // 字符颜色
    val content: String,           // 心语内容
    val installed: Int = 0,       // 是否启用
)
