/*
 * Gson model for a share request with camelCase keys. Most fields are nullable strings, including
 * body and extraParams, which hold raw text rather than parsed objects. Structured content travels
 * separately in contentData as a ContentDTO.
 */
package com.rallenia.obteto.local.model

import com.google.gson.annotations.SerializedName

class UnityShareBean {

    @SerializedName("content")
    var content: String? = null

    @SerializedName("contentType")
    var contentType: String? = null

    @SerializedName("panelType")
    var panelType: String? = null

    @SerializedName("previousPage")
    var previousPage: String? = null

    @SerializedName("panelTitle")
    val panelTitle: String? = null

    @SerializedName("body")
    var body: String? = null

    @SerializedName("extraParams")
    var extraParams: String? = null

    @SerializedName("sharedPurposeType")
    var sharedPurposeType: String? = null

    /**
     * These three default to an empty string rather than null, so a payload missing the key leaves
     * "" where the other fields would be null.
     */
    @SerializedName("messageType")
    var messageType: String? = ""

    @SerializedName("messageContent")
    var messageContent: String? = ""

    @SerializedName("analyticsContent")
    var analyticsContent: String? = ""

    var contentData: ContentDTO? = null


    class ContentDTO {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("videoPath")
        var videoPath: String? = null

        @SerializedName("thumbnail")
        var thumbnail: String? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("webUrl")
        var webUrl: String? = null

        @SerializedName("thumbnailPath")
        var thumbnailPath: String? = null
    }

    class BodyDTO {


    }
}
