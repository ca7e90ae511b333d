/*
 * Message content with no payload of its own: it encodes to null, decodes to nothing and writes
 * only what the superclass puts in a parcel. It is flagged as a read message for group, system and
 * direct conversations, and it reports itself as internal and empty.
 */
package com.elvaren.momarsd.clientlike.model.message

import android.os.Parcel
import android.os.Parcelable
import com.elvaren.momarsd.clientlike.client.annotation.MessageFlag
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.MessageFlagItem
import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite

@MessageFlag(
    [
        MessageFlagItem.GROUP_READ,
        MessageFlagItem.SYSTEM_READ,
        MessageFlagItem.DIRECT_READ
    ]
)
class ReadConversationMessage : MessageContent, Parcelable {

    constructor() : super(null)

    /**
     * CREATOR uses this constructor; all parcel data is read by the superclass, as this class adds
     * no fields.
     */
    constructor(parcel: Parcel) : super(parcel)

    /**
     * Null here means there is no body to send for any conversation type.
     */
    override fun encode(conversationType: ConversationType, localDbId: Long?): ByteString? {
        return null
    }

    override fun decode(protobufModel: GeneratedMessageLite<*, *>, localExtra: String?, localDbId: Long?) {

    }

    internal override fun isInternalMessage(): Boolean {
            return true
        }

    internal override fun isEmptyMessage(): Boolean {
            return true
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReadConversationMessage> {


        override fun createFromParcel(parcel: Parcel): ReadConversationMessage {
            return ReadConversationMessage(parcel)
        }

        override fun newArray(size: Int): Array<ReadConversationMessage?> {
            return arrayOfNulls(size)
        }
    }


}
