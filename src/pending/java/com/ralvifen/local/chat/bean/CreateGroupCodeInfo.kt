/*
 * Pairs a group code with its expiry time, read from expire_time, and can be passed in a Parcel
 * through Parcelize.
 */
package com.ralvifen.local.chat.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CreateGroupCodeInfo(
    var code: String?,
    @SerializedName("expire_time")
    var expireTime: Long = 0,
) : Parcelable
