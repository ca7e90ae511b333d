/*
 * Holds a sender's nickname, profile and user id, which Gson reads from JSON and Android passes
 * between components as a Parcelable. writeToParcel and CREATOR must agree on field order.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FromUserInfo(
        @SerializedName("nick_name")
        val nickName: String = "",
        val profile: String = "",
        @SerializedName("user_id")
        val userId: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<FromUserInfo> = object : Creator<FromUserInfo> {
            // Reads the three strings in the same order writeToParcel writes them: nickName,
            // profile, then userId.
            override fun createFromParcel(source: Parcel): FromUserInfo =
                FromUserInfo(source.readString()!!, source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<FromUserInfo?> = arrayOfNulls(size)
        }
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(nickName)
        writeString(profile)
        writeString(userId)
        }
}
