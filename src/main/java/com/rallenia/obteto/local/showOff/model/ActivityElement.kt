/*
 * Holds five nullable strings that Gson fills from the snake_case JSON keys named in each
 * annotation; a key missing from the JSON leaves its property null.
 */
package com.rallenia.obteto.local.showOff.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ActivityElement(
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("topic_color") val topicColor: String?,
    @SerializedName("bubble_tread_url") val bubbleTreadUrl: String?,
    @SerializedName("bottom_image_url") val bottomImageUrl: String?,
    @SerializedName("self_page_poster_url") val selfPagePosterUrl: String?
)
