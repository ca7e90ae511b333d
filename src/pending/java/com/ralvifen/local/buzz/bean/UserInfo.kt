/*
 * Carries a user's id, profile and nickname, and packs them into a Parcel and back as three
 * strings in a fixed order.
 */
package com.ralvifen.local.buzz.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserInfo(
    val userid: String,
    val profile: String,
    val nickname: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // The strings are read in the same order writeToParcel writes them, and a null string
            // would make the non-null assertion throw.
            return UserInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userid)
        parcel.writeString(profile)
        parcel.writeString(nickname)
    }
}
