/*
 * Holds one event member mapped from JSON by Gson and moves it between Android components as a
 * Parcelable, writing and reading its five fields in the same fixed order.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventMember(
    @SerializedName("create_at")
    val createAt: Long,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("profile")
    val profile: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("userid")
    val userid: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the wire format: createFromParcel reads long, string, string, int, string,
        // so any change here must be made in both places.
        parcel.writeLong(createAt)
        parcel.writeString(nickname)
        parcel.writeString(profile)
        parcel.writeInt(status)
        parcel.writeString(userid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventMember> {
        override fun createFromParcel(parcel: Parcel): EventMember {
            return EventMember(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EventMember?> {
            return arrayOfNulls(size)
        }
    }
}
