package com.rallenia.obteto.local.buzz.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

@Keep
@Entity(tableName = "buzz")
@Parcelize
data class BuzzModel(
    @PrimaryKey
    var buzz_id: String = "",
    var userid: String = "",
    var sort_id: String = "",
    var serial_number: Int = 0,
    var trans_info: String = "",
    @Ignore
    var topicDetail: TopicDetail? = null,
    var user_info: String = "",
    var bon_index_type: String = "",
    var bon_index_id: String = "",
    var from_type: String = "",
    var content_type: String = "",
    var state_image_url: String = "",
    var ext_data: String = "",
    var buzz_type: String = "",
    var comment_count: Int = 0,
    var like_count: Int = 0,
    var like_flag: Boolean = false,
    var privacy_status: String = "",
    var buzz_data: String = "",
    var create_time: String = "",
    var buzzModelType: String = "",
    var bon_image_url: String = "",
    var previousPage: String = "",
    var updateTime: Long = System.currentTimeMillis(),
    var buzz_topic_info:String = "",
    var show_type: String = "0",
    var itemLayoutType: Int = 0
) : Parcelable,MultiItemEntity{
    /**
     * The list adapter picks a row layout from itemLayoutType. Unset rows report type 0.
     */
    override fun getItemType() = itemLayoutType
}
