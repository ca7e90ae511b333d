/*
 * Gson maps a paged JSON response of StatusStreamItemBean records here; every field is nullable
 * and stays null when its key is absent.
 */
package com.ralvifen.local.post.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatusStreamBean(
    @SerializedName("records")
    var records: MutableList<StatusStreamItemBean>? = null,
    @SerializedName("nextId")
    val nextId: String? = null,
    @SerializedName("size")
    val size: Int? = null,
    @SerializedName("total")
    val total: Int? = null
)
