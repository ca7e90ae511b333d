/*
 * Converts between chat message tag names (object names), numeric format codes, message-type codes
 * and conversation types in both directions. Going out, a Message or MessageContent is classified
 * by format code, by whether it is a command or custom message, and by conversation type. Coming
 * back, a BaseChatModel's mType, mFormat, type and chatType are turned back into an object name
 * and a conversation type. Tag names, tag annotations and classes are looked up through the held
 * RCMsgTypes instance. Command and custom status is read from the MessageTag annotation's flag
 * bits through the companion functions.
 */
package com.rallenia.obteto.local.chat.imhelpernew.convert

import com.google.protobuf.MessageLite
import com.md.im.logic.message.model.BaseChatModel
import com.md.imlib.MessageTag
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.local.chat.entity.CommonProtocoMessage

class TypeConvert {

    private val rcMsgTypes: RCMsgTypes = RCMsgTypes()

    /**
     * This map is many-to-one: RC_VOICE and RC_HQVOICE both give 1005. Any name missing from it is
     * treated as format 0 by getFormat, isCmdMessage and isCustomMessage.
     */
    private val objectToFormatMap: Map<String, Int> = mapOf(
        RC_TEXT to 1001,
        RC_IMAGE to 1003,
        RC_HQVOICE to 1005,
        RC_VOICE to 1005,
        RC_SIGHT to 1006,
        ZL_IMAGEPERSISTED to 1004,
        ZL_PAPER_IMG to 1,
        ZL_RECOMMEND_FRIEND_TIP to 2,
        ZL_PRESENT_TIP to 3,
        ZL_BUBBLE to 1013,
        ZL_GOTO_PIC_TEXT to 1012,
        ZL_FAIL_MSG to 5,
        ZL_ECHO_MESSAGE to 8
    )

    private val objectToMTypeMap : Map<String, Int> = mapOf(
    )

    private val mTypeToObject : Map<String, Int> = mapOf(
    )

    /**
     * ZL_ECHO_MESSAGE (8) has no reverse entry at all.
     */
    private val formatToObjectMap: Map<Int, String> = mapOf(
        1001 to RC_TEXT,
        1003 to RC_IMAGE,
        1005 to RC_HQVOICE,
        1006 to RC_SIGHT,
        1 to ZL_PAPER_IMG,
        2 to ZL_RECOMMEND_FRIEND_TIP,
        3 to ZL_PRESENT_TIP,
        1004 to ZL_IMAGEPERSISTED,
        1012 to ZL_GOTO_PIC_TEXT,
        1013 to ZL_BUBBLE,
        5 to ZL_FAIL_MSG
    )

    /**
     * The message's own objectName wins. The content's tag name is used only when objectName has
     * no entry, and the result is 0 when neither is known.
     */
    fun getFormat(message: Message): Int {
        return objectToFormatMap[message.objectName] ?: getFormat(message.content)
    }

    fun getMessageMsgType(message: Message) : Int {
        val messageContent = message.content
        val messageType = message.conversationType
        return getMessageMsgType(messageContent,messageType)
    }

    fun getMessageType(message: Message) : Int {
        // A missing conversation type is treated as PRIVATE before classification.
        val conversationType = message.conversationType ?: Conversation.ConversationType.PRIVATE
        val messageContent = message.content
        return getMessageType(conversationType,messageContent)
    }

    /**
     * Gives 1044 for a command in a GROUP, 1043 for a command anywhere else, 1042 for a custom
     * message, and 1013 for everything else. For example, a content tagged "RC:TxtMsg" has format
     * 1001, so it is neither command nor custom and gets 1013. getObjectName reads 1042 to 1044
     * back as "take the tag from the content".
     */
    fun getMessageMsgType(messageContent: MessageContent,conversationType: Conversation.ConversationType) : Int {
        return if (isCmdMessage(messageContent)) {
            if (conversationType == Conversation.ConversationType.GROUP) {
               1044
            } else {
                1043
            }
        } else if (isCustomMessage(messageContent)) {
            1042
        } else {
            1013
        }
    }

