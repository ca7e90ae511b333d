/*
 * Holds a link, its color and its title, and passes them through a Parcel as three strings in a
 * fixed order.
 */
package com.ralvifen.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps the class from being removed or renamed when the code is shrunk.
 */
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(link)
            writeString(color)
            writeString(linkTitle)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR gives the class the static CREATOR field that Parcelable
     * looks for.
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
