/*
 * Parcelable event detail. The nullable eventInfo is written behind a 0 or 1 presence marker,
 * followed by three flags stored as 1 or 0, and all of it is read back in the same order.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EventDetailBean(
    @SerializedName("event_info")
    val eventInfo: EventInfo?,
    @SerializedName("is_join_event")
    val isJoinEvent: Boolean,
    @SerializedName("is_space_kicked_out")
    val isSpaceKickedout: Boolean,
    @SerializedName("is_join_group")
    val isJoinGroup: Boolean
):Parcelable{
    /**
     * A leading 0 yields null and reads no EventInfo data. Any other marker reads an EventInfo
     * before the three flags.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else EventInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the marker 0 alone for null, or 1 followed by the nested EventInfo; for example,
        // a null event with only isJoinEvent true writes 0,1,0,0.
        if(eventInfo == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            eventInfo.writeToParcel(parcel,flags)
        }
        parcel.writeInt(if (isJoinEvent) 1 else 0)
        parcel.writeInt(if (isSpaceKickedout) 1 else 0)
        parcel.writeInt(if (isJoinGroup) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventDetailBean> {
        override fun createFromParcel(parcel: Parcel): EventDetailBean {
            return EventDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<EventDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
