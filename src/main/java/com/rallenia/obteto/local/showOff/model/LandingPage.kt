/*
 * Holds one landing page's settings as Gson reads them from JSON, mapping snake_case keys onto
 * nullable properties. Any key missing from the JSON leaves its property null, and page_type is
 * read as a Double rather than an integer.
 */
package com.rallenia.obteto.local.showOff.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LandingPage(
    @SerializedName("page_type")
    val pageType: Double?,
    @SerializedName("page_background_url")
    val pageBackgroundUrl: String?,
    @SerializedName("title_key_text")
    val titleKeyText: String?,
    @SerializedName("desc_key_text")
    val descKeyText: String?,
    @SerializedName("sub_title_key1_text")
    val subTitleKey1Text: String?,
    @SerializedName("sub_desc_key1_text")
    val subDescKey1Text: String?,
    @SerializedName("sub_title_key2_text")
    val subTitleKey2Text: String?,
    @SerializedName("sub_desc_key2_text")
    val subDescKey2Text: String?,
    @SerializedName("url_h5")
    val urlH5: String?
)
