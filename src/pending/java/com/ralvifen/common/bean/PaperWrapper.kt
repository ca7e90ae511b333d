/*
 * Wraps a page of Paper records with a total string, and parcels them as a count, then each Paper
 * inline, then the total.
 */
package com.ralvifen.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaperWrapper(
    val records: List<Paper>,
    val total: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeInt(records.size)
        records.forEach {
            it.writeToParcel(out, flags)
        }
        writeString(total)
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<PaperWrapper> {
        /**
         * Reads the count first and then exactly that many Papers, so the parcel position lands on
         * total; a count of zero yields an empty list.
         */
        override fun createFromParcel(parcel: Parcel): PaperWrapper {
            val size = parcel.readInt()
            val records = mutableListOf<Paper>()
            repeat(size) {
                records.add(Paper.CREATOR.createFromParcel(parcel))
            }
            return PaperWrapper(records, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaperWrapper?> = arrayOfNulls(size)

    }
}
