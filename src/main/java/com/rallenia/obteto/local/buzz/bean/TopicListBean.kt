/*
 * Gson maps the topic_list and sort_list keys to two lists; each stays null when its key is
 * missing.
 */
package com.rallenia.obteto.local.buzz.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopicListBean(
    @SerializedName("topic_list")
    var topicList: List<Topic>? = null,
    @SerializedName("sort_list")
    var sortList: List<Topic>? = null
)
