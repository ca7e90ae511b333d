/*
 * Carries one content item parsed by Gson. Every field has a default, so a missing key leaves it
 * null, or 0 for messageStatus. contentStatus is read from the bon_view_status key.
 */
package com.ralvifen.local.chat.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ContentInfo constructor(
    @SerializedName("content_id")
    var contentId: String? = null,

    @SerializedName("content_text")
    var contentText: String? = null,

    @SerializedName("content_type")
    var contentType: Int? = null,

    @SerializedName("bon_view_status")
    var contentStatus: Int? = null,

    @SerializedName("content_url")
    var contentUrl: String? = null,

    @SerializedName("content_key")
    var contentKey: String? = null,

    @SerializedName("toast_key")
    var toastKey: String? = null,

    /**内容发布方ID*/
    @SerializedName("content_userid")
    var contentUserId: String? = null,

    @SerializedName("message_status")
    var messageStatus: Int = 0,
) {

    /**
     * Copies only the status fields (message status, content status, toast key and content key)
     * from another instance. Id, text, type, URL and publisher are left unchanged, and a null
     * argument changes nothing.
     */
    fun copyStatus(other: ContentInfo?) {
        other ?: return
        this.messageStatus = other.messageStatus
        this.contentStatus = other.contentStatus
        this.toastKey = other.toastKey
        this.contentKey = other.contentKey
    }
}
