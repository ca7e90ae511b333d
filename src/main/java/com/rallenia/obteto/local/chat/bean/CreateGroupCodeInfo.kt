/*
 * Holds a group code with its expiry time, read from the JSON key expire_time, and parcelable
 * between Android components.
 */
package com.rallenia.obteto.local.chat.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class CreateGroupCodeInfo(
    var code: String?,
    @SerializedName("expire_time")
    var expireTime: Long = 0L
):Parcelable