    /**
     * A command always gives 1013, whatever the conversation. Otherwise GROUP, CHATROOM and
     * DISCUSSION give 1006, and all other types give 1005. getConversationType reads these codes
     * back as 1013 to PRIVATE, 1005 to PRIVATE and 1006 to GROUP, so CHATROOM and DISCUSSION come
     * back as GROUP.
     */
    fun getMessageType(conversationType: Conversation.ConversationType,messageContent: MessageContent): Int {
        return if (isCmdMessage(messageContent)) {
            1013
        } else {
            when (conversationType) {
                Conversation.ConversationType.PRIVATE -> 1005
                Conversation.ConversationType.GROUP,Conversation.ConversationType.CHATROOM,Conversation.ConversationType.DISCUSSION -> 1006
                else -> {
                    1005
                }
            }
        }
    }

    /**
     * Content with no tag name, or with a tag that has no entry in objectToFormatMap, gives 0.
     */
    fun getFormat(messageContent: MessageContent): Int {
        return objectToFormatMap[rcMsgTypes.getTagNameFromMessageContent(messageContent) ?: ""] ?: 0
    }

    fun findClassByMessageLiteName(messageLite: MessageLite): Class<out CommonProtocoMessage<out MessageLite>>? {
        return rcMsgTypes.findClassByLite(messageLite)
    }

    fun findClassByTagName(name: String): Class<out MessageContent>? {
        return rcMsgTypes.findClassByTagName(name)
    }

    /**
     * Multi-party types give 1 and everything else gives 0. getConversationTypeByChatModel reads 1
     * back only as GROUP.
     */
    fun getChatTypeByConversationType(conversationType: Conversation.ConversationType): Int {
        return when (conversationType) {
            Conversation.ConversationType.GROUP,Conversation.ConversationType.CHATROOM,
            Conversation.ConversationType.DISCUSSION -> 1
            else -> {
                0
            }
        }
    }



    /**
     * A null model is handled as an empty id with type 1005, which resolves to PRIVATE.
     */
    fun getConversatioinType(chatModel: BaseChatModel?): Conversation.ConversationType {
        val conversationId = chatModel?.chatWithId ?: ""
        val type = chatModel?.type ?: 1005

        return getConversationType(conversationId, type)
    }

    /**
     * The "__system__" id is checked before the type, so it gives SYSTEM whatever the type. Types
     * 1007 and 1008 also give SYSTEM, and any unlisted type falls back to PRIVATE.
     */
    fun getConversationType(chatWithId: String, type: Int): Conversation.ConversationType {
        if ("__system__" == chatWithId) {
            return Conversation.ConversationType.SYSTEM
        }

        return when (type) {
            1005, 1011, 1013 -> Conversation.ConversationType.PRIVATE
            1006, 1010 -> Conversation.ConversationType.GROUP
            1007, 1008-> Conversation.ConversationType.SYSTEM
            else ->
                Conversation.ConversationType.PRIVATE
        }
    }

    /**
     * Unlike getConversationType, this reads chatType and does not check the "__system__" id.
     * Types 1007 and 1008 count as SYSTEM only when chatType is 0, and any chatType other than 0
     * or 1 gives PRIVATE.
     */
    fun getConversationTypeByChatModel(chatModel: BaseChatModel): Conversation.ConversationType {
        return when (chatModel.chatType) {
            0 -> {
                if (chatModel.type == 1008 || chatModel.type == 1007) {
                    Conversation.ConversationType.SYSTEM
                } else {
                    Conversation.ConversationType.PRIVATE
                }
            }
            1 -> Conversation.ConversationType.GROUP
            else -> {
                Conversation.ConversationType.PRIVATE
            }
        }
    }

    /**
     * The checks run in order. If mType is 1042, 1043, 1044 or 14, or the content is a
     * CommonProtocoMessage, the name comes from the content's tag, or is "" if it has none. Next,
     * mFormat 1007 with mType 17 returns the model's messageName. Finally the name comes from the
     * reverse map by mFormat, or "" for an unknown format such as 8. A null content skips straight
     * to that last step.
     */
    fun getObjectName(chatModel: BaseChatModel, content: MessageContent?): String {
        if (content != null) {
            if (chatModel.mType == 1044 || chatModel.mType == 1043
                || chatModel.mType == 1042 || chatModel.mType ==14
                || content is CommonProtocoMessage<*>
            ) {
                return rcMsgTypes.getTagNameFromMessageContent(content) ?: ""
            } else if (1007 == chatModel.mFormat && chatModel.mType == 17) {
                return chatModel.messageName
            }
        }

        return formatToObjectMap[chatModel.mFormat] ?: ""
    }

