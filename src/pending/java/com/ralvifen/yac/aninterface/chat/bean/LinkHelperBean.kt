/*
 * Carries a color string and a link string. Gson sets them from JSON through the serialized names,
 * and the class moves between Android components as a Parcelable. writeToParcel writes color and
 * then link, and the Parcel constructor reads them back in that same order. The CREATOR builds
 * instances through that constructor.
 */
package com.ralvifen.yac.aninterface.chat.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LinkHelperBean(): Parcelable {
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
