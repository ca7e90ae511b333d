/*
 * A feed item whose label Gson reads from "label_txt" and whose item type is always the title
 * type.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

import com.rallenia.obteto.local.state.FriendStreamEntity
import unnamed.FeedItem

class TitleModel : FeedItem {
    @JvmField
    @SerializedName("label_txt")
    var labelText: String = ""

    override fun getItemType(): Int {
        return FriendStreamEntity.TYPE_TITLE
    }
}