    fun getTagFromMessageContent(messageContent: MessageContent): MessageTag? {
        return rcMsgTypes.getTagFromMessageContent(messageContent)
    }

    fun getTagNameFromMessageContent(messageContent: MessageContent): String? {
        return rcMsgTypes.getTagNameFromMessageContent(messageContent)
    }

    /**
     * Only contents whose tag has no format entry can be commands. Since isMessageCounted implies
     * isMessagePersisted, this is true exactly when the persisted flag bit 0x1 is clear.
     */
    fun isCmdMessage(messageContent: MessageContent): Boolean {
        return if (0 == (objectToFormatMap[getTagNameFromMessageContent(messageContent) ?: ""]
                ?: 0)
        ) {
            !isMessageCounted(messageContent) && !isMessagePersisted(messageContent)
        } else {
            false
        }
    }

    /**
     * This is the complement of isCmdMessage among unmapped tags: true when the persisted bit is
     * set. Contents with a mapped tag are neither command nor custom.
     */
    fun isCustomMessage(messageContent: MessageContent): Boolean {
        return if (0 == objectToFormatMap[getTagNameFromMessageContent(messageContent) ?: ""] ?: 0) {
            isMessageCounted(messageContent) || isMessagePersisted(messageContent)
        } else {
            false
        }
    }

    fun isMessageCounted(message: Message): Boolean {
        return isMessageCounted(message.content)
    }

    fun isMessagePersisted(message: Message): Boolean {
        return isMessagePersisted(message.content)
    }

    /**
     * Format support follows the reverse map only, so format 8 is reported as unsupported even
     * though ZL_ECHO_MESSAGE maps to it going out.
     */
    fun isSupportForamt(format: Int): Boolean {
        return formatToObjectMap.containsKey(format)
    }

    /**
     * A name that is not in the format map still counts as supported if RCMsgTypes can resolve a
     * content class for it.
     */
    fun isSupportObjectName(objectName: String): Boolean {
        var support = objectToFormatMap.containsKey(objectName)
        if (!support) {
            support = findClassByTagName(objectName) != null
        }
        return support
    }


