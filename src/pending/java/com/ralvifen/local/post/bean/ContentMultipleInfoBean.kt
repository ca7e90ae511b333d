/*
 * Groups a caption with a list of ContentMediaBean entries read from url_list, and exposes them
 * through the same ContentInfo2 and ContentInfo properties as a single media item.
 */
package com.ralvifen.local.post.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import unnamed.ContentInfo
import unnamed.ContentInfo2

data class ContentMultipleInfoBean(
    @SerializedName("content_text")
    val contentText: String = "",
    @SerializedName("url_list")
    val itemList: ArrayList<ContentMediaBean> = ArrayList(),
) : ContentInfo2, ContentInfo, Serializable {
    override val text: String?
        get() = this.contentText

    /**
     * The photo URL is always null here, because the images live in the itemList entries rather
     * than on this group.
     */
    override val photoUrl: String?
        get() = null
}
