/*
 * Converts messages between the Rong IM SDK model and the app's own Message model, and turns
 * Base64 media payloads into local files. The two messageHeaderConvert overloads map header fields
 * in opposite directions. Group target ids and conversation ids are translated through
 * IMProxyDataUtils, and the push data's "action" object is split into a PushAction on the way in
 * and merged back on the way out. Both lookup maps are shared mutable state: messageTypeMap is
 * filled when the object is created, and rongMessageMap stays empty until registerRongMessage is
 * called.
 */
package com.elvaren.improxy.compat.imlib.common

import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64

import com.elvaren.improxy.compat.imlib.RongIMClient
import com.elvaren.improxy.compat.imlib.common.MessageTranslator.*
import com.elvaren.momarsd.clientlike.IMClient
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.message.MentionedInfo
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.model.message.MessageDirection
import com.elvaren.momarsd.clientlike.model.message.PushAction
import com.elvaren.momarsd.clientlike.model.message.PushConfig
import com.elvaren.momarsd.clientlike.model.message.ReadStatus
import com.elvaren.momarsd.clientlike.model.message.SendStatus
import com.elvaren.momarsd.clientlike.utils.LogUtils

import io.rong.imlib.MessageTag
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.MessagePushConfig
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import io.rong.message.VoiceMessage

import java.io.BufferedOutputStream
import java.io.File

import org.json.JSONException
import org.json.JSONObject

object MessageUtils {

    /**
     * Maps a message object name to the translator that handles it. Several names share one
     * translator, such as both voice formats and all CMD-style names. A repeated put of the same
     * key replaces the earlier value, so each name resolves to exactly one translator.
     */
    val messageTypeMap = mutableMapOf<String, MessageTranslator>().apply {
        put("RC:TxtMsg", TextMessageTranslator)
        put("RC:ImgMsg", ImageMessageTranslator)
        put("RC:VcMsg", VoiceMessageTranslator)
        put("RC:HQVCMsg", VoiceMessageTranslator)
        put("RC:SightMsg", SightMessageTranslator)
        put("RC:UnknownMsg", UnknownMessageTranslator)
        put("RC:TypSts", CMDMessageTranslator)
        put("RC:ReadNtf", ReadReceiptMessageTranslator)

        put("ZL:compressibleOnline", CMDMessageTranslator)
        put("ZL:PersonalSpaceFurnish", CMDMessageTranslator)
        put("ZL:GroupTypingStatus", CMDMessageTranslator)
        put("ZL:PassiveAction", CMDMessageTranslator)
        put("ZL:FloatingMeetEventHappen", CMDMessageTranslator)
        put("ZL:UserFloatingInfo", CMDMessageTranslator)
        put("ZL:FloatingMeetEventForecast", CMDMessageTranslator)
        put("ZL:FloatingOfflineEnd", CMDMessageTranslator)
        put("ZL:FloatingOfflinePhotoGet", CMDMessageTranslator)
        put("ZL:PersonalSpaceFurnish", CMDMessageTranslator)

        put("ZL:TxtPersistedMsg", TxtPersistedMessageTranslator)
        put("ZL:ImagePersistedMsg", ImagePersistedMessageTranslator)

        put("ZL:safehelp", RichTextMessageTranslator)
        put("ZL:VIPMaturityMessage", RichTextMessageTranslator)
        put("ZL:LinkTipsMessage", RichTextMessageTranslator)

        put("ZL:RCIMTipRecommendMessage", RecommendTipTranslator)
        put("ZL:IMPresentTipLinkMessage", PresentTipMessageTranslator)

        put("ZL:PaperImgMsg", PaperMessageTranslator)
    }

    /**
     * Maps a MessageTag value to its content class, keyed by the tag value read in
     * registerRongMessage.
     */
    val rongMessageMap = mutableMapOf<String, Class<out MessageContent>>()

    /**
     * 判断文件是否是图片
     * 通过解析图片的宽高来检测异常的jpg文件
     * 如果IM发送一个jpg格式的文本文件，该方法可以给过滤出去
     */
    private fun isImageFile(data: ByteArray) = BitmapFactory.Options().apply {
        // With inJustDecodeBounds set, decodeByteArray reads only the header and fills
        // outWidth/outHeight without allocating a bitmap. Data that is not a decodable image
        // leaves them non-positive, so the check below returns false.
        inJustDecodeBounds = true
    }.apply {
        BitmapFactory.decodeByteArray(data, 0, data.size, this)
    }.run {
        outWidth > 0 && outHeight > 0
    }

