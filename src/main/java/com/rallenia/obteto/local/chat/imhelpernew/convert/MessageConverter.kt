/*
 * Translates chat messages between the IM library's Message and Conversation objects and the local
 * BaseChatModel and ChatListModel storage models, in both directions. Type, format and tag
 * decisions come from one TypeConvert instance, and protobuf bodies come from a BodyConvert built
 * on that same instance, so encoding and decoding agree on the numeric codes. The Message-to-model
 * path fills the body, then media paths, mention data and the chat id, then the ext protobuf and
 * the read flag. The reverse path rebuilds content, mentions, status and extension data, and may
 * replace the content with a risk tip as its last step. Helpers classify group ids by their
 * two-digit suffix, look up mute state in friend and group caches, and map send and read status
 * codes both ways.
 */
package com.rallenia.obteto.local.chat.imhelpernew.convert

import android.net.Uri
import android.text.TextUtils
import com.obteto.naunity.proto.im.IMMessageOuterClass
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.md.common.FileUtils
import com.md.gson.json.IMJsonUtils
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.eh.proto.ObtetoImConstant
import com.md.im.eh.proto.ObtetoImExt
import com.md.im.logic.message.MessageParser
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.db.ChatListModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.logic.store.ChatDBHelper
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImConstant
import com.md.im.transport.protocol.MdImMsg
import com.md.imlib.MessageTag
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.MessageConfig
import com.md.imlib.model.MessageContent
import com.md.imlib.model.UnknownMessage
import com.md.imlib.model.UserInfo
import com.md.message.ImageMessage
import com.md.message.MediaMessageContent
import com.md.message.ReadReceiptMessage
import com.md.message.SightMessage
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.entity.EchoMessage
import com.rallenia.obteto.local.chat.entity.SafeHelpMessage
import com.rallenia.obteto.local.chat.entity.SoulmateMatchMessage
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.imhelpernew.chatDBHelper
import com.rallenia.obteto.local.chat.imhelpernew.getEchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.isEchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.processor.IMMsgHandleImpl
import com.rallenia.obteto.local.chat.imhelpernew.processor.IMMsgReceiveImpl
import com.rallenia.obteto.local.chat.imhelpernew.receive.RiskHintInterceptor
import com.rallenia.obteto.local.chat.imhelpernew.utils.Mp4Helper
import com.rallenia.obteto.local.chat.ui.tools.ColorUtils
import com.rallenia.obteto.local.unity.bean.ActiveActionMessage
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap
import service.friend.friendRelationManager
import utils.UserInfoServiceManager
import org.json.JSONObject

object MessageConverter {

    const val TAG = "MDIM.MessageConverter"

    /**
     * BodyConvert gets this same TypeConvert, so the body it encodes follows the type and format
     * chosen here.
     */
    private val typeConvert = TypeConvert()
    private val bodyConvert = BodyConvert(typeConvert)

    /**
     * Group type codes as they appear in the last two digits of a group id (see getGroupType); the
     * predicates near the end compare against the same values written as literals.
     */
    const val NORMAL_GROUP_TYPE = 1
    const val ROOM_GROUP_TYPE = 6
    const val POI_SPACE_GROUP_TYPE = 9
    const val EVENT_GROUP_TYPE = 7

    // 0 = failed, 1 = sent, 3 = read, anything else is still sending
    private fun getSendStatus(sendStatus: Int): Message.SentStatus =
        when (sendStatus) {
            1 -> Message.SentStatus.SENT
            0 -> Message.SentStatus.FAILED
            3 -> Message.SentStatus.READ
            else -> Message.SentStatus.SENDING
        }

    /**
     * The mark is inverted relative to the check: 0 when TypeConvert counts the message, 1 when it
     * does not.
     */
    private fun getCountMark(message: MessageContent): Int {
        return if (TypeConvert.isMessageCounted(message)) {
            0
        } else {
            1
        }
    }

    /**
     * Uses the same inversion: 0 when the content is persisted, 1 when it is not.
     * convertChatModelList keeps only messages whose content passes the same persistence check.
     */
    fun getStoreMark(message: MessageContent): Int {
        return if (TypeConvert.isMessagePersisted(message)) {
            0
        } else {
            1
        }
    }

