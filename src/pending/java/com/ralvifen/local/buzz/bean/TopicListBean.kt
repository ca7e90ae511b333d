/*
 * Holds two parsed topic lists from JSON, the main list and a sort list, both nullable.
 */
package com.ralvifen.local.buzz.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class TopicListBean(
    @SerializedName(value = "topic_list")
    var topicList: List<Topic>? = null,
    @SerializedName(value = "sort_list")
    var sortList: List<Topic>? = null
)
