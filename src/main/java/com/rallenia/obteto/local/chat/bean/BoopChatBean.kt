package com.rallenia.obteto.local.chat.bean

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class BoopChatBean(
        @SerializedName("userid")
        var userId: String? = null,
        @SerializedName("show_off_id")
        var showOffId: String? = null,
        @SerializedName("unread_num")
        var unreadNum: Int = 0,
        @SerializedName("show_off_image")
        var showOffImage: String? = null,
        @SerializedName("create_at")
        var createTime: Long = 0,
        @SerializedName("show_data")
        var boopShowBean: BoopShowBean? = null
) :MultiItemEntity, Serializable {

    /**
     * itemType stays 0 unless a caller sets it, so every item maps to the default adapter layout.
     */
    override var itemType: Int = 0

}
