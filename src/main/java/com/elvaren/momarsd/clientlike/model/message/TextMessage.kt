/*
 * Holds a plain text message with content and extra strings, converting it to and from direct or
 * group protobuf payloads and Android Parcels. decode picks the protobuf type by the model's
 * class, and encode picks it by conversation type. The parcel constructor reads fields in the
 * order writeToParcel writes them, after the base class data. The class is open, and
 * TextPersistedMessage reuses all of it.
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

@MessageFlag(
    values = [MessageFlagItem.DIRECT_TEXT,
        MessageFlagItem.GROUP_TEXT]
)
open class TextMessage @JvmOverloads constructor(
    parcel: Parcel? = null
) : MessageContent(parcel), Parcelable {

    var content: String? = null

    var extra: String? = null

    /**
     * Reads content and then extra, matching writeToParcel. With no parcel both stay null.
     */
    init {
        content = parcel?.readString()
        extra = parcel?.readString()
    }

    /**
     * Any other protobuf type leaves both fields unchanged. Decoded strings are never null because
     * protobuf getters return empty strings for unset fields.
     */
    override fun decode(
        protobufModel: GeneratedMessageLite<*, *>,
        localExtra: String?,
        localDbId: Long?
    ) {
        when (protobufModel) {
            is MomarsRemote.GroupExtraMsgData -> {
                content = protobufModel.content
                extra = protobufModel.extra
            }
            is MomarsRemote.DirectExtraMsgData -> {
                content = protobufModel.content
                extra = protobufModel.extra
            }
        }
    }

    /**
     * Null fields are sent as empty strings because protobuf setters reject null, so a message
     * with null content decodes back with content "". System and any other conversation type
     * return null.
     */
    override fun encode(conversationType: ConversationType, localDbId: Long?): ByteString? {
        return when(conversationType) {
            ConversationType.Private -> {
                MomarsRemote.DirectExtraMsgData.newBuilder().apply {
                    setContent(this@TextMessage.content ?: "")
                    setExtra(this@TextMessage.extra ?: "")
                }.build().toByteString()
            }
            ConversationType.Group -> {
                MomarsRemote.GroupExtraMsgData.newBuilder().apply {
                    setContent(this@TextMessage.content ?: "")
                    setExtra(this@TextMessage.extra ?: "")
                }.build().toByteString()
            }
            else -> null
        }
    }

    /**
     * Returns only content as the searchable text; extra is not included.
     */
    override fun getSearchString(): String? {
        return content
    }

    override fun toString(): String {
        return "TextMessage(content=$content, extra=$extra)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the base data first, then content and extra in the order init reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(content)
        parcel.writeString(extra)
    }

    companion object CREATOR : Parcelable.Creator<TextMessage> {
        override fun createFromParcel(parcel: Parcel): TextMessage {
            return TextMessage(parcel)
        }

        override fun newArray(size: Int): Array<TextMessage?> {
            return arrayOfNulls(size)
        }
    }
}
