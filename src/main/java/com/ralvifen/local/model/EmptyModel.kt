package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

import unnamed.FeedItem

/**
 * Feed placeholder whose label and button text come from JSON; it reports the fixed item type 305.
 */
class EmptyModel : FeedItem {

    @SerializedName("label_txt")
    var labelText: String = ""

    @SerializedName("button")
    var btnText: String = ""

    override fun getItemType(): Int {
        return 305
    }
}
