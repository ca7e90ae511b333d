/*
 * Converts chat message content objects to protobuf bodies and back, choosing a converter by
 * integer message type and format codes. Sending asks TypeConvert for a message type and a format:
 * types 1042 and 1043/1044 take the generic custom and cmd encoders, and every other type is
 * encoded by a builder chosen by format. Receiving first screens the message type, then dispatches
 * on format, and finally attaches @-mention data decoded from a separate byte array. Custom, cmd
 * and common-protocol messages are rebuilt by reflection: TypeConvert maps a biz tag or a body
 * class to a content class, and that class's one-argument constructor receives the bytes or the
 * body. Rich-text link messages keep their string keys and link ranges as a JSON string in the
 * body's extra field.
 */
package com.rallenia.obteto.local.chat.imhelpernew.convert

import android.net.Uri
import android.text.TextUtils

import com.google.protobuf.MessageLite
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.transport.protocol.MdImBody
import com.md.imlib.model.Conversation
import com.md.imlib.model.MentionedInfo
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.md.imlib.model.UnknownMessage
import com.md.message.HQVoiceMessage
import com.md.message.ImageMessage
import com.md.message.ReadReceiptMessage
import com.md.message.SightMessage
import com.md.message.TextMessage
import com.md.message.VoiceMessage
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.bean.ImagePersistedMessage
import com.rallenia.obteto.local.chat.bean.LinkMessage
import com.rallenia.obteto.local.chat.bean.LinkTipsMessage
import com.rallenia.obteto.local.chat.bean.SafeHelpLink
import com.rallenia.obteto.local.chat.entity.BubbleMessage
import com.rallenia.obteto.local.chat.entity.CommonProtocoMessage
import com.rallenia.obteto.local.chat.entity.FailMessage
import com.rallenia.obteto.local.chat.entity.FloatingFailedMessage
import com.rallenia.obteto.local.chat.entity.GotoPicTextMessage
import com.rallenia.obteto.local.chat.entity.ImPresentTipLinkMessage
import com.rallenia.obteto.local.chat.entity.PaperMessage
import com.rallenia.obteto.local.chat.entity.QuestionMatchResultTipLinkMessage
import com.rallenia.obteto.local.chat.entity.SafeHelpMessage
import com.rallenia.obteto.local.chat.entity.TipRecommendMessage
import com.rallenia.obteto.local.chat.entity.VIPMaturityMessage

import java.lang.reflect.Constructor
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

/**
 * 消息解析类
 */
class BodyConvert(private var typeConvert: TypeConvert) {

    /**
     * Together these form the thumbnail query value in buildThumbUrl: "webp" + "_" + 180 + "x" +
     * 180 gives webp_180x180.
     */
    companion object {
        const val THUMBNAIL_TYPE = "webp"
        const val THUMBNAIL_SIZE = 180 // 缩略图尺寸
    }

    /**
     * 文本消息转换 Body
     */
    private fun convertToTextBody(messageContent: MessageContent): MessageLite? {
        // Like the other per-format converters, this returns null when the content class does not
        // match, so a format code paired with the wrong content produces no body.
        if (messageContent is TextMessage) {
            val commBuilder = MdImBody.MsgText.newBuilder()
                    .setContent(messageContent.content)
            // Empty or null extra is sent as "", because generated protobuf string setters throw
            // NullPointerException on null.
            val extra = if (TextUtils.isEmpty(messageContent.extra)) "" else messageContent.extra
            return commBuilder
                    .setExtra(extra)
                    .build()
        }
        return null
    }

    /**
     * 文本消息转换
     */
    private fun convertToTextMsgContent(messageLite: MessageLite): MessageContent? {
        if (messageLite is MdImBody.MsgText) {
            val messageContent = TextMessage.obtain(messageLite.content)
            messageContent.setContentKey(messageLite.contentKey)
            // When the body carries a content key, getStrRes resolves it to a local string; a
            // non-empty result replaces the text sent in content, otherwise the received content
            // stays.
            var str: String? = null
            // 有 contentKey 时优先使用本地字符串资源
            if (!TextUtils.isEmpty(messageLite.contentKey)) {
                str = getStrRes(messageLite.contentKey)
            }
            if (!TextUtils.isEmpty(str)) {
                messageContent.setContent(str)
            } else {
                messageContent.setContent(messageContent.getContent())
            }
            messageContent.extra = messageLite.extra
            return messageContent
        }
        return null
    }

