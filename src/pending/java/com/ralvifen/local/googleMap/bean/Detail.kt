/*
 * Wraps a single nullable blend_tags string so that Gson can parse it and it can pass as a
 * Parcelable. writeToParcel writes only that string and DetailCreator reads it back, so any added
 * field needs matching writes and reads in both.
 */
package com.ralvifen.local.googleMap.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class Detail(
    @SerializedName("blend_tags")
    var blendTags: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(blendTags)
    }

    class DetailCreator : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
            return Detail(
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Detail?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Detail> = DetailCreator()
    }
}