    /**
     * Builds a storage model from an IM message. It resolves the type codes, encodes the body, and
     * sets sender, receiver and group ids. It then copies local media paths, ids, mention data and
     * extension data, and stamps the read flag and times. The argument is modified too: an empty
     * senderUserId is replaced by the current user.
     */
    fun convert(message: Message): BaseChatModel {
        // Content that is null, or whose type cannot be resolved, gets mType 1013. Messages to one
        // fixed target id are forced to mType 17 unless they are SoulmateMatchMessage, which keeps
        // its resolved type.
        val mType = kotlin.run {
            val mType = message.content?.let { content ->
                typeConvert.getMessageMsgType(content, message.conversationType)
            } ?: 1013 // 不是支持的消息，获取不到类型

            if ("8krolRjjgqOHW5c" == message.targetId && message.content !is SoulmateMatchMessage) {
                17
            } else mType
        }
        // chatType is derived from this type code: 1006 or 1010 gives 1, and every other code
        // gives 0.
        val type = typeConvert.getMessageType(message)
        val builder = BaseChatModel.Builder()
            .setChatWithUid(targetIdToChatWithId(message.targetId, message.conversationType))
            .setType(type)
            .setmType(mType)
            .setFormat(typeConvert.getFormat(message))
            .setChatType(
                if (type == 1006 || type == 1010)
                    1 else 0
            )
        // The body must be on the builder before build(), because getTagName later decodes content
        // from this body.
        builder.setMessage(bodyConvert.convertToBody(message))

        val chatModel = builder.build()
        // If the sender is empty, the message is stamped with the current user and sid is left
        // unset. The rid check below then treats it as outgoing, so rid becomes the chat partner.
        if (TextUtils.isEmpty(message.senderUserId)) {
            message.senderUserId = UserInfoServiceManager.getUserId()
        } else {
            chatModel.setSid(message.senderUserId)
        }
        // For an outgoing message rid is the peer (chatWithUid); for an incoming one it is the
        // current user.
        chatModel.setRid(if (message.senderUserId == UserInfoServiceManager.getUserId()) {
            builder.chatWithUid
        } else {
            UserInfoServiceManager.getUserId()
        })

        if (message.conversationType == Conversation.ConversationType.GROUP) {
            chatModel.setExtendGid(message.targetId)
        }

        // Copies local file and thumbnail paths. For a video with no thumbnail this can extract
        // and save a first frame.
        addExtraDataToChatModel(message.content, chatModel)

        if (!TextUtils.isEmpty(message.uId)) {
            chatModel.setMsgid(message.uId)
        }

        chatModel.setCountMark(getCountMark(message.content))
        chatModel.setStoreMark(getStoreMark(message.content))

        // Mention data is stored both as the protobuf object and as its bytes.
        // convert(BaseChatModel) reads the bytes back.
        bodyConvert.convertToAtControlData(message.content)?.run {
            chatModel.atControl = this
            chatModel.atControlData = this.toByteArray()
        }

        // For groups the chat id becomes the local gid mapped from the target id. When no mapping
        // exists and the message is not being saved to the database, the raw target id is used.
        // Otherwise the builder's value stays.
        if (message.conversationType == Conversation.ConversationType.GROUP && !TextUtils.isEmpty(message.targetId)) {
            val tempChatWithId = ChatDBHelper.getInstance(MainApp.instance).getGidByGroupId(message.targetId)
            if (!TextUtils.isEmpty(tempChatWithId)) {
                chatModel.chatWithId = tempChatWithId
            } else if (!message.isSaveToDB) {
                chatModel.chatWithId = message.targetId
            }
        }

        // This runs after the body and ids are set because it computes the tag name from the body
        // and serializes ext into extDatas.
        parseMessageExpantionToChatModel(message, chatModel)

        // The visibility and read flag is applied only when sid differs from the current user,
        // that is, to messages treated as received.
        if (!TextUtils.equals(chatModel.sid, UserInfoServiceManager.getUserId())) {
            IMMsgReceiveImpl.setMessageVisibilityReadFlag(chatModel)
        }

        // Times are overwritten only when positive, so a zero or negative time leaves the model's
        // own value.
        if (message.receivedTime > 0) chatModel.receiveTime = message.receivedTime
        if (message.sentTime > 0) chatModel.sendTime = message.sentTime

        return chatModel
    }

    /**
     * Builds the ext protobuf for a model from the message. It sets the ext string, biz data or
     * extended-group info, user info, source info and word-hit report. It then stores the protobuf
     * as an object and as bytes, and derives the tag name. For echo messages it also copies the
     * echo UI state into localStatus.
     */
    fun parseMessageExpantionToChatModel(
        message: Message,
        chatModel: BaseChatModel
    ) {
        // Prefers message.extra and falls back to the expansion map as JSON. Both empty gives "".
        chatModel.ext = convertExtra(message)

        val builder = ObtetoImExt.ext.newBuilder()
        // A positive bizType takes precedence: biz data is copied and extended-group info is
        // skipped. Otherwise only extendGroupType 3 is handled.
        if(message.bizType > 0){
            builder.obtetoBizType = message.bizType
            message.extMessageLite?.let {
                builder.obtetoBizData = it.toByteString()
            }
        }else{
            when (message.extendGroupType) {
                3 -> {
                    // 如果是扩展群，设置type
                    val info = MdImBody.ExtendGroupInfo.newBuilder()
                        .setGroupType(3)
                        .build()
                    chatModel.extendGroupInfo = info
                    chatModel.extendGroupInfoData = info.toByteArray()
                    if(!TextUtils.isEmpty(message.extendGid)) {
                        chatModel.extendGid = message.extendGid
                    }
                }
            }
        }

        // Missing user info on the content falls back to the current user's id and nickname (see
        // parseUserInfo).
        builder.userInfo = parseUserInfo(message.content)
        // Default instances stand in for null here because protobuf builder setters reject null.
        builder.sourceInfo = message.content.sourceInfo ?: ObtetoImExt.SourceInfo.getDefaultInstance()
        builder.blackWhiteWordHitReport =
            message.blackWhiteWordHitReport ?: ObtetoImExt.BlackWhiteWordHitReport.getDefaultInstance()
        // The ext string's bytes go into data. convert(BaseChatModel) reads them back with
        // toStringUtf8 and parses the JSON into expansion.
        builder.data = ByteString.copyFrom(chatModel.ext.toByteArray())
        chatModel.extMessage = builder.build()
        chatModel.extDatas = chatModel.extMessage.toByteArray()
        // The tag name is computed from the decoded body, so it matches what
        // getTagNameFromMessageContent reports for the same content.
        chatModel.messageName = getTagName(chatModel)

        // Relies on isEchoMessage() implying that getEchoMessage() is non-null; the !! throws
        // otherwise.
        if (message.isEchoMessage()) {
            val echoModel = message.getEchoMessage()
            chatModel.localStatus = echoModel!!.echoUIState
        }
    }

