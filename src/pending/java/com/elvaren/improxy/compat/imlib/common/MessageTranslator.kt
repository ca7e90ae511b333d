/*
 * Translates chat messages in both directions between the Rong IM library model and the app's own
 * ("self") message model, with one enum constant for each kind of content. Each constant pairs a
 * Rong content class with a self content class and overrides translateToRongMessage and
 * translateToSelfMessage. Every translation first copies the header through
 * MessageUtils.messageHeaderConvert and returns null if that yields null; only then does it build
 * the content, the mentioned info and the object name. Custom Rong content classes are looked up
 * by object name in MessageUtils.rongMessageMap and created by reflection from a ByteArray or
 * Parcel constructor. The companion object picks the translator for an incoming message of either
 * model.
 */
package com.elvaren.improxy.compat.imlib.common

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import android.webkit.MimeTypeMap
import com.elvaren.improxy.compat.imlib.RongIMClient
import com.elvaren.improxy.compat.imlib.rongmessage.SafeHelpLink
import com.elvaren.improxy.compat.imlib.rongmessage.SafeHelpMessage
import com.elvaren.improxy.compat.imlib.rongmessage.toJson
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.message.ArPaperMessage
import com.elvaren.momarsd.clientlike.model.message.AudioMessage
import com.elvaren.momarsd.clientlike.model.message.CmdMessage
import com.elvaren.momarsd.clientlike.model.message.CustomMessage
import com.elvaren.momarsd.clientlike.model.message.ImagePersistedMessage
import com.elvaren.momarsd.clientlike.model.message.MessageContent
import com.elvaren.momarsd.clientlike.model.message.MessageDirection
import com.elvaren.momarsd.clientlike.model.message.PresentTipMessage
import com.elvaren.momarsd.clientlike.model.message.RecommendTipMessage
import com.elvaren.momarsd.clientlike.model.message.RichTextMessage
import com.elvaren.momarsd.clientlike.model.message.TextMessage
import com.elvaren.momarsd.clientlike.model.message.TextPersistedMessage
import com.elvaren.momarsd.clientlike.model.message.VideoMessage
import com.elvaren.momarsd.clientlike.utils.IMUtils
import io.rong.common.FileUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UnknownMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.ReadReceiptMessage
import io.rong.message.SightMessage
import io.rong.message.VoiceMessage
import org.json.JSONObject
import unnamed.UriFileUtils
import java.lang.reflect.InvocationTargetException
import java.nio.charset.StandardCharsets

/**
 * selfContentClass is matched by exact class in getTranslatorBySelfMessage, so subclasses do not
 * inherit a parent's translator. For example, a RecommendTipMessage does not equal
 * RichTextMessage::class.java, so it resolves to RecommendTipTranslator.
 */
