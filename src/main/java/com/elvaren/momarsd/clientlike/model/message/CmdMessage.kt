/*
 * Holds a command message's sender, receivers, ids, name, payload and a proto code, and moves them
 * between a MomarsRemote.CmdMsgData protobuf and an Android Parcel. decode fills the fields from a
 * received protobuf and encode builds one back. writeToParcel and the Parcel constructor copy the
 * same fields in one fixed order. The proto code is set apart from the protobuf, through
 * setConversationTypeAndPorto or setProtoByConversationType, and getProto returns it.
 * isInternalMessage flags the names held in internalCmdNameMap.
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

const val INTERNAL_CMD_NAME_DISTURB = "Tuas:UserConvDisturbSet"
const val INTERNAL_CMD_NAME_TOP = "Tuas:UserConvTopSet"


/**
 * Command names treated as internal; CmdMessage.isInternalMessage looks messageName up here.
 */
val internalCmdNameMap = hashSetOf(
    INTERNAL_CMD_NAME_DISTURB,
    INTERNAL_CMD_NAME_TOP
)

@MessageFlag(values = [MessageFlagItem.CMD_DIRECT, MessageFlagItem.CMD_GROUP])
class CmdMessage @JvmOverloads constructor(parcel: Parcel? = null): MessageContent(parcel), Parcelable {
    // Fields are read in declaration order after MessageContent has read its own part of the
    // parcel, so this order must match the write order in writeToParcel.
    var senderId: String? = parcel?.readString()
    var receiverId: List<String>? = parcel?.createStringArrayList()
    var messageId: String? = parcel?.readString()
    var conversationId: String? = parcel?.readString()
    var groupId: String? = parcel?.readString()
    // With no parcel the check is null != 0, which holds, so a new CmdMessage starts with
    // isPersisted true.
    var isPersisted: Boolean = parcel?.readByte() != 0.toByte()

    var messageName: String? = parcel?.readString()
    var data: String? = parcel?.readString()
    // decode and encode leave proto alone; without a parcel it defaults to 0.
    var proto: Int = parcel?.readInt() ?: 0


    override fun decode(protobufModel: GeneratedMessageLite<*,*>, localExtra: String?, localDbId: Long?) {
        protobufModel as MomarsRemote.CmdMsgData
        senderId = protobufModel.fromUserId
        receiverId = protobufModel.toUserIdList
        messageId = protobufModel.msgId
        conversationId = protobufModel.convId
        groupId = protobufModel.groupId
        isPersisted = protobufModel.isPersisted
        messageName = protobufModel.msgName
        data = protobufModel.data
    }

    // Null fields are sent as empty strings or an empty receiver list, since protobuf setters do
    // not accept null; proto and the conversationType argument are not encoded.
    override fun encode(conversationType: ConversationType, localDbId: Long?): ByteString? {
        return MomarsRemote.CmdMsgData.newBuilder().also {
            it.fromUserId = senderId ?: ""
            it.addAllToUserId(receiverId ?: emptyList())
            it.msgId = messageId ?: ""
            it.convId = conversationId ?: ""
            it.groupId = groupId ?: ""
            it.msgName = messageName ?: ""
            it.data = data ?: ""
            it.isPersisted = isPersisted
        }.build().toByteString()
    }

    override fun getObjectName(conversationType: ConversationType): String? {
        return messageName
    }

    // messageType is ignored; only proto is kept.
    override fun setConversationTypeAndPorto(messageType: Int, proto: Int) {
        this.proto = proto
    }

    // Example: Group gives 1 and Notice gives 3, while Private and any other type give 0.
    fun setProtoByConversationType(conversationType: ConversationType) {
        this.proto = when(conversationType) {
            ConversationType.Notice -> 3
            ConversationType.System -> 2
            ConversationType.Group -> 1
            else -> 0
        }
    }

    override fun getProto(conversationType: ConversationType): Int {
        return proto
    }

    // Inverse of setProtoByConversationType: 2 gives System, while 0 and any unmapped value such
    // as 7 give Private.
    fun getConversationTypeByProto(proto: Int): ConversationType {
        return when(proto) {
            3 -> ConversationType.Notice
            2 -> ConversationType.System
            1 -> ConversationType.Group
            0 -> ConversationType.Private
            else -> ConversationType.Private
        }
    }

    // A null or unlisted messageName gives false.
    override fun isInternalMessage(): Boolean {
        return internalCmdNameMap.contains(messageName)
    }

    override fun toString(): String {
        return "CmdMessage(senderId=$senderId, receiverId=$receiverId, messageId=$messageId, conversationId=$conversationId, groupId=$groupId, isPersisted=$isPersisted, messageName=$messageName, data=$data, proto=$proto)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(senderId)
        parcel.writeStringList(receiverId)
        parcel.writeString(messageId)
        parcel.writeString(conversationId)
        parcel.writeString(groupId)
        parcel.writeByte((if (isPersisted) 1 else 0).toByte())
        parcel.writeString(messageName)
        parcel.writeString(data)
        parcel.writeInt(this.proto)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CmdMessage> {
        override fun createFromParcel(parcel: Parcel): CmdMessage {
            return CmdMessage(parcel)
        }

        override fun newArray(size: Int): Array<CmdMessage?> {
            return arrayOfNulls(size)
        }
    }
}
