/*
 * Paged music search result made up of current, total and an optional track list. It is
 * Parcelable, and the list is nested by delegating each track to MusicInfo's own parcel code.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * describe　音乐搜索实体类
 */
@Keep
data class MusicSearchInfo(
    val current: Int,
    val total: Int,
    val data: MutableList<MusicInfo>? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(current)
        out.writeInt(total)
        // A leading 0/1 flag tells the reader whether to restore null. An empty list writes 1 and
        // then size 0, and comes back as an empty list, not null.
        if (data == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(data.size)
            // Tracks are written back to back. With two tracks the layout is current, total, 1, 2,
            // then track one's five values, then track two's.
            for (musicInfo in data){
                musicInfo.writeToParcel(out,flags)
            }

        }

    }

    companion object CREATOR : Parcelable.Creator<MusicSearchInfo> {
        override fun createFromParcel(parcel: Parcel): MusicSearchInfo {
            val current = parcel.readInt()
            val total = parcel.readInt()

            val data =  if(parcel.readInt() == 0){
                null
            }else{
                val length = parcel.readInt()
                // Preallocates length slots and reads exactly length tracks. This relies on
                // MusicInfo.createFromParcel consuming exactly what its writeToParcel wrote per
                // item.
                ArrayList<MusicInfo>(length).apply {
                    for (i in 0 until length){
                        add(MusicInfo.createFromParcel(parcel))
                    }
                }
            }

            return MusicSearchInfo(
                current,
                total,
                data
            )
        }

        override fun newArray(size: Int): Array<MusicSearchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
