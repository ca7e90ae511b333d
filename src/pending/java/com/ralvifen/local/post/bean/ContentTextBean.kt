/*
 * Holds a post's plain text parsed by Gson and exposes it through both content interfaces.
 */
package com.ralvifen.local.post.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import unnamed.ContentInfo1
import unnamed.ContentInfo2

data class ContentTextBean(
    @SerializedName("content_text") val contentText: String = ""
) : Serializable, ContentInfo2, ContentInfo1 {
    /**
     * Text-only content has no photo, so this returns null.
     */
    override fun getPhotoUrl(): String? {
        return null
    }

    override fun getText(): String? {
        return contentText
    }
}
