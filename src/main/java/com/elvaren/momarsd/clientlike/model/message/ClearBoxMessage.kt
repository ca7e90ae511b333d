/*
 * Models a notice that a user's message box was cleared, carrying whether conversations are
 * deleted too and which conversation ids are affected. decode and encode map these two fields to
 * and from one protobuf payload whatever the conversation type. The parcel path restores them
 * after MessageContent's own data.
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

/**
 * 用户信箱清空消息
 */
@MessageFlag(values = [MessageFlagItem.CLEAR_BOX])
class ClearBoxMessage@JvmOverloads constructor(parcel: Parcel? = null) : MessageContent(parcel), Parcelable {
    /**
     * Sent as isDelConv, and false when neither a parcel nor a payload has set it.
     */
    var isDeleteConversation: Boolean = false

    var conversationIds: List<String>? = null

    /**
     * Runs after the superclass constructor has consumed its part of the parcel, reading a byte
     * and then a list in the same order that writeToParcel writes them.
     */
    init {
        parcel?.let {
            isDeleteConversation = parcel.readByte().toInt() != 0
            conversationIds = parcel.createStringArrayList()
        }
    }

    override fun decode(protobufModel: GeneratedMessageLite<*, *>, localExtra: String?, localDbId: Long?) {
        // Other payload types are ignored, and localExtra and localDbId play no part.
        if (protobufModel is MomarsRemote.NoticeMsgBoxClearData) {
            isDeleteConversation = protobufModel.isDelConv
            conversationIds = protobufModel.convIdsList
        }
    }

    override fun encode(conversationType: ConversationType, localDbId: Long?): ByteString? {
        // conversationType is not consulted, and a null id list leaves the repeated field empty.
        MomarsRemote.NoticeMsgBoxClearData.newBuilder().apply {
            isDelConv = isDeleteConversation

            conversationIds?.let { addAllConvIds(it) }

            return build().toByteString()
        }
    }

    override fun toString(): String {
        return "ClearBoxMessage(isDeleteConversation=$isDeleteConversation, conversationIds=$conversationIds)"
    }

    /**
     * Calls super.writeToParcel first, because the parcel constructor passes the parcel to
     * MessageContent first; the superclass read and write must stay matched with this.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // A null list round-trips as null, since Parcel writes a marker for it that
        // createStringArrayList reads back as null.
        dest.writeByte(if (isDeleteConversation) 1.toByte() else 0.toByte())
        dest.writeStringList(conversationIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClearBoxMessage> {
        override fun createFromParcel(parcel: Parcel): ClearBoxMessage {
            return ClearBoxMessage(parcel)
        }

        override fun newArray(size: Int): Array<ClearBoxMessage?> {
            return arrayOfNulls(size)
        }
    }
}
