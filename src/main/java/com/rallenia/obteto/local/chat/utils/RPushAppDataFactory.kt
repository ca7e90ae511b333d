/*
 * Builds the push-notification data that goes with an IM message: the title, the body text,
 * Android and iOS configs with collapse ids, and a JSON payload. getPushData assembles the
 * payload. It uses getPushContentV2 only when canParseContent allows, and takes the tap action
 * from getPath and getParameters, which share the jumpToConversationPage rule, plus tracking info
 * from getTransInfo. The body text is built by layering helpers: the NPC key from
 * RongConfigCenter, a BF marker or count suffix, a sender prefix and, for groups, a PCT/U marker
 * block. The object keeps no state of its own; it reads the current user from
 * UserInfoServiceManager and names from the ConversationService cache, and getPushContent also
 * writes to that cache and saves a DNA popup flag.
 */
package com.rallenia.obteto.local.chat.utils

import android.os.Parcel
import android.text.TextUtils

import com.google.gson.Gson
import com.md.imlib.model.AndroidConfig
import com.md.imlib.model.Conversation
import com.md.imlib.model.IOSConfig
import com.md.imlib.model.MentionedInfo
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.md.message.TextMessage
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.MD5Utils
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.formatter.PunctuationRules
import com.rallenia.obteto.formatter.PunctuationType
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.bean.InteractiveNotificationMessage
import com.rallenia.obteto.local.chat.config.RongConfigCenter
import com.rallenia.obteto.local.chat.entity.BubbleMessage
import com.rallenia.obteto.local.chat.entity.FriendRecommendMessage
import com.rallenia.obteto.local.chat.entity.GotoPicTextMessage
import com.rallenia.obteto.local.chat.entity.PokeMessage
import com.rallenia.obteto.local.chat.entity.QuestionMatchResultTipLinkMessage
import com.rallenia.obteto.local.chat.entity.SafeHelpMessage
import com.rallenia.obteto.local.chat.entity.SoulmateDNAUpdateMessage
import com.rallenia.obteto.local.chat.entity.SoulmateMatchMessage
import com.rallenia.obteto.local.chat.entity.WhatsUpMessage
import com.rallenia.obteto.local.chat.imhelpernew.isEchoMessage
import com.rallenia.obteto.local.chat.viewModel.SoulmateUtils
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.unity.bean.ActiveActionMessage
import com.rallenia.obteto.local.unity.bean.PersistenActiveActionMessage
import com.rallenia.obteto.local.utils.IMUtils
import com.rallenia.obteto.push.data.RPushAppData

import java.lang.reflect.Constructor

import kotlin.math.min

import service.UserOnlineStatus
import service.banner.InteractiveType

import utils.ImLogUtils
import utils.UserInfoServiceManager

object RPushAppDataFactory {

    /**
     * Marker templates that wrap a value for the push body; for example userId "42" becomes
     * "U{{42}}", and getPCTContent nests that inside "PCT{{...}}".
     */
    private const val rCUFormatStr = "U{{%s}}"
    private const val rCPCTFormatStr = "PCT{{%s}}"
    private const val bFormatStr = "BF[[%s]]"

    private fun rCPCTFormatStr(value: String) = String.format(rCPCTFormatStr, value)

    private fun rCUFormatStr(value: String) = String.format(rCUFormatStr, value)

    private fun bFormatStr(value: String) = String.format(bFormatStr, value)


    /**
     * The floating-chat title key is wrapped as a BF marker rather than resolved to text here.
     */
    fun floatingPushTitle() = getBFContent("message_push_floating_chat_title")

    /**
     * notificationId is null unless getCollapseId recognises the content type, so only action and
     * WhatsUp messages get a collapse id.
     */
    fun getAndroidConfig(
        message: Message
    ): AndroidConfig {
        val config = AndroidConfig()
        config.notificationId = getCollapseId(message)
        return config
    }

    /**
     * Serializes the RPushAppData built by the overload below to JSON with a fresh Gson.
     */
    fun getPushData(message: Message): String {
        return Gson().toJson(getPushData(message, ""))
    }

