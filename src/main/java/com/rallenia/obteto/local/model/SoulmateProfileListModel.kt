/*
 * Serializable holder for a list of match profiles and their expiry time, which defaults to 0.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class SoulmateProfileListModel : Serializable {
    var profiles: List<MatchUserInfo>? = null

    @SerializedName("expiry_time")
    var expiryTime: Long = 0
}
