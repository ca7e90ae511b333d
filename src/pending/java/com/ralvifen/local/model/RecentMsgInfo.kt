/*
 * Holds a recent message's sender, id, summary key and type id as read by Gson. It flattens these
 * into a Parcel with the nested FromUserInfo written first.
 */
package com.ralvifen.local.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecentMsgInfo(
    @SerializedName("from_user_info")
    val fromUserInfo: FromUserInfo = FromUserInfo(),
    @SerializedName("msg_id")
    val msgId: String = "",
    @SerializedName("msg_summary_key")
    val msgSummaryKey: String = "",
    @SerializedName("type_id")
    val typeId: Int = 0
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The sender goes first, so FromUserInfo's own write and create must use exactly the same
        // bytes for msgId and the rest to line up.
        fromUserInfo.writeToParcel(parcel, flags)
        parcel.writeString(msgId)
        parcel.writeString(msgSummaryKey)
        parcel.writeInt(typeId)
    }


    companion object CREATOR : Parcelable.Creator<RecentMsgInfo> {
        override fun createFromParcel(parcel: Parcel): RecentMsgInfo {
            return RecentMsgInfo(
                FromUserInfo.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RecentMsgInfo?> {
            return arrayOfNulls(size)
        }
    }
}
