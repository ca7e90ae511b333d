/*
 * Maps message kinds to content classes and decodes protobuf bodies into MessageContent objects.
 * registerMessageContent reads each class's MessageFlag annotation and stores two entries under a
 * "type-proto-ctrlFlag" key, one in each shared map: the content class name and its protobuf
 * class. parseMessageContentFromByteString later builds the same key and takes the longest
 * registered prefix in each map. It then creates the content by reflection and decodes the body
 * into it. Registration must run before parsing, or every lookup misses and an UnknownMessage
 * comes back; the other functions pack and unpack the local-extra JSON kept with a message.
 */
package com.elvaren.momarsd.clientlike.client

import com.elvaren.momarsd.clientlike.client.annotation.MessageFlag
import com.elvaren.momarsd.clientlike.model.MessageCtrlFlag
import com.elvaren.momarsd.clientlike.model.message.MentionedInfo
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.model.message.MessageContent
import com.elvaren.momarsd.clientlike.model.message.UnknownMessage
import com.elvaren.momarsd.clientlike.utils.LogUtils
import com.elvaren.momarsd.momars_remote_message.MomarsRemote
import com.google.protobuf.ByteString
import com.google.protobuf.GeneratedMessageLite

import org.json.JSONObject

/**
 * Used as the log tag by MessageManager as well as by MessageManagerKt.
 */
const val TAG = "MassageManager"

/**
 * 消息注册中心
 */
object MessageManager {

    //消息内容集合
    @JvmField
    val messageMap = mutableMapOf<String, String>()

    //消息protobuf 实体集合
    @JvmField
    val messageDataMap = mutableMapOf<String, Class<out Any>>()

    /**
     * 从消息集合里面查找最贴近的消息内容 class
     * @param key String 从 type,proto ,ctrlFlag
     * @return String?  返回  MessageContent 子类
     */
    private fun findBestMatchMessageContentClass(key: String): String? {
        // Picks the entry whose key is the longest prefix of the lookup key. A registration made
        // with a null ctrlFlag, such as "1-5-", therefore acts as a fallback for any "1-5-<flag>"
        // lookup that has no exact registration, and the trailing dash keeps "1-5-" from matching
        // "1-50-".
        var maxLengthKey: String? = null
        val keySet = messageMap.filter {
            key.startsWith(it.key)
        }
        keySet.forEach {
            if (maxLengthKey == null || maxLengthKey!!.length < it.key.length) {
                maxLengthKey = it.key
            }
        }
        // When nothing matched, maxLengthKey stays null and the map lookup returns null, which the
        // caller turns into an UnknownMessage.
        return keySet[maxLengthKey]
    }

    /**
     * 从消息集合里面查找最贴近的 protobuf 内容 class
     * @param key String 从 type,proto ,ctrlFlag
     * @return Class<out Any>? 返回  protobuf --class
     */
    private fun findBestMatchMessageDataClass(key: String): Class<out Any>? {
        // Same longest-prefix rule as the content-class lookup; both maps are always written with
        // the same key.
        var maxLengthKey: String? = null
        val keySet = messageDataMap.filter { key.startsWith(it.key) }
        keySet.forEach {
            if (maxLengthKey == null || maxLengthKey!!.length < it.key.length) {
                maxLengthKey = it.key
            }
        }
        return keySet[maxLengthKey]
    }

    // 由 type、proto、ctrlFlag 拼接消息 key
    private fun getKeyByTypeAndProto(
        type: Int,
        proto: Int,
        ctrlFlag: MessageCtrlFlag?
    ): String {

        // A null ctrlFlag leaves the last segment empty, e.g. type 1 and proto 5 give "1-5-".
        return "$type-$proto-${ctrlFlag?.toString() ?: ""}"
    }


    /**
     *  获取 Message 中的localExtra
     * @param message Message :
     * @return String?
     */
    fun getLocalExtraString(message: Message): String? {
        // Combines the message's own local extra and its content's local extra into one JSON
        // string through the two-argument overload.
        return getLocalExtraString(message.localExtra, message.content.getLocalExtraString())
    }

    /**
     * 解析 获取messageLocalExtra
     * @param localExtra String?: is message localExtra
     * @return String?  返回 messageExtra
     */
    internal fun parseLocalMessageExtra(localExtra: String?): String? {
        var messageLocalExtra: String? = null
        try {
            if (null != localExtra) {
                // Reads back the "messageExtra" field written by the two-argument
                // getLocalExtraString; input that is not a JSON object throws, is logged, and
                // yields null.
                messageLocalExtra = JSONObject(localExtra).optString("messageExtra")
            }
        } catch (e: Exception) {
            LogUtils.error(TAG, "getMessageExtra: ${e.message}")
        }

        return messageLocalExtra
    }

