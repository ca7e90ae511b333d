/*
 * One loaded feed page: records, topic detail, paging id and originating BuzzType.
 */
package com.rallenia.obteto.local.buzz.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BuzzWrapper(
    var records: MutableList<BuzzModel>?,
    @SerializedName("topic_detail")
    val topicDetail: TopicDetail?,
    val last_id: String,
    var buzzType: BuzzType
) {

}
