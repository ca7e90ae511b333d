/*
 * An exchange item read by Gson. Every field has a default, so Kotlin emits a no-arg constructor
 * and absent keys stay empty.
 */
package com.rallenia.obteto.local.post.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContentExchangeBean(
    @SerializedName("exchange_id")
    val exchangeId: String = "",
    @SerializedName("activity_title")
    val activityTitle: String = "",
    @SerializedName("image_url")
    val imageUrl: String = ""
) : IContentInfo, Serializable