    companion object {

        const val BIZ_TYPE_ECHO = 1
        const val BIZ_TYPE_SOULMATE_REPLY_DISMISS_LOADING = 2
        const val BIZ_TYPE_REPORT_SOULMATE_DATA = 3
        const val BIZ_TYPE_SOULMATE_ECHO = 4

        const val RC_TEXT = "RC:TxtMsg"
        const val RC_IMAGE = "RC:ImgMsg"
        const val RC_RICH_TEXT_IMAGE = "RC:ImgTextMsg"
        const val RC_VOICE = "RC:VcMsg"
        const val RC_HQVOICE = "RC:HQVCMsg"
        const val RC_SIGHT = "RC:SightMsg"
        const val RC_TYPING_STS = "RC:TypSts"

        const val ZL_IMAGEPERSISTED = "ZL:ImagePersistedMsg"    //图片消息
        const val ZL_PAPER_IMG = "ZL:PaperImgMsg"    //纸片
        const val ZL_PRESENT_TIP = "ZL:IMPresentTipLinkMessage"//礼物链接
        const val ZL_RECOMMEND_FRIEND_TIP = "ZL:RCIMTipRecommendMessage"    //搭讪语
        const val ZL_ACTION = "ZL:PassiveAction"    //互动消息
        const val ZL_ACTIVE_ACTION = "ZL:ActiveAction"
        const val ZL_INPUT_STATUS = "ZL:InputStatus"//输入中
        const val ZL_WHATS_UP = "ZL:WhatsUp"//动态
        const val ZL_FRIEND_RECOMMEND = "ZL:FriendRecommend"
        const val ZL_BOOP_MATCH_NOTIFY = "ZL:BoopMatchNotify"//邀约回复
        const val ZL_BON_SHOW_SHOT = "ZL:BonshowCoshot"//IM命令
        const val ZL_INTERACTIVE = "ZL:InteractiveNotification"//选择题IM命令
        const val ZL_CHAT_ASSISTANT = "ZL:ChatAssiRecommendMessage"//回复小助手
        const val ZL_QUESTION_MATCH_RESULT = "ZL:questionMatchResult"//选择题邀约
        const val ZL_SOULMATE_QUESTION = "ZL:SoulmateAiQuestion"  // 根据Dna完成度获取麓灵回复的消息
        const val ZL_SOULMATE_QUESTION_RESULT = "ZL:questionMatchResult" // 匹配结果
        const val ZL_SOULMATE_MATCH_RESULT = "ZL:SoulmateMatchResult" // 插入聊天消息列表的

        const val ZL_FLOATING = "ZL:Floating"//电波
        const val ZL_FLOATING_SETTLE = "ZL:FloatingSettle"//电波结算
        const val ZL_FLOATINGPOP = "ZL:FloatingPop"//电波

        const val ZL_SERVER_TO_UNITY_STATUS = "ZL:ServerToUnityStatusIMMessage"

        const val ZL_REMOVE_MEMBER = "ZL:RemoveMember"//地图
        const val ZL_REMOVE_MEMBER_STATUS = "ZL:RemoveMemberStatus"//地图

        const val ZL_DNA_UPDATE_SUCCESS = "ZL:DnaUpdateSuccess"//麓灵音DNA解析消息通知

        const val ZL_BUBBLE = "ZL:Bubble"//磁吸楼层气泡消息
        const val ZL_GOTO_PIC_TEXT = "ZL:GotoPicText"//跳转图文消息卡片
        const val ZL_FAIL_MSG = "ZL:failmsg"
        const val ZL_ECHO_MESSAGE = "ZL:EchoGreeting" //麓灵音问候消息
        const val ZL_GIFT_PRESENT = "ZL:GiftPresentMessage"//vip礼物消息卡片
        const val ZL_LIVING_INVITE = "ZL:LiveRoomInvite"//直播间邀请卡片
        const val ZL_MODIFY_GIFT = "ZL:CommodityGiftMessage"//商品附加礼物
        const val ZL_VIP_MATURIY = "ZL:VIPMaturityMessage"//贵族到期提醒（续费提醒）
        const val ZL_VIP_GIFT = "ZL:VipPresentMessage"  //新增贵族礼物消息
        const val ZL_VIP_CHAT_BACKGROUND_SET = "ZL:VipChatBackgroundSet"//会话背景设置
        const val ZL_LINK_TIP = "ZL:LinkTipsMessage" //链接tip
        const val ZL_LiNK_TIP_CENTER = "ZL:LinkTipsCenterMessage" //链接居中tip
        const val ZL_POKE = "ZL:poke" // 拍了拍
        const val ZL_SAFE_HELP = "ZL:safehelp" //口令红包安全提醒
        const val ZL_GROUP_CREATE = "ZL:GroupExactlyCreate" // 创建群聊
        const val ZL_GROUP_INVITATION = "ZL:GroupInvitation" // 创建群聊时公屏上发的邀请卡片
        const val ZL_GROUP_NAME_MODIFY = "ZL:GroupNameModify" // 群聊昵称修改与群聊简介修改
        const val ZL_GIFT_MSG = "ZL:GiftMsg"        // 新样式 送礼消息
        const val ZL_GIFT_SUMMARY_MSG = "ZL:GiftSummaryMsg" // 新样式送礼总结消息
        const val ZL_VISIT_RECORD_CHANGE = "ZL:VisitorRecordCountChange"

        const val ZL_ROCK_PAPER_SCISSORS_INVITE = "ZL:RockPaperScissorsInvite" //猜拳游戏邀请

        const val ZL_ROCK_PAPER_SCISSORS_RESULT = "ZL:RockPaperScissorsResult" //猜拳游戏结果

        const val ZL_FREEZE_STATUS_CHANGE = "ZL:FreezeStatusChange" //冻结恢复

        /**
         * Both low flag bits must be set. A flag of 3 is counted, while 1 or 2 is not. A null
         * content or a class without a MessageTag annotation gives false.
         */
        fun isMessageCounted(message: MessageContent?): Boolean {
            if (message != null) {
                val mt = message.javaClass.getAnnotation(
                    MessageTag::class.java)
                if (mt != null && mt.flag and 0x3 == 0x3) {
                    return true
                }
            }

            return false
        }

        /**
         * Only bit 0x1 is tested, so flags 1 and 3 are persisted and 2 is not. Every counted
         * content is therefore also persisted.
         */
        fun isMessagePersisted(message: MessageContent?): Boolean {
            if (message != null) {
                val mt = message.javaClass.getAnnotation(
                    MessageTag::class.java)
                if (mt != null && mt.flag and 0x1 == 0x1) {
                    return true
                }
            }

            return false
        }
    }
}
