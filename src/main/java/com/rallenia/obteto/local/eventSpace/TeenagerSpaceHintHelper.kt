/*
 * Decides when a teenager-mode hint message is added to a space chat. The hint appears only after
 * history has loaded and at least one live message has arrived, from whichever of
 * addTeenagerHintIfNeed or onReceiveMessage runs second. Subclasses say whether the user is group
 * owner and how a Message becomes a SpaceChatMessage. Once a hint is produced, or for non-teenage
 * users, every later check is skipped.
 */
package com.rallenia.obteto.local.eventSpace

import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.local.floating.bean.SpaceChatMessage
import utils.UserInfoServiceManager

/**
 * 封装青少年模式提示语检测逻辑的公共基类。
 * 提供通用的查找、构建、插入提示语方法。
 */
abstract class TeenagerSpaceHintHelper(
    var targetId: String,
    var conversationType: Conversation.ConversationType,
) {

    private var hasTeenagerHint = !UserInfoServiceManager.isTeenager()
    var hasReceiveMsgOnce = false
    var hasLoadChatListSuccess = false

    /**
     * 从消息列表中查找可触发青少年提示的消息，找到后构建青少年提示消息并转换为 SpaceChatMessage 返回。
     */
    fun findTeenagerHintMessage(messages: List<SpaceChatMessage>): SpaceChatMessage? {
        return messages.find {
            val objectName = it.message?.objectName ?: ""
            MessageProcessorUtils.canHintTeenagerByMessageName(objectName)
        }?.let {
            // The matched message only proves a trigger exists, and the hint is built fresh. A
            // null build or conversion leaves hasTeenagerHint false, so later calls try again.
            val msg = MessageProcessorUtils.buildTeenagerMeesage(targetId, conversationType, false, "Space_teenager_Helper")
            msg?.convertToSpaceMessage()
        }
    }

    /**
     * 在拉取历史消息后，检查并插入青少年提示。
     */
    fun addTeenagerHintIfNeed(messages: MutableList<SpaceChatMessage>) {
        if (shouldSkipHint()) return
        hasLoadChatListSuccess = true
        if (!hasReceiveMsgOnce) return
        findTeenagerHintMessage(messages)?.let {
            // Inserted at index 0 of the caller's list.
            messages.add(0, it)
            hasTeenagerHint = true
        }
    }

    /**
     * @return true 表示跳过提示检测。
     */
    fun shouldSkipHint(): Boolean = hasTeenagerHint || isGroupOwner()

    /**
     * 判断当前是否为群主，群主无需/不应接收提示。
     */
    abstract fun isGroupOwner(): Boolean

    /**
     * 将 Message 转换为 SpaceChatMessage。
     */
    abstract fun Message.convertToSpaceMessage(): SpaceChatMessage?

    /**
     * 收到实时消息时调用，检查提示语并返回需要展示的 SpaceChatMessage（如有）。
     */
    fun onReceiveMessage(messages: List<SpaceChatMessage>): SpaceChatMessage? {
        if (shouldSkipHint()) return null
        hasReceiveMsgOnce = true
        if (!hasLoadChatListSuccess) return null
        return findTeenagerHintMessage(messages)?.also {
            hasTeenagerHint = true
        }
    }
}
