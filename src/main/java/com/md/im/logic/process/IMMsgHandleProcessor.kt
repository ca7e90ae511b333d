/*
 * Declares the hooks a message-handling pipeline calls. They decide which messages are legal,
 * saved, or allowed to update the chat list and message version. They also handle offline batches
 * and group messages, react to API responses, and supply the name and mType lists used as filters.
 * The interface holds no state, so every policy comes from the implementation.
 */
package com.md.im.logic.process

import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.GroupChatModel
import com.md.im.logic.message.model.db.ChatListModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.transport.protocol.MdImApi

interface IMMsgHandleProcessor {

    fun reLogin()

    fun onBaseChatModelBuild(model: BaseChatModel)

    fun shouldSaveMessage(message: IMMessageWrapper, model: BaseChatModel?): Boolean

    fun onAfterChatModelSave(message: IMMessageWrapper, model: BaseChatModel?)

    /**
     * hasAt defaults to false, so callers may leave it out.
     */
    fun canUpdateChatList(model: BaseChatModel, oldChat: ChatListModel?, hasAt: Boolean = false): Boolean

    fun isMessageLegal(message: IMMessageWrapper): Boolean

    fun canUpdateMsgVersion(message: IMMessageWrapper?): Boolean

    /**
     * The list may be null, so implementations must handle that case as well as an empty list.
     */
    fun handleOfflineMessage(messages: List<IMMessageWrapper>?)

    fun onBeforeHandleOfflineMessage()

    fun isSingleChatMessage(message: IMMessageWrapper): Boolean

    fun preHandleGroupMessage(message: IMMessageWrapper): GroupChatModel?

    fun isValidGroupNotice(mType: Int): Boolean

    fun onApiResponse(message: MdImApi.ApiMessage)

    fun handUnSaveMessage(message: IMMessageWrapper)

    fun getChatInteractionUpdateFilterNames(): List<String>

    fun invalidUpdateChatListNames(): List<String>

    fun invalidUpdateChatListMTypes(): List<Int>
}
