/*
 * Gson-mapped display attributes for a keyword: emotion, color, and icon and bubble URLs.
 */
package com.rallenia.obteto.local.googleMap.bean

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
class KeywordPlaceBean(
        @SerializedName("keywords")
        var keywords: String = "",
        @SerializedName("emotion")
        var emotion: String = "",
        @SerializedName("color")
        var color: String = "",
        @SerializedName("icon_url")
        var iconUrl: String = "",
        @SerializedName("bubble_tread_url")
        var bubbleTreadUrl: String = "",
) {
    /**
     * Concatenates all five strings in declaration order and returns the String hash of the
     * result.
     */
    override fun hashCode(): Int {
        return (keywords + emotion + color + iconUrl + bubbleTreadUrl).hashCode()
    }
}
