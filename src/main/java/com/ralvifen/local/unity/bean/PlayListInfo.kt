/*
 * A Parcelable with no state: it writes one constant int and reads it back, so every instance is
 * equivalent.
 */
package com.ralvifen.local.unity.bean

import android.os.Parcel
import android.os.Parcelable

class PlayListInfo : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayListInfo> = Creator()
    }

    class Creator : Parcelable.Creator<PlayListInfo> {
        override fun createFromParcel(parcel: Parcel): PlayListInfo {
            // The value is discarded, but it must still be read so the parcel position moves past
            // what writeToParcel wrote.
            parcel.readInt()
            return PlayListInfo()
        }

        override fun newArray(size: Int): Array<PlayListInfo?> {
            return arrayOfNulls(size)
        }
    }
}
