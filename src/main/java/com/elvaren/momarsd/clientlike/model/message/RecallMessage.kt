/*
 * Recall notice that names a message to withdraw by server id and local id, plus two flags. encode
 * picks the private or group protobuf by conversation type. decode fills the fields from whichever
 * of those two protobufs arrives. The parcel constructor reads the four fields in the order
 * writeToParcel writes them, after the superclass data.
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

/**
 * 撤回消息
 */
@MessageFlag(
    [
        MessageFlagItem.DIRECT_RECALL,
        MessageFlagItem.GROUP_RECALL
    ]
)
/**
 * Flagged for direct and group recall; other conversation types have no encoding.
 */
class RecallMessage @JvmOverloads constructor(parcel: Parcel? = null) : MessageContent(parcel), Parcelable {
    //撤回的服务器消息id
    var recallMsgId: Long = 0

    //撤回的本地消息id
    var recallLocalMsgId: String? = ""

    //撤回类型false会话列表不展示/true会话列表展示其他类型
    var recallType: Boolean = false

    //是否自己撤回
    var selfRecall: Boolean = false

    init {
        // With a null parcel each field keeps its default of 0, an empty string or false, because
        // && skips the byte reads.
        recallMsgId = parcel?.readLong() ?: 0
        // readString can return null, which is stored as an empty string.
        recallLocalMsgId = parcel?.readString() ?: ""
        recallType = parcel != null && parcel.readByte() != 0.toByte()
        selfRecall = parcel != null && parcel.readByte() != 0.toByte()
    }

    /**
     * Both branches set the same four fields; only the protobuf type differs.
     */
    override fun encode(conversationType: ConversationType, localDbId: Long?): ByteString? {
        when (conversationType) {
            ConversationType.Private -> {
                val builder = MomarsRemote.DirectRecallMsgData.newBuilder()
                builder.recallMsgId = recallMsgId
                // Protobuf string setters do not accept null, so a null local id is sent as an
                // empty string.
                builder.recallLocalMsgId = recallLocalMsgId ?: ""
                builder.recallType = recallType
                builder.selfRecall = selfRecall
                return builder.build().toByteString()
            }
            ConversationType.Group -> {
                val builder = MomarsRemote.GroupRecallMsgData.newBuilder()
                builder.recallMsgId = recallMsgId
                builder.recallLocalMsgId = recallLocalMsgId ?: ""
                builder.recallType = recallType
                builder.selfRecall = selfRecall
                return builder.build().toByteString()
            }
            else -> {
                // The result is null for any type other than Private or Group.
                return null
            }
        }
    }

    override fun decode(protobufModel: GeneratedMessageLite<*, *>, localExtra: String?, localDbId: Long?) {
        // Any other protobuf type is ignored and leaves the current fields unchanged.
        if (protobufModel is MomarsRemote.DirectRecallMsgData) {
            val data: MomarsRemote.DirectRecallMsgData = protobufModel
            recallMsgId = data.recallMsgId
            recallLocalMsgId = data.recallLocalMsgId
            recallType = data.recallType
            selfRecall = data.selfRecall
        } else if (protobufModel is MomarsRemote.GroupRecallMsgData) {
            val data: MomarsRemote.GroupRecallMsgData = protobufModel
            recallMsgId = data.recallMsgId
            recallLocalMsgId = data.recallLocalMsgId
            recallType = data.recallType
            selfRecall = data.selfRecall
        }
    }

    internal override fun isInternalMessage(): Boolean {
            return true
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(recallMsgId)
        parcel.writeString(recallLocalMsgId)
        // Booleans travel as one byte, 1 or 0, and init reads any nonzero byte as true.
        parcel.writeByte(if (recallType) 1 else 0)
        parcel.writeByte(if (selfRecall) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecallMessage> {


        override fun createFromParcel(parcel: Parcel): RecallMessage {
            return RecallMessage(parcel)
        }

        override fun newArray(size: Int): Array<RecallMessage?> {
            return arrayOfNulls(size)
        }
    }


}