    fun getPushData(message: Message, type: String = ""): RPushAppData {
        val rPushAppData = RPushAppData()
        // Only private chats and a few group content types get format_version and push_content;
        // all other group messages leave both as RPushAppData sets them.
        if (canParseContent(message)) {
            rPushAppData.apply {
                format_version = "0"
                push_content = getPushContentV2(message)
            }
        }
        // The action's path and parameters both depend on jumpToConversationPage, so a message
        // that opens a conversation gets "open_conversation" in path and openPage alike.
        rPushAppData.action = RPushAppData.ActionBean().apply {
            path = getPath(message)
            parameters = getParameters(message)
            action = "push"
            options = false
        }
        rPushAppData.type = 5
        // trans_info carries the channel, the push type code and the message uId for tracking.
        rPushAppData.trans_info = getTransInfo(message)

        ImLogUtils.logWithTag("RPushAppDataFactory", "message.objectName: ${message.objectName}")
        // Any failure while copying the content, including a content class with no Parcel
        // constructor, is only printed, and customNotificationData stays unset.
        try {
            val messageContent = message.content
            if (messageContent is TextMessage) {
                // Copy the message through a parcel so the original content stays untouched
                val parcel = Parcel.obtain()
                messageContent.writeToParcel(parcel, 1)
                // Rewinding to position 0 is needed so the Parcel constructor reads the fields
                // from the start of what writeToParcel wrote.
                parcel.setDataPosition(0)
                // The copy is rebuilt through the concrete runtime class's own Parcel constructor,
                // found by reflection and made accessible even if it is not public.
                val declaredConstructor: Constructor<out MessageContent> = messageContent.javaClass.getDeclaredConstructor(
                        Parcel::class.java
                    )
                declaredConstructor.setAccessible(true);
                val messageContentTwo = declaredConstructor.newInstance(parcel)
                // assetId is cleared only on the copy, so the Message passed in keeps its value.
                if (messageContentTwo is PersistenActiveActionMessage) {
                    messageContentTwo.assetId = ""
                } else if (messageContentTwo is com.rallenia.obteto.local.unity.bean.ActiveActionMessage) {
                    messageContentTwo.assetId = ""
                }
                rPushAppData.customNotificationData = messageContentTwo
            } else if (messageContent is QuestionMatchResultTipLinkMessage) {
                rPushAppData.customNotificationData = messageContent
                rPushAppData.final_content = getStrRes("cupid_answer_match_result_inside_toast")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        rPushAppData.final_content = getString(R.string.you_received_a_new_message)
        return rPushAppData
    }


    /**
     * The iOS collapse id follows the same rule as Android's notificationId, so both platforms
     * collapse the same messages.
     */
    fun getIOSConfig(
        message: Message
    ): IOSConfig {
        val config = IOSConfig()
        config.apns_collapse_id = getCollapseId(message)
        config.category  = "11111"
        return config
    }


    /**
     * Unlike getPushContentV2, this version can change state: DNA-update messages set the popup
     * flag, and soulmate matches seed the conversation cache. pctFormat = false drops the PCT
     * block from group text.
     */
    fun getPushContent(message: Message, pctFormat: Boolean = true): String {
        if (message.content is InteractiveNotificationMessage) {
            return getShowCountOrContent(message)
        }

        if (message.content is SoulmateDNAUpdateMessage) {
            // 更新DNA弹窗状态
            SoulmateUtils.saveHasUpdateDNAPop()
            return getStrRes("backend_message_push_dna_update")
        }

        if (message.content is QuestionMatchResultTipLinkMessage) {
            return getStrRes("cupid_answer_match_result_inside_toast")
        }

        // If no cached conversation exists for the target, one is created from the match message's
        // nickname, avatar and online status, so later lookups for this target find a name. An
        // existing entry is left unchanged.
        if (message.content is SoulmateMatchMessage) {
            val soulmateMatchMessage = (message.content as SoulmateMatchMessage)
            if (ConversationService.getIMConversationByCache(message.targetId ?: "") == null) {
                ConversationService.updateIMConversationCache(message.targetId ?: "", ImConversationsBean().apply {
                    conversationId = message.targetId ?: ""
                    conversationName = soulmateMatchMessage.nickName
                    cover = soulmateMatchMessage.userAvatar
                    userOnlineStatus = UserOnlineStatus().apply {
                        onlineStatus = soulmateMatchMessage.onlineStatus.status
                        timestamp = soulmateMatchMessage.onlineStatus.timestamp
                    }
                })
            }
            return soulmateMatchMessage.matchBrief ?: ""
        }
        val conversationType = message.conversationType
        var content: CharSequence? = ""
        // Content with no NPC key yields an empty string. Otherwise group messages get a sender
        // prefix, and private ones take the text from getPrivateOriginContentV1.
        val npcValue = getNPCKey(message)
        if (!TextUtils.isEmpty(npcValue)) {
            content =
                    getOriginContent(message) +
                    if (conversationType == Conversation.ConversationType.GROUP && pctFormat) {
                        getPCTContent(message)
                    } else ""
        }
        return content.toString()
    }

    /**
     * In private chats, a received message is titled with the cached name of the other party and a
     * sent one with the user's own nickname. In group chats the when branches are tried in order,
     * so the floating and space-field group checks win over any content type.
     */
    fun getPushTitle(message: Message): String {
        if (message.conversationType == Conversation.ConversationType.PRIVATE) {

            // This fixed target id, like soulmate matches, always gets the cupid name as the
            // title, before any cache lookup.
            if (TextUtils.equals(message.targetId, "8krolRjjgqOHW5c")) {
                return getStrRes("global_world_cupid_name")
            }

            if(message.content is SoulmateMatchMessage) {
                return getStrRes("global_world_cupid_name")
            }

            return if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                ConversationService.getIMConversationByCache(message.targetId)
                    ?.conversationName ?: ""
            } else UserInfoServiceManager.nickName
        } else {
            return when {
                IMUtils.isFloatingGroup(
                    message.targetId,
                    Conversation.ConversationType.GROUP
                ) -> floatingPushTitle()

                IMUtils.isSpaceFieldGroup(
                    message.targetId,
                    Conversation.ConversationType.GROUP
                ) -> spaceFieldPushTitle(message.targetId)

                // The title is the string resource named by recentMsgInfo.pushTitleKey. If any
                // link in that chain is null, the title is empty.
                message.content is InteractiveNotificationMessage -> {
                    val contentData = message.content as InteractiveNotificationMessage
                    contentData.messageCenterTopNewBean?.interactions?.recentMsgInfo?.let {
                        getString(
                            MainApp.instance,
                            it.pushTitleKey
                        )
                    } ?: ""
                }

                message.isEchoMessage() -> {
                    ConversationService.getIMConversationByCache(message.targetId)
                        ?.conversationName ?: ""
                }

                else -> {
                    // A non-empty pushTitle from the message's push config overrides the cached
                    // group name.
                    if (message.messagePushConfig != null && !TextUtils.isEmpty(message.messagePushConfig.pushTitle)) {
                        message.messagePushConfig.pushTitle
                    } else {
                        ConversationService.getIMConversationByCache(message.targetId)
                            ?.conversationName ?: ""
                    }

                }
            }
        }
    }

    /**
     * Used by getPushTitle for space-field groups; the result is the app's format string with the
     * owner's nickname filled in.
     */
    fun spaceFieldPushTitle(targetId: String): String {
        val info = GroupManagerService.getConversationInfoById(targetId)
        val appName = MainApp.instance.getString(R.string.global_mine_general_someonesbzone)
        // The title uses the group owner's nickname, falling back to "Obteto" when group info or
        // the owner member is missing.
        val memberName =
            info?.groupMembers?.firstOrNull { it.userid == info.ownerUserId }?.getNickname()
                ?: "Obteto"
        return String.format(appName, memberName)
    }

    /**
     * Private chats open the conversation directly only when jumpToConversationPage holds.
     * Floating groups reuse the private "conversation_page" path, and all other groups go to
     * "conversation_group_page".
     */
    private fun getPath(message: Message): String {
        return when {
            isPrivate(message) -> {
                if (jumpToConversationPage(message)) "open_conversation"
                else "conversation_page"
            }

            IMUtils.isFloatingGroup(
                message.targetId,
                Conversation.ConversationType.GROUP
            ) -> "conversation_page"

            else -> "conversation_group_page"
        }
    }

    /**
     * Gives an MD5 id shared by messages of the same kind between the same parties, so they
     * replace each other instead of stacking. For example, a received WhatsUp message in group
     * "g1" from "u2" gets md5("g1_u2_whats_up"). Other content types get null.
     */
    private fun getCollapseId(message: Message): String? {
        var checkValue: String? = null
        when (message.content) {
            is ActiveActionMessage -> {
                checkValue = "action"
            }

            is PersistenActiveActionMessage -> {
                checkValue =
                    if ((message.content as PersistenActiveActionMessage).actionType == InteractiveType.POSTURE_ACTION.value) "posture"
                    else "not_posture"
            }

            is WhatsUpMessage -> {
                checkValue = "whats_up"
            }
        }
        // Received messages are keyed by the sender and sent ones by the current user, both
        // prefixed with the group id in group chats.
        checkValue?.let {
            if (message.messageDirection == Message.MessageDirection.RECEIVE) {
                return MD5Utils.md5(getReceiveApns(message) + "_" + it)
            } else {
                return MD5Utils.md5(getSendApns(message) + "_" + it)
            }
        }
        return null
    }

    /**
     * Group text is "sender name" + colon + base content. For received messages the sender name
     * comes from the conversation cache under senderUserId, and it is empty on a cache miss.
     */
    private fun getOriginContent(message: Message): String {
        return if (message.conversationType == Conversation.ConversationType.GROUP) {
            getSenderName(message) + PunctuationRules.getPunctuation(
                PunctuationType.COLON
            ) + getBaseOriginContent(message)
        } else {
            getPrivateOriginContentV1(message)
        }
    }

    private fun getPrivateOriginContentV1(message: Message) = "no_match_backup"

    private fun getSenderName(message: Message): String {
        return if (message.messageDirection == Message.MessageDirection.RECEIVE) {
            ConversationService.getIMConversationByCache(message.senderUserId ?: "")
                ?.conversationName ?: ""
        } else {
            UserInfoServiceManager.nickName
        }
    }

    /**
     * Unlike getOriginContent, the group prefix here is always the current user's own nickname,
     * whatever the direction.
     */
    private fun getOriginContentV2(message: Message): String {
        return if (message.conversationType == Conversation.ConversationType.GROUP) {
            UserInfoServiceManager.nickName + PunctuationRules.getPunctuation(
                PunctuationType.COLON
            ) + getBaseOriginContent(message)
        } else {
            getBaseOriginContent(message)
        }
    }

    /**
     * TextMessage content uses its NPC key as is. Other content gets the key wrapped as a BF
     * marker plus any count suffix; for example, key "k" on a WhatsUp message with count 3 gives
     * "BF[[k]] x3".
     */
    private fun getBaseOriginContent(message: Message): String {
        return if (isOriginalValue(message)) {
            getNPCKey(message)
        } else {
            getBFContent(getNPCKey(message)) + getShowCountOrContent(message)
        }
    }

    /**
     * Returns an empty string when the config center has no key for the content, which callers
     * treat as "no push text".
     */
    private fun getNPCKey(message: Message): String {
        return RongConfigCenter.getInstance().getNpcKey(message.content)?.toString() ?: ""
    }

    private fun getBFContent(bfContent: String): String {
        return bFormatStr(bfContent)
    }

    /**
     * Only sent messages get the block. For example, userId "42" and TextMessage key "hi" give
     * "PCT{{U{{42}}:hi}}"; received messages get an empty string.
     */
    private fun getPCTContent(message: Message): String {
        if (message.messageDirection != Message.MessageDirection.RECEIVE) {
            return rCPCTFormatStr(getRCUContent() + ":" + getBaseOriginContent(message))
        }
        return ""
    }

    private fun getRCUContent(): String {
        return rCUFormatStr(UserInfoServiceManager.userId)
    }

    /**
     * Used by getPushData. For a sent group TextMessage with key "hi", the result is nickname +
     * colon + "hi" followed by "PCT{{U{{<userId>}}:hi}}".
     */
    private fun getPushContentV2(message: Message): String {
        if (message.content is InteractiveNotificationMessage) {
            return getShowCountOrContent(message)
        }
        val conversationType = message.conversationType
        var content: CharSequence? = getNPCKey(message)
        if (!TextUtils.isEmpty(content)) {
            content = getOriginContentV2(message) +
                    if (conversationType == Conversation.ConversationType.GROUP) {
                        getPCTContent(message)
                    } else ""
        }
        return content.toString()
    }

    /**
     * The group key joins the group id and the sender id with "_". A private key is just the
     * sender id, which must be non-null here.
     */
    private fun getReceiveApns(message: Message): String {
        return if (message.conversationType == Conversation.ConversationType.GROUP) {
            message.targetId + "_" + message.senderUserId
        } else {
            message.senderUserId!!
        }
    }

    private fun getSendApns(message: Message): String {
        return if (message.conversationType == Conversation.ConversationType.GROUP) {
            message.targetId + "_" + UserInfoServiceManager.userId
        } else {
            UserInfoServiceManager.userId
        }
    }

    /**
     * Private messages always pass. Group messages pass only for the listed content types, and
     * InteractiveNotificationMessage only when its top bean type is 1.
     */
    private fun canParseContent(message: Message): Boolean {
        return when {
            isPrivate(message) -> true
            message.content is GotoPicTextMessage -> true
            message.content is BubbleMessage -> true
            message.content is InteractiveNotificationMessage && (message.content as InteractiveNotificationMessage).messageCenterTopNewBean.type == 1 -> true
            message.content is SafeHelpMessage -> true
            else -> false
        }
    }

    /**
     * openPage is decided first. Then the ids: a private chat that jumps to the conversation uses
     * the other party's id, any other private chat uses the current user's id, and group chats use
     * the group id for both userid and groupId.
     */
    private fun getParameters(message: Message): RPushAppData.ActionBean.ParametersBean {
        val parametersBean = RPushAppData.ActionBean.ParametersBean()
        // Poke and friend-recommend messages get an empty openPage and skip
        // setConversationParameters, even when the target would otherwise jump.
        if (message.content is PokeMessage || message.content is FriendRecommendMessage) {
            parametersBean.openPage = ""
        } else {
            if (jumpToConversationPage(message)) {
                parametersBean.openPage = "open_conversation"
                setConversationParameters(parametersBean, message)
            } else {
                parametersBean.openPage = "chat_list_page"
            }
        }
        if (message.conversationType == Conversation.ConversationType.PRIVATE) {
            if (jumpToConversationPage(message)) {
                parametersBean.userid = message.targetId
                parametersBean.targetId = message.targetId
            } else {
                parametersBean.userid = UserInfoServiceManager.userId
            }
        } else {
            parametersBean.userid = message.targetId
            parametersBean.groupId = message.targetId
        }
        if (message.content is WhatsUpMessage) {
            parametersBean.isOpenCamera = true
            parametersBean.latestMessageSendTime = message.sentTime
        }
        // This fallback runs after setConversationParameters, so the avatar and nickname a
        // successful soulmate match sets are kept, and only empty fields take the current user's
        // profile.
        if (TextUtils.isEmpty(parametersBean.nickname)) {
            parametersBean.nickname = UserInfoServiceManager.nickName
        }
        if (TextUtils.isEmpty(parametersBean.profile)) {
            parametersBean.profile = UserInfoServiceManager.profile
        }
        parametersBean.isOfficial = 2

        return parametersBean
    }

    /**
     * Only called when jumpToConversationPage holds. The fixed target id is checked first, and its
     * businessType depends on whether objectName is the DNA-update type.
     */
    private fun setConversationParameters(parametersBean: RPushAppData.ActionBean.ParametersBean, message: Message) {
        when {
            "8krolRjjgqOHW5c" == message.targetId -> {
                if (message.objectName == "ZL:DnaUpdateSuccess") {
                    parametersBean.businessType = 9
                } else {
                    parametersBean.businessType = 8
                }
            }
            // Profile and nickname come from the match message, so the fallback in getParameters
            // leaves them alone.
            message.content is SoulmateMatchMessage -> {
                val soulmateMatchMessage = message.content as SoulmateMatchMessage
                if (soulmateMatchMessage.isMatchSuccess) {
                    parametersBean.apply {
                        businessType = 5
                        profile = soulmateMatchMessage.userAvatar
                        nickname = soulmateMatchMessage.nickName
                    }
                }
            }
        }
    }

    /**
     * Count suffixes are added only above 1 and capped at 999: a count of 1500 gives " x999", and
     * a count of 1 gives "". Interactive notifications of type 1 instead return the string
     * resource named by recentMsgInfo.content.
     */
    private fun getShowCountOrContent(message: Message): String {
        if (message.content is ActiveActionMessage && (message.content as ActiveActionMessage).actionType == InteractiveType.URGE_ACTION.value) {
            if ((message.content as ActiveActionMessage).count > 1) {
                return " x" + min(999, (message.content as ActiveActionMessage).count)
            }
        } else if (message.content is WhatsUpMessage) {
            if ((message.content as WhatsUpMessage).count > 1) {
                return " x" + min(999, (message.content as WhatsUpMessage).count)
            }
        } else if (message.content is InteractiveNotificationMessage) {
            val data = message.content as InteractiveNotificationMessage

            if (data.messageCenterTopNewBean.type == 1) {
                if (!TextUtils.isEmpty(data.messageCenterTopNewBean?.interactions?.recentMsgInfo?.content)) {
                    return getString(
                        MainApp.instance,
                        data?.messageCenterTopNewBean?.interactions?.recentMsgInfo?.content
                    )
                }
            }
        }

        return ""
    }

    private fun getTransInfo(message: Message): RPushAppData.TransInfo {
        val transInfo = RPushAppData.TransInfo()
        transInfo.apply {
            push_channel = "rcloud"
            push_type = getPushType(message)
            message_id = message.uId
        }
        return transInfo
    }

    /**
     * A null message or null content falls to the else branch. Since isPrivate(null) is false,
     * that case gets the group code.
     */
    fun getPushType(message: Message?): String {
        return when (message?.content) {
            is ActiveActionMessage -> {
                //Action 消息
                "7001001"
            }

            is WhatsUpMessage -> {
                //WhatsUP 消息
                if (isPrivate(message)) "9002010" else "9002011"
            }

            is InteractiveNotificationMessage -> {
                "9002013"
            }

            else -> if (isPrivate(message)) "9002008" else "9002009"
        }
    }

    /**
     * Null-safe, so a null message counts as not private.
     */
    private fun isPrivate(message: Message?): Boolean {
        return message?.conversationType == Conversation.ConversationType.PRIVATE
    }

    /**
     * True only for TextMessage content; getBaseOriginContent then uses the NPC key without BF
     * wrapping.
     */
    private fun isOriginalValue(message: Message?): Boolean {
        val content = message?.content as? TextMessage
        return content != null
    }

    /**
     * True for the fixed target id and for successful soulmate matches. getPath, getParameters and
     * setConversationParameters all depend on it.
     */
    private fun jumpToConversationPage(message: Message): Boolean {
        return if ("8krolRjjgqOHW5c" == message.targetId) {
            true
        } else if (message.content is SoulmateMatchMessage) {
            (message.content as SoulmateMatchMessage).isMatchSuccess
        } else false
    }

    private fun obtainMentionedInfo(message: Message): String {
        val mentionedInfo = message.content.mentionedInfo
        return if (mentionedInfo != null && (mentionedInfo.type == MentionedInfo.MentionedType.ALL || mentionedInfo.mentionedUserIdList.indexOf(
                UserInfoServiceManager.userId
            ) != -1) && message.messageDirection == Message.MessageDirection.RECEIVE
        ) {
            getString(MainApp.instance, "global_message_chat_atyou")
        } else ""
    }

}
