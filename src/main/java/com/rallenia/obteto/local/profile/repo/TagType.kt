/*
 * Holds one tag category parsed from JSON, mapping snake_case keys onto fields, including its tag
 * list and a mutable new flag.
 */
package com.rallenia.obteto.local.profile.repo

import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.model.Tag

data class TagType(
    @SerializedName("menu_type")
    val tagType: Int,
    @SerializedName("is_new")
    var isNew: Int,
    @SerializedName("empty_data_key")
    val emptyDataKey: String,
    @SerializedName("tag_type_name")
    val tagTypeName: String,
    @SerializedName("tag_list")
    val tagList: List<Tag>,
)
