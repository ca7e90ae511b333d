/*
 * Holds one page of results, a nullable list of FlickerMessage items with a total count and a page
 * count, and writes them to and rebuilds them from an Android Parcel.
 */
package com.ralvifen.local.chat.conversation.extension.component.shanmengPanel

import android.os.Parcel
import android.os.Parcelable
import com.ralvifen.local.chat.entity.FlickerMessage

data class SMHotData(
    val image_list: List<FlickerMessage>?,
    val total_count: Int,
    val total_page: Int
) : Parcelable {

    fun getImageList(): List<FlickerMessage>? {
        return image_list
    }

    fun getTotalPage(): Int {
        return total_page
    }

    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList<FlickerMessage>(FlickerMessage.CREATOR),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Writes must follow the order the Parcel constructor reads: list, total_count, total_page;
     * swapping the two ints here would swap them on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(image_list)
        parcel.writeInt(total_count)
        parcel.writeInt(total_page)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SMHotData> {
        override fun createFromParcel(parcel: Parcel): SMHotData {
            return SMHotData(parcel)
        }

        override fun newArray(size: Int): Array<SMHotData?> {
            return arrayOfNulls(size)
        }
    }
}