    /**
     * Copies model-only data onto a rebuilt message: local and thumbnail paths, echo state, the
     * darkness flag for a colored action, and the safe-help status. It then sets extra, bizType,
     * the echo ext content and source info.
     */
    private fun parseExtraFromModelToMessage(chatModel: BaseChatModel, message: Message) {
        val messageContent = message.content
        // Runs only when the model has a local media path. The first matching branch wins, so
        // images take the ImageMessage branch rather than the general media branch.
        if (!TextUtils.isEmpty(chatModel.localMediaPath)) {
            when (messageContent) {
                is ImageMessage -> {
                    // An image that already has a remote uri keeps its local fields untouched;
                    // only a missing thumbnail falls back to the local path.
                    if (messageContent.remoteUri == null) {
                        messageContent.localUri = Uri.parse(chatModel.localMediaPath)
                        messageContent.localPath = Uri.parse(chatModel.localMediaPath)
                    }
                    if (messageContent.thumUri == null) {
                        messageContent.thumUri = Uri.parse(chatModel.localMediaPath)
                    }
                }

                is MediaMessageContent -> {
                    messageContent.localPath = Uri.parse(chatModel.localMediaPath)
                }

                is EchoMessage -> {
                    messageContent.localPath = Uri.parse(chatModel.localMediaPath)
                }
            }
        }

        when (messageContent) {
            is SightMessage -> {
                if (!TextUtils.isEmpty(chatModel.thumbUri))
                    messageContent.thumbUri = Uri.parse("file://" + chatModel.thumbUri)
                if (!TextUtils.isEmpty(chatModel.localMediaPath))
                    messageContent.localPath = Uri.parse(chatModel.localMediaPath)
            }

            is EchoMessage -> {
                // Echo state, sender uid and object name are restored only for format 8.
                if (chatModel.mFormat == 8) {
                    messageContent.echoUIState = chatModel.localStatus
                    messageContent.uid = chatModel.sid
                    message.objectName = chatModel.messageName
                }
            }

            is ActiveActionMessage -> {
                // isDark is derived on every conversion rather than stored in the model. An empty
                // color leaves the content's current value.
                if (!TextUtils.isEmpty(messageContent.colorValue)) {
                    val dark = ColorUtils.isColorDark(messageContent.colorValue)
                    messageContent.isDark = dark
                }
            }

            is SafeHelpMessage -> {
                messageContent.setLocalStatus(chatModel.localStatus)
            }
        }

        // An empty ext leaves extra as convert(BaseChatModel) already set it.
        if (!TextUtils.isEmpty(chatModel.ext)) {
            message.extra = chatModel.ext
        }
        message.bizType = chatModel.extMessage?.obtetoBizType ?: 0
        // bizType 1 means the biz data holds a MsgEcho. parseFrom throws on malformed bytes, and
        // nothing here catches it.
        if (chatModel.extMessage?.obtetoBizType ?: 0 == 1) {
            val msgEcho = ObtetoImBody.MsgEcho.parseFrom(chatModel.extMessage.obtetoBizData)
            message.extMessageLite = msgEcho
            val echoMessage = EchoMessage(msgEcho, chatModel.localStatus)
            message.setExtContent(echoMessage)
        }

        // Source info from ext overrides the content's own value only when both content and ext
        // exist.
        message.content?.let { messageContent ->
            chatModel.extMessage?.sourceInfo?.let {
                messageContent.sourceInfo = it
            }
        }
    }

    /**
     * Rebuilds an IM message from a stored model. It resolves the target id and conversation type,
     * decodes content and mentions, and maps direction, status, times, ids and versions. It then
     * computes notification config and restores expansion and user info from ext. The last two
     * steps are the extra-field copy and an optional content swap.
     */
    fun convert(chatModel: BaseChatModel): Message {
        val message = Message()

        // For groups the target id is resolved again below, and only a non-empty result replaces
        // this value.
        message.targetId = IMManagerNew.instance.chatWithIdToTargetId(chatModel)
        message.setOffline(chatModel.isOffline)

        message.messageId = chatModel.id
        message.conversationType = typeConvert.getConversatioinType(chatModel)
        message.content = bodyConvert.convertToMessage(chatModel)?.apply {
            // Mention bytes that fail to parse are logged and dropped, so the content is returned
            // without mention info instead of the whole conversion failing.
            if (chatModel.atControlData?.isNotEmpty() == true) {
                try {
                    val atControl = MdImBody.AtControl.parseFrom(chatModel.atControlData)
                    setMentionedInfo(bodyConvert.convertToAtControlData(atControl))
                } catch (e: Exception) {
                    MDLog.d(TAG, "convert control data error = $e")
                }
            }
        }
        if (message.conversationType == Conversation.ConversationType.GROUP && !TextUtils.isEmpty(chatModel.chatWithId)) {
            val messageTargetID = IMManagerNew.instance.chatWithIdToTargetId(chatModel)
            if (!TextUtils.isEmpty(messageTargetID)) {
                message.targetId = messageTargetID
            }
        }
        message.objectName = typeConvert.getObjectName(chatModel, message.content)
        message.receivedStatus = readFlagToStatus(chatModel.readFlag)
        // Direction depends only on whether sid is the current user. A model with the current
        // user's sid reads as SEND.
        message.messageDirection =
            if (chatModel.sid == UserInfoServiceManager.getUserId())
                Message.MessageDirection.SEND else Message.MessageDirection.RECEIVE
        message.senderUserId = chatModel.sid
        message.sentTime = chatModel.sendTime
        message.receivedTime = chatModel.receiveTime
        message.uId = chatModel.msgid
        // Stored codes map as 1 to SENT, 0 to FAILED and 3 to READ; any other code, including the
        // 100 written by the reverse mapping, becomes SENDING.
        message.sentStatus = getSendStatus(chatModel.sendStatus)
        message.extra = chatModel.ext
        message.pushMark = chatModel.pushMark
        message.msgVersion = chatModel.msgVersion
        message.bindingId = chatModel.bindingId
        // A temporary-group message with no version of its own takes the group's message version.
        if (message.msgVersion == 0L && chatModel.isTempGroup) {
            message.msgVersion = chatModel.groupMsgVersion
        }

        // Notifications are disabled when the chat is muted in the friend or group caches, or when
        // the model is flagged to skip push for a local build.
        message.messageConfig = MessageConfig().apply {
            isDisableNotification = isNotDisturb(chatModel.chatWithId, chatModel.chatType)
            if (chatModel.isDisablePushOnLocalBuild) {
                isDisableNotification = true
            }
        }
        // data holds the ext JSON (see parseMessageExpantionToChatModel). It is parsed into the
        // expansion map.
        if (chatModel.extMessage?.data != null) {
            message.expansion = IMJsonUtils.jsonToMap(chatModel.extMessage.data.toStringUtf8())
        }
        // Whenever ext exists, the content's user info is replaced with one built from ext, with a
        // null portrait and the stored profile.
        chatModel.extMessage?.let { bean ->
            message.content?.userInfo = UserInfo(
                bean.userInfo.userId, bean.userInfo.userName, null
            ).apply {
                profile = bean.userInfo.profile
            }
        }

        chatModel.extendGroupInfo?.let {
            message.extendGroupType = it.groupType
            message.groupVersion = it.groupVersion
        }

        // Order matters: this may overwrite extra and objectName set above, and the content swap
        // comes last so a risk tip replaces whatever content was built.
        parseExtraFromModelToMessage(chatModel, message)
        message.localStatus = chatModel.localStatus
        convertChatModelContentIfNecessary(chatModel, message)
        return message
    }

