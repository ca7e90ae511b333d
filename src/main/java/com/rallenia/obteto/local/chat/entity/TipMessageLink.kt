/*
 * Carries a tip message link's url, colour and title across Android parcels; the constructor that
 * takes a Parcel must read the three strings in the same order writeToParcel writes them.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class TipMessageLink() : Parcelable {

    var link: String = ""
    var color: String = ""
    var linkTitle: String = ""

    constructor(parcel: Parcel) : this() {
        link = parcel.readString().toString()
        color = parcel.readString().toString()
        linkTitle = parcel.readString().toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(color)
        parcel.writeString(linkTitle)
    }

    /**
     * Named CREATOR so the Android framework finds it when recreating the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<TipMessageLink> {
        override fun createFromParcel(parcel: Parcel): TipMessageLink {
            return TipMessageLink(parcel)
        }

        override fun newArray(size: Int): Array<TipMessageLink?> {
            return arrayOfNulls(size)
        }
    }
}