    internal fun parseMessageContentExtra(localExtra: String?): String? {
        var messageContentExtra: String? = null
        try {
            if (null != localExtra) {
                // Falls back to the whole input when "messageContent" is absent:
                // '{"messageContent":"abc"}' gives "abc", while '{"a":1}' comes back unchanged.
                messageContentExtra = JSONObject(localExtra).optString("messageContent", localExtra)
            }
        } catch (e: Exception) {
            LogUtils.error(TAG, "getMessageContentExtra: ${e.message}")
        }

        return messageContentExtra
    }

    /**
     *  将消息解析成message 消息的content
     * @param msgHeader MsgHeader
     * @param msgBody ByteString
     * @param localExtra String?
     * @param ctrlFlag MessageCtrlFlag?
     * @param localDbId Long?
     * @return MessageContent
     */
    internal fun parseMessageContentFromByteString(
        msgHeader: MomarsRemote.MsgHeader,
        msgBody: ByteString,
        localExtra: String? = null,
        ctrlFlag: MessageCtrlFlag? = null,
        localDbId: Long? = 0
    ): MessageContent {


        // Failures are caught below and become an UnknownMessage instead of propagating; examples
        // are a class without a public no-argument constructor or a body that parseFrom rejects.
        return try {

            val type: Int = msgHeader.typeValue
            val proto: Int = msgHeader.proto
            val key =
                getKeyByTypeAndProto(type, proto, ctrlFlag)
            val messageContentClass = findBestMatchMessageContentClass(key)
            if (messageContentClass != null) {
                val messageContent: MessageContent =
                    Class.forName(messageContentClass).newInstance() as MessageContent
                // Calls the static parseFrom(ByteString) of the registered protobuf class. Without
                // a data class, the new content is returned undecoded, with no type, proto or
                // mention info set.
                val parseDataMethodMsg = findBestMatchMessageDataClass(key)
                if (null != parseDataMethodMsg) {
                    val parseMessage =
                        parseDataMethodMsg.getMethod("parseFrom", ByteString::class.java)
                            .invoke(null, msgBody)
                    messageContent.decode(
                        parseMessage as GeneratedMessageLite<*, *>,
                        parseMessageContentExtra(localExtra),
                        localDbId
                    )
                    messageContent.setConversationTypeAndPorto(type, proto)

                    //parser ATA message value
                    msgHeader.atControl?.let {
                        val mentionedInfo = MentionedInfo(it.isAtAll, it.atUserIdList)
                        messageContent.mentionedInfo = mentionedInfo
                    }

                }
                messageContent
            } else {
                return UnknownMessage(type, proto, "can not find message content class")
            }
        } catch (e: Exception) {
            LogUtils.error(TAG, "createMessageContent: ${e.message}")
            UnknownMessage(msgHeader.typeValue, msgHeader.proto, e.message)
        }

    }

    /**
     * Each flag in a class's MessageFlag annotation writes one key into both maps, so one class
     * can serve several type/proto/ctrlFlag combinations. A later registration with an equal key
     * overwrites the earlier one.
     */
    fun registerMessageContent(messageContentClassList: List<Class<out MessageContent>>) {
        messageContentClassList.forEach {


            try {
                it.getAnnotation(MessageFlag::class.java)?.let { messageFlag ->
                    messageFlag.values.forEach { flag ->
                        this.messageMap[this.getKeyByTypeAndProto(
                            flag.type,
                            flag.proto,
                            flag.ctrlFlag
                        )] = it.name
                        this.messageDataMap[this.getKeyByTypeAndProto(
                            flag.type,
                            flag.proto,
                            flag.ctrlFlag
                        )] = flag.clazz
                    }
                }
                    ?: LogUtils.error(TAG, "registerMessageContent: ${it.name} messageFlag is null")
            } catch (e: Exception) {
                // Errors are caught per class, so one bad class is logged and the rest of the list
                // still registers.
                LogUtils.error(
                    TAG,
                    "registerMessageContent exception: messageContent =  ${it.name},exception = ${e.message}"
                )
            }
        }
    }

    /**
     * Only non-empty values are written, so two null or empty inputs give "{}"; the output is what
     * parseLocalMessageExtra and parseMessageContentExtra read back.
     */
    fun getLocalExtraString(localMessageExtra: String?, localMessageContent: String?): String {
        val jsonObject = JSONObject()
        if (null != localMessageExtra && localMessageExtra.isNotEmpty()) {
            jsonObject.put("messageExtra", localMessageExtra)
        }
        if (null != localMessageContent && localMessageContent.isNotEmpty()) {
            jsonObject.put("messageContent", localMessageContent)
        }
        return jsonObject.toString()
    }


}