    /**
     * mType 15 content is replaced by a risk-tip link message for the same chat, and objectName is
     * recomputed so the tag matches the new content.
     */
    private fun convertChatModelContentIfNecessary(chatModel: BaseChatModel, message: Message) {
        when (chatModel.mType) {
            15 -> {
                message.content = RiskHintInterceptor.buildRiskTipLinkTipMessage(
                    chatModel.chatWithId, chatModel.chatType
                )
                message.objectName = getTagNameFromMessageContent(message.content)
            }

            else -> {}
        }
    }

    /**
     * Eligible for the Unity message form when type is 1016, or failing that when mType is 19.
     */
    private fun canConvertMessageToUnity(message: MdImMsg.Message): Boolean {
        return when (message.type) {
            1016 -> true
            else -> when (message.mType) {
                19 -> true
                else -> false
            }
        }
    }

    /**
     * Type 1016 maps to Unity type 1; everything else, including mType 19 messages, maps to 0.
     */
    private fun getUnityIMType(message: MdImMsg.Message): Int {
        return when (message.type) {
            1016 -> 1
            else -> 0
        }
    }

    /**
     * Copies ids, body, ext, versions and times unchanged; only the type is translated.
     */
    private fun convertToUnityIMMessage(message: MdImMsg.Message): IMMessageOuterClass.IMMessage {
        return IMMessageOuterClass.IMMessage.newBuilder().apply {
            setMsgId(message.msgId)
            type = getUnityIMType(message)
            rid = message.rid
            body = message.body
            ext = message.ext
            gid = message.gid
            extendGid = message.extendGid
            msgVersion = message.msgVersion
            sendTime = message.sendTime
            receiveTime = message.receiveTime
        }.build()
    }

    /**
     * Returns null for any message that canConvertMessageToUnity rejects.
     */
    fun convertToUnityMessage(message: MdImMsg.Message): IMMessageOuterClass.IMMessage? {
        if (canConvertMessageToUnity(message)) {
            return convertToUnityIMMessage(message)
        }
        return null
    }

    private fun getPathFromUri(uri: Uri): String {
        return if (FileUtils.uriStartWithFile(uri)) {
            val uriStr = uri.toString()
            uriStr.substring("file://".length)
        } else ""
    }

