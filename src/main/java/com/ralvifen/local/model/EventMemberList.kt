/*
 * Wraps the JSON member_list array and parcels it as a count followed by each EventMember written
 * inline, not as a nested Parcelable.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventMemberList(
    @SerializedName("member_list")
    val memberList: List<EventMember>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many members to read; for two members the
        // parcel holds 2 and then two runs of member fields, and for an empty list just 0.
        parcel.writeInt(memberList.size)
        memberList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventMemberList> {
        override fun createFromParcel(parcel: Parcel): EventMemberList {
            val size = parcel.readInt()
            val memberList = mutableListOf<EventMember>()
            for (index in 0 until size) {
                memberList.add(EventMember.createFromParcel(parcel))
            }
            return EventMemberList(memberList)
        }

        override fun newArray(size: Int): Array<EventMemberList?> {
            return arrayOfNulls(size)
        }
    }
}
