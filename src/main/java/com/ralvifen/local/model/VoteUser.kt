/*
 * Holds one voter's nickname, profile, user id and vote time, filled by Gson from JSON (with
 * vote_time mapped to voteTime) and passed between Android components as a Parcelable.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class VoteUser(
    var nickname: String,
    var profile: String,
    var userid: String,
    @SerializedName("vote_time") var voteTime: Long
) : Parcelable {

    /**
     * Writes three strings, then the long, in the exact order createFromParcel reads them;
     * changing one side without the other misaligns every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeString(profile)
        parcel.writeString(userid)
        parcel.writeLong(voteTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoteUser> {
        override fun createFromParcel(parcel: Parcel): VoteUser {
            // Each readString result is asserted non-null, so reading a parcel with a null string
            // in any of these slots throws.
            return VoteUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<VoteUser?> {
            return arrayOfNulls(size)
        }
    }
}