    /**
     * Creates the directory if needed and writes the bytes to path/fileName, replacing any
     * existing file. Returns the File on success, or null if mkdirs fails or any write step
     * throws.
     */
    private fun saveFile(data: ByteArray, path: String, fileName: String): File? {
        var bos: BufferedOutputStream? = null
        return try {
            val dir = File(path)
            if (!dir.exists()) {
                val isMkdirSuccess = dir.mkdirs()
                if (!isMkdirSuccess) {
                    // bos is still null here, so returning early leaves no stream open.
                    return null
                }
            }
            val file = File(path, fileName)
            bos = BufferedOutputStream(file.outputStream())
            bos.write(data)
            bos.flush()
            // A failure while closing is ignored because the data has already been flushed, so the
            // file is still returned.
            try {
                bos.close()
            } catch (e: Exception) {
            }
            file
        } catch (e: Exception) {
            LogUtils.e("MessageUtils", "saveFile error")
            // Closes the stream on the failure path as well; close errors are swallowed so the
            // method still returns null.
            try {
                bos?.close()
            } catch (e: Exception) {
            }
            null
        }
    }

    /**
     * True only when content, sender id, conversation type and target id are all present; an empty
     * sender or target id counts as missing.
     */
    fun checkMessageIsValid(rongMessage: io.rong.imlib.model.Message): Boolean {
        return rongMessage.content != null &&
                !rongMessage.senderUserId.isNullOrEmpty() &&
                rongMessage.conversationType != null &&
                !rongMessage.targetId.isNullOrEmpty()
    }

    /**
     * Decodes the Base64 thumbnail into filesDir/sight/<receiverId><conversationId>/ and sets it
     * as the thumb URI. This uses the same directory and naming as convertBase64SightDataToFile.
     */
    fun convertBase64ImageDataToFile(
        message: Message,
        imageMessage: ImageMessage
    ) {
        val path = "${RongIMClient.getInstance().context.filesDir.absoluteFile}${File.separator}sight${File.separator}${message.receiverId}${message.conversationId}${File.separator}"
        // Uses the local database id when it is positive, otherwise the send time. For example,
        // localDbId 0 and sendTime 1234 give "1234.jpg".
        val fileName = "${if (message.localDbId > 0) message.localDbId else message.sendTime}.jpg"
        val file = File(path, fileName)
        // A file already written for this message is reused, so repeated conversions skip
        // decoding.
        if (file.exists()) {
            imageMessage.setThumUri(Uri.fromFile(file))
            return
        }
        val thumbBas64Str = imageMessage.base64
        // With no Base64 payload the method returns and the thumb URI is left unset. Malformed
        // Base64 makes Base64.decode throw to the caller.
        val thumbBytes = thumbBas64Str?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return
        // Bytes that do not decode as an image are not written, so no file and no URI are
        // produced.
        if (!isImageFile(thumbBytes)) {
            return
        }
        // If saving fails the URI is left unset.
        saveFile(thumbBytes, path, fileName)?.also {
            imageMessage.setThumUri(Uri.fromFile(it))
        }
    }

    /**
     * Same flow as the image variant, but it sets the sight message's thumb URI and uses the same
     * sight directory and .jpg naming.
     */
    fun convertBase64SightDataToFile(
        message: Message,
        sightMessage: SightMessage
    ) {
        val path = "${RongIMClient.getInstance().context.filesDir.absoluteFile}${File.separator}sight${File.separator}${message.receiverId}${message.conversationId}${File.separator}"
        val fileName = "${if (message.localDbId > 0) message.localDbId else message.sendTime}.jpg"
        val file = File(path, fileName)
        if (file.exists()) {
            sightMessage.setThumbUri(Uri.fromFile(file))
            return
        }
        val thumbBas64Str = sightMessage.base64
        val thumbBytes = thumbBas64Str?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return
        if (!isImageFile(thumbBytes)) {
            return
        }
        saveFile(thumbBytes, path, fileName)?.also {
            sightMessage.setThumbUri(Uri.fromFile(it))
        }
    }

