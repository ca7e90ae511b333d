/*
 * Holds one report reason parsed by Gson, plus a mutable isSelected flag that starts false.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

class ReportReasonBean {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("create_time")
    var createTime: String? = null

    @SerializedName("reason")
    var reason: String? = null

    var isSelected: Boolean = false
}