enum class MessageTranslator(rongMessageContent: Class<out io.rong.imlib.model.MessageContent>, val selfContentClass: Class<out MessageContent>){
    TextMessageTranslator(
        io.rong.message.TextMessage::class.java,
        com.elvaren.momarsd.clientlike.model.message.TextMessage::class.java
    ) {
        // The header is converted first, and the content is attached only when that succeeds.
        // mentionedInfo is set after the content is replaced because it lives on the new content
        // object. The object name comes from the self content and the conversation type, and the
        // `!!` throws when conversationType is null.
        override fun translateToRongMessage(message: com.elvaren.momarsd.clientlike.model.message.Message): Message? {
            val rongMessage = MessageUtils.messageHeaderConvert(message)
            if (rongMessage != null) {
                // TextMessage here is the self model's class, so this cast throws
                // ClassCastException if the self content is of any other type.
                rongMessage.content = io.rong.message.TextMessage.obtain((message.content as TextMessage).content)
                rongMessage.content.mentionedInfo = MessageUtils.convertMentionedInfo(message)
                rongMessage.content.extra = (message.content as TextMessage).extra
                rongMessage.objectName = message.content.getObjectName(message.conversationType!!)
                return rongMessage
            }
            return null
        }

        // This is the reverse mapping of the method above: text, extra and mentioned info are
        // copied onto a fresh self TextMessage. The Rong content must be an
        // io.rong.message.TextMessage, or the cast throws.
        override fun translateToSelfMessage(message: Message): com.elvaren.momarsd.clientlike.model.message.Message? {
            val selfMessage = MessageUtils.messageHeaderConvert(message)
            if (selfMessage != null) {
                val content = TextMessage()
                content.content = (message.content as io.rong.message.TextMessage).content
                content.mentionedInfo = MessageUtils.convertMentionedInfo(message)
                content.extra = (message.content as io.rong.message.TextMessage).extra
                selfMessage.content = content
                return selfMessage
            }
            return null
        }
    },
    TxtPersistedMessageTranslator(
        io.rong.imlib.model.MessageContent::class.java,
        TextPersistedMessage::class.java
    ) {
        @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
        override fun translateToRongMessage(message: com.elvaren.momarsd.clientlike.model.message.Message): Message? {
            // TextMessageTranslator builds the header and a plain Rong text content. Its encoded
            // bytes are then handed to the class registered under "ZL:TxtPersistedMsg", so that
            // content is built from the same payload. If no class is registered, or encode()
            // returns null, the plain text content stays in place. Reflection failures are not
            // caught here and propagate to the caller.
            val rongMessage = TextMessageTranslator.translateToRongMessage(message)
            if(rongMessage != null){
                val encode = rongMessage.content.encode()
                if (encode != null) {
                    val content = MessageUtils.rongMessageMap["ZL:TxtPersistedMsg"] as Class<*>?
                    content?.getConstructor(ByteArray::class.java)?.newInstance(encode)?.let {
                        rongMessage.content = it as io.rong.imlib.model.MessageContent
                    }
                }
                rongMessage.objectName = message.content.getObjectName(message.conversationType!!)
            }
            return rongMessage
        }

        override fun translateToSelfMessage(message: Message): com.elvaren.momarsd.clientlike.model.message.Message? {
            val selfMessage = MessageUtils.messageHeaderConvert(message)
            selfMessage?.let{
                val textMessage = TextPersistedMessage()
                val encode = message.content.encode()
                if (encode != null) {
                    // String(ByteArray) decodes as UTF-8. An empty payload is replaced by "{}" so
                    // JSONObject does not throw, and a missing "content" key gives "". Malformed
                    // JSON throws JSONException out of this method.
                    val toString = String(encode)
                    val json = if (toString.isEmpty()) "{}" else toString
                    val jsonObject = JSONObject(json)
                    textMessage.content = jsonObject.optString("content")
                    textMessage.mentionedInfo = MessageUtils.convertMentionedInfo(message)
                }
                // When encode() returns null, the message still gets an empty TextPersistedMessage
                // without mentioned info.
                it.content = textMessage
                return it
            }
            return null
        }
    },
    ImageMessageTranslator(
        ImageMessage::class.java,
        com.elvaren.momarsd.clientlike.model.message.ImageMessage::class.java
    ) {
        // Each string path is turned into a Uri. localPath and thumbUrl additionally become null
        // when the parsed Uri prints as empty; for example, localPath "" gives Uri "" and is
        // stored as null. A null string stays null in all three cases.
        override fun translateToRongMessage(message: com.elvaren.momarsd.clientlike.model.message.Message): Message? {
            val rongMessage = MessageUtils.messageHeaderConvert(message)
            if (rongMessage != null) {
                val rongImgMsg = ImageMessage()
                val data = message.content as com.elvaren.momarsd.clientlike.model.message.ImageMessage
                rongImgMsg.remoteUri = data.originalImgUrl?.let { Uri.parse(it) }
                rongImgMsg.localPath = data.localPath?.let { path -> Uri.parse(path).let { if(it.toString().isEmpty()) null else it } }
                rongImgMsg.name = data.imgName
                rongImgMsg.thumUri = data.thumbUrl?.let { path -> Uri.parse(path).let { if(it.toString().isEmpty()) null else it } }
                rongImgMsg.extra = data.extra
                rongMessage.content = rongImgMsg
                rongMessage.objectName = message.content.getObjectName(message.conversationType!!)
                // This runs after content is replaced, so the mentioned info lands on the new
                // ImageMessage.
                rongMessage.content.mentionedInfo = MessageUtils.convertMentionedInfo(message)
                return rongMessage
            }
            return null
        }

        override fun translateToSelfMessage(message: Message): com.elvaren.momarsd.clientlike.model.message.Message? {
            val selfMessage = MessageUtils.messageHeaderConvert(message)
            if(selfMessage != null) {
                val data = com.elvaren.momarsd.clientlike.model.message.ImageMessage()
                // remoteUri feeds both originalImgUrl and compressImgUrl, so the two are always
                // equal after this translation.
                data.originalImgUrl = (message.content as ImageMessage).remoteUri?.toString()
                data.compressImgUrl = (message.content as ImageMessage).remoteUri?.toString()
                data.localPath = (message.content as ImageMessage).localPath?.toString()
                data.thumbUrl = (message.content as ImageMessage).thumUri?.toString()
                data.imgName = (message.content as ImageMessage).name
                data.mentionedInfo = MessageUtils.convertMentionedInfo(message)
                data.extra = (message.content as ImageMessage).extra
                selfMessage.content = data
                return selfMessage
            }
            return null
        }
    },
    ImagePersistedMessageTranslator(
        io.rong.imlib.model.MessageContent::class.java,
        ImagePersistedMessage::class.java
    ) {
        @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
        override fun translateToRongMessage(selfMessage: com.elvaren.momarsd.clientlike.model.message.Message): Message? {
            // The self fields are packed into the compat ImagePersistedMessage in its positional
            // order: originalImgUrl is passed twice, and fixed "" and false fill the other slots.
            // That object is serialized to JSON bytes for the registered "ZL:ImagePersistedMsg"
            // class. The let yields null when no class is registered under that key.
            val rongMessage = MessageUtils.messageHeaderConvert(selfMessage)
            if(rongMessage != null) {
                rongMessage.content = (MessageUtils.rongMessageMap["ZL:ImagePersistedMsg"] as Class<*>?)?.let { content ->
                    val data = selfMessage.content as ImagePersistedMessage
                    content.getConstructor(ByteArray::class.java).
                        newInstance(
                            com.elvaren.improxy.compat.imlib.rongmessage.ImagePersistedMessage(
                                data.imgName,
                                data.originalImgUrl,
                                data.originalImgUrl,
                                data.localPath,
                                data.thumbUrl,
                                "",
                                data.extra,
                                "",
                                false
                            ).toJson().toByteArray()
                        ) as io.rong.imlib.model.MessageContent?
                }
                rongMessage.objectName = selfMessage.content.getObjectName(selfMessage.conversationType!!)
                rongMessage.content.mentionedInfo = MessageUtils.convertMentionedInfo(selfMessage)
                return rongMessage
            }
            return null
        }

        override fun translateToSelfMessage(message: Message): com.elvaren.momarsd.clientlike.model.message.Message? {
            val selfMessage = MessageUtils.messageHeaderConvert(message)
            if (selfMessage != null) {
                val encode = message.content.encode()
                if (encode != null) {
                    // The payload is decoded explicitly as UTF-8, and an empty payload parses as
                    // "{}".
                    val se = String(encode, StandardCharsets.UTF_8)
                    val json = if (se.isEmpty()) "{}" else se
                    val jsonObject = JSONObject(json)
                    selfMessage.content = ImagePersistedMessage().apply {
                        // "imageUri" wins over "mMediaUrl". For example, a payload carrying only
                        // mMediaUrl "a.png" gives originalImgUrl "a.png", and a payload with
                        // neither key gives "". compressImgUrl then copies whatever originalImgUrl
                        // ended up as.
                        originalImgUrl = jsonObject.optString("imageUri", jsonObject.optString("mMediaUrl", ""))
                        compressImgUrl = originalImgUrl
                        localPath = jsonObject.optString("mLocalPath", "")
                        thumbUrl = jsonObject.optString("mThumUri", "")
                        imgName = jsonObject.optString("name")
                        mentionedInfo = MessageUtils.convertMentionedInfo(message)
                        extra = jsonObject.optString("extra")
                    }
                }
                // If encode() returns null, the header is returned with no content assigned.
                return selfMessage
            }
            return null
        }
    },
    PaperMessageTranslator(
        io.rong.imlib.model.MessageContent::class.java,
        ArPaperMessage::class.java
    ) {
        @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
        override fun translateToRongMessage(selfMessage: com.elvaren.momarsd.clientlike.model.message.Message): Message? {
            // The content is rebuilt through a Parcel constructor instead of a ByteArray one, and
            // the declared type is nullable because the header conversion can fail.
            val rongMessage : Message? = MessageUtils.messageHeaderConvert(selfMessage)
            if(rongMessage != null){
                val content = MessageUtils.rongMessageMap["ZL:PaperImgMsg"] as Class<*>?

                content?.let {
                    val selfContent = selfMessage.content as ArPaperMessage
                    // Field order must match the parcel constructor of the registered content class
                    val parcel = Parcel.obtain()
                    parcel.writeString(selfContent.extra)
                    parcel.writeParcelable(if (selfContent.localPath.isNullOrEmpty()) null else Uri.parse(selfContent.localPath), 1)
                    parcel.writeParcelable(if (selfContent.originalImgUrl.isNullOrEmpty()) null else Uri.parse(selfContent.originalImgUrl), 1)
                    parcel.writeParcelable(if (selfContent.thumbUrl.isNullOrEmpty()) null else Uri.parse(selfContent.thumbUrl), 1)

                    // The null parcelable, zero ints, zero long and trailing "" are fixed values
                    // written in their slots. Nothing from the self message is carried in them.
                    parcel.writeParcelable(null, 1)
                    parcel.writeInt(0)
                    parcel.writeInt(0)

                    parcel.writeLong(0)
                    parcel.writeString(selfContent.imgName)
                    parcel.writeParcelable(null, 1)
                    parcel.writeString("")
                    // The write cursor sits at the end after writing, so it is rewound to 0 for
                    // the constructor to read from the first field.
                    parcel.setDataPosition(0)

                    rongMessage.content = content.getDeclaredConstructor(Parcel::class.java).newInstance(parcel) as io.rong.imlib.model.MessageContent
                    // The parcel is recycled back to the pool only after the constructor has
                    // consumed it.
                    parcel.recycle()
                }
                // These run whether or not a content class was registered.
                rongMessage.objectName = selfMessage.content.getObjectName(selfMessage.conversationType!!)
                rongMessage.content.mentionedInfo = MessageUtils.convertMentionedInfo(selfMessage)
            }

            return rongMessage
        }

        // The Rong content is read as an ImageMessage, using the same field mapping as
        // ImageMessageTranslator, but the result is stored as an ArPaperMessage.
        override fun translateToSelfMessage(message: Message): com.elvaren.momarsd.clientlike.model.message.Message? {
            val selfMessage = MessageUtils.messageHeaderConvert(message)
            if(selfMessage != null) {
                selfMessage.content = ArPaperMessage().apply {
                    this.originalImgUrl = (message.content as ImageMessage).remoteUri?.toString()
                    this.compressImgUrl = (message.content as ImageMessage).remoteUri?.toString()
                    this.localPath = (message.content as ImageMessage).localPath?.toString()
                    this.thumbUrl = (message.content as ImageMessage).thumUri?.toString()
                    this.imgName = (message.content as ImageMessage).name
                    this.mentionedInfo = MessageUtils.convertMentionedInfo(message)
                    this.extra = (message.content as ImageMessage).extra
                }
                return selfMessage
            }
            return null
        }
    },
    VoiceMessageTranslator(
        io.rong.imlib.model.MessageContent::class.java,
        com.elvaren.momarsd.clientlike.model.message.AudioMessage::class.java
    ) {
        // The content kind depends on fileUrl. If it is null or empty, or IMUtils.isBase64String
        // rejects it, an HQVoiceMessage pointing at a media Uri is built. Otherwise a VoiceMessage
        // carrying the base64 data is built and passed, together with the message, to
        // MessageUtils.convertBase64VoiceDataToFile.
        override fun translateToRongMessage(message: com.elvaren.momarsd.clientlike.model.message.Message): Message? {
            val rongMessage = MessageUtils.messageHeaderConvert(message)
            if (rongMessage != null) {
                (message.content as? AudioMessage)?.also {
                    if (it.fileUrl.isNullOrEmpty() || !IMUtils.isBase64String(it.fileUrl.toString())) {
                        // obtain gets a null Uri and the duration, and the fields are then filled
                        // from the self message.
                        val rongHQVMsg = HQVoiceMessage.obtain(null, it.duration)
                        rongHQVMsg.mediaUrl = it.fileUrl?.let { url -> Uri.parse(url) }
                        rongHQVMsg.duration = it.duration
                        rongHQVMsg.name = it.fileName
                        rongHQVMsg.localPath = it.localPath?.let { path -> Uri.parse(path) }
                        rongHQVMsg.mentionedInfo = MessageUtils.convertMentionedInfo(message)
                        rongMessage.content = rongHQVMsg
                    } else {
                        val rongSttVMsg =
                            VoiceMessage.obtain(null, it.duration)
                        rongSttVMsg.setBase64(it.fileUrl)
                        rongSttVMsg.duration = it.duration
                        // This is called after the base64 data and duration are set on
                        // rongSttVMsg, so it receives the populated content.
                        MessageUtils.convertBase64VoiceDataToFile(message, rongSttVMsg)
                        rongSttVMsg.mentionedInfo = MessageUtils.convertMentionedInfo(message)
                        rongMessage.content = rongSttVMsg
                    }
                    rongMessage.objectName = message.content.getObjectName(message.conversationType!!)
                }

            }
            return rongMessage
        }

        override fun translateToSelfMessage(message: Message): com.elvaren.momarsd.clientlike.model.message.Message? {
            val selfMessage = MessageUtils.messageHeaderConvert(message)
            if(selfMessage != null){
                // Only the object name "RC:VcMsg" takes the VoiceMessage branch. Every other
                // object name is treated as an HQVoiceMessage, and the cast throws if the content
                // is not one.
                if(MessageUtils.getObjectNameFromMessage(message) == "RC:VcMsg") {
                    selfMessage.content = AudioMessage().apply {
                        // The bytes behind the voice Uri are base64-encoded with NO_WRAP, giving a
                        // single-line string with no line breaks.
                        fileUrl = Base64.encodeToString(FileUtils.getByteFromUri((message.content as VoiceMessage).uri), Base64.NO_WRAP)
                        fileName = (message.content as VoiceMessage).uri?.let { UriFileUtils.uriToFile(it)?.name }
                        fileType = (MimeTypeMap.getFileExtensionFromUrl(fileUrl))
                        duration = (message.content as VoiceMessage).duration
                        // The size is the resolved file's length. It is 0 when the Uri is null or
                        // UriFileUtils.uriToFile cannot resolve it.
                        fileSize = (message.content as VoiceMessage).uri?.let { uri -> UriFileUtils.uriToFile(uri)?.length() } ?: 0
                        localPath = (message.content as VoiceMessage).uri?.toString()
                    }
                } else {
                    selfMessage.content = AudioMessage().apply {
                        // The HQ branch keeps the remote media URL as fileUrl and always reports
                        // fileSize 0. fileType is the extension taken from that URL.
                        fileUrl = (message.content as HQVoiceMessage).mediaUrl?.toString()
                        fileName = (message.content as HQVoiceMessage).name
                        duration = (message.content as HQVoiceMessage).duration
                        fileType = (MimeTypeMap.getFileExtensionFromUrl(fileUrl))
                        fileSize = 0
                        localPath = (message.content as HQVoiceMessage).localPath?.toString()
                    }
                }
                // This is applied after either branch, so both kinds of voice content carry
                // mentioned info.
                selfMessage.content.mentionedInfo =
                    MessageUtils.convertMentionedInfo(message)
                return selfMessage
            }
            return null
        }
    },
    SightMessageTranslator(
        SightMessage::class.java,
        com.elvaren.momarsd.clientlike.model.message.VideoMessage::class.java
    ) {
        override fun translateToRongMessage(message: com.elvaren.momarsd.clientlike.model.message.Message): Message? {
            val rongMessage = MessageUtils.messageHeaderConvert(message)
            if (rongMessage != null) {
                // The base64 field is copied as-is in both directions. Null paths stay null
                // instead of becoming Uris.
                rongMessage.content = SightMessage().apply {
                    duration = (message.content as VideoMessage).duration
                    mediaUrl = (message.content as VideoMessage).fileUrl?.let { Uri.parse(it) }
                    localPath =
                        (message.content as VideoMessage).localPath?.let { Uri.parse(it) }
                    name = (message.content as VideoMessage).fileName
                    thumbUri =
                        (message.content as VideoMessage).thumbUrl?.let { Uri.parse(it) }
                    base64 = (message.content as VideoMessage).base64
                }
                rongMessage.content.mentionedInfo = MessageUtils.convertMentionedInfo(message)
                rongMessage.objectName = message.content.getObjectName(message.conversationType!!)
                return rongMessage

            }
            return null
        }

        override fun translateToSelfMessage(message: Message): com.elvaren.momarsd.clientlike.model.message.Message? {
            val selfMessage = MessageUtils.messageHeaderConvert(message)
            if (selfMessage != null) {
                selfMessage.content = VideoMessage().apply {
                    fileUrl = (message.content as SightMessage).mediaUrl?.toString()
                    duration = (message.content as SightMessage).duration
                    localPath = (message.content as SightMessage).localPath?.toString()
                    // The file type is the extension of the media URL; for example, a mediaUrl
                    // ending in "clip.mp4" yields "mp4", and a null URL yields null.
                    fileType = (MimeTypeMap.getFileExtensionFromUrl((message.content as SightMessage).mediaUrl?.toString()))
                    fileName = (message.content as SightMessage).name

                    thumbUrl = (message.content as SightMessage).thumbUri?.toString()

                    base64 = (message.content as SightMessage).base64
                    mentionedInfo = MessageUtils.convertMentionedInfo(message)
                }
                return selfMessage
            }
            return null
        }
    },
    CMDMessageTranslator(
        io.rong.imlib.model.MessageContent::class.java,
        CmdMessage::class.java
    ) {
        // Every failure inside, including casts, a missing proto mapping or a reflective
        // constructor error, is caught and turned into a null return.
        override fun translateToRongMessage(message: com.elvaren.momarsd.clientlike.model.message.Message): Message? {
            try {
                val rongMessage = MessageUtils.messageHeaderConvert(message)
                if (rongMessage != null) {
                    val cmdMessage = message.content as CmdMessage
                    // The Rong conversation type is derived from the command's proto, not from the
                    // message header. Any proto type other than Private, Group or System leaves
                    // conversationType null.
                    val protoType = cmdMessage.getConversationTypeByProto(cmdMessage.proto)
                    rongMessage.conversationType = when(protoType) {
                        ConversationType.Private -> Conversation.ConversationType.PRIVATE
                        ConversationType.Group -> Conversation.ConversationType.GROUP
                        ConversationType.System -> Conversation.ConversationType.SYSTEM
                        else -> null
                    }
                    // Group commands target the command's groupId. When that is empty, the group
                    // id is looked up from the conversationId, and "" is used when conversationId
                    // is null. When both groupId and conversationId are present, the pair is
                    // handed to RongIMClient.addGroupIdConversation.
                    rongMessage.targetId =
                        if (rongMessage.conversationType == Conversation.ConversationType.GROUP) {
                            if (cmdMessage.groupId.isNullOrEmpty()) {
                                message.conversationId?.let {
                                    IMProxyDataUtils.getGroupIdByConversationID(it)
                                } ?: ""
                            } else {
                                cmdMessage.groupId
                            }.also {
                                if (!cmdMessage.groupId.isNullOrEmpty() && !message.conversationId.isNullOrEmpty()) {
                                    RongIMClient.getInstance().addGroupIdConversation(
                                        cmdMessage.groupId!!,
                                        message.conversationId!!
                                    )
                                }
                            }
                        } else if (message.direction == MessageDirection.SEND) {
                            message.receiverId
                        } else {
                            if (cmdMessage.senderId.isNullOrEmpty()) {
                                message.senderId
                            } else {
                                cmdMessage.senderId
                            }
                        }
                    // The command name doubles as the object name and as the key into
                    // rongMessageMap. An unregistered name falls back to UnknownMessage, while the
                    // objectName keeps the command name.
                    rongMessage.objectName = cmdMessage.messageName
                    val typeToken =
                        MessageUtils.rongMessageMap[cmdMessage.messageName] as Class<*>?
                    if (typeToken != null) {
                        // The command's data string is passed as bytes to the registered class's
                        // ByteArray constructor. A null data string passes null.
                        val content = typeToken.getConstructor(ByteArray::class.java)
                            .newInstance(cmdMessage.data?.toByteArray())
                        rongMessage.content = content as io.rong.imlib.model.MessageContent
                    } else {
                        rongMessage.content = UnknownMessage()
                    }
                    return rongMessage
                }
            } catch (e: Exception) {
                // a failed conversion yields null
            }
            return null
        }

        // The reverse direction rebuilds a CmdMessage from the header. groupId is set only for
        // GROUP conversations, and receiverId is a one-element list holding targetId.
        override fun translateToSelfMessage(message: Message): com.elvaren.momarsd.clientlike.model.message.Message? {
            val selfMessage = MessageUtils.messageHeaderConvert(message)

            if (selfMessage != null) {
                val content = CmdMessage()
                content.senderId = message.senderUserId
                content.receiverId = arrayListOf(message.targetId)
                if (message.conversationType == Conversation.ConversationType.GROUP) {
                    content.groupId = message.targetId
                } else {
                    content.groupId = null
                }
                // The id is the sender id followed by the current milliseconds; for example,
                // sender "u1" at millis 123 gives "u1123".
                content.messageId = "${content.senderId}${System.currentTimeMillis()}"
                content.conversationId = message.targetId
                content.messageName = MessageUtils.getObjectNameFromMessage(message)
                // A null content or a null encode() result gives data "".
                content.data = message.content?.encode()?.let { String(it) }?: ""
                // Conversation types other than PRIVATE, GROUP and SYSTEM map to Private.
                content.setProtoByConversationType(
                    when(message.conversationType) {
                        Conversation.ConversationType.PRIVATE -> ConversationType.Private
                        Conversation.ConversationType.GROUP -> ConversationType.Group
                        Conversation.ConversationType.SYSTEM -> ConversationType.System
                        else -> ConversationType.Private
                    }
                )
                content.isPersisted = MessageUtils.getMessageTagFlag(message) != 16
                selfMessage.content = content
                // The conversation type is set to Cmd so that getTranslatorBySelfMessage routes
                // this message back to CMDMessageTranslator when it has no exact content-class
                // match.
                selfMessage.conversationType = ConversationType.Cmd
                return selfMessage
            }
            return null
        }
    }, CustomMessageTranslator(
        io.rong.imlib.model.MessageContent::class.java,
        CustomMessage::class.java
    ) {
        // Unlike the CMD path, reflection failures here propagate. An unregistered messageName
        // leaves content null, while objectName is still set to messageName.
        @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
        override fun translateToRongMessage(message: com.elvaren.momarsd.clientlike.model.message.Message): Message? {
            val rongMessage: Message? = MessageUtils.messageHeaderConvert(message)
            if (rongMessage != null) {
                var content: io.rong.imlib.model.MessageContent? = null
                val typeToken =
                    MessageUtils.rongMessageMap[(message.content as CustomMessage).messageName] as Class<*>?
                val constructor = typeToken?.getConstructor(ByteArray::class.java)
                if (constructor != null) {
                    content =
                        constructor.newInstance((message.content as CustomMessage).data?.toByteArray()) as io.rong.imlib.model.MessageContent
                }
                rongMessage.content = content
                rongMessage.objectName = (message.content as CustomMessage).messageName

                return rongMessage
            }
            return null
        }

        override fun translateToSelfMessage(message: Message): com.elvaren.momarsd.clientlike.model.message.Message? {
            val selfMessage = MessageUtils.messageHeaderConvert(message)
            if (selfMessage != null) {
                // When encode() returns null, the header is returned without content. Otherwise
                // the raw payload string, the object name and the counted and persisted flags are
                // copied.
                message.content.encode()?.let {
                    selfMessage.content = CustomMessage().apply {
                        data = String(it)
                        messageName = MessageUtils.getObjectNameFromMessage(message)
                        isCounted = MessageUtils.isMessageCounted(message)
                        isPersisted = MessageUtils.isMessagePersisted(message)
                    }
                }
                return selfMessage
            }
            return null
        }

    },
    ReadReceiptMessageTranslator(
        ReadReceiptMessage::class.java,
        com.elvaren.momarsd.clientlike.model.message.ReadReceiptMessage::class.java
    ) {
        // The receipt time comes from the self message's extra. It is converted with toMapOrNull,
        // the "readLastSentTime" entry is read, and its value is parsed as Long; a missing or
        // non-numeric value gives 0. For example, "1500" yields obtain(1500). objectName is left
        // as the header conversion set it.
        override fun translateToRongMessage(message: com.elvaren.momarsd.clientlike.model.message.Message): Message? {
            val rongMessage: Message? = MessageUtils.messageHeaderConvert(message)
            rongMessage?.let {
                val extraData = message.extra?.toMapOrNull()?.get("readLastSentTime")?.toLongOrNull() ?: 0L
                it.content = ReadReceiptMessage.obtain(extraData)
            }

            return rongMessage
        }

        override fun translateToSelfMessage(message: Message): com.elvaren.momarsd.clientlike.model.message.Message? {
            // Only the header is translated, so the returned self message carries no read-receipt
            // content of its own.
            return MessageUtils.messageHeaderConvert(message)
        }

    },
    RichTextMessageTranslator(
        io.rong.imlib.model.MessageContent::class.java,
        RichTextMessage::class.java
    ) {
        // Rich text is sent as a SafeHelpMessage JSON payload. Link start and end indices are
        // Floats that are truncated to Int, so 3.7f becomes 3.
        @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
        override fun translateToRongMessage(selfMessage: com.elvaren.momarsd.clientlike.model.message.Message): Message? {
            val rongMessage = MessageUtils.messageHeaderConvert(selfMessage)
            if(rongMessage == null) return null
            val safeHelperMessage = SafeHelpMessage().apply {
                this.title = (selfMessage.content as RichTextMessage).title
                this.content = (selfMessage.content as RichTextMessage).content
                this.links = (selfMessage.content as RichTextMessage).links?.let {  links ->
                    val safeHelpLinks  = ArrayList<SafeHelpLink>(links.size)
                    links.forEach { link ->
                        safeHelpLinks.add(
                            SafeHelpLink(
                                link.startIndex.toInt(),
                                link.endIndex.toInt(),
                                link.color,
                                link.link,
                                link.linkTitle,
                                link.linkText
                            )
                        )
                    }
                    safeHelpLinks
                }
                this.titleKey = (selfMessage.content as RichTextMessage).titleKey
                this.contentKey = (selfMessage.content as RichTextMessage).contentKey
            }


            // The name defaults to "ZL:safehelp" and is overridden only when the self messageName
            // is non-empty. A non-empty name on a RecommendTipMessage is replaced by
            // "ZL:RCIMTipRecommendMessage", while a RecommendTipMessage with an empty name is
            // still sent as "ZL:safehelp".
            var messageName = "ZL:safehelp"
            if((selfMessage.content as RichTextMessage).messageName.isNullOrEmpty().not()) {
                messageName = if(selfMessage.content is RecommendTipMessage) "ZL:RCIMTipRecommendMessage" else (selfMessage.content as RichTextMessage).messageName!!
            }

            // The chosen name selects the registered class. If it is unregistered, content becomes
            // null and the safe call on the next lines skips mentionedInfo, while objectName is
            // still set.
            val content = MessageUtils.rongMessageMap[messageName] as Class<*>?
            val encodeData = safeHelperMessage.toJson().toByteArray()
            rongMessage.content = content?.getConstructor(ByteArray::class.java)?.newInstance(encodeData) as io.rong.imlib.model.MessageContent?
            rongMessage.content?.mentionedInfo = MessageUtils.convertMentionedInfo(selfMessage)
            rongMessage.objectName = messageName
            return rongMessage
        }

        override fun translateToSelfMessage(rongMessage: Message): com.elvaren.momarsd.clientlike.model.message.Message? {
            val messageType = MessageUtils.messageHeaderConvert(rongMessage)
            if (messageType != null) {
                val encode = rongMessage.content.encode()
                if (encode != null) {
                    val jsonString = String(encode)
                    // The object name decides whether a RecommendTipMessage or a plain
                    // RichTextMessage is built from the same JSON fields.
                    val isRecommendTip = "ZL:RCIMTipRecommendMessage" == MessageUtils.getObjectNameFromMessage(rongMessage)

                    val richTextMessage = if(isRecommendTip) RecommendTipMessage() else RichTextMessage()

                    val objectName = MessageUtils.getObjectNameFromMessage(rongMessage)
                    richTextMessage.apply {
                        val json = jsonString.ifEmpty { "{}" }
                        val jsonObj = JSONObject(json)
                        this.title = jsonObj.optString("title", "")
                        this.content = jsonObj.optString("content", "")
                        // Non-object entries in "links" are skipped. Missing indices default to
                        // 0.0, and numbers are read as Double and narrowed to Float. A missing
                        // "links" array leaves links null rather than empty.
                        this.links = jsonObj.optJSONArray("links")?.let { jsonArr ->
                            val linkList = mutableListOf<RichTextMessage.Link>()
                            for (i in 0 until jsonArr.length()) {
                                val ele = jsonArr.optJSONObject(i) ?: continue
                                val link = RichTextMessage.Link(
                                    (ele.optDouble("startIndex", 0.0)).toFloat(),
                                    ele.optDouble("endIndex", 0.0).toFloat(),
                                    color = ele.optString("color", ""),
                                    link = ele.optString("link", ""),
                                    linkTitle = ele.optString("linkTitle", ""),
                                    linkText = ele.optString("linkText", "")
                                )
                                linkList.add(link)
                            }
                            linkList
                        }
                        this.titleKey = jsonObj.optString("titleKey", "")
                        this.contentKey = jsonObj.optString("contentKey", "")
                        mentionedInfo = MessageUtils.convertMentionedInfo(rongMessage)
                        // The Rong object name is stored as messageName, so translating back to
                        // Rong selects the same registered class again, apart from the
                        // recommend-tip override above.
                        messageName = objectName
                    }
                    messageType.content = richTextMessage
                }
            }
            return messageType
        }

    },
    RecommendTipTranslator(
        io.rong.imlib.model.MessageContent::class.java,
        RecommendTipMessage::class.java
    ) {
        @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
        override fun translateToRongMessage(selfMessage: com.elvaren.momarsd.clientlike.model.message.Message): Message? {
            // Both directions reuse RichTextMessageTranslator, which switches on
            // RecommendTipMessage and on the "ZL:RCIMTipRecommendMessage" object name itself.
            return RichTextMessageTranslator.translateToRongMessage(selfMessage)
        }

        override fun translateToSelfMessage(rongMessage: Message): com.elvaren.momarsd.clientlike.model.message.Message? {
            return RichTextMessageTranslator.translateToSelfMessage(rongMessage)
        }
    },
    PresentTipMessageTranslator(
        io.rong.imlib.model.MessageContent::class.java,
        PresentTipMessage::class.java
    ) {
        // This follows the same SafeHelpMessage packing as RichTextMessageTranslator. The
        // registered class and the objectName are always "ZL:IMPresentTipLinkMessage", whatever
        // the self content carries.
        @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
        override fun translateToRongMessage(selfMessage: com.elvaren.momarsd.clientlike.model.message.Message): Message? {
            val rongMessage = MessageUtils.messageHeaderConvert(selfMessage)
            if(rongMessage == null) return null
            val safeHelperMessage = SafeHelpMessage().apply {
                this.title = (selfMessage.content as PresentTipMessage).title
                this.content = (selfMessage.content as PresentTipMessage).content
                this.links = (selfMessage.content as PresentTipMessage).links?.let {  links ->
                    val safeHelpLinks  = ArrayList<SafeHelpLink>(links.size)
                    links.forEach { link ->
                        safeHelpLinks.add(
                            SafeHelpLink(
                                link.startIndex.toInt(),
                                link.endIndex.toInt(),
                                link.color,
                                link.link,
                                link.linkTitle,
                                link.linkText
                            )
                        )
                    }
                    safeHelpLinks
                }
                this.titleKey = (selfMessage.content as PresentTipMessage).titleKey
                this.contentKey = (selfMessage.content as PresentTipMessage).contentKey
            }

            val content = MessageUtils.rongMessageMap["ZL:IMPresentTipLinkMessage"] as Class<*>?
            val encodeData = safeHelperMessage.toJson().toByteArray()
            rongMessage.content = content?.getConstructor(ByteArray::class.java)?.newInstance(encodeData) as io.rong.imlib.model.MessageContent?
            rongMessage.content?.mentionedInfo = MessageUtils.convertMentionedInfo(selfMessage)
            rongMessage.objectName = "ZL:IMPresentTipLinkMessage"
            return rongMessage
        }

        // JSON is parsed as in the rich-text path, but the result is always a PresentTipMessage
        // and no messageName is set on it.
        override fun translateToSelfMessage(rongMessage: Message): com.elvaren.momarsd.clientlike.model.message.Message? {
            val messageType = MessageUtils.messageHeaderConvert(rongMessage)
            if (messageType != null) {
                val encode = rongMessage.content.encode()
                if (encode != null) {
                    val jsonString = String(encode)

                    val presentTipMessage = PresentTipMessage()

                    MessageUtils.getObjectNameFromMessage(rongMessage)
                    presentTipMessage.apply {
                        val json = jsonString.ifEmpty { "{}" }
                        val jsonObj = JSONObject(json)
                        this.title = jsonObj.optString("title", "")
                        this.content = jsonObj.optString("content", "")
                        this.links = jsonObj.optJSONArray("links")?.let { jsonArr ->
                            val linkList = mutableListOf<RichTextMessage.Link>()
                            for (i in 0 until jsonArr.length()) {
                                val ele = jsonArr.optJSONObject(i) ?: continue
                                val link = RichTextMessage.Link(
                                    (ele.optDouble("startIndex", 0.0)).toFloat(),
                                    ele.optDouble("endIndex", 0.0).toFloat(),
                                    color = ele.optString("color", ""),
                                    link = ele.optString("link", ""),
                                    linkTitle = ele.optString("linkTitle", ""),
                                    linkText = ele.optString("linkText", "")
                                )
                                linkList.add(link)
                            }
                            linkList
                        }
                        this.titleKey = jsonObj.optString("titleKey", "")
                        this.contentKey = jsonObj.optString("contentKey", "")
                        mentionedInfo = MessageUtils.convertMentionedInfo(rongMessage)
                    }
                    messageType.content = presentTipMessage
                }
            }
            return messageType
        }
    },
    /**
     * Every self message routed here becomes a bare Rong UnknownMessage with object name
     * "RC:UnknownMsg", and its content fields are not copied.
     */
    UnknownMessageTranslator(UnknownMessage::class.java, com.elvaren.momarsd.clientlike.model.message.UnknownMessage::class.java){
        override fun translateToRongMessage(message: com.elvaren.momarsd.clientlike.model.message.Message): Message? {
            val rongMessage: Message? = MessageUtils.messageHeaderConvert(message)
            rongMessage?.let {
                it.content = UnknownMessage()
                it.objectName = "RC:UnknownMsg"
                return it
            }
            return null
        }

        override fun translateToSelfMessage(message: Message): com.elvaren.momarsd.clientlike.model.message.Message? {
            // Rong-to-self translation always throws here instead of returning null, so callers
            // that reach this constant must handle the exception.
            throw RuntimeException("UnknownMessage not support convert to self UnknownMessage")
        }
    };

