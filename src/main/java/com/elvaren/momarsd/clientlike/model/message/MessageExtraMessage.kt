/*
 * Internal message that carries an extra string attached to another message, identified by
 * messageId. It has two shapes. The custom shape has messageProto == -1 and carries messageName.
 * The common shape carries the target's proto number. encode picks one of four protobuf types from
 * the conversation type and the shape, and decode accepts any of the four.
 * getExtraMessageFromMessage builds an instance from an existing Message, and the parcel order is
 * mentionedInfo, id, name, extra, proto.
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

@MessageFlag(values = [MessageFlagItem.DIRECT_CUSTOM_EXTRA, MessageFlagItem.GROUP_CUSTOM_EXTRA, MessageFlagItem.DIRECT_COMMON_EXTRA, MessageFlagItem.GROUP_COMMON_EXTRA])
class MessageExtraMessage @JvmOverloads constructor(parcel: Parcel? = null): MessageContent(parcel), Parcelable {

    override fun isInternalMessage(): Boolean {
        return true
    }
    /**
     * Ignores the annotation lookup and picks by shape: Group with messageProto 5 gives
     * GROUP_COMMON_EXTRA.proto, Private with -1 gives DIRECT_CUSTOM_EXTRA.proto. Other
     * conversation types give -1.
     */
    override fun getProto(conversationType: ConversationType): Int {
        if (conversationType == ConversationType.Private) return if (messageProto ==-1) MessageFlagItem.DIRECT_CUSTOM_EXTRA.proto else MessageFlagItem.DIRECT_COMMON_EXTRA.proto;
        if (conversationType == ConversationType.Group) return if (messageProto ==-1) MessageFlagItem.GROUP_CUSTOM_EXTRA.proto else MessageFlagItem.GROUP_COMMON_EXTRA.proto;
        return  -1;
    }
    var messageId :Long = 0
    /**
     * -1 marks the custom shape; any other value is treated as a proto number and selects the
     * common shape.
     */
    var messageProto :Int= -1
    var messageName :String?= ""
    var extra :String?= ""

    /**
     * Runs after the base class has read mentionedInfo, so the order here must match
     * writeToParcel. A null parcel leaves the defaults 0, "", "" and -1.
     */
    init {
        messageId = parcel?.readLong() ?: 0
        messageName = parcel?.readString() ?: ""
        extra = parcel?.readString() ?: ""
        messageProto = parcel?.readInt() ?: -1
    }

    /**
     * Only Private and Group are encoded; every other type returns null. A null extra is sent as
     * an empty string.
     */
    override fun encode(conversationType: ConversationType, localDbId: Long?): ByteString? {
        when (conversationType){
            ConversationType.Private ->{
                if(messageProto == -1){
                    var builder = MomarsRemote.DirectCustomMsgExtraData.newBuilder()
                    builder.setMsgId(messageId)
                    builder.setMsgName(messageName)
                    builder.setExtra(extra ?: "")
                    return  builder.build().toByteString()
                }
                else{
                    // The common shape sends the proto number instead of a name.
                    var builder = MomarsRemote.DirectCommonMsgExtraData.newBuilder()
                    builder.setMsgId(messageId)
                    builder.setExtra(extra ?: "")
                    builder.setMsgProto(messageProto)
                    return  builder.build().toByteString()
                }
            }
            ConversationType.Group->{
                if(messageProto==-1){
                    val builder = MomarsRemote.GroupCustomMsgExtraData.newBuilder()
                    builder.setMsgId(messageId)
                    builder.setMsgName(messageName)
                    builder.setExtra(extra ?: "")
                    return builder.build().toByteString()
                }else{
                    val builder = MomarsRemote.GroupCommonMsgExtraData.newBuilder()
                    builder.setMsgId(messageId)
                    builder.setExtra(extra ?: "")
                    builder.setMsgProto(messageProto)
                    return builder.build().toByteString()
                }
            }
            else->{
                return null
            }
        }
    }

    /**
     * A model of any other type leaves every field unchanged. The common branches do not touch
     * messageName, so a previous value stays.
     */
    override fun decode(protobufModel: GeneratedMessageLite<*,*>, localExtra: String?, localDbId :Long?) {
        if(protobufModel is MomarsRemote.DirectCustomMsgExtraData){
            messageId =  protobufModel.msgId
            messageName =  protobufModel.msgName
            extra =  protobufModel.extra
            // Reset to -1 so that getProto and encode treat the decoded instance as the custom
            // shape.
            messageProto =  -1
        }else if (protobufModel is MomarsRemote.DirectCommonMsgExtraData){
            messageId =  protobufModel.msgId
            extra =  protobufModel.extra
            messageProto =  protobufModel.msgProto
        }else if(protobufModel is MomarsRemote.GroupCustomMsgExtraData){
            messageId =  protobufModel.msgId
            messageName =  protobufModel.msgName
            extra =  protobufModel.extra
            messageProto =  -1
        }else if(protobufModel is MomarsRemote.GroupCommonMsgExtraData){
            messageId =  protobufModel.msgId
            extra =  protobufModel.extra
            messageProto =  protobufModel.msgProto
        }
    }

    /**
     * Same field order as the init block.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(messageId)
        parcel.writeString(messageName)
        parcel.writeString(extra)
        parcel.writeInt(messageProto)
    }

    override fun describeContents(): Int = 0;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageExtraMessage> = object : Parcelable.Creator<MessageExtraMessage> {
            override fun createFromParcel(source: Parcel): MessageExtraMessage {
                return MessageExtraMessage(source)
            }
            override fun newArray(size: Int): Array<MessageExtraMessage?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * A CustomMessage target supplies its messageName and leaves messageProto at -1 (custom
         * shape). Any other content copies message.proto, giving the common shape.
         */
        fun getExtraMessageFromMessage(message: Message, extra: String?): MessageExtraMessage {
            val content =  MessageExtraMessage();
            content.messageId = message.messageId
            content.extra = extra
            if (message.content is CustomMessage){
                val customMessageContent =  message.content as CustomMessage;
                content.messageName = customMessageContent.messageName
            }else {
                content.messageProto = message.proto
            }
            return content;
        }
    }
}
