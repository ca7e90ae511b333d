/*
 * Holds one attribute and content pair of a report's dynamic information, and writes both strings
 * to a Parcel and reads them back in the same order. ReportTemplate embeds a list of these items
 * and rebuilds each one through CREATOR.
 */
package com.ralvifen.local.report

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * 举报相关动态信息内容项
 */
data class SubmitContent(
    val attribute: String,
    val content: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attribute)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubmitContent> {
        override fun createFromParcel(parcel: Parcel): SubmitContent {
            return SubmitContent(parcel)
        }

        override fun newArray(size: Int): Array<SubmitContent?> {
            return arrayOfNulls(size)
        }
    }
}
