/*
 * Holds a rich-text message body and converts it between three protobuf payload types and Android
 * Parcels. decode fills the fields from whichever direct, group or system rich-text protobuf it
 * receives. encode picks the matching builder from the conversation type, so the three branches of
 * each must stay alike field for field. Parcel reading in init and writing in writeToParcel share
 * one field order after the base class data, and the nested Link type parcels itself the same way.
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

@MessageFlag(values = [MessageFlagItem.DIRECT_RICH_TEXT,
    MessageFlagItem.GROUP_RICH_TEXT,
    MessageFlagItem.SYSTEM_RICH_TEXT])
/**
 * Kotlin runs the MessageContent constructor before this class's init block, so the init reads
 * must follow whatever super.writeToParcel wrote to the parcel. With a null parcel every field
 * stays null.
 */
open class RichTextMessage @JvmOverloads constructor(
    parcel: Parcel? = null
) : MessageContent(parcel), Parcelable {


    var title: String? = null

    var content: String? = null

    var sound: String? = null

    var links: List<Link>? = null

    var messageName: String? = null

    var titleKey: String? = null

    var contentKey: String? = null

    /**
     * The property initializers above run before this block in textual order, so the parcel values
     * are not overwritten. Reads must match writeToParcel: title, content, sound, links,
     * messageName, titleKey, then contentKey.
     */
    init {
        title = parcel?.readString()
        content = parcel?.readString()
        sound = parcel?.readString()
        // readArrayList rebuilds each element through Link's CREATOR and uses Link's class loader
        // to find it. The safe cast gives null when the parcel held a null list or no parcel was
        // passed.
        links = parcel?.readArrayList(Link::class.java.classLoader) as? List<Link>
        messageName = parcel?.readString()

        titleKey = parcel?.readString()
        contentKey = parcel?.readString()
    }

    /**
     * Protobuf string getters return an empty string for unset fields, so after decoding the
     * strings are non-null even when the sender set nothing. A model of any other type leaves all
     * fields as they were.
     */
    override fun decode(
        protobufModel: GeneratedMessageLite<*, *>,
        localExtra: String?,
        localDbId: Long?
    ) {
        when (protobufModel) {
            is MomarsRemote.DirectMsgRichTextData -> {
                title = protobufModel.title
                content = protobufModel.content
                sound = protobufModel.sound
                // Each protobuf link becomes a Link, copying the start and end indices and four
                // strings by position. An empty repeated field yields an empty list, not null.
                links = protobufModel.linksList.map {
                    Link(it.startIndex, it.endIndex, it.color, it.link, it.linkTitle, it.linkText)
                }
                messageName = protobufModel.msgName
                titleKey = protobufModel.titleKey
                contentKey = protobufModel.contentKey
        }
        is MomarsRemote.GroupMsgRichTextData -> {
            title = protobufModel.title
            content = protobufModel.content
            sound = protobufModel.sound
            links = protobufModel.linksList.map {
                Link(it.startIndex, it.endIndex, it.color, it.link, it.linkTitle, it.linkText)
            }
            messageName = protobufModel.msgName
            titleKey = protobufModel.titleKey
            contentKey = protobufModel.contentKey
        }
        is MomarsRemote.SystemMsgRichTextData -> {
            title = protobufModel.title
            content = protobufModel.content
            sound = protobufModel.sound
            links = protobufModel.linksList.map {
                Link(it.startIndex, it.endIndex, it.color, it.link, it.linkTitle, it.linkText)
            }
            messageName = protobufModel.msgName
            titleKey = protobufModel.titleKey
            contentKey = protobufModel.contentKey
        }
    }
}

/**
 * Returns null for any conversation type other than Private, Group or System. The
 * this@RichTextMessage qualifier is needed where the builder has a property of the same name, such
 * as title or content; without it the builder's own value would be read.
 */
override fun encode(conversationType: ConversationType, localDbId: Long?): ByteString? {
    return when (conversationType) {
        ConversationType.Private -> {
            MomarsRemote.DirectMsgRichTextData.newBuilder().apply {
                // Protobuf builder setters reject null, so each nullable field is set only when
                // present. A null title is left unset and decodes back as an empty string.
                this@RichTextMessage.title?.let { setTitle(it) }
                this@RichTextMessage.content?.let { setContent(it) }
                this@RichTextMessage.sound?.let { setSound(it) }
                // A null list adds no links. addAllLinks appends to the builder's list, which is
                // empty on a fresh builder.
                links?.let { list ->
                    val _links = list.map {
                        MomarsRemote.Link.newBuilder().apply {
                            // Inside this inner apply, startIndex, endIndex and the other bare
                            // names resolve to the Link builder, while it is the local Link being
                            // copied.
                            startIndex = it.startIndex
                            endIndex = it.endIndex
                            it.color?.let { v -> color = v }
                            it.link?.let { v -> link = v }
                            it.linkTitle?.let { v -> linkTitle = v }
                            it.linkText?.let { v -> linkText = v }
                        }.build()
                    }
                    addAllLinks(_links)
                }
                messageName?.let { setMsgName(it) }
                this@RichTextMessage.titleKey?.let { setTitleKey(it) }
                this@RichTextMessage.contentKey?.let { setContentKey(it) }
            }.build().toByteString()
        }
        ConversationType.Group -> {
            MomarsRemote.GroupMsgRichTextData.newBuilder().apply {
                this@RichTextMessage.title?.let { setTitle(it) }
                this@RichTextMessage.content?.let { setContent(it) }
                this@RichTextMessage.sound?.let { setSound(it) }
                links?.let { list ->
                    val _links = list.map {
                        MomarsRemote.Link.newBuilder().apply {
                            startIndex = it.startIndex
                            endIndex = it.endIndex
                            it.color?.let { v -> color = v }
                            it.link?.let { v -> link = v }
                            it.linkTitle?.let { v -> linkTitle = v }
                            it.linkText?.let { v -> linkText = v }
                        }.build()
                    }
                    addAllLinks(_links)
                }
                messageName?.let { setMsgName(it) }
                this@RichTextMessage.titleKey?.let { setTitleKey(it) }
                this@RichTextMessage.contentKey?.let { setContentKey(it) }
            }.build().toByteString()
        }
        // The System payload gets the same field mapping; the three branches differ only in
        // builder type.
        ConversationType.System -> {
            MomarsRemote.SystemMsgRichTextData.newBuilder().apply {
                this@RichTextMessage.title?.let { setTitle(it) }
                this@RichTextMessage.content?.let { setContent(it) }
                this@RichTextMessage.sound?.let { setSound(it) }
                links?.let { list ->
                    val _links = list.map {
                        MomarsRemote.Link.newBuilder().apply {
                            startIndex = it.startIndex
                            endIndex = it.endIndex
                            it.color?.let { v -> color = v }
                            it.link?.let { v -> link = v }
                            it.linkTitle?.let { v -> linkTitle = v }
                            it.linkText?.let { v -> linkText = v }
                        }.build()
                    }
                    addAllLinks(_links)
                }
                messageName?.let { setMsgName(it) }
                this@RichTextMessage.titleKey?.let { setTitleKey(it) }
                this@RichTextMessage.contentKey?.let { setContentKey(it) }
            }.build().toByteString()
        }
        else -> null
    }
}

override fun toString(): String {
    return "RichTextMessage(title=$title, content=$content, sound=$sound, links=$links, messageName=$messageName, titleKey=$titleKey, contentKey=$contentKey)"
}

/**
 * 0 means the parcel contains no file descriptors.
 */
override fun describeContents(): Int {
    return 0
}

/**
 * Writes the base class data first, then the fields in the order init reads them. Changing either
 * order breaks parcels read back through CREATOR.
 */
override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    parcel.run {
        writeString(title)
        writeString(content)
        writeString(sound)
        // writeList stores each Link through writeValue, which records its class so that
        // readArrayList can locate Link's CREATOR.
        writeList(links)
        writeString(messageName)
        writeString(titleKey)
        writeString(contentKey)
    }
}

/**
 * A single link entry whose two float indices and four optional strings are copied one to one to
 * and from MomarsRemote.Link. The defaults let it be built with any subset of values.
 */
data class Link(
    val startIndex: Float = 0f,
    val endIndex: Float = 0f,
    val color: String? = null,
    val link: String? = null,
    val linkTitle: String? = null,
    val linkText: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeFloat(startIndex)
            writeFloat(endIndex)
            writeString(color)
            writeString(link)
            writeString(linkTitle)
            writeString(linkText)
        }
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        /**
         * Reads the two floats and four strings in exactly the order writeToParcel writes them.
         * writeString and readString keep null strings null.
         */
        override fun createFromParcel(parcel: Parcel): Link {
            return Link(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }

}

/**
 * Parcel readers use this to rebuild a RichTextMessage; the constructor's init block does the
 * field reading.
 */
companion object CREATOR : Parcelable.Creator<RichTextMessage> {
    override fun createFromParcel(parcel: Parcel): RichTextMessage {
        return RichTextMessage(parcel)
    }

    override fun newArray(size: Int): Array<RichTextMessage?> {
        return arrayOfNulls(size)
    }
}
}
