/*
 * Holds one content record parsed from JSON: its id, type, data and creation time, plus extension
 * and state strings kept as raw text. Every field is nullable and starts as null.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SuperBon(
    @SerializedName("content_data")
    var contentData: String? = null,
    @SerializedName("content_id")
    var contentId: String? = null,
    @SerializedName("content_type")
    var contentType: Int? = null,
    @SerializedName("create_time")
    var createTime: String? = null,
    @SerializedName("ext_data")
    var extData: String? = null,
    @SerializedName("state_data")
    var stateData: String? = null
)
