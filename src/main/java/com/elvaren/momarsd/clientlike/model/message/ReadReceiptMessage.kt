/*
 * Read receipt for direct conversations that carries one value, a conversation sequence id. The
 * value goes to and from the DirectReadReceiptData protobuf through encode and decode. It goes to
 * and from a parcel through writeToParcel and the parcel constructor, which keep the long in the
 * same position after the superclass data.
 */
package com.elvaren.momarsd.clientlike.model.message

import android.os.Parcel
import android.os.Parcelable
import com.elvaren.momarsd.clientlike.client.annotation.MessageFlag
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.MessageFlagItem
import com.elvaren.momarsd.momars_remote_message.MomarsRemote
import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite
import kotlin.jvm.JvmOverloads

@MessageFlag(
    [
        MessageFlagItem.DIRECT_READ_RECEIPT
    ]
)
class ReadReceiptMessage @JvmOverloads constructor(parcel: Parcel? = null) : MessageContent(parcel), Parcelable {

    var conversationSeqId: Long = 0

    init {
        // This runs after the superclass constructor, so this read comes after whatever that
        // constructor reads and must mirror the order in writeToParcel.
        conversationSeqId = parcel?.readLong() ?: 0
    }

    override fun encode(conversationType: ConversationType, localDbId: Long?): ByteString? {
        val builder = MomarsRemote.DirectReadReceiptData.newBuilder()
        builder.convSeq = conversationSeqId
        return builder.build().toByteString()
    }

    override fun decode(protobufModel: GeneratedMessageLite<*, *>, localExtra: String?, localDbId: Long?) {
        // The cast is unchecked: any other protobuf type throws ClassCastException.
        val data: MomarsRemote.DirectReadReceiptData =
            protobufModel as MomarsRemote.DirectReadReceiptData
        conversationSeqId = data.convSeq
    }

    override fun toString(): String {
        return "ReadReceiptMessage(conversationSeqId=$conversationSeqId)"
    }

    /**
     * Receipts are neither stored nor counted for any conversation type.
     */
    override fun isPersisted(conversationType: ConversationType): Boolean {
        return false
    }

    override fun isCount(conversationType: ConversationType): Boolean {
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(conversationSeqId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReadReceiptMessage> {


        override fun createFromParcel(parcel: Parcel): ReadReceiptMessage {
            return ReadReceiptMessage(parcel)
        }

        override fun newArray(size: Int): Array<ReadReceiptMessage?> {
            return arrayOfNulls(size)
        }
    }


}
