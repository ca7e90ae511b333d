/*
 * One blocked user, filled from JSON by Gson and passed as a Parcelable; BlockListModel holds a
 * list of these.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class BlockFriendModel(
    @SerializedName("nickname")
    var nickname: String?,
    @SerializedName("profile")
    var profile: String?,
    @SerializedName("social_tag")
    var socialTag: String?,
    @SerializedName("uid")
    var uid: String?,
    @SerializedName("blocked_userid")
    var userid: String?
) : Parcelable
