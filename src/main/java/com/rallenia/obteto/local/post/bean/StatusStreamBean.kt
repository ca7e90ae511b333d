/*
 * Describes one page of status stream items with a nextId cursor, page size and total, all
 * nullable so missing keys stay null.
 */
package com.rallenia.obteto.local.post.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatusStreamBean(

    @SerializedName("records") var records: List<StatusStreamItemBean>? = null,
    @SerializedName("nextId") val nextId: String? = null,
    @SerializedName("size") val size: Int? = null,
    @SerializedName("total") val total: Int? = null

)
