/*
 * Serializable status code plus timestamp, used as FollowBoopBean's optional online_status.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OnlineStatus(
    @SerializedName("status")
    val status: Int,
    @SerializedName("timestamp")
    val timestamp: Long
) : Serializable
