/*
 * Gson-mapped content record whose fields are all nullable strings except the integer content
 * type; Keep retains the class so that reflection-based mapping survives shrinking.
 */
package com.rallenia.obteto.local.googleMap.bean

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
