/*
 * Tip message for direct conversations, declared with the single DIRECT_PRESENT_TIP flag item. It
 * holds a title, content, sound, rich-text links and two key strings. encode always builds a
 * DirectPresentTipMsgData and leaves any null field unset. decode copies such a model back into
 * the fields. The parcel carries the same fields in a fixed order after mentionedInfo.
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

@MessageFlag(values = [MessageFlagItem.DIRECT_PRESENT_TIP])
class PresentTipMessage @JvmOverloads constructor(parcel: Parcel? = null) :
    MessageContent(parcel) {
    var title: String?  =null
    var content: String?  = null
    var sound: String? =null
    var links: List<RichTextMessage.Link>? = null
    var titleKey: String? =null
    var contentKey: String? =null

    init {
        title = parcel?.readString()
        content = parcel?.readString()
        sound = parcel?.readString()
        // readArrayList returns an untyped list; the safe cast yields null instead of throwing
        // when the result is not a List.
        links = parcel?.readArrayList(RichTextMessage.Link::class.java.classLoader).let { it  as? List<RichTextMessage.Link> }
        titleKey = parcel?.readString()
        contentKey = parcel?.readString()
    }
    /**
     * The conversation type is not consulted; the same protobuf type is built for every call.
     */
    override fun encode(conversationType: ConversationType, localDbId: Long?): ByteString? {
        val builder = MomarsRemote.DirectPresentTipMsgData.newBuilder()
        title?.let { builder.setTitle(it) }
        content?.let { builder.setContent(it) }
        sound?.let { builder.setSound(it) }
        links?.let {
            // Each Link is copied field by field into a protobuf Link, keeping list order.
            val linksProto = links!!.map {
                val builder = MomarsRemote.Link.newBuilder()
                builder.startIndex = it.startIndex
                builder.endIndex = it.endIndex
                builder.color = it.color
                builder.link = it.link
                builder.linkTitle = it.linkTitle
                builder.linkText = it.linkText
                builder.build()
            }
            builder.addAllLinks(linksProto)
        }
        titleKey?.let { builder.setTitleKey(it) }
        contentKey?.let { builder.setContentKey(it) }
        return builder.build().toByteString()
    }

    /**
     * Models of any other type are ignored and the fields stay as they were.
     */
    override fun decode(protobufModel: GeneratedMessageLite<*, *>, localExtra: String?, localDbId: Long?) {
        if (protobufModel is MomarsRemote.DirectPresentTipMsgData) {
            title = protobufModel.title ?: null
            content = protobufModel.content ?: null
            sound = protobufModel.sound ?: null

            val proto_links = protobufModel.linksList
            // Always assigns a list after a matching decode, empty when the model has no links.
            links = proto_links.map {
                    RichTextMessage.Link(it.startIndex, it .endIndex, it.color, it.link, it.linkTitle, it.linkText)
            }
            titleKey = protobufModel.titleKey ?: null
            contentKey = protobufModel.contentKey ?: null
        }
    }

    /**
     * Order must match the init block: title, content, sound, links, titleKey, contentKey.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(sound)
        parcel.writeList(links)
        parcel.writeString(titleKey)
        parcel.writeString(contentKey)
    }

    override fun describeContents(): Int = 0;
    /**
     * The companion object itself, named CREATOR, serves as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<PresentTipMessage> {
        override fun createFromParcel(parcel: Parcel): PresentTipMessage {
            return PresentTipMessage(parcel)
        }
        override fun newArray(size: Int): Array<PresentTipMessage?> {
            return arrayOfNulls(size)
        }
    }
}
