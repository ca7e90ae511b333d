/*
 * Describes one Gson-parsed topic and picks its list row type. Empty content gives EMPTY,
 * otherwise unMatch gives UNMATCHED, otherwise NORMAL.
 */
package com.rallenia.obteto.local.publish.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

@Keep
open class PostTopicBean : MultiItemEntity {

    @SerializedName("subject_id")
    var subjectId = ""

    @SerializedName("subject_content")
    var subjectContent = ""

    @SerializedName("subject_type")
    var subjectType = ""

    var unMatch = false

    override val itemType: Int get() {
        // Order matters: empty content is checked before unMatch, so an unmatched empty topic
        // still shows as EMPTY.
        return when {
            subjectContent.isEmpty() -> PostTopicListBean.ITEM_TYPE_EMPTY
            unMatch -> PostTopicListBean.ITEM_TYPE_UNMATCHED
            else -> PostTopicListBean.ITEM_TYPE_NORMAL
        }
    }
}
