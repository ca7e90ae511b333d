/*
 * Holds the details of the message being replied to: sender id, title, text, image URL and message
 * type. It can travel inside a Bundle or Intent as a Parcelable. All five fields are nullable and
 * start as null.
 */
package com.rallenia.obteto.local.chat.conversation.extension.component.reply

import android.os.Parcel
import android.os.Parcelable

class ReplyData() :  Parcelable {

    /**
     * Reads the fields back in exactly the order writeToParcel writes them; if the two orders
     * differ, values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        senderId = parcel.readString()
        title = parcel.readString()
        content = parcel.readString()
        imageUrl = parcel.readString()
        replyMessageType = parcel.readString()
    }

    var senderId: String? = null
    var title: String? = null
    var content: String? = null
    var imageUrl: String? = null
    var replyMessageType: String? = null

    /**
     * Writes each nullable string in a fixed order that the Parcel constructor mirrors; null
     * fields are written as null and read back as null.
     */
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
     * Creator the Android Parcelable framework uses to rebuild instances and typed arrays from a
     * Parcel.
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
