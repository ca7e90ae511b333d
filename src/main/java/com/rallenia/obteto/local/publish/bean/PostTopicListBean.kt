/*
 * Wraps the Gson-parsed subject_list of topics and defines the row-type codes that
 * PostTopicBean.itemType returns.
 */
package com.rallenia.obteto.local.publish.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class PostTopicListBean {

    companion object {
        const val ITEM_TYPE_EMPTY = 0
        const val ITEM_TYPE_UNMATCHED = 1
        const val ITEM_TYPE_NORMAL = 2
    }

    @SerializedName("subject_list")
    var topicList: List<PostTopicBean> = ArrayList()
}
