package com.rallenia.obteto.im.service

import com.md.imlib.ICoreCallback
import com.md.imlib.ICoreEnum
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.ConversationIdentifier
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.ChatTagsMode
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils

/**
 * The conversation tags of the chat list (the stranger tag): tagging and untagging one
 * conversation, reading a tag's conversations page by page, and clearing a tag with its
 * conversations. Each call reports through its success or failure lambda.
 */
object TagConversationService {

    private const val CLEAR_PAGE_COUNT = 100

    fun addConversationToStrangerTag(
        conversationIdentifier: ConversationIdentifier,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        MessageProcessorUtils.addConversationsToTag(
            ChatTagsMode.STRANGER_TAG.tagId,
            conversationIdentifier,
            object : IMClient.OperationCallback() {
                override fun onSuccess() {
                    success()
                }

                override fun onError(errorCode: IMClient.ErrorCode?) {
                    failure()
                }
            })
    }

    fun removeTagsFromConversation(
        tagId: String,
        targetId: String,
        conversationType: Conversation.ConversationType,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        MessageProcessorUtils.removeTagsFromConversation(
            ConversationIdentifier(conversationType, targetId),
            tagId,
            object : IMClient.ResultCallback<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    success()
                }

                override fun onError(errorCode: IMClient.ErrorCode?) {
                    failure()
                }
            })
    }

    /** Up to [count] conversations of the tag older than the (timestamp, dbId) cursor; 0, 0 is the newest end. */
    fun getConversationsFromTagByPage(
        tagId: String,
        timestamp: Long,
        dbId: Int,
        count: Int,
        success: (List<Conversation?>?) -> Unit,
        failure: () -> Unit
    ) {
        MessageProcessorUtils.getConversationsFromTagByPage(
            tagId, timestamp, dbId, count,
            object : ICoreCallback.ResultCallback<List<Conversation?>?>() {
                override fun onSuccess(t: List<Conversation?>?) {
                    success(t)
                }

                override fun onError(e: ICoreEnum.CoreErrorCode?) {
                    failure()
                }
            })
    }

    /**
     * Removes every conversation of the tag (and, with [deleteMessages], their messages), page by
     * page from the newest end until the tag is empty. A failed removal, or a page that holds only
     * conversations already removed, ends it with [failure].
     */
    fun clearConversationsByTag(
        tagId: String,
        deleteMessages: Boolean,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        clearNextPage(tagId, deleteMessages, mutableSetOf(), success, failure)
    }

    private fun clearNextPage(
        tagId: String,
        deleteMessages: Boolean,
        removed: MutableSet<String>,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        getConversationsFromTagByPage(tagId, 0L, 0, CLEAR_PAGE_COUNT, { page ->
            val conversations = page.orEmpty().filterNotNull()
            if (conversations.isEmpty()) {
                success()
                return@getConversationsFromTagByPage
            }
            if (conversations.all { key(it) in removed }) {
                failure()
                return@getConversationsFromTagByPage
            }
            removeAll(conversations, 0, deleteMessages, removed, {
                clearNextPage(tagId, deleteMessages, removed, success, failure)
            }, failure)
        }, failure)
    }

    private fun removeAll(
        conversations: List<Conversation>,
        index: Int,
        deleteMessages: Boolean,
        removed: MutableSet<String>,
        done: () -> Unit,
        failure: () -> Unit
    ) {
        if (index >= conversations.size) {
            done()
            return
        }
        val conversation = conversations[index]
        ChatServiceManager.getInstance().removeConversation(
            conversation.conversationType,
            conversation.targetId,
            object : IMClient.ResultCallback<Boolean>() {
                override fun onSuccess(result: Boolean?) {
                    removed.add(key(conversation))
                    if (deleteMessages) {
                        ChatServiceManager.getInstance().deleteMessages(
                            conversation.conversationType,
                            conversation.targetId,
                            object : IMClient.ResultCallback<Boolean>() {
                                override fun onSuccess(result: Boolean?) {
                                }

                                override fun onError(errorCode: IMClient.ErrorCode?) {
                                }
                            })
                    }
                    removeAll(conversations, index + 1, deleteMessages, removed, done, failure)
                }

                override fun onError(errorCode: IMClient.ErrorCode?) {
                    failure()
                }
            })
    }

    private fun key(conversation: Conversation) = "${conversation.conversationType}:${conversation.targetId}"
}