    /**
     * Every constant in this enum overrides both methods. The base versions return null, and only
     * the Rong direction declares the reflection exceptions.
     */
    open fun translateToSelfMessage(message: Message): com.elvaren.momarsd.clientlike.model.message.Message?{ return null }
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    open fun translateToRongMessage(message: com.elvaren.momarsd.clientlike.model.message.Message): Message?{ return null }

    companion object{
        /**
         * A known object name resolves through MessageUtils.messageTypeMap. An unmapped one goes
         * to CustomMessageTranslator if it is counted or persisted, and to CMDMessageTranslator
         * otherwise; for example, an unregistered name with neither flag becomes a Cmd-type self
         * message.
         */
        fun getTranslatorByRongMessage(message: Message) = MessageUtils.messageTypeMap[MessageUtils.getObjectNameFromMessage(message)] ?: if(MessageUtils.isMessageCounted(message) || MessageUtils.isMessagePersisted(message)) CustomMessageTranslator else CMDMessageTranslator
        /**
         * The first constant in declaration order whose selfContentClass equals the content's
         * exact runtime class wins. With no match, Cmd conversations go to CMDMessageTranslator
         * and all others go to CustomMessageTranslator.
         */
        fun getTranslatorBySelfMessage(message: com.elvaren.momarsd.clientlike.model.message.Message) = values().find { it.selfContentClass == message.content::class.java } ?: if(message.conversationType == ConversationType.Cmd) CMDMessageTranslator else CustomMessageTranslator
    }
}
