/*
 * A base Parcelable for invitation details that writes a single marker int. Its creator reads that
 * int back and always returns a plain InvitationInfo.
 */
package com.ralvifen.push.outlink.handle

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
open class InvitationInfo() : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<InvitationInfo> {
        override fun createFromParcel(parcel: Parcel): InvitationInfo {
            // Reads the marker written by writeToParcel so that reads and writes stay matched one
            // to one.
            parcel.readInt()
            return InvitationInfo()
        }

        override fun newArray(size: Int): Array<InvitationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
