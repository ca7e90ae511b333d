/*
 * Decides, for each outgoing IM message, whether to stamp an ALLOW audit record onto its content;
 * received and already-sent messages pass through untouched. needsVerification runs first and a
 * true result skips tagging, then isAuditableMessage filters by message type, and getAuditChannel
 * picks the channel stored with the user's region.
 */
package com.ralvifen.local.chat.imhepler

import android.text.TextUtils
import com.ralvifen.common.chat.MessageInterceptor
import com.ralvifen.common.chat.MessageInterceptorObjWrapper
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.im.service.GroupManagerService
import io.rong.imlib.MessageTag
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageAuditInfo
import io.rong.imlib.model.MessageAuditType
import service.friend.friendRelationManager
import unnamed.ConversationCache
import unnamed.ConversationRules
import utils.UserInfoServiceManager

class VerifyMessageInterceptor : MessageInterceptor {

    /**
     * Type names compared against the content class's MessageTag value; only these types receive
     * audit info.
     */
    private val nameMessageFilter by lazy {
        arrayOf("RC:TxtMsg", "RC:ImgMsg", "RC:VcMsg", "RC:HQVCMsg", "RC:SightMsg", "ZL:PaperImgMsg")
    }

    /**
     * Member limits keyed by the two-letter code from getOwnerRegion; an unlisted code has no
     * entry, so exceedsMemberLimit uses 0.
     */
    private val mapRegionNumber by lazy {
        mapOf(
                "jp" to 100,
                "kr" to 100,
                "tw" to 100,
                "sg" to 50,
                "my" to 50,
                "th" to 50,
                "ph" to 50,
                "id" to 50
            )
    }

    override fun interceptReceivedMessage(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
        return false
    }

    /**
     * Returns false on every path; its only effect is setting auditInfo on the content before
     * sending.
     */
    override fun interceptOnSendMessage(msg: MessageInterceptorObjWrapper): Boolean {
        msg.message.let {
            if (it.targetId == null) {//targetId为null时，忽略消息
                return false
            }

            if (needsVerification(it)) {
                return false
            }

            if (isAuditableMessage(it)) {
                it.content.auditInfo = MessageAuditInfo(MessageAuditType.ALLOW, UserInfoServiceManager.instance.region, getAuditChannel(it))
            }
        }
        return false
    }

    /**
     * True means no audit info. Private chats: friends are skipped, non-friends only when the
     * user's region is jp or kr. Groups: a restricted group within its owner's regional limit is
     * skipped, every other group is tagged. Other conversation types are skipped.
     */
    private fun needsVerification(message: Message): Boolean {
        val targetId = message.targetId ?: return true

        if (message.conversationType == Conversation.ConversationType.PRIVATE) {
            if (friendRelationManager().isFriend(targetId)) {
                return true
            }

            return isJpOrKrRegion()
        }

        if (message.conversationType == Conversation.ConversationType.GROUP) {
            //判断群聊是否为需要管理的群聊
            if (ConversationRules.chatTypeCheck.isGroupRestricted(targetId)) {
                ConversationCache.instance.getConversation(targetId)?.conversationMembers
                //判断群聊消息的OwnerId的国家是否需要审核和群人数
                if (!exceedsMemberLimit(targetId)) {
                    return true
                }
            }
            return false
        }

        return true
    }

    override fun interceptOnSentMessage(message: Message?): Boolean {
        return false
    }

    private fun isJpOrKrRegion(): Boolean {
        return TextUtils.equals(UserInfoServiceManager.instance.region, "jp") || TextUtils.equals(UserInfoServiceManager.instance.region, "kr")
    }

    private fun isAuditableMessage(message: Message): Boolean {
        val content = message.content ?: return false
        val messageTag = content.javaClass.getAnnotation(MessageTag::class.java) ?: return false

        if (messageTag.value.isEmpty()) return false

        return nameMessageFilter.contains(messageTag.value)
    }

    /**
     * Private chats get an empty channel; otherwise preset messages give "04", managed
     * conversations "05", else the code from ConversationRules, checked in that order.
     */
    private fun getAuditChannel(message: Message): String {
        if(message.conversationType == Conversation.ConversationType.PRIVATE) {
            return ""
        }

        var source = ""

        source = if (ConversationRules.chatTypeCheck.isPresetMessage(message)) {
            "04"
        } else if(ConversationRules.chatTypeCheck.isManagedConversation(message.targetId, message.conversationType)) {
            "05"
        } else {
            ConversationRules.chatTypeCheck.getAuditCode(message.targetId)
        }

        return source
    }

    /**
     * Falls back to "kr" when group info or owner id is missing or the id has 3 characters or
     * fewer; otherwise takes indexes 1 and 2, e.g. "xsg901" gives "sg".
     */
    private fun getOwnerRegion(conversationId: String): String {
        var region = "kr"
        val ownerUserId = GroupManagerService.instance.getGroupInfo(conversationId)?.ownerUserId
        if (ownerUserId.isNotNullOrEmpty() && ownerUserId!!.length > 3) {
            region = ownerUserId.substring(1, 3)
        }
        return region
    }

    private fun exceedsMemberLimit(conversationId: String): Boolean {
        val conversationCache = ConversationCache.instance.getConversation(conversationId)
        //群人数大于获取到的数量
        val size = conversationCache?.conversationMembers ?: 0
        // Example: region "sg" gives limit 50, so 51 cached members returns true and the message
        // is tagged; a missing conversation counts as 0 members, which never exceeds a limit.
        val maxNumber = mapRegionNumber[getOwnerRegion(conversationId)] ?: 0
        return size > maxNumber
    }

}
