/*
 * Holds one blocked user's nickname, profile, social tag, uid and blocked user id, all nullable
 * and mapped from the annotated JSON keys. It is parcelled as five strings in a fixed order.
 * writeToParcel and the Parcel constructor must keep the same order, because swapping two writes
 * would silently swap those fields on read.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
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
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Parcel.writeString accepts null and readString returns it as null, so these strings need no
     * presence flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeString(profile)
        parcel.writeString(socialTag)
        parcel.writeString(uid)
        parcel.writeString(userid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockFriendModel> {
        override fun createFromParcel(parcel: Parcel): BlockFriendModel {
            return BlockFriendModel(parcel)
        }

        override fun newArray(size: Int): Array<BlockFriendModel?> {
            return arrayOfNulls(size)
        }
    }
}