    /**
     * Decodes the Base64 voice payload into filesDir/voice/<receiverId><conversationId>/<id>.amr
     * and sets it as the voice URI. Unlike the thumbnail variants, the bytes are saved without any
     * format check.
     */
    fun convertBase64VoiceDataToFile(
        message: Message,
        voiceMessage: VoiceMessage
    ) {
        val path = "${RongIMClient.getInstance().context.filesDir.absoluteFile}${File.separator}voice${File.separator}${message.receiverId}${message.conversationId}${File.separator}"
        val fileName = "${if (message.localDbId > 0) message.localDbId else message.sendTime}.amr"
        val file = File(path, fileName)
        if (file.exists()) {
            voiceMessage.setUri(Uri.fromFile(file))
            return
        }
        val voiceBas64Str = voiceMessage.base64
        val voiceBytes = voiceBas64Str?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return
        saveFile(voiceBytes, path, fileName)?.also {
            voiceMessage.setUri(Uri.fromFile(it))
        }
    }

    /**
     * Maps the Rong mention type to the app model. ALL becomes (true, empty list), PART becomes
     * (false, the listed user ids), and NONE or a missing mention gives null.
     */
    fun convertMentionedInfo(message: io.rong.imlib.model.Message): MentionedInfo? {
        var info: MentionedInfo? = null
        val msg = message.content.mentionedInfo
        if (msg != null) {
            when (msg.type) {
                io.rong.imlib.model.MentionedInfo.MentionedType.ALL -> {
                    info = MentionedInfo(true, emptyList())
                }
                io.rong.imlib.model.MentionedInfo.MentionedType.PART -> {
                    info = MentionedInfo(false, msg.mentionedUserIdList)
                }
                io.rong.imlib.model.MentionedInfo.MentionedType.NONE -> {
                    info = null
                }
                else -> return null
            }
        }
        return info
    }

    /**
     * Returns the content class's MessageTag flag, or 0 when there is no content or no annotation.
     */
    fun getMessageTagFlag(message: io.rong.imlib.model.Message) = run {
        var flag = 0
        message.content?.javaClass?.also {
            val messageTag = it.getAnnotation(MessageTag::class.java)
            if (messageTag != null) {
                flag = messageTag.flag
            }
        }
        flag
    }

    /**
     * Prefers the message's own objectName and falls back to the content class's MessageTag value.
     * Returns null if neither is available.
     */
    fun getObjectNameFromMessage(message: io.rong.imlib.model.Message) = run {
        var value: String? = null
        if (message.objectName.isNullOrEmpty().not()) {
            value = message.objectName
        } else {
            message.content?.javaClass?.also {
                val messageTag = it.getAnnotation(MessageTag::class.java)
                if (messageTag != null) {
                    value = messageTag.value
                }
            }
        }
        value
    }

    /**
     * Counted only when both low bits of the tag flag are set. For example, flag 3 gives (3 and 3)
     * == 3, which is true, while flag 1 gives 1, which is false. Messages without content or a tag
     * are not counted.
     */
    fun isMessageCounted(message: io.rong.imlib.model.Message) = run {
        var flag = false
        message.content?.javaClass?.also {
            val messageTag = it.getAnnotation(MessageTag::class.java)
            messageTag?.also {
                flag = (it.flag and 3) == 3
            }
        }
        flag
    }

    /**
     * Persisted when bit 0 of the tag flag is set. For example, flags 1 and 3 are persisted and
     * flag 0 is not.
     */
    fun isMessagePersisted(message: io.rong.imlib.model.Message) = run {
        var flag = false
        message.content?.javaClass?.also {
            val messageTag = it.getAnnotation(MessageTag::class.java)
            messageTag?.also {
                flag = (it.flag and 1) == 1
            }
        }
        flag
    }

    /**
     * An empty string is parsed as "{}", giving an empty map; invalid JSON throws JSONException.
     * Every value is stored as its toString() text. For example, {"a":1,"b":{"c":2}} gives a="1"
     * and b="{\"c\":2}".
     */
    @Throws(JSONException::class)
    fun jsonToMap(jsonString: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        val jsonObject = JSONObject(jsonString.ifEmpty { "{}" })
        for (key in jsonObject.keys()) {
            val value = jsonObject[key]
            map[key] = value.toString()
        }
        return map
    }

