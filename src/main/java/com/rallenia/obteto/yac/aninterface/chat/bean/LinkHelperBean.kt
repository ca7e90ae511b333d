/*
 * Holds a color and a link that Gson maps from JSON and that can cross Android components as a
 * Parcelable. The parcel carries color and then link, and the Parcel constructor has to read them
 * back in that same order.
 */
package com.rallenia.obteto.yac.aninterface.chat.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LinkHelperBean() : Parcelable {
    @SerializedName("color")
    var color: String = ""

    @SerializedName("link")
    var link: String = ""

    constructor(parcel: Parcel) : this() {
        color = parcel.readString().toString()
        link = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkHelperBean> {
        override fun createFromParcel(parcel: Parcel): LinkHelperBean {
            return LinkHelperBean(parcel)
        }

        override fun newArray(size: Int): Array<LinkHelperBean?> {
            return arrayOfNulls(size)
        }
    }

}
