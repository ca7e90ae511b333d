/*
 * Carries a custom message as a name and a data string, with count and persist flags, and converts
 * it to and from the group or direct custom protobuf and an Android Parcel. decode and encode move
 * only the name and data. The two flags travel only through the parcel, and isCount and
 * isPersisted report them whatever the conversation type.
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

@MessageFlag(values = [MessageFlagItem.DIRECT_CUSTOM, MessageFlagItem.GROUP_CUSTOM])
class CustomMessage @JvmOverloads constructor(parcel: Parcel? = null): MessageContent(parcel) {
    /**
     * Read after MessageContent's own parcel fields, in the same order writeToParcel writes them.
     */
    var messageName = parcel?.readString()
    var data = parcel?.readString()
    /**
     * isCounted and isPersisted are written to the parcel after messageName and data, and default
     * to false when there is no parcel.
     */
    var isCounted: Boolean = parcel?.readInt() == 1
    var isPersisted: Boolean = parcel?.readInt() == 1
    /**
     * Any other protobuf type leaves messageName and data unchanged.
     */
    override fun decode(protobufModel: GeneratedMessageLite<*,*>, localExtra: String?, localDbId: Long?) {
        if (protobufModel is MomarsRemote.GroupCustomMsgData) {
            messageName = protobufModel.msgName
            data = protobufModel.data
        } else if (protobufModel is MomarsRemote.DirectCustomMsgData) {
            messageName = protobufModel.msgName
            data = protobufModel.data
        }
    }

    /**
     * Only Group and Private conversations yield bytes; System, Notice or any other type returns
     * null. Null fields are sent as empty strings.
     */
    override fun encode(conversationType: ConversationType, localDbId: Long?): ByteString? {
        return when(conversationType) {
            ConversationType.Group -> {
                (MomarsRemote.GroupCustomMsgData.newBuilder().also {
                    it.msgName = messageName ?: ""
                    it.data = data ?: ""
                }.build().toByteString())
            }
            ConversationType.Private -> {
                (MomarsRemote.DirectCustomMsgData.newBuilder().also {
                    it.msgName = messageName ?: ""
                    it.data = data ?: ""
                }.build().toByteString())
            }
            else -> {
                null
            }
        }
    }

    override fun getObjectName(conversationType: ConversationType): String? {
        return messageName
    }

    /**
     * Ignores conversationType; the flag comes from the parcel or a direct assignment.
     */
    override fun isCount(conversationType: ConversationType): Boolean {
        return isCounted
    }

    override fun isPersisted(conversationType: ConversationType): Boolean {
        return isPersisted
    }

    /**
     * Writes the super part first, then the fields in constructor read order; the flags are
     * written as the ints 1 or 0 so that readInt() == 1 restores them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(messageName)
        parcel.writeString(data)
        parcel.writeInt(if (isCounted) 1 else 0)
        parcel.writeInt(if (isPersisted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomMessage> {
        override fun createFromParcel(parcel: Parcel): CustomMessage {
            return CustomMessage(parcel)
        }

        override fun newArray(size: Int): Array<CustomMessage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Leaves out isCounted and isPersisted.
     */
    override fun toString(): String {
        return "CustomMessageContent(messageName=$messageName, data=$data)"
    }


}
