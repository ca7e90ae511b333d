/*
 * Describes a deletion up to a conversation sequence id, optionally removing the whole
 * conversation, and converts it to and from the direct, group or system delete protobuf and an
 * Android Parcel. All three protobuf types carry the same two fields, so decode and encode differ
 * only in which type they pick. The secondary constructor builds one directly from those two
 * values.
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

@MessageFlag(values = [MessageFlagItem.DIRECT_DEL_MSG, MessageFlagItem.GROUP_DEL_MSG, MessageFlagItem.SYSTEM_DEL_MSG])

class DeleteMsgMessage @JvmOverloads constructor(parcel: Parcel? = null): MessageContent(parcel),
    Parcelable {
    /**
     * Read after MessageContent's fields, in the order writeToParcel writes them.
     */
    var lastMsgConvSeqId: Long = parcel?.readLong() ?: 0L
    /**
     * With no parcel the check is null != 0, which holds, so isDeleteConversation starts true.
     */
    var isDeleteConversation: Boolean = parcel?.readByte() != 0.toByte()

    /**
     * Any other protobuf type returns early and leaves both fields unchanged.
     */
    override fun decode(protobufModel: GeneratedMessageLite<*,*>, localExtra: String?, localDbId: Long?) {
        when(protobufModel) {
            is MomarsRemote.GroupDelConvMsgData -> {
                lastMsgConvSeqId = protobufModel.lastMsgConvSeq
                isDeleteConversation = protobufModel.isDelConv
            }
            is MomarsRemote.DirectDelConvMsgData -> {
                lastMsgConvSeqId = protobufModel.lastMsgConvSeq
                isDeleteConversation = protobufModel.isDelConv
            }
            is MomarsRemote.SystemDelConvMsgData -> {
                lastMsgConvSeqId = protobufModel.lastMsgConvSeq
                isDeleteConversation = protobufModel.isDelConv
            }
            else -> {
                return
            }
        }
    }

    /**
     * Private maps to the direct type and System to the system type; Group, Notice and any other
     * type fall through to the group type.
     */
    override fun encode(conversationType: ConversationType, localDbId: Long?): ByteString? {
        return when(conversationType) {
            ConversationType.Private -> {
                (MomarsRemote.DirectDelConvMsgData.newBuilder().also {
                    it.lastMsgConvSeq = lastMsgConvSeqId
                    it.isDelConv = isDeleteConversation
                }.build().toByteString())
            }
            ConversationType.System -> {
                (MomarsRemote.SystemDelConvMsgData.newBuilder().also {
                    it.lastMsgConvSeq = lastMsgConvSeqId
                    it.isDelConv = isDeleteConversation
                }.build().toByteString())
            }
            else -> {
                (MomarsRemote.GroupDelConvMsgData.newBuilder().also {
                    it.lastMsgConvSeq = lastMsgConvSeqId
                    it.isDelConv = isDeleteConversation
                }.build().toByteString())
            }
        }
    }

    /**
     * Returned regardless of content or conversation type.
     */
    override fun isInternalMessage(): Boolean {
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(lastMsgConvSeqId)
        parcel.writeByte((if (isDeleteConversation) 1 else 0).toByte())
    }

    /**
     * this() reads no parcel, so its defaults of 0 and true are overwritten here with the given
     * values.
     */
    constructor(lastMsgConvSeqId: Long, isDeleteConversation: Boolean): this() {
        this.lastMsgConvSeqId = lastMsgConvSeqId
        this.isDeleteConversation = isDeleteConversation
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel rebuilds through the Parcel constructor, so it reads back exactly what
     * writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<DeleteMsgMessage> {
        override fun createFromParcel(parcel: Parcel): DeleteMsgMessage {
            return DeleteMsgMessage(parcel)
        }

        override fun newArray(size: Int): Array<DeleteMsgMessage?> {
            return arrayOfNulls(size)
        }
    }
}