    /**
     * 图片消息转换
     */
    private fun convertToPicBody(messageContent: MessageContent): MessageLite? {
        if (messageContent is ImageMessage) {
            val commBuilder = MdImBody.MsgPic.newBuilder()
            //有远程地址时，直接使用原图
            val builder: MdImBody.MsgPic.Builder = commBuilder.setOrigUrl(
                    if (messageContent.mediaUrl != null) messageContent.mediaUrl.toString() else "")
            // The thumbnail URL is derived from the remote URL rather than from a local file; both
            // URLs are "" when there is no remote URL.
            if (messageContent.mediaUrl != null) { //在当前图片链接后添加缩略标识
                commBuilder.thumbUrl = buildThumbUrl(messageContent.mediaUrl.toString())
            } else { //无远程地址时，缩略图链接为空
                commBuilder.thumbUrl = ""
            }
            builder.picName = if (TextUtils.isEmpty(messageContent.name)) "" else messageContent.name
            builder.extra = if (TextUtils.isEmpty(messageContent.extra)) "" else messageContent.extra
            return builder.build()
        }
        return null
    }

    /**
     * 图片转换
     */
    private fun convertToPicMsgContent(messageLite: MessageLite): ImageMessage? {
        if (messageLite is MdImBody.MsgPic) {
            val messageContent = ImageMessage()
            messageContent.mediaUrl = Uri.parse(messageLite.origUrl)
            messageContent.name = messageLite.picName
            // The thumbnail is recomputed from origUrl, and the body's thumbUrl is not read; an
            // empty origUrl makes buildThumbUrl return "", giving an empty Uri.
            messageContent.thumUri = Uri.parse(buildThumbUrl(messageLite.origUrl))
            //缩略图为空时的兜底处理
            if (messageContent.thumUri == null) {
                if (!TextUtils.isEmpty(messageLite.origUrl)) {
                    messageContent.thumUri = Uri.parse(buildThumbUrl(messageLite.origUrl))
                } else if (!TextUtils.isEmpty(messageLite.compressUrl)) {
                    messageContent.thumUri = Uri.parse(messageLite.compressUrl)
                }
            }
            messageContent.extra = messageLite.extra
            return messageContent
        }
        return null
    }

