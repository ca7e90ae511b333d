/*
 * Gson-mapped info; the JSON key status fills the field named id, and image can be set only by
 * deserialization.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class DestoryInfoBean {
    @SerializedName("status")
    var id: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null

    @SerializedName("image")
    var image: List<String>? = null
        private set
}
