/*
 * Describes a user who liked something, read from JSON by Gson and passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must keep the same field
 * order: nickname, profile, userid.
 */
package com.ralvifen.local.post.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LikeUser(
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("profile")
    val profile: String? = null,
    @SerializedName("userid")
    var userid: String? = null
) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them; any mismatch would swap
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeString(profile)
        parcel.writeString(userid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LikeUser> {
        override fun createFromParcel(parcel: Parcel): LikeUser {
            return LikeUser(parcel)
        }

        override fun newArray(size: Int): Array<LikeUser?> {
            return arrayOfNulls(size)
        }
    }
}
