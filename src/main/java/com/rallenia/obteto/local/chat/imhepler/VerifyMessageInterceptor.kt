/*
 * Decides on the outgoing-message hook whether a message should go through verification, but every
 * hook here returns false, so no message is blocked or changed. interceptOnSendMessage narrows the
 * case in stages: the conversation must not be exempt, and the message content must be one of the
 * listed kinds. For group chats the exemption depends on member count, measured against a limit
 * chosen by the region read from the group owner's id.
 */
package com.rallenia.obteto.local.chat.imhepler

import android.text.TextUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.MessageInterceptor
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.utils.IMUtils
import service.friend.friendRelationManager
import utils.UserInfoServiceManager

class VerifyMessageInterceptor : MessageInterceptor {

    /**
     * Message type tags, as read from the MessageTag annotation on the content class, that count
     * as verifiable content.
     */
    private val nameMessageFilter by lazy {
        arrayOf(
            "RC:TxtMsg",
            "RC:ImgMsg",
            "RC:VcMsg",
            "RC:HQVCMsg",
            "RC:SightMsg",
            "ZL:PaperImgMsg",
        )
    }

    /**
     * Member-count limit per owner region; a group must have more members than this before it is
     * verified.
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

    /**
     * Reads the two characters after the first one of the owner id, so an owner id such as
     * "xjp123" gives "jp"; a missing owner, or an id of three characters or fewer, falls back to
     * "kr".
     */
    private fun getGroupOwnerRegion(groupId: String): String {
        val group = GroupManagerService.getConversationInfoById(groupId)
        val ownerUserId = group?.ownerUserId
        if (ownerUserId.isNotNullOrEmpty()) {

            return if (ownerUserId!!.length > 3) {
                val region = ownerUserId.substring(1, 3)
                region
            } else {
                "kr"
            }
        }
        return "kr"
    }

    /**
     * Received messages are never intercepted.
     */
    override fun interceptReceivedMessage(
        message: Message,
        left: Int,
        hasPackage: Boolean,
        offline: Boolean
    ): Boolean {
        return false
    }

    override fun interceptOnSentMessage(message: Message?): Boolean {
        return false
    }

    /**
     * Group category code: empty for private chats, "04" for normal groups, "05" for event-space
     * groups, otherwise whatever IMUtils returns for the target.
     */
    private fun getStrategy(message: Message): String {
        return if (message.conversationType == Conversation.ConversationType.PRIVATE) {
            ""
        } else {
            if (IMUtils.isNormalGroup(message)) {
                "04"
            } else {
                if (IMUtils.isEventSpaceGroup(message.targetId, message.conversationType)) {
                    "05"
                } else {
                    IMUtils.getGroupTypeString(message.targetId)
                }
            }
        }
    }

    /**
     * True means the conversation is exempt from verification. A missing target is exempt. A
     * private chat with a non-friend is exempt only when the user's region is jp or kr, and a chat
     * with a friend is always exempt. A normal group is exempt until its member count passes the
     * limit. Any other group is never exempt, and any other conversation type always is.
     */
    private fun isUnVerifyFilterConversation(message: Message): Boolean {
        val targetId = message.targetId ?: return true
        return if (message.conversationType == Conversation.ConversationType.PRIVATE) {
            //新朋友
            if (!friendRelationManager.isFriend(targetId)) isUnVerifyFilterRegion() else true
        } else {
            if (message.conversationType == Conversation.ConversationType.GROUP) {
                var verify = true
                if (IMUtils.isNormalGroup(targetId)) {
                    val imConversation = targetId.let {
                        ConversationService.getIMConversationByCache(
                            it
                        )
                    }
                    imConversation?.conversationMembers
                    verify = verifyFilterForGroup(targetId)
                }
                !verify
            } else {
                true
            }
        }
    }


    /**
     * Compares the current user's region, not the group owner's.
     */
    private fun isUnVerifyFilterRegion(): Boolean {
        return TextUtils.equals(UserInfoServiceManager.region, "jp") ||
                TextUtils.equals(UserInfoServiceManager.region, "kr")
    }

    private fun isVerifyFilterMessage(message: Message): Boolean {
        val content = message.content ?: return false
        // Content classes without a MessageTag annotation, or with an empty tag value, are not
        // checked.
        val tag = content::class.java.getAnnotation(MessageTag::class.java) ?: return false
        if (tag.value.isEmpty()) {
            return false
        }
        return nameMessageFilter.contains(tag.value)
    }

    /**
     * Example: an owner region of "sg" with 60 members gives 60 > 50, so true. A region missing
     * from the map gives a limit of 0, so any group with at least one member passes, and an
     * uncached conversation counts as 0 members.
     */
    private fun verifyFilterForGroup(targetId: String): Boolean {
        val conversionInfo = targetId.let {
            ConversationService.getIMConversationByCache(
                it
            )
        }
        val size = conversionInfo?.conversationMembers ?: 0
        return size > (mapRegionNumber[getGroupOwnerRegion(targetId)] ?: 0)
    }

    /**
     * The checks run in order from cheapest to most specific, and each one that fails returns
     * false at once.
     */
    override fun interceptOnSendMessage(msg: MessageInterceptorObjWrapper): Boolean {
        val message = msg.message
        if (message.targetId == null) return false
        if (isUnVerifyFilterConversation(message)) return false
        if (!isVerifyFilterMessage(message)) return false
        val content = message.content
        return false
    }
}
