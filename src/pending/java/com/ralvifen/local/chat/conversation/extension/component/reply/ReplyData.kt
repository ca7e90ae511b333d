/*
 * Holds the parts of a quoted message that a reply preview shows, and lets Android pass it between
 * components through a Parcel. All five fields are nullable strings and are written and read back
 * in the same fixed order.
 */
package com.ralvifen.local.chat.conversation.extension.component.reply

import android.os.Parcel
import android.os.Parcelable

class ReplyData() : Parcelable {
    var senderId: String? = null
   //姓名
    var title: String? = null
   //内容
    var content: String? = null
    //图片
    var imageUrl: String? = null

    var replyMessageType: String? = null
    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel has no
     * field names; reordering one side alone would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        senderId = parcel.readString()
        title = parcel.readString()
        content = parcel.readString()
        imageUrl = parcel.readString()
        replyMessageType = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(senderId)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(imageUrl)
        parcel.writeString(replyMessageType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable machinery needs this CREATOR object to rebuild ReplyData instances and
     * arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReplyData> {
        override fun createFromParcel(parcel: Parcel): ReplyData {
            return ReplyData(parcel)
        }

        override fun newArray(size: Int): Array<ReplyData?> {
            return arrayOfNulls(size)
        }
    }
}