    /**
     * An empty string is treated as "{}". Each value is stored as its toString, so a nested object
     * becomes its JSON text. Malformed JSON throws JSONException.
     */
    private fun jsonToMap(jsonString: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        val jsonObject = JSONObject(if (jsonString.isEmpty()) "{}" else jsonString)
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = jsonObject.get(key).toString()
        }
        return map
    }

    /**
     * Records local media paths on the model. A video's thumbnail comes from its uri, or else from
     * a first frame extracted from the local file and saved. An image stores its local uri and
     * returns early. Other media store localPath, or "" when that is null.
     */
    private fun addExtraDataToChatModel(content: MessageContent, chatModel: BaseChatModel) {
        when (content) {
            is SightMessage -> {
                if (content.thumbUri != null) {
                    chatModel.thumbUri = content.thumbUri.toString()
                } else if (content.localPath != null && !TextUtils.isEmpty(content.localPath.toString())) {
                    // Extraction runs synchronously during conversion, and the new thumbnail uri
                    // is also written back onto the content.
                    content.thumbUri = Uri.parse("file://" + Mp4Helper.getFirstFrameAndSave(
                        MainApp.instance, content.localPath.toString()
                    ))
                    // The model stores the bare path; parseExtraFromModelToMessage adds the scheme
                    // back.
                    chatModel.thumbUri = getPathFromUri(content.thumbUri)
                }
                if (content.localPath != null) {
                    chatModel.localMediaPath = content.localPath.toString()
                }
            }

            else -> {
                if (content is ImageMessage && content.localUri != null) {
                    chatModel.localMediaPath = content.localUri.toString()
                    return
                }

                if (content is MediaMessageContent) {
                    chatModel.localMediaPath = content.localPath?.toString() ?: ""
                }
            }
        }
    }

    /**
     * These overloads only delegate to BodyConvert, which shares this object's TypeConvert.
     */
    fun convertToMessageLite(messageContent: Message): MessageLite? {
        return bodyConvert.convertToBody(messageContent)
    }

    fun convertToMessageLite(
        content: MessageContent,
        conversationType: Conversation.ConversationType
    ): MessageLite? {
        return bodyConvert.convertToBody(content, conversationType)
    }

    fun convertToBody(
        messageContent: MessageContent,
        conversationType: Conversation.ConversationType?
    ): MessageLite? {
        return bodyConvert.convertToBody(messageContent, conversationType)
    }

    fun convertToMessageContent(
        mFormat: Int,
        message: MessageLite?,
        localMediaPath: String?,
        thumbPath: String?
    ): MessageContent? {
        return bodyConvert.convertToMessageContent(
            mFormat, message, localMediaPath, thumbPath
        )
    }

    fun convertToMessageContent(
        mType: Int, mFormat: Int,
        message: MessageLite?, localMediaPath: String?,
        thumbPath: String?, atControlData: ByteArray?
    ): MessageContent? {
        return bodyConvert.convertToMessageContent(
            mType, mFormat, message, localMediaPath, thumbPath, atControlData
        )
    }

    /**
     * For groups, maps the server group id to the local gid and falls back to the target id when
     * the lookup gives null. Other conversation types return the id unchanged.
     */
    fun targetIdToChatWithId(
        targetId: String, conversationType: Conversation.ConversationType
    ): String {
        if (conversationType == Conversation.ConversationType.GROUP) {
            return ChatDBHelper
                .getInstance(MainApp.instance)
                .getGidByGroupId(targetId) ?: targetId
        }
        return targetId
    }

    fun getConversationTypeByChatType(chatModel: BaseChatModel): Conversation.ConversationType =
        typeConvert.getConversationTypeByChatModel(chatModel)

    /**
     * Creates a model from explicit fields. The body is kept both as the protobuf object and as
     * serialized bytes, so either form can be read later.
     */
    fun buildChatModel(
        type: Int,
        mType: Int,
        format: Int,
        chatWithId: String,
        message: MessageLite,
        sendTime: Long,
        receiveTime: Long,
        sid: String,
        rid: String,
        readFlag: Int,
        chatType: Int,
        messageName: String
    ): BaseChatModel {
        val chatModel = BaseChatModel.Builder()
            .setChatType(chatType)
            .setChatWithUid(chatWithId)
            .setType(type)
            .setmType(mType)
            .setFormat(format)
            .setMessage(message)
            .build()
        chatModel.setBody(message.toByteArray())
        chatModel.setMessageName(messageName)
        chatModel.setSendTime(sendTime)
        chatModel.setReceiveTime(receiveTime)
        chatModel.setReadFlag(readFlag)
        chatModel.setSid(sid)
        chatModel.setRid(rid)
        return chatModel
    }

    /**
     * Fills only chat type, chat id and msgid. That is enough to identify a message, but it has no
     * body or times.
     */
    fun buildSimpleChatModel(message: Message): BaseChatModel {
       return BaseChatModel.Builder()
            .setChatType(getChatTypeByConversationType(message.conversationType))
            .setChatWithUid(
                IMManagerNew.instance.targetIdToChatWithId(
                    message.targetId, message.conversationType
                )
            )
            .build().apply {
                msgid = message.uId
            }
    }

    /**
     * Builds a model for an outgoing media message before it is sent. A null conversation type is
     * treated as PRIVATE for every lookup, and a null target id as "". Null content returns null.
     */
    fun buildSendMediaChatModel(
        type: Conversation.ConversationType?,

        targetId: String?,
        sendUid: String? = null,
        receivedStatus: Message.ReceivedStatus? = null,
        sentStatus: Message.SentStatus?,
        content: MessageContent?
    ): BaseChatModel? {
        if (content == null) return null
        val mType =
            typeConvert.getMessageMsgType(content, type ?: Conversation.ConversationType.PRIVATE)

        return BaseChatModel.Builder()
            .setChatType(typeConvert.getChatTypeByConversationType(type ?: Conversation.ConversationType.PRIVATE))
            .setType(
                typeConvert.getMessageType(
                    type ?: Conversation.ConversationType.PRIVATE, content
                )
            )
            .setmType(mType)
            .setFormat(typeConvert.getFormat(content))
            .setChatWithUid(
                IMManagerNew.instance.targetIdToChatWithId(
                    targetId ?: "", type ?: Conversation.ConversationType.PRIVATE
                )
            )
            .setMessage(bodyConvert.convertToBody(content, type))
            .build().apply {
                // Group messages also record the target id as extendGid.
                if (Conversation.ConversationType.GROUP == type) {
                    extendGid = targetId
                }

                addExtraDataToChatModel(content, this)

                sendUid?.let {
                    sid = it
                }

                if (receivedStatus != null) {
                    // Read state maps to 1 for read, 2 for listened and 0 otherwise (see
                    // readStatusToFlag).
                    readFlag = readStatusToFlag(receivedStatus)
                }

                // 构造并保存基本ext
                extMessage = ObtetoImExt.ext.newBuilder()
                    .setUserInfo(parseUserInfo(content))
                    .build()
                extDatas = extMessage.toByteArray()

                if (sentStatus != null) {
                    // Send status is stored as 1, 0 or 3, or 100 for any other status;
                    // convert(BaseChatModel) reads 100 back as SENDING.
                    sendStatus = getSendStatus(sentStatus)
                }
            }
    }

    /**
     * Uses the content's user id and name when present, otherwise the current user's id and
     * nickname; the api version is the same fixed constant in both cases.
     */
    private fun parseUserInfo(content: MessageContent?): ObtetoImExt.UserInfo {
        val userInfo =
            ObtetoImExt.UserInfo.newBuilder()
        val build = (content?.userInfo?.let { info ->
            userInfo
                .setUserId(info.userId)
                .setUserName(info.name)
                .setApiVersion("102430".toLong())
                .build()
        } ?: userInfo.setUserId(UserInfoServiceManager.getUserId())
            .setUserName(UserInfoServiceManager.getNickName())
            .setApiVersion("102430".toLong()).build())
        return build
    }

    /**
     * Converts stored models to messages. A zero receiveTime is first patched to 1 and written
     * back to the database. Only messages whose content is persisted, or unknown, are kept. An
     * exception stops the loop, so converting three models where the second throws returns only
     * the first.
     */
    fun convertChatModelList(chatModels: List<BaseChatModel>?): List<Message> {
        val messages = ArrayList<Message>()
        if (chatModels != null) {
            try {
                for (chatModel in chatModels) {
                    if (chatModel.receiveTime == 0L) {
                        chatModel.receiveTime = 1L
                        chatDBHelper.updateChatDBModel(chatModel)
                    }
                    val message = convert(chatModel)
                    if (message.content != null && (TypeConvert.isMessagePersisted(message.content)
                                || message.content is UnknownMessage)
                    ) {
                        messages.add(message)
                    }
                }
            } catch (e: Exception) {
                MDLog.d(TAG, "convertChatModelList error = $e")
            }
        }
        return messages
    }

    /**
     * A non-empty extra wins; otherwise the expansion map is serialized to JSON; both empty give
     * "".
     */
    fun convertExtra(message: Message): String {
        return if (!TextUtils.isEmpty(message.extra)) {
            message.extra
        } else if (!message.expansion.isNullOrEmpty()) {
            message.expansion.toJson()
        } else ""
    }

    /**
     * chatType 1 means group, and the local gid is mapped back to the server group id. Any other
     * chat type returns the id unchanged.
     */
    fun chatWithIdToTargetId(chatWithId: String, chatType: Int): String {
        if (chatType == 1) {
            return ChatDBHelper.getInstance(MainApp.instance)
                .getGroupIdByGid(chatWithId)
        }
        return chatWithId
    }

    /**
     * A null model is looked up with an empty chat id and type 1005.
     */
    fun getConversatioinType(chatModel: BaseChatModel?): Conversation.ConversationType =
        typeConvert.getConversationType(chatModel?.chatWithId ?: "", chatModel?.type ?: 1005)

    /**
     * Reads the last two characters of an id at least 14 long as the group type, so an id ending
     * in "09" gives 9. Shorter or null ids, or a non-numeric suffix, give 0.
     */
    fun getGroupType(groupId: String?): Int {
        var groupType = 0
        if (groupId != null && groupId.length >= 14) {
            try {
                groupType = groupId.substring(groupId.length - 2, groupId.length).toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        return groupType
    }

    /**
     * Computed here, not through TypeConvert: GROUP gives 1 and every other type 0.
     */
    fun getChatType(conversationType: Conversation.ConversationType): Int {
        return if (conversationType == Conversation.ConversationType.GROUP) {
            1
        } else {
            0
        }
    }

    fun getChatTypeByConversationType(conversationType: Conversation.ConversationType): Int =
        typeConvert.getChatTypeByConversationType(conversationType)

    /**
     * Decodes content from the model's body again. The result is "" when decoding fails or the
     * content has no tag.
     */
    fun getTagName(chatModel: BaseChatModel): String {
        val content = bodyConvert.convertToMessage(chatModel)
        var tagName = ""
        content?.let {
            tagName = getTagNameFromMessageContent(it) ?: ""
        }
        return tagName
    }

    fun getTagNameFromMessageContent(messageContent: MessageContent): String? =
        typeConvert.getTagNameFromMessageContent(messageContent)

    /**
     * Only normal (1) and room (6) group suffixes count; empty ids are never counted.
     */
    fun isCountGroupMsg(groupId: String?): Boolean {
        if (TextUtils.isEmpty(groupId)) {
            return false
        }
        val groupType: Int = getGroupType(groupId)
        return 1 == groupType || 6 == groupType
    }

    fun isEventGroupMsg(groupId: String): Boolean {
        if (TextUtils.isEmpty(groupId)) {
            return false
        }
        val groupType: Int = getGroupType(groupId)
        return 7 == groupType
    }

    /**
     * Private chats, type 0, check the friend's mute flag first. A friend who is not muted gives
     * false without checking the conversation cache, and non-friends fall back to that cache. Any
     * other chat type is treated as a group: the gid is mapped to a group id and the group cache's
     * mute flag decides.
     */
    fun isNotDisturb(chatWithId: String, chatType: Int): Boolean {
        if (chatType == 0) {
            val userId = chatWithId
            val friend = friendRelationManager.getFriend(userId)
            if (friend != null) {
                if (friend.muted == 1) {
                    return true
                }
            } else {
                ConversationService.getIMConversationByCache(userId)?.let { conversation ->
                    return conversation.muted == 1
                }
            }
        } else {
            val gid: String = chatWithId
            val targetId = chatWithIdToTargetId(gid, chatType)
            val groupConversationInfoByCache = GroupManagerService.getGroupConversationInfoByCache(targetId)
            if (groupConversationInfoByCache != null && groupConversationInfoByCache.mute == 1) {
                return true
            }
        }
        return false
    }

    /**
     * Unlike isNotDisturb, private chats consult only the friend record, so a non-friend is never
     * muted. Every non-private type uses the group cache.
     */
    fun isNotDisturbByTargetId(targetId: String, conversationType: Conversation.ConversationType): Boolean {
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            return friendRelationManager.getFriend(targetId)
                ?.let { it.muted == 1 } ?: false
        }
        return GroupManagerService.getGroupConversationInfoByCache(targetId)
            ?.let { it.mute == 1 } ?: false
    }

    fun isPoiSpaceGroup(groupId: String?): Boolean {
        if (TextUtils.isEmpty(groupId)) {
            return false
        }
        val groupType: Int = getGroupType(groupId)
        return 9 == groupType
    }

    fun isRoomGroupMsg(groupId: String): Boolean {
        if (TextUtils.isEmpty(groupId)) {
            return false
        }
        val groupType: Int = getGroupType(groupId)
        return 6 == groupType
    }

    /**
     * Tags whose content is not shown; the list is fixed here.
     */
    fun isSpecialNotShowContent(tagName: String): Boolean {
        return when (tagName) {
            "ZL:PersonalSpaceFurnish",
            "ZL:quick",
            "ZL:GroupBuildUp",
            "ZL:RemoveMemberStatus",
            "ZL:BoopMatchNotify",
            "ZL:poke",
            "ZL:GroupSilence",
            "ZL:WhatsUp",
            "ZL:RCIMTipCountedMessage",
            "ZL:flicker" -> true
            else -> false
        }
    }

    /**
     * Delegates to TypeConvert, unlike isSupportFormat below.
     */
    fun isSupportForamt(format: Int): Boolean {
        return typeConvert.isSupportForamt(format)
    }

    /**
     * Accepts a format number if either of the two MsgFormat enums defines it.
     */
    fun isSupportFormat(format: Int): Boolean {
        return MdImConstant.MsgFormat.forNumber(format) != null ||
                ObtetoImConstant.MsgFormat.forNumber(format) != null
    }

    fun isSupportObjectName(objectName: String): Boolean {
        return typeConvert.isSupportObjectName(objectName)
    }

    /**
     * Fills only fields still unset on the sent message (zero times, zero id, empty uId) from the
     * stored model, so values already present are kept.
     */
    fun onAfterMessageSend(
        message: Message,
        chatModel: BaseChatModel
    ) {
        if (message.sentTime == 0L) {
            message.sentTime = chatModel.sendTime
        }
        if (message.receivedTime == 0L) {
            message.receivedTime = chatModel.receiveTime
        }
        if (message.messageId == 0) {
            message.messageId = chatModel.id
        }
        if (TextUtils.isEmpty(message.uId)) {
            message.uId = chatModel.msgid
        }
    }

    /**
     * Fills defaults before sending. An empty objectName comes from the content class's MessageTag
     * annotation, or "" without one. Null direction becomes SEND, null sender the current user,
     * and null received status unread. Missing user info becomes the current user.
     */
    fun onBeforeMessageSend(message: Message) {
        if (TextUtils.isEmpty(message.objectName) && message.content != null) {
            message.objectName = message.content.javaClass
                .getAnnotation(MessageTag::class.java)?.value ?: ""
        }
        if (message.messageDirection == null)
            message.messageDirection = Message.MessageDirection.SEND
        if (message.senderUserId == null)
            message.senderUserId = UserInfoServiceManager.getUserId()
        if (message.receivedStatus == null)
            message.receivedStatus = Message.ReceivedStatus(0)
        if (message.content?.userInfo == null) {
            message.content?.userInfo = UserInfo(
                UserInfoServiceManager.getUserId(),
                UserInfoServiceManager.getNickName(), null
            )
        }
    }

    /**
     * A null body is parsed as an empty ByteString.
     */
    fun parseMessageBody(imMessageWrapper: IMMessageWrapper): MessageLite? {
        return MessageParser().parseMessageBody(
            imMessageWrapper.body ?: ByteString.empty(),
            imMessageWrapper.mType,
            imMessageWrapper.mFormat,
            imMessageWrapper.sId,
            imMessageWrapper.sId,
            false
        )
    }

    /**
     * 1 sets read and 2 sets listened; any other flag leaves the status unread.
     */
    fun readFlagToStatus(readFlag: Int): Message.ReceivedStatus {
        val receivedStatus = Message.ReceivedStatus(0)
        when (readFlag) {
            1 -> {
                receivedStatus.setRead()
            }

            2 -> {
                receivedStatus.setListened()
            }

            else -> {}
        }
        return receivedStatus
    }

    /**
     * Read takes precedence over listened, mirroring readFlagToStatus: read gives 1, listened 2
     * and neither 0.
     */
    fun readStatusToFlag(receivedStatus: Message.ReceivedStatus): Int {
        return if (receivedStatus.isRead) {
            1
        } else if (receivedStatus.isListened) {
            2
        } else 0
    }

    /**
     * Only these seven tags return true; every other tag is silent.
     */
    fun shouldPlaySound(tagName: String): Boolean = when (tagName) {
        "RC:VcMsg", "ZL:safehelp",
        "ZL:ActiveAction", "ZL:WhatsUp",
        "RC:ImgMsg", "RC:TxtMsg", "ZL:FriendRecommend"
        -> true

        else -> false
    }

    /**
     * Builds a conversation list entry from a stored row. As a side effect, it writes the
     * recomputed mute flag back to the database and triggers an unread-count sync when that flag
     * has changed.
     */
    fun convertToConversation(chatListModel: ChatListModel): Conversation {
        val conversation = Conversation()

        // Type 0 carries no type code, so a non-empty gid decides GROUP and an empty one decides
        // PRIVATE.
        if (chatListModel.type == 0) {
            conversation.conversationType =
                if (TextUtils.isEmpty(chatListModel.gid)) Conversation.ConversationType.PRIVATE
                else Conversation.ConversationType.GROUP
        } else {
            conversation.conversationType = typeConvert
                .getConversationType(chatListModel.chatWithId, chatListModel.type)
        }

        when (conversation.conversationType) {
            Conversation.ConversationType.GROUP -> {
                // A group prefers extendGid, then the mapped group id when gid is set. If both are
                // empty, targetId stays unset.
                if (!TextUtils.isEmpty(chatListModel.extendGid)) {
                    conversation.targetId = chatListModel.extendGid
                } else if (!TextUtils.isEmpty(chatListModel.gid)) {
                    IMManagerNew.instance.chatWithIdToTargetId(chatListModel.chatWithId, chatListModel.chatType)
                        .takeIf { it.isNotEmpty() }?.run {
                            conversation.targetId = this
                        }
                }
            }

            else -> {
                conversation.targetId = chatListModel.chatWithId
            }
        }

        conversation.dbId = chatListModel.id
        conversation.unreadMessageCount = chatListModel.badge

        // latestMessage stays null for mTypes that IMMsgHandleImpl treats as invalid for list
        // updates. Media paths are passed as "", so the preview never has local files.
        if (!IMMsgHandleImpl.isInvalidUpdateChatListMTypes(chatListModel.mType)) {
            conversation.latestMessage = bodyConvert.convertToMessageContent(
                chatListModel.mType,
                chatListModel.mFormat,
                chatListModel.message, "", "",
                chatListModel.atControlData

            )
        }

        if (conversation.latestMessage != null) {
            conversation.objectName = getTagNameFromMessageContent(conversation.latestMessage)
        }
        conversation.latestMessageDirection =
            if (chatListModel.sid == UserInfoServiceManager.getUserId())
                Message.MessageDirection.SEND else Message.MessageDirection.RECEIVE
        conversation.receivedTime = chatListModel.receiveTime
        conversation.sentTime = chatListModel.sendTime
        // A row with no send time shows its receive time instead.
        if (chatListModel.sendTime == 0L) {
            conversation.sentTime = chatListModel.receiveTime
        }
        conversation.sentStatus = getSendStatus(chatListModel.sendStatus)
        conversation.draft = chatListModel.draft
        conversation.latestMessageId = chatListModel.messageDbId.toInt()
        conversation.latestMessageUId = chatListModel.sid
        conversation.senderUserId = chatListModel.sid
        val receivedStatus = Message.ReceivedStatus(0)

        // A zero badge marks the entry read; any unread count leaves it unread.
        if (chatListModel.badge == 0) {
            receivedStatus.setRead()
        }

        conversation.isTop = chatListModel.topFlag == 1

        conversation.receivedStatus = receivedStatus
        conversation.notificationStatus =
            if (isNotDisturb(chatListModel.chatWithId, chatListModel.chatType)
            ) {
                Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
            } else {
                Conversation.ConversationNotificationStatus.NOTIFY
            }

        val needUpdaeMute =
            conversation.notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
        val muteVal = if (needUpdaeMute) 1 else 0
        // The stored mute flag is kept in step with the caches. A row stored with mute 0 whose
        // chat is now muted is updated to 1, and the unread count is re-synced.
        if (chatListModel.mute != muteVal) {
            ChatDBHelper.getInstance(MainApp.instance)
                .updateMute(chatListModel.chatWithId, chatListModel.chatType, muteVal, null)
            MDLog.d(TAG, "convertToConversation update mute ${chatListModel.chatWithId} mute = $muteVal")
            ((zap.of<IChatService>("ChatService") as IChatService).syncUnreadCount())
        }
        // Biz type 1 attaches a MsgEcho parsed from the biz data, with echo state 0. parseFrom
        // throws on malformed bytes.
        if ((chatListModel.extMessage?.obtetoBizType ?: 0) > 0) {
            conversation.bizType = chatListModel.extMessage?.obtetoBizType ?: 0
            if (chatListModel.extMessage?.obtetoBizType == 1) {
                val msgEcho = ObtetoImBody.MsgEcho.parseFrom(chatListModel.extMessage.obtetoBizData)
                conversation.extContent = EchoMessage(msgEcho, 0)
            }
        }
        return conversation
    }

    private fun getSendStatus(sendStatus: Message.SentStatus): Int {
        // SENT maps to 1, READ to 3 and FAILED to 0. Every other status is stored as 100, and
        // the reverse mapping reads 100 back as SENDING.
        var flag = 100
        when (sendStatus) {
            Message.SentStatus.SENT -> {
                flag = 1
            }

            Message.SentStatus.FAILED -> {
                flag = 0
            }

            Message.SentStatus.READ -> {
                flag = 3
            }

            else -> {}
        }

        return flag
    }

    /**
     * Only the "ZL:consent" tag hides its time in the conversation list.
     */
    fun unShowTimeInConversation(objectName: String): Boolean {
        return "ZL:consent" == objectName
    }

    fun convertToReadMessage(chatModel: BaseChatModel) {
        val message = Message()
        message.targetId = UserInfoServiceManager.getUserId()
        message.senderUserId = chatModel.sid
        message.messageDirection = Message.MessageDirection.RECEIVE
        when (val messageContent = chatModel.message) {
            is MdImBody.ReadReceipt -> {
                message.content = ReadReceiptMessage.obtain(messageContent.readTime)
            }
        }
    }
}
