/*
 * A Gson model of a share request. Its string fields hold the body, content type, extra
 * parameters, panel, previous page, share purpose and a message type and content. The nested
 * ContentDTO holds a title, description, web link, thumbnail and video paths. Every field is
 * nullable.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class UnityShareBean {
    @SerializedName("body")
    var body: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("contentType")
    var contentType: String? = null

    @SerializedName("extraParams")
    var extraParams: String? = null

    @SerializedName("panelType")
    var panelType: String? = null

    @SerializedName("previousPage")
    var previousPage: String? = null

    @SerializedName("sharedPurposeType")
    var sharedPurposeType: String? = null

    /**
     * Has no SerializedName, so Gson matches it by the field name contentData.
     */
    var contentData: ContentDTO? = null

    /**
     * 消息类型
     */
    @SerializedName("messageType")
    var messageType: String? = ""

    /**
     * 消息内容
     */
    @SerializedName("messageContent")
    var messageContent: String? = ""

    /**
     * Declares no fields, while body itself is held as a string.
     */
    class BodyDTO

    class ContentDTO {
        @SerializedName("description")
        var description: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("webUrl")
        var webUrl: String? = null

        @SerializedName("thumbnail")
        var thumbnail: String? = null

        @SerializedName("thumbnailPath")
        var thumbnailPath: String? = null

        @SerializedName("videoPath")
        var videoPath: String? = null
    }
}
