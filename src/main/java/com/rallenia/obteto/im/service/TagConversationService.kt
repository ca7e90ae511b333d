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
 * Conversation tags of the conversation list (the stranger tag): which conversations a tag holds,
 * adding and removing one, and clearing a whole tag. Results come back through success and
 * failure lambdas.
 */
object TagConversationService {

    /** One page of the conversations in the tag, older than ts and dbId (0 for the newest page). */
    fun getConversationsFromTagByPage(
        tagId: String,
        ts: Long,
        dbId: Int,
        count: Int,
        success: (List<Conversation>?) -> Unit,
        failure: () -> Unit
    ) {
        MessageProcessorUtils.getConversationsFromTagByPage(tagId, ts, dbId, count,
            object : ICoreCallback.ResultCallback<List<Conversation?>?>() {
                override fun onSuccess(t: List<Conversation?>?) {
                    success(t?.filterNotNull())
                }

                override fun onError(e: ICoreEnum.CoreErrorCode?) {
                    failure()
                }
            })
    }

    fun addConversationToStrangerTag(
        conversationIdentifier: ConversationIdentifier,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        MessageProcessorUtils.addConversationsToTag(ChatTagsMode.STRANGER_TAG.tagId, conversationIdentifier,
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
        val identifier = ConversationIdentifier().apply {
            this.targetId = targetId
            this.type = conversationType
        }
        MessageProcessorUtils.removeTagsFromConversation(identifier, tagId,
            object : IMClient.ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean?) {
                    success()
                }

                override fun onError(errorCode: IMClient.ErrorCode?) {
                    failure()
                }
            })
    }

    /**
     * Removes every conversation of the tag from the list, with its messages when deleteMessage
     * is set. success runs once all of them are gone; the first failure stops and reports.
     */
    fun clearConversationsByTag(
        tagId: String,
        deleteMessage: Boolean,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        getConversationsFromTagByPage(tagId, 0L, 0, Int.MAX_VALUE, { list ->
            removeOneByOne(list.orEmpty(), 0, deleteMessage, success, failure)
        }, failure)
    }

    private fun removeOneByOne(
        list: List<Conversation>,
        index: Int,
        deleteMessage: Boolean,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        if (index >= list.size) {
            success()
            return
        }
        val conversation = list[index]
        val next = { removeOneByOne(list, index + 1, deleteMessage, success, failure) }
        ChatServiceManager.getInstance().removeConversation(conversation.conversationType, conversation.targetId,
            object : IMClient.ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean?) {
                    if (deleteMessage) {
                        ChatServiceManager.getInstance().deleteMessages(conversation.conversationType, conversation.targetId,
                            object : IMClient.ResultCallback<Boolean>() {
                                override fun onSuccess(t: Boolean?) {
                                    next()
                                }

                                override fun onError(errorCode: IMClient.ErrorCode?) {
                                    failure()
                                }
                            })
                    } else {
                        next()
                    }
                }

                override fun onError(errorCode: IMClient.ErrorCode?) {
                    failure()
                }
            })
    }
}
