/*
 * Holds a font's id, name and optional download url, and flattens them to and from a Parcel as
 * three strings in a fixed order.
 */
package com.ralvifen.editor.image.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * @desc : 字体对象
 */

@Keep
data class FontModel(val id: String, val name: String, val url: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontModel> = FontModelCreator()
    }

    private class FontModelCreator : Parcelable.Creator<FontModel> {
        override fun createFromParcel(parcel: Parcel): FontModel {
            val id = parcel.readString()
            val name = parcel.readString()
            val url = parcel.readString()
            // id and name are non-null when written, so the !! assertions hold for parcels written
            // by writeToParcel. url may come back null.
            return FontModel(id!!, name!!, url)
        }

        override fun newArray(size: Int): Array<FontModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(url)
    }
}
