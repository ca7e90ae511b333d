/*
 * Carries a message's mentions, either everyone or a list of user IDs, and moves them through an
 * Android Parcel, with CREATOR exposing the nested Creator that rebuilds the object.
 */
package com.elvaren.momarsd.clientlike.model.message

import android.os.Parcel
import android.os.Parcelable

/**
 * 消息中的 @ 实体类
 */
data class MentionedInfo(
    val isMentionedAll: Boolean = false,
    val mentionedUserIdList: MutableList<String>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isMentionedAll) 1 else 0)
        parcel.writeStringList(mentionedUserIdList)
    }

    class Creator : Parcelable.Creator<MentionedInfo> {
        override fun createFromParcel(parcel: Parcel): MentionedInfo {
            // Reads in the order writeToParcel wrote: any non-zero int means mention-all, then the
            // string list, which comes back null if null was written.
            return MentionedInfo(
                parcel.readInt() != 0, parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<MentionedInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MentionedInfo> = Creator()
    }

}
