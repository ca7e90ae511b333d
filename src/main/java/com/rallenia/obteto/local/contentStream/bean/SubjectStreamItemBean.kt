/*
 * Gson-mapped user entry: tagId holds the JSON user_id and tagName holds nick_name, both
 * defaulting to empty strings.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.google.gson.annotations.SerializedName

data class SubjectStreamItemBean (
    @SerializedName("user_id") val tagId : String = "",
    @SerializedName("nick_name") val tagName : String = ""
)
