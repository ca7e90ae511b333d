/*
 * Maps the post_text and model_icon keys. The class is open so that PoiPostImageBean can reuse
 * both keys in its own parse.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class PoiPostTextBean(
    postText: String = "",
    modelIcon: String = ""
) {
    @SerializedName("post_text")
    val postText: String = postText

    @SerializedName("model_icon")
    val modelIcon: String = modelIcon
}
