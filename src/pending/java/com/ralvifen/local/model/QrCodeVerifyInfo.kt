/*
 * Holds a status code plus the user id and nickname read from code_userid and code_nickname. It
 * implements Parcelable by hand, writing the three fields to a Parcel and building a new instance
 * from them.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class QrCodeVerifyInfo(
    var status: Int = 0,
    @SerializedName("code_userid")
    var codeUserId: String?,
    @SerializedName("code_nickname")
    var codeNickname:String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(codeUserId)
        parcel.writeString(codeNickname)
    }


    companion object CREATOR : Parcelable.Creator<QrCodeVerifyInfo> {
        /**
         * Reads in the same order writeToParcel writes (an int, then two strings), so changing one
         * side alone would mix up the fields.
         */
        override fun createFromParcel(parcel: Parcel): QrCodeVerifyInfo {
            return QrCodeVerifyInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QrCodeVerifyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
