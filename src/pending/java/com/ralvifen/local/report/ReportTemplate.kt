/*
 * Carries a report's data between Android components by flattening it into a Parcel and rebuilding
 * it from one. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must always change
 * together.
 */
package com.ralvifen.local.report

import android.os.Parcel
import android.os.Parcelable

data class ReportTemplate(
    val processKey: String,
    val reportedUserId: String,

    val reportReasonList: List<String> = emptyList(),
    val reportDescription: String = "",
    val reportScreenshotList: List<String>? = emptyList(),

    val reportScene: String = "",

    val submitContentList: List<SubmitContent> = emptyList(),
    val imContentList: List<ImContent> = emptyList(),


    val reportType: String? = null,

    val reportReason: String? = null,
    val reportContent: String? = null,

) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and a mismatch shifts every
     * later read. Each !! throws if a non-null field comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readString()!!,
        mutableListOf<SubmitContent>().apply {
            // The count written first says how many items follow: with two items it reads 2, then
            // rebuilds the two items one after the other.
            repeat(parcel.readInt()) {
                add(SubmitContent.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<ImContent>().apply {
            repeat(parcel.readInt()) {
                add(ImContent.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(processKey)
        parcel.writeString(reportedUserId)
        parcel.writeStringList(reportReasonList)
        parcel.writeString(reportDescription)
        // A null screenshot list is written so that createStringArrayList yields null again on the
        // reading side.
        parcel.writeStringList(reportScreenshotList)
        parcel.writeString(reportScene)

        parcel.writeInt(submitContentList.size)
        submitContentList.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(imContentList.size)
        imContentList.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeString(reportType)
        parcel.writeString(reportReason)
        parcel.writeString(reportContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportTemplate> {
        override fun createFromParcel(parcel: Parcel): ReportTemplate {
            return ReportTemplate(parcel)
        }

        override fun newArray(size: Int): Array<ReportTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
