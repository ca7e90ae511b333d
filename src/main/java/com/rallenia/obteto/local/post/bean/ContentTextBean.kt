/*
 * Wraps the Gson-mapped content_text field as a text-only content item, so getText returns it and
 * getPhotoUrl returns null.
 */
package com.rallenia.obteto.local.post.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContentTextBean(
        // 正文
        @SerializedName("content_text") val contentText: String = "",

        ) : IContentInfo, IContentDataInfo, Serializable {
    override fun getPhotoUrl(): String? {
        return null
    }

    override fun getText(): String {
        return contentText
    }


}
