/*
 * Parcelable user record. Its parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and booleans travel as the ints 1 or 0.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Data(
    var apose: String? = "",
    val defaultLocal: Boolean,
    val nickname: String,
    val profile: String,
    val status: Int,
    val userid: String,
    var isLocal: Boolean = false,
    var is_bff: Int = 0,
) : Parcelable {
    /**
     * Reads must mirror writeToParcel field for field; the !! on nickname, profile and userid
     * throws if a null string was written for any of them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apose)
        // Booleans are written as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (defaultLocal) 1 else 0)
        parcel.writeString(nickname)
        parcel.writeString(profile)
        parcel.writeInt(status)
        parcel.writeString(userid)
        parcel.writeInt(if (isLocal) 1 else 0)
        parcel.writeInt(is_bff)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
