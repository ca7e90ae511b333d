/*
 * Holds one reply's image, author and IDs, filled by Gson from snake_case JSON, and is passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor, called from CREATOR, reads them back in that same order.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the members that Gson sets by reflection.
 */
@Keep
data class Reply(
    @SerializedName("image_url")
    var imageUrl: String,
    @SerializedName("first_image")
    var firstImage: Int,
    var nickname: String,
    var profile: String,
    @SerializedName("reply_id")
    var replyId: String,
    var userid: String
) : Parcelable {
    /**
     * Reads must follow the write order exactly: string, int, then four strings. Any reordering
     * shifts every later value, and `!!` throws if a null string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeInt(firstImage)
        parcel.writeString(nickname)
        parcel.writeString(profile)
        parcel.writeString(replyId)
        parcel.writeString(userid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<Reply> {
        override fun createFromParcel(parcel: Parcel): Reply {
            return Reply(parcel)
        }

        override fun newArray(size: Int): Array<Reply?> {
            return arrayOfNulls(size)
        }
    }
}
