package com.rallenia.obteto.local.chat.bean

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * An absent "list" leaves list null, not empty, so callers must handle null.
 */
@Keep
data class BoopChatListBean(
        @SerializedName("list")
        var list: List<BoopChatBean>? = null,
        @SerializedName("total_unread_num")
        var totalUnreadNum: Int = 0
) : MultiItemEntity, Serializable {

    override var itemType: Int = 0
}
