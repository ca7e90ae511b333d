/*
 * Carries one paper record of seven non-null strings and writes and reads them through a Parcel in
 * one fixed field order, which lets PaperWrapper embed each record inline.
 */
package com.ralvifen.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Paper(
    val content_id: String,
    val image_url: String,
    val spitball_userid: String,
    val username: String,
    val bon_id: String,
    val create_time: String,
    val from: String
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order here is the read order in Creator.createFromParcel; every field is non-null,
     * so each readString there is asserted with !!.
     */
    override fun writeToParcel(out: Parcel, p1: Int) = out.run {
        writeString(content_id)
        writeString(image_url)
        writeString(spitball_userid)
        writeString(username)
        writeString(bon_id)
        writeString(create_time)
        writeString(from)
    }

    companion object {
        /**
         * Exposed as a static JVM field, the form Android looks up when it unparcels a Paper.
         */
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<Paper> = Creator()
    }

    class Creator : Parcelable.Creator<Paper> {
        override fun createFromParcel(parcel: Parcel): Paper =
            Paper(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<Paper?> = arrayOfNulls(size)
    }

}