    fun messageHeaderConvert(rongMessage: io.rong.imlib.model.Message): Message {
        // Conversation types other than private, group and system fall back to Private.
        val conversationType = when (rongMessage.conversationType) {
            Conversation.ConversationType.PRIVATE -> ConversationType.Private
            Conversation.ConversationType.GROUP -> ConversationType.Group
            Conversation.ConversationType.SYSTEM -> ConversationType.System
            else -> ConversationType.Private
        }
        val message = Message.obtain(
            conversationType,
            rongMessage.targetId
        )
        // A null sender falls back to the current user id, then to an empty string.
        message.senderId = rongMessage.senderUserId ?: IMClient.instance.currentUserId ?: ""
        // A uId that is absent or not numeric becomes 0.
        message.messageId = rongMessage.uId?.toLongOrNull() ?: 0
        message.localDbId = rongMessage.messageId.toLong()
        // For groups, conversationId is looked up from the Rong group id; for other types it is
        // left as Message.obtain sets it.
        if (rongMessage.conversationType == Conversation.ConversationType.GROUP) {
            message.conversationId = IMProxyDataUtils.getConversationIDByGroupId(rongMessage.targetId)
        }
        // extra takes priority. The expansion map is serialised to a JSON object only when extra
        // is empty, so the two are never merged.
        if (rongMessage.extra.isNullOrEmpty().not()) {
            message.extra = rongMessage.extra
        }else if(rongMessage.expansion.isNullOrEmpty().not()) {
            val jsonObject = JSONObject()
            rongMessage.expansion.forEach { (key, value) ->
                jsonObject.put(key, value)
            }
            message.extra = jsonObject.toString()
        }
        if (rongMessage.messagePushConfig != null) {
            // pushData 中的 “action” 字段拆出为 PushAction，其余内容保留为 pushData
            try {
                val pushAction = PushAction()
                // For example, pushData {"action":{"path":"p","parameters":{"k":1}},"x":2} gives
                // path "p", parameters "{\"k\":1}" and pushData "{\"x\":2}". Empty pushData leaves
                // the PushAction untouched and stores pushData as "".
                val pushNConfig = rongMessage.messagePushConfig.pushData?.takeIf {
                    it.isNotEmpty()
                }?.let { rongPushConfig ->
                    JSONObject(rongPushConfig).also {
                        pushAction.path = it.optJSONObject("action")?.optString("path", "")
                        pushAction.parameters =
                            it.optJSONObject("action")?.optJSONObject("parameters")?.toString()
                        it.remove("action")
                    }.toString()
                }
                message.pushConfig =
                    PushConfig(
                        pushContent = rongMessage.messagePushConfig.pushContent,
                        pushData = pushNConfig ?: "",
                        pushTitle = rongMessage.messagePushConfig.pushTitle,
                        androidConfigNotificationId = rongMessage.messagePushConfig?.androidConfig?.notificationId,
                        pushAction = pushAction
                    )
            } catch (e: Exception) {
                // Invalid push JSON is only logged, and message.pushConfig is not assigned.
                LogUtils.e("MessageUtils", "messageHeaderConvert messagePushConfig convert error")
            }
        }
        message.sendTime = rongMessage.sentTime
        // Missing statuses default to UNREAD, TO_SEND and RECEIVE respectively.
        message.readStatus = rongMessage.receivedStatus?.toSelfReadStatus() ?: ReadStatus.UNREAD
        message.sendStatus = rongMessage.sentStatus?.toSelfSendStatus() ?: SendStatus.TO_SEND
        message.receivedTime = rongMessage.receivedTime
        message.direction = rongMessage.messageDirection?.toSelfDirection() ?: MessageDirection.RECEIVE

        return message
    }

    /**
     * Classes without a MessageTag annotation are skipped. A later class with the same tag value
     * replaces the earlier one in rongMessageMap.
     */
    fun registerRongMessage(messageContentList: List<Class<out MessageContent>>) {
        messageContentList.forEach {
            it.getAnnotation(MessageTag::class.java)?.also { tag ->
                rongMessageMap[tag.value] = it
            }
        }
    }

