/*
 * Gson model of an activity's display data: icon, topic colour, images, H5 link, landing page type
 * and texts.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys must match the server JSON exactly, including langing_pageType and
 * bubble_treadUrl; Kotlin property names can change freely.
 */
class StreamActivityInfo(
    @SerializedName("activity_id") val activityId: String,
    @SerializedName("activity_type") val activityType: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("topic_color") val topicColor: String,
    @SerializedName("bottom_imageUrl") val bottomImageUrl: String,
    @SerializedName("url_h5") val urlH5: String,
    @SerializedName("langing_pageType") val landingPageType: Int,
    @SerializedName("bubble_treadUrl") val bubbleTreadUrl: String,
    @SerializedName("name_text") val nameText: String,
    @SerializedName("self_page_poster_url") val selfPagePosterUrl: String,
)
