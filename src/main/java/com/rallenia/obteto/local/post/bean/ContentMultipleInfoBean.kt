/*
 * Groups a text with media entries read from the url_list key.
 */
package com.rallenia.obteto.local.post.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContentMultipleInfoBean constructor(
    @field:SerializedName("content_text") val contentText: String = "",
    @field:SerializedName("url_list") val itemList: ArrayList<ContentMediaBean> = arrayListOf()
) : IContentInfo, IContentDataInfo, Serializable {

    /**
     * No single photo applies to a group, so this is always null.
     */
    override fun getPhotoUrl(): String? {
        return null
    }

    override fun getText(): String {
        return contentText
    }

}
