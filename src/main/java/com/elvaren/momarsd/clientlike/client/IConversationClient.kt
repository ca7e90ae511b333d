package com.elvaren.momarsd.clientlike.client

import com.elvaren.momarsd.clientlike.client.annotation.Ignore
import com.elvaren.momarsd.clientlike.model.Conversation
import com.elvaren.momarsd.clientlike.model.ConversationTagInfo
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.MuteType
import com.elvaren.momarsd.clientlike.model.TagInfo

/**
 * Conversation operations keyed by ConversationType plus a targetId string, reporting results
 * through callbacks.
 */
interface IConversationClient {
    /**
     * onError here takes no IMError, unlike most other methods in this interface.
     */
    fun setConversationTop(
        toSelfConversationType: ConversationType,
        id: String,
        top: Boolean,
        onSuccess: () -> Unit,
        onError: () -> Unit
    )

    /**
     * Pages by timestamp: pass the timestamp from the previous page to fetch the next count
     * conversations.
     */
    fun getConversationListByPage(
        conversationTypes: Array<ConversationType>,
        timestamp: Long,
        count: Int,
        onSuccess: (MutableList<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    )

    fun getConversationList(
        conversationTypes: Array<ConversationType>,
        onSuccess: (MutableList<Conversation>) -> Unit,
        onError: (IMError) -> Unit,
    )

    fun getConversation(
        conversationType: ConversationType, targetId: String,
        onSuccess: (Conversation) -> Unit,
        onError: (IMError) -> Unit
    )

    /**
     * deleteMessages defaults to true, so messages are removed with the conversations unless false
     * is passed.
     */
    fun clearConversationByConversationType(
        conversationTypes: Array<ConversationType>,
        deleteMessages: Boolean = true,
        onSuccess: (() -> Unit)? = null,
        onError: ((IMError) -> Unit)? = null
    )

    fun clearAllConversation(
        deleteMessages: Boolean = true,
        onSuccess: (() -> Unit)? = null,
        onError: ((IMError) -> Unit)? = null
    )

    /**
     * Also deletes messages by default; callbacks are optional.
     */
    fun deleteConversation(
        conversationType: ConversationType,
        targetId: String,
        deleteMessages: Boolean = true,
        onSuccess: (() -> Unit)? = null,
        onError: ((IMError) -> Unit)? = null
    )

    /**
     * Unread total is limited to the given conversation types and mute types.
     */
    fun getUnReadCount(
        conversations: List<ConversationType>,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    )

    fun setConversationMuteStatus(
        toSelfConversationType: ConversationType,
        targetId: String,
        mute: Boolean,
        onSuccess: () -> Unit,
        onError: (IMError) -> Unit
    )

    /**
     * The Boolean reports the new state for the MuteType of the conversation identified by type
     * and id.
     */
    fun addConversationStatusListener(@Ignore listener: (ConversationType, String, MuteType, Boolean) -> Unit)

    fun removeConversationStatusListener(@Ignore listener: (ConversationType, String, MuteType, Boolean) -> Unit)

    fun addTag(
        tagInfo: TagInfo,
        onSuccess: () -> Unit,
        onError: (IMError) -> Unit
    )

    fun removeTag(
        tagId: String,
        onSuccess: () -> Unit,
        onError: (IMError) -> Unit
    )

    /**
     * Each conversation is identified by a pair of ConversationType and targetId.
     */
    fun addConversationToTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: () -> Unit,
        onError: (IMError) -> Unit
    )

    fun removeConversationsFromTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: () -> Unit,
        onError: (IMError) -> Unit
    )

    fun getTags(
        onSuccess: (MutableList<TagInfo>) -> Unit,
        onError: (IMError) -> Unit
    )

    /**
     * Same timestamp paging as getConversationListByPage, restricted to one tag.
     */
    fun getConversationsFromTagByPage(
        tagId: String,
        timestamp: Long,
        count: Int,
        onSuccess: (MutableList<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    )

    fun getTagsFromConversation(
        conversationType: ConversationType, targetId: String,
        onSuccess: (MutableList<ConversationTagInfo>) -> Unit,
        onError: (IMError) -> Unit
    )

    fun removeTagsFromConversation(
        conversationType: ConversationType, targetId: String,
        tagIds: List<String>,
        onSuccess: () -> Unit,
        onError: (IMError) -> Unit
    )

    fun clearMessagesUnreadStatusByTag(
        tagId: String,
        onSuccess: () -> Unit,
        onError: (IMError) -> Unit
    )

    /**
     * Unlike the other clear methods, deleteMessages defaults to false here, keeping messages.
     */
    fun clearConversationsByTag(
        tagId: String,
        deleteMessages: Boolean = false,
        onSuccess: () -> Unit,
        onError: (IMError) -> Unit
    )

    fun getUnreadCountByTag(
        tagId: String,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    )
}