    /**
     * Appends the crop and size parameters to the URL: "a/b.jpg" becomes
     * "a/b.jpg?type=webp_180x180&cropmode=center". An existing query is kept, with the new pairs
     * added after "&", and an existing type parameter is not replaced but repeated. An empty URL,
     * or any exception while parsing, yields "".
     */
    fun buildThumbUrl(url: String): String {
        try {
            if (url.isEmpty()) {
                return ""
            }
            val uri: Uri = Uri.parse(url)
            return uri.buildUpon()
                    .appendQueryParameter("type", THUMBNAIL_TYPE + "_" + THUMBNAIL_SIZE + "x" + THUMBNAIL_SIZE)
                    .appendQueryParameter("cropmode", "center").build().toString()
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * 跳转图片消息转换
     */
    private fun convertToGotoPicBody(messageContent: MessageContent): MessageLite? {
        if (messageContent is ImagePersistedMessage) {
            val commBuilder = MdImBody.MsgGotoPic.newBuilder()
            // compressUrl and origUrl both get the same effective URL, so the receiving side,
            // which reads compressUrl as the thumbnail, gets the full image URL.
            commBuilder.compressUrl = getAeffectiveUrl(messageContent)
            commBuilder.origUrl = getAeffectiveUrl(messageContent)
            val thmbUrl = if (messageContent.thumUri == null) "" else messageContent.thumUri.toString()
            commBuilder.thumbUrl = thmbUrl
            commBuilder.extra = if (TextUtils.isEmpty(messageContent.extra)) "" else messageContent.extra
            return commBuilder.build()
        }
        return null
    }

    /**
     * 优先取远程地址，没有时取媒体地址
     */
    fun getAeffectiveUrl(image: ImagePersistedMessage): String {
        // Returns "" when both URIs are null, and the goto-pic body then carries "" for both URLs.
        image.remoteUri?.let {
            return it.toString()
        }
        image.mediaUrl?.let {
            return it.toString()
        }
        return ""
    }

    /*
     * 转换成 跳转图片消息
     */
    private fun convertToGotoPicImgPersistContent(messageLite: MessageLite): MessageContent? {
        if (messageLite is MdImBody.MsgGotoPic) {
            val obj = ImagePersistedMessage()
            // origUrl fills both the remote and media URIs; the thumbnail comes from compressUrl,
            // and the body's thumbUrl is not read.
            obj.setRemoteUri(Uri.parse(messageLite.origUrl))
            obj.setMediaUrl(Uri.parse(messageLite.origUrl))

            val thumbUri = Uri.parse(messageLite.compressUrl)
            obj.setThumUri(thumbUri)
            obj.extra = messageLite.extra
            return obj
        }
        return null
    }

    /**
     * 跳转图片 + 文字消息转换
     */
    private fun convertToGotoPicTextMessageLite(message: MessageContent): MessageLite? {
        // Goto-pic-text, bubble and common-protocol content hold their protobuf body directly, so
        // sending returns that body unchanged and receiving wraps the body in a new content
        // object.
        if (message is GotoPicTextMessage) {
            return message.message
        }
        return null
    }

    /**
     * 跳转图片 + 文字消息转换
     */
    private fun convertToGotoPicTextContent(message: MessageLite): MessageContent? {
        if (message is MdImBody.MsgGotoPicText) {
            return GotoPicTextMessage(message)
        }
        return null

    }

    /**
     * 语音消息转换
     */
    private fun convertToAudioBody(messageContent: MessageContent): MessageLite? {
        // HQVoiceMessage is tested first, so a content matching both branches is encoded from
        // mediaUrl rather than uri; in both branches the extra string travels in the body's
        // content field.
        if (messageContent is HQVoiceMessage) {
            val commBuilder = MdImBody.MsgAudio.newBuilder().setOrigUrl(
                    if (messageContent.mediaUrl != null) messageContent.mediaUrl.toString() else "")
            commBuilder.duration = messageContent.duration.toLong()
            commBuilder.content = if (TextUtils.isEmpty(messageContent.extra)) "" else messageContent.extra
            return commBuilder.build()
        } else if (messageContent is VoiceMessage) {
            val msgAudioBuilder = MdImBody.MsgAudio.newBuilder().setOrigUrl(
                    if (messageContent.uri != null) messageContent.uri.toString() else "")
            msgAudioBuilder.content = if (TextUtils.isEmpty(messageContent.extra)) "" else messageContent.extra
            msgAudioBuilder.duration = messageContent.duration.toLong()
            return msgAudioBuilder.build()
        }
        return null
    }

    /**
     * 音频消息转换
     */
    private fun convertToAudioMsgContent(messageLite: MessageLite): HQVoiceMessage? {
        if (messageLite is MdImBody.MsgAudio) {
            // The duration is narrowed from Long with toInt, so values above Int.MAX_VALUE wrap;
            // the body's content field is restored into extra, mirroring the encoder.
            val messageContent = HQVoiceMessage.obtain(Uri.parse(messageLite.origUrl), messageLite.duration.toInt())
            messageContent.extra = messageLite.content
            val url = Uri.parse(messageLite.origUrl)
            messageContent.mediaUrl = url
            return messageContent
        }
        return null
    }

    /**
     * 视频消息转换
     */
    private fun convertToVideoBody(messageContent: MessageContent): MessageLite? {
        if (messageContent is SightMessage) {
            val commBuilder = MdImBody.MsgVideo.newBuilder().setOrigUrl(
                    if (messageContent.mediaUrl != null) {
                        messageContent.mediaUrl.toString()
                    } else ""
            )
            // The cover travels as the SightMessage's base64 string placed in coverUrl; on receipt
            // it is restored to base64 and also used to derive thumbUri.
            commBuilder.setDuration(messageContent.duration.toLong())
                    .setCoverUrl(if (TextUtils.isEmpty(messageContent.base64)) "" else messageContent.base64)
                    .setExtra(if (TextUtils.isEmpty(messageContent.extra)) "" else messageContent.extra)
            return commBuilder.build()
        }
        return null
    }

    /**
     * 视频消息转换
     */
    private fun convertToVideoMsgContent(messageLite: MessageLite): SightMessage? {
        if (messageLite is MdImBody.MsgVideo) {
            val msg = SightMessage()
            msg.mediaUrl = Uri.parse(messageLite.origUrl)
            msg.duration = messageLite.duration.toInt()
            msg.extra = messageLite.extra
            // Without a cover, thumbUri stays unset here, which lets convertToMessageContent fill
            // it from a local thumbnail path.
            if (!TextUtils.isEmpty(messageLite.coverUrl)) {
                msg.thumbUri = Uri.parse(buildThumbUrl(messageLite.coverUrl))
                msg.base64 = messageLite.coverUrl
            }
            return msg
        }
        return null
    }

    /**
     * 富文本消息 转换
     */
    private fun convertToRichTextBody(messageContent: MessageContent): MessageLite? {
        if (messageContent is LinkMessage) {
            // The biz tag from TypeConvert selects the content class on receipt, and extra carries
            // the keys and links as JSON built by parseLinkToBodyExtra.
            val rBuilder = MdImBody.MsgRichText.newBuilder()
                    .setContent(messageContent.content)
                    .setTitle(messageContent.title)
                    .setBizType(typeConvert.getTagNameFromMessageContent(messageContent))
                    .setExtra(parseLinkToBodyExtra(messageContent))
            return rBuilder.build()
        }
        return null
    }

    /**
     * 富文本消息 转换
     */
    private fun convertToRichTextMsgContent(message: MessageLite): MessageContent? {
        if (message is MdImBody.MsgRichText) {
            val bizType = message.bizType
            // An empty or non-JSON extra makes JSONObject throw JSONException, which this method
            // does not catch.
            val extra = JSONObject(message.extra)
            // Four biz tags share parseCommonLinkMsg; any other tag, and any body that is not
            // MsgRichText, yields UnknownMessage rather than null.
            when (bizType) {
                "ZL:LinkTipsMessage" -> {
                    val msg = LinkTipsMessage()
                    parseCommonLinkMsg(msg, extra, message)
                    return msg
                }
                "ZL:safehelp" -> {
                    val msg = SafeHelpMessage()
                    parseCommonLinkMsg(msg, extra, message)
                    return msg
                }
                "ZL:questionMatchResult" -> {
                    val msg = QuestionMatchResultTipLinkMessage()
                    parseCommonLinkMsg(msg, extra, message)
                    return msg
                }
                "ZL:VIPMaturityMessage" -> {
                    val msg = VIPMaturityMessage()
                    parseCommonLinkMsg(msg, extra, message)
                    return msg
                }
            }
        }
        return UnknownMessage()
    }

    /**
     * 自定义消息转换 Body
     */
    private fun convertToCustomBody(messageContent: MessageContent): MessageLite? {
        // This accepts any content without a type check; the encoded bytes travel as a UTF-8
        // string, since Kotlin's String(ByteArray) decodes as UTF-8.
        val cBuilder = MdImBody.MsgCustom.newBuilder()
                .setBizType(typeConvert.getTagNameFromMessageContent(messageContent))
                .setData(String(messageContent.encode()))
        var ext = ""
        if (!TextUtils.isEmpty(messageContent.extra)) {
            ext = messageContent.extra
        }
        // Empty or null extra is sent as "".
        cBuilder.extra = ext
        return cBuilder.build()
    }

    /**
     * 自定义消息转换 messageContent
     */
    private fun convertToCustomContent(messageLite: MessageLite): MessageContent? {
        if (messageLite is MdImBody.MsgCustom) {
            val msgBizType = messageLite.bizType
            // The tag is mapped back to a content class, which must have a public constructor
            // taking ByteArray; without one, getConstructor throws NoSuchMethodException. An
            // unknown tag returns null.
            val clazz = typeConvert.findClassByTagName(msgBizType)
            if (clazz != null) {
                val customMessage = clazz.getConstructor(ByteArray::class.java)
                // The string data is turned back into bytes, the reverse of the String(encode())
                // step on the sending side.
                return customMessage.newInstance(messageLite.data?.toByteArray()) as MessageContent
            }
        }
        return null
    }

    /**
     * 弹框消息转换
     */
    private fun convertToBubbleMessageLite(message: MessageContent): MessageLite? {
        if (message is BubbleMessage) {
            return message.message
        }
        return null
    }

    /**
     * 弹框消息转换
     */
    private fun convertToBubbleContent(message: MessageLite): MessageContent? {
        if (message is MdImBody.MsgBubble) {
            return BubbleMessage(message)
        }
        return null
    }

    /**
     * 赞纸图片解析 转换Body
     */
    private fun convertToArPaperBody(messageContent: MessageContent): MessageLite? {
        if (messageContent is PaperMessage) {
            val commBuilder = ObtetoImBody.MsgArPaper.newBuilder().setImgName(
                    if (TextUtils.isEmpty(messageContent.name)) "" else messageContent.name
            )
            // Without a stored thumbnail, one is derived from the media URL with buildThumbUrl.
            val thumb = if (messageContent.thumUri == null)
                buildThumbUrl(messageContent.mediaUrl.toString())
            else
                messageContent.thumUri.toString()
            commBuilder.compressImgUrl = thumb
            commBuilder.originalImgUrl = if (messageContent.mediaUrl == null) "" else messageContent.mediaUrl.toString()
            val extra = if (TextUtils.isEmpty(messageContent.extra)) "" else messageContent.extra
            commBuilder.extra = extra
            return commBuilder.build()
        }
        return null
    }

    /**
     * 赞纸图片 转换messageContent
     */
    private fun convertToArPaperMsgContent(messageLite: MessageLite): MessageContent? {
        if (messageLite is ObtetoImBody.MsgArPaper) {
            val msgPaper = PaperMessage()
            msgPaper.mediaUrl = Uri.parse(messageLite.originalImgUrl)
            msgPaper.name = messageLite.imgName
            // As with plain images, a thumbnail derived from the original URL wins; compressImgUrl
            // is used only when the original URL is empty.
            msgPaper.thumUri = Uri.parse(
                    if (!TextUtils.isEmpty(messageLite.originalImgUrl))
                        buildThumbUrl(messageLite.originalImgUrl)
                    else
                        messageLite.compressImgUrl
            )
            msgPaper.extra = messageLite.extra
            return msgPaper
        }
        return null
    }

    /**
     * cmd转换 转换Body
     */
    private fun convertToCmdBody(messageContent: MessageContent): MessageLite? {
        // Same encoding as convertToCustomBody, but extra is not carried.
        val cBuilder = MdImBody.MsgCmd.newBuilder()
                .setBizType(typeConvert.getTagNameFromMessageContent(messageContent))
                .setData(String(messageContent.encode()))
        return cBuilder.build()
    }

    /**
     * cmd 转换 messageContent
     */
    private fun convertToCmdContent(messageLite: MessageLite): MessageContent? {
        if (messageLite is MdImBody.MsgCmd) {
            val msgCmd = messageLite.bizType
            // The tag selects the content class, whose ByteArray constructor gets the data bytes;
            // an unknown tag returns null.
            val clazz = typeConvert.findClassByTagName(msgCmd)
            if (clazz != null) {
                val constructor = clazz.getConstructor(ByteArray::class.java)
                val msgData = messageLite.data
                val data = msgData?.toByteArray()
                return constructor.newInstance(data) as MessageContent
            }
        }
        return null
    }

    /**
     * 转化成具体消息的body，未指定会话类型时按单聊处理
     */
    fun convertToBody(messageContent: MessageContent, conversationType: Conversation.ConversationType?): MessageLite? {
        // The format chooses the per-format builder, while the message type, computed as PRIVATE
        // when no conversation type is given, can override it for custom and cmd messages.
        val type = typeConvert.getFormat(messageContent)
        return convertToMessageLite(messageContent,
                typeConvert.getMessageMsgType(messageContent,
                        conversationType ?: Conversation.ConversationType.PRIVATE), type)
    }

    /**
     * 转化成具体消息的body
     */
    fun convertToBody(message: Message): MessageLite? {
        val type = typeConvert.getFormat(message)
        // Same two-level dispatch as the other overload, with the message type read from the whole
        // Message.
        return convertToMessageLite(message.content, typeConvert.getMessageMsgType(message), type)
    }

    /**
     * 根据消息类型和格式，具体转化成messageContent
     */
    fun convertToMessageContent(mType: Int, mFormat: Int, message: MessageLite?, localMediaPath: String?,
                                thumbPath: String?, atControlData: ByteArray?): MessageContent? {
        var mMessageContent: MessageContent? = null
        // The checks run in order: types 1045, 1048 and 19 give null even with a body, and type 14
        // gives FloatingFailedMessage whatever the body. After that, a missing body gives null for
        // format 0 and UnknownMessage for any other format.
        if (1045 == mType || 1048 == mType || 19 == mType) {
            return mMessageContent
        } else if (14 == mType) {
            //浮窗发送失败
            mMessageContent = FloatingFailedMessage()
            return mMessageContent
        } else if (message == null) {
            return if (mFormat == 0) {
                null
            } else {
                mMessageContent = UnknownMessage()
                mMessageContent
            }
        }
        // Types 10, 11, 13, 15, 18 and 20 to 27 are rebuilt by reflection from the body class,
        // 1061 is a read receipt, 1042 is custom and 1043/1044 are cmd. Any other type falls
        // through to the format dispatch, so type 12 with format 1001 decodes as text.
        mMessageContent = if (mType == 10 || mType == 11 || mType == 13 || mType == 15 || mType == 18) {
            convertCommonProtoMessage(message)
        } else if (mType == 1061) {
            convertToReadReceiptContent(message)
        } else {
            when (mType) {
                20, 21, 22, 23, 24, 25, 26, 27 -> {
                    convertCommonProtoMessage(message)
                }
                1042 -> convertToCustomContent(message)
                1043, 1044 -> convertToCmdContent(message)
                else -> {
                    val messageContent = convertToMessageContent(mFormat, message, localMediaPath, thumbPath)
                    messageContent
                }
            }
        }
        // Mentions are attached only when control bytes are present and a content was produced; a
        // parse error is logged and the content is returned without mentions.
        if (atControlData != null && atControlData.isNotEmpty() && mMessageContent != null) {
            try {
                val atControlMessage = MdImBody.AtControl.parseFrom(atControlData)
                mMessageContent.mentionedInfo = convertToAtControlData(atControlMessage)
            } catch (e: Exception) {
                MDLog.d("MDIM.MessageConverter", "convert control data error = $e")
            }
        }
        return mMessageContent
    }

    /**
     * MsgBody对象转成消息内容
     */
    fun convertToMessageContent(mFormat: Int, message: MessageLite?, localMediaPath: String?, thumbPath: String?): MessageContent? {
        // Callers reaching this overload directly get the same null-body rule: null for format 0,
        // UnknownMessage otherwise.
        if (message == null) {
            return if (mFormat == 0) {
                null
            } else {
                UnknownMessage()
            }
        }
        var messageContent: MessageContent? = null
        // Unknown formats give UnknownMessage, but a known format whose body class does not match
        // gives null from its converter; for example, format 1001 with a MsgPic body returns null.
        messageContent = when (mFormat) {
            1001 -> convertToTextMsgContent(message)
            1003 -> {
                val imageMessage = convertToPicMsgContent(message)
                if (imageMessage != null) {
                    // A local path is stored only when it is non-empty, leaving the remote URLs
                    // from the body in place.
                    if (!TextUtils.isEmpty(localMediaPath)) { // 将本地路径保存到消息内
                        imageMessage.localUri = Uri.parse(localMediaPath)
                    }
                    imageMessage
                } else {
                    imageMessage
                }
            }
            1 -> convertToArPaperMsgContent(message)
            2 -> convertToTipRecommendContent(message)
            3 -> convertToPresentTipContent(message)
            5 -> converToFailContent(message)
            1007 -> {
                convertToRichTextMsgContent(message)
            }
            1005 -> convertToAudioMsgContent(message)
            1006 -> {
                val sightMessage = convertToVideoMsgContent(message)
                if (sightMessage != null) {  // 将本地路径保存到消息内
                    if (!TextUtils.isEmpty(localMediaPath)) {
                        sightMessage.localPath = Uri.parse(localMediaPath)
                    }
                    // 消息内没有缩略图时，使用本地封面路径
                    if (!TextUtils.isEmpty(thumbPath) && (sightMessage.thumbUri == null || TextUtils.isEmpty(sightMessage.thumbUri.toString()))) {
                        sightMessage.thumbUri = Uri.parse("file://$thumbPath")
                    }
                    sightMessage
                } else {
                    sightMessage
                }
            }
            // These formats, 1012 and 1013 included, decode through the reflective common-protocol
            // path, so TypeConvert must map their body classes to content classes with a matching
            // constructor.
            15, 8, 9, 10, 11, 12, 13, 1012, 1013 -> {
                convertCommonProtoMessage(message)
            }
            1004 -> {
                val imagePersistMessage = convertToGotoPicImgPersistContent(message)
                imagePersistMessage?.let {
                    it
                }
            }
            else -> {
                UnknownMessage()
            }
        }
        return messageContent
    }

    /**
     * 将聊天模型转换成消息内容
     */
    fun convertToMessage(chatModel: BaseChatModel): MessageContent? {
        // The model's thumbUri is passed as the local thumbnail path used for video covers.
        return convertToMessageContent(chatModel.mType,
                chatModel.mFormat,
                chatModel.message,
                chatModel.localMediaPath,
                chatModel.thumbUri,
                chatModel.atControlData
        )
    }

    /**
     * 根据传入的消息类型和格式,将其转换为body
     *
     * @param messageContent 消息content
     * @param fmt            消息类型
     * @param type           消息格式
     * @return protobuf协议
     */
    private fun convertToMessageLite(messageContent: MessageContent, fmt: Int, type: Int): MessageLite? {
        // The message type is checked before the format: 1042 and 1043/1044 always use the generic
        // encoders whatever format the content has.
        return when (fmt) {
            1042 -> convertToCustomBody(messageContent)
            1043, 1044 -> convertToCmdBody(messageContent)
            else -> convertToMessageLite(messageContent, type)
        }
    }


    /**
     * 将消息的内容转换为body
     *
     * @param messageContent 消息content
     * @param type           消息格式
     * @return protobuf协议
     */
    private fun convertToMessageLite(messageContent: MessageContent, type: Int): MessageLite? {
        // Formats without a case here, such as 3, 9, 11 and 15, which the decoder does handle,
        // give null when sending.
        return when (type) {
            1001 -> convertToTextBody(messageContent)
            1003 -> convertToPicBody(messageContent)
            1004 -> convertToGotoPicBody(messageContent)
            1005 -> convertToAudioBody(messageContent)
            1006 -> convertToVideoBody(messageContent)
            1007 -> convertToRichTextBody(messageContent)
            1 -> convertToArPaperBody(messageContent)
            2 -> convertToTipRecommendBody(messageContent)
            1013 -> convertToBubbleMessageLite(messageContent)
            8, 10, 12, 13 -> convertCommonProtoLiteBody(messageContent)
            5 -> converToFailMessageLite(messageContent)
            1012 -> convertToGotoPicTextMessageLite(messageContent)
            else -> null
        }
    }

    /**
     * PresentTip 提示消息转换 Body
     */
    private fun convertToPresentTipBody(messageContent: MessageContent): MessageLite? {
        if (messageContent is ImPresentTipLinkMessage) {
            // Only the title, content and their keys are written; links held by the content are
            // not put into the body.
            return ObtetoImBody.MsgPresentTip.newBuilder()
                    .setContent(messageContent.content)
                    .setContentKey(messageContent.contentKey)
                    .setTitle(messageContent.title)
                    .setTitleKey(messageContent.titleKey)
                    .build()
        }
        return null
    }

    /**
     * PresentTip 提示消息转换 messageContent
     */
    private fun convertToPresentTipContent(message: MessageLite): MessageContent? {
        if (message is ObtetoImBody.MsgPresentTip) {
            val messageContent: LinkMessage = ImPresentTipLinkMessage()
            messageContent.title = message.title
            messageContent.content = message.content
            messageContent.titleKey = message.titleKey
            messageContent.contentKey = message.contentKey
            val links = ArrayList<SafeHelpLink>()
            // Link indexes arrive as Long and are narrowed with toInt.
            for (link in message.linksList) {
                links.add(SafeHelpLink().apply {
                    color = link.color
                    endIndex = link.endIndex.toInt()
                    this.link = link.link
                    linkTitle = link.linkTitle
                    linkText = link.linkText
                    startIndex = link.startIndex.toInt()
                })
            }
            messageContent.links = links
            return messageContent
        }
        return null
    }

    /**
     * 已读回执转换 Body
     */
    private fun convertToReadReceiptBody(messageContent: MessageContent): MessageLite? {
        // Encoded exactly like a custom message: tag, UTF-8 string of encode(), and extra or "".
        val cBuilder = MdImBody.MsgCustom.newBuilder()
                .setBizType(typeConvert.getTagNameFromMessageContent(messageContent))
                .setData(String(messageContent.encode()))
        var ext = ""
        if (!TextUtils.isEmpty(messageContent.extra)) {
            ext = messageContent.extra
        }
        cBuilder.extra = ext
        return cBuilder.build()
    }

    /**
     * 已读回执转换 messageContent
     */
    private fun convertToReadReceiptContent(messageLite: MessageLite?): MessageContent? {
        if (messageLite is MdImBody.ReadReceipt) {
            // Only the read time and message id are taken from the receipt body.
            val readReceiptMessage = ReadReceiptMessage.obtain(messageLite.readTime)
            readReceiptMessage.setMessageUId(messageLite.msgId)
            return readReceiptMessage
        }
        return null
    }

    /**
     * 失败消息转换 Body
     */
    private fun converToFailMessageLite(content: MessageContent): MessageLite? {
        if (content is FailMessage) {
            return ObtetoImBody.MsgFail.newBuilder()
                    .setContent(content.msg).setContentKey(content.status.toString()).build()
        }
        return null
    }

    /**
     * 失败消息转换 messageContent
     */
    private fun converToFailContent(message: MessageLite): MessageContent? {
        if (message is ObtetoImBody.MsgFail) {
            val messageContent = FailMessage()
            val key = message.contentKey
            // Key "-1" restores the raw content and status -1. Any other key is looked up as a
            // string resource, falling back to the sent content, and status is not set from the
            // body.
            if ("-1" == key) {
                messageContent.msg = message.content
                messageContent.status = -1
            } else {
                val str = getString(MainApp.instance, message.contentKey)
                messageContent.msg = if (TextUtils.isEmpty(str)) message.content else str
            }
            return messageContent
        }
        return null
    }

    private fun convertCommonProtoMessage(messageLite: MessageLite): CommonProtocoMessage<*>? {
        // TypeConvert maps the body's class to a content class, which needs a public constructor
        // taking exactly the body's runtime class. getConstructor throws NoSuchMethodException
        // rather than returning null, and a class that is not a CommonProtocoMessage fails the
        // cast. An unmapped class returns null.
        val clazz = typeConvert.findClassByMessageLiteName(messageLite)
        if (clazz != null) {
            val constructor: Constructor<*>? = clazz.getConstructor(messageLite.javaClass)
            constructor?.let {
                return it.newInstance(messageLite) as CommonProtocoMessage<*>
            }
        }
        return null
    }

    private fun convertCommonProtoLiteBody(content: MessageContent): MessageLite? {
        // The wrapped body is sent unchanged, so any edits must already be in content.message.
        if (content is CommonProtocoMessage<*>) {
            return content.message
        }
        return null
    }

    /**
     * 推荐好友提示消息转换 Body
     */
    private fun convertToTipRecommendBody(messageContent: MessageContent): MessageLite? {
        if (messageContent is TipRecommendMessage) {
            return ObtetoImBody.MsgRecommendFriend.newBuilder()
                    .setTitle(messageContent.title)
                    .setTitleKey(messageContent.titleKey)
                    .setContent(messageContent.content)
                    .setContentKey(messageContent.contentKey)
                    .addAllLinks(messageContent.links.map { safe ->
                        ObtetoImBody.Link.newBuilder()
                                .setStartIndex(safe.startIndex.toLong())
                                .setEndIndex(safe.endIndex.toLong())
                                .setColor(safe.color)
                                .setLink(safe.link)
                                .setLinkText(safe.linkText)
                                .setLinkTitle(safe.linkTitle).build()
                    })
                    .build()
        }
        return null
    }

    /**
     * 推荐好友提示消息转换 messageContent
     */
    private fun convertToTipRecommendContent(messageLite: MessageLite): MessageContent? {
        if (messageLite is ObtetoImBody.MsgRecommendFriend) {
            val messageContent: LinkMessage = TipRecommendMessage()
            messageContent.content = messageLite.content
            messageContent.contentKey = messageLite.contentKey
            messageContent.title = messageLite.title
            messageContent.titleKey = messageLite.titleKey
            val links = ArrayList<SafeHelpLink>()
            for (link in messageLite.linksList) {
                links.add(SafeHelpLink().apply {
                    color = link.color
                    endIndex = link.endIndex.toInt()
                    this.link = link.link
                    linkTitle = link.linkTitle
                    linkText = link.linkText
                    startIndex = link.startIndex.toInt()
                })
            }
            messageContent.links = links
            return messageContent
        }
        return null
    }

    /**
     * 转化atMessage的信息
     */
    fun convertToAtControlData(messageContent: MessageContent): MdImBody.AtControl? {
        val mentionedInfo = messageContent.mentionedInfo
        if (mentionedInfo != null) {
            // MentionedType.ALL sets isAtAll; a null user id list is sent as an empty list.
            // Content without mentionedInfo gives null.
            return MdImBody.AtControl.newBuilder()
                    .setIsAtAll(mentionedInfo.type == MentionedInfo.MentionedType.ALL)
                    .addAllAtUid(mentionedInfo.mentionedUserIdList ?: ArrayList<String>())
                    .build()
        }
        return null
    }

    fun convertToAtControlData(control: MdImBody.AtControl): MentionedInfo {
        val info = MentionedInfo()
        // A false isAtAll always gives PART, even when the uid list is empty.
        info.type = if (control.isAtAll) MentionedInfo.MentionedType.ALL else MentionedInfo.MentionedType.PART
        info.mentionedUserIdList = control.atUidList
        return info
    }

    private fun parseCommonLinkMsg(msg: LinkMessage,
                                   obj: JSONObject,
                                   richBody: MdImBody.MsgRichText) {
        // Text comes from the body fields, while keys and links come from the extra JSON; missing
        // keys become "", and links stay unchanged when parseLinks returns null.
        msg.content = richBody.content
        msg.title = richBody.title
        msg.titleKey = obj.optString("titleKey", "")
        msg.contentKey = obj.optString("contentKey", "")
        val array = parseLinks(obj)
        if (array != null) msg.links = array
    }

    private fun parseLinkToBodyExtra(messageContent: MessageContent?): String {
        if (messageContent is LinkMessage) {
            // org.json drops a key whose put value is null, so a null titleKey or contentKey is
            // later read back as "" by optString.
            val obj = JSONObject()
            obj.put("titleKey", messageContent.titleKey)
            obj.put("contentKey", messageContent.contentKey)
            // The links array is stored as a JSON string, not a nested array, e.g.
            // {"links":"[{\"startIndex\":0,...}]"}, which is why parseLinks also accepts a string.
            obj.put("links", parseLinkToJsonArray(messageContent.links))
            return obj.toString()
        }
        return ""
    }

    /**
     * A null list serializes to "[]"; each link becomes an object with six fields.
     */
    private fun parseLinkToJsonArray(links: ArrayList<SafeHelpLink>?): String {
        val array = JSONArray()
        if (null != links) {
            for (link in links) {
                val obj = JSONObject().apply {
                    put("startIndex", link.startIndex)
                    put("endIndex", link.endIndex)
                    put("color", link.color)
                    put("link", link.link)
                    put("linkTitle", link.linkTitle)
                    put("linkText", link.linkText)
                }
                array.put(obj)
            }
        }
        return array.toString()
    }

    /**
     * Returns null when "links" is absent or is neither an array nor a string holding one, and skips
     * entries that are not objects.
     * Indexes are read as doubles and truncated, so a value of 3.0 becomes 3.
     */
    private fun parseLinks(json: JSONObject): ArrayList<SafeHelpLink>? {
        // optJSONArray returns null for the string form that parseLinkToJsonArray writes, so the
        // string is parsed again. A missing key gives "", and JSONArray("") throws, which is
        // caught as null.
        val array = json.optJSONArray("links")
                ?: try { JSONArray(json.optString("links", "")) } catch (e: Exception) { null }
        if (array != null) {
            val links = ArrayList<SafeHelpLink>()
            repeat(array.length()) {
                val item = array.optJSONObject(it)
                if (item != null) {
                    val link = SafeHelpLink().apply {
                        startIndex = item.optDouble("startIndex", 0.0).toInt()
                        endIndex = item.optDouble("endIndex", 0.0).toInt()
                        color = item.optString("color", "")
                        this.link = item.optString("link", "")
                        linkTitle = item.optString("linkTitle", "")
                        linkText = item.optString("linkText", "")
                    }
                    links.add(link)
                }
            }
            return links
        }
        return null
    }
}
