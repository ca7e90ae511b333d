/*
 * Gson-mapped holder for a nullable list of BuzzModel records, optional topic detail, last_id and
 * a BuzzType.
 */
package com.ralvifen.local.buzz.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.BuzzType

@Keep
class BuzzWrapper(
    var records: List<BuzzModel>?,
    @SerializedName("topic_detail")
    val topicDetail: TopicDetail?,
    val last_id: String,
    var buzzType: BuzzType
) {

}
