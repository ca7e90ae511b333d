/*
 * Gson-mapped show-off card for a profile list, with @Keep holding field names for reflection;
 * likes, comments and the like flag are var, so they can change in place.
 */
package com.rallenia.obteto.local.profile.adapter

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.contentStream.bean.StreamShowData

@Keep
data class ProfileShowoffBean(
    @SerializedName("show_off_id")
    val showoffId: String,
    val userid: String,
    @SerializedName("show_data")
    val showData: StreamShowData,
    @SerializedName("likes_num")
    var likesNum: Int,
    @SerializedName("comments_num")
    var commentsNum: Int,
    @SerializedName("like_flag")
    var likeFlag: Boolean,
    @SerializedName("card_type")
    val cardType: Int,
    @SerializedName("create_time")
    val createTime:Long,
) : MultiItemEntity {
    /**
     * Always 0, so every such bean shares one view type in a multi-type adapter.
     */
    override val itemType: Int get() {
        return 0
    }

}