    /**
     * Copies the mentioned user list as is, whatever the type. The type is NONE when there is no
     * mention info, ALL when isMentionedAll is true, and PART otherwise.
     */
    fun convertMentionedInfo(message: com.elvaren.momarsd.clientlike.model.message.Message) =
        io.rong.imlib.model.MentionedInfo().also {
            it.mentionedUserIdList = message.content?.mentionedInfo?.mentionedUserIdList
            it.type = if (message.content?.mentionedInfo == null) {
                io.rong.imlib.model.MentionedInfo.MentionedType.NONE
            } else {
                if (message.content?.mentionedInfo?.isMentionedAll == true) {
                    io.rong.imlib.model.MentionedInfo.MentionedType.ALL
                } else {
                    io.rong.imlib.model.MentionedInfo.MentionedType.PART
                }
            }
        }

    fun messageHeaderConvert(message: Message): io.rong.imlib.model.Message {
        // A null conversationType throws here. Types other than the three known ones give a null
        // Rong conversation type.
        val conversationType = when (message.conversationType!!) {
            ConversationType.Private -> Conversation.ConversationType.PRIVATE
            ConversationType.Group -> Conversation.ConversationType.GROUP
            ConversationType.System -> Conversation.ConversationType.SYSTEM
            else -> null
        }
        val rongMessage = io.rong.imlib.model.Message()
        rongMessage.conversationType = conversationType
        // Group messages target the group id derived from conversationId, or null if there is
        // none. Other messages target the peer: the receiver for sent messages and the sender
        // otherwise.
        rongMessage.targetId =
            if (rongMessage.conversationType == Conversation.ConversationType.GROUP) {
                message.conversationId?.let {
                    IMProxyDataUtils.getGroupIdByConversationID(
                        it
                    )
                }
            } else {
                if (message.direction == MessageDirection.SEND) message.receiverId else message.senderId
            }
        rongMessage.senderUserId = message.senderId
        rongMessage.uId = message.messageId.toString()
        // toInt keeps only the low 32 bits of localDbId, so ids beyond the Int range change value.
        rongMessage.messageId = message.localDbId.toInt()
        // A MessagePushConfig is always attached; with no app pushConfig its content and title are
        // null.
        rongMessage.messagePushConfig = MessagePushConfig().also {
            it.pushContent = message.pushConfig?.pushContent
            it.pushTitle = message.pushConfig?.pushTitle
            try {
                val pushConfig = message.pushConfig
                if (pushConfig != null) {
                    var obj: JSONObject? = null
                    val pushData = pushConfig.pushData
                    if (!pushData.isNullOrEmpty()) {
                        val pushDataStr = pushData.ifEmpty { "{}" }
                        obj = JSONObject(pushDataStr)
                    }
                    val pushAction = pushConfig.pushAction
                    // pushData is only written when a PushAction exists. The action is merged into
                    // the parsed pushData. For example, pushData {"x":2} with path "p" and
                    // parameters {"k":1} becomes
                    // {"x":2,"action":{"path":"p","parameters":{"k":1},"action":"push"}}.
                    it.pushData = if (pushAction != null) {
                        if (obj == null) {
                            obj = JSONObject()
                        }
                        val action = JSONObject().apply {
                            put("path", pushAction.path)
                            val parameters = pushAction.parameters
                            // Parameters are embedded as a parsed JSON object, so non-JSON
                            // parameters throw and are caught below.
                            if (parameters.isNullOrEmpty().not()
                            ) {
                                put(
                                    "parameters",
                                    JSONObject(parameters)
                                )
                            }
                            put("action", "push")
                        }
                        obj.put("action", action)
                        obj.toString()
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                // Any JSON error is logged, and pushData keeps whatever value it had before this
                // block.
                LogUtils.e("MessageUtils", "messageHeaderConvert to messagePushConfig convert error")
            }
        }
        rongMessage.messageDirection = message.direction?.toRongDirection()
        rongMessage.sentStatus = message.sendStatus.toRongSendStatus()
        rongMessage.receivedStatus = message.readStatus.toRongReceivedStatus()
        rongMessage.sentTime = message.sendTime
        rongMessage.receivedTime = message.receivedTime
        // extra is copied as text and also parsed into the expansion map. A non-JSON extra leaves
        // the expansion unset and only prints the stack trace.
        if (message.extra.isNullOrEmpty().not()) {
            rongMessage.extra = message.extra
            try {
                rongMessage.expansion = jsonToMap(message.extra!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return rongMessage
    }
}
