/*
 * Status code and timestamp pair with the same fields as OnlineStatus, but not Serializable.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.google.gson.annotations.SerializedName

class StreamOnlineStatus(
    @SerializedName("status")
    val status: Int,
    @SerializedName("timestamp")
    val timestamp: Long
)
