/*
 * Builds a PushUserInfo for a push from the target conversation and the sender, taken from
 * ConversationCache or, unless justLocal, fetched over the network. ConversationInfoCallback
 * completes the network case. Each emitted entry is written back to the cache, then names are
 * picked out of the list by id. The whole chain is subscribed on Schedulers.io().
 */
package com.ralvifen.push.controller

import com.ralvifen.local.model.ConversationsBean
import com.ralvifen.local.model.ImConversationsBean
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.rong.imlib.model.Conversation
import unnamed.ConversationCache
import unnamed.ConversationRules
import unnamed.GroupInfoManager
import unnamed.HttpClient
import unnamed.PushUserInfo

/**
 * for NotificationCenter
 */
object PushUserInfoManager {

    /**
     * 拉取推送所需的会话和发送者信息（内存缓存，网络）
     * justLocal 为 true 时缓存未命中直接报错，不走网络
     */
    fun getPushUserInfo(targetId: String, type: Int, sendUserId: String, justLocal: Boolean): Single<PushUserInfo> {

        // The list order is not relied on, since the map step finds entries by conversationId.
        return Single.create<List<ImConversationsBean>> { emitter ->
            // 1 内存获取对话信息
            val cachedConversation = ConversationCache.getConversation(targetId)
            // 会话命中且发送者不同时才查找发送者
            val cachedSender = if (cachedConversation != null && targetId != sendUserId) ConversationCache.getConversation(sendUserId) else null

            // The same-id case must come first, because cachedSender is null when targetId equals
            // sendUserId.
            when {
                cachedConversation != null && targetId == sendUserId -> {
                    // The one entry is listed twice, so both the target and the sender lookups
                    // find it.
                    emitter.onSuccess(listOf(cachedConversation, cachedConversation))
                }
                // Both cached means no network call.
                cachedConversation != null && cachedSender != null ->
                    emitter.onSuccess(listOf(cachedConversation, cachedSender))
                // An incomplete cache with justLocal fails the Single. NotificationCenter passes
                // false.
                justLocal -> emitter.onError(Throwable("getPushUserInfo error"))
                else -> {

                    // Ids still to fetch; cached entries go to interimList, which the callback
                    // extends with the fetched ones.
                    val needReqList = mutableListOf<ConversationsBean>()
                    val interimList = mutableListOf<ImConversationsBean>()

                    if (cachedConversation == null) {
                        // The target is requested with the caller's type and an empty third field.
                        needReqList += ConversationsBean(targetId, type, "")
                    } else {
                        interimList += cachedConversation
                    }

                    // Read again, because the outer cachedSender is null whenever the conversation
                    // missed. For example, target "g1" missing and sender "u2" cached gives
                    // needReqList [g1] and interimList [u2].
                    val cachedSender = ConversationCache.getConversation(sendUserId)
                    if (cachedSender == null) {
                        // The sender is always requested with type 1. An uncached id equal to
                        // targetId is requested twice.
                        needReqList += ConversationsBean(sendUserId, 1, "")
                    } else {
                        interimList += cachedSender
                    }

                    // 3 网络获取
                    HttpClient.fetchConversationInfo(
                            0, needReqList,
                            ConversationInfoCallback(interimList, emitter)
                    )

                }
            }

        }.doOnSuccess {
            // Network entries are cached too, and duplicate ids overwrite the earlier one.
            it.forEach { db ->
                // 缓存
                ConversationCache.putConversation(db.conversationId, db)
            }
        }.map {
            // Ids missing from the list leave groupName or senderName as "".
            PushUserInfo(
                    targetId = targetId,
                    chatType = type,
                    groupName = when {
                        // The first matching rule wins: the default group name, then a name
                        // fetched by id, then the conversation's own name.
                        ConversationRules.ChatTypeCheck.isGroupType(it.find { it.conversationId == targetId }?.conversationId, Conversation.ConversationType.GROUP) ->
                            GroupInfoManager.defaultGroupName()
                        ConversationRules.ChatTypeCheck.isGroupConversation(it.find { it.conversationId == targetId }?.conversationId, Conversation.ConversationType.GROUP) ->
                            GroupInfoManager.getGroupName(it.find { it.conversationId == targetId }?.conversationId
                                    ?: "")
                        // A found entry with a null name falls through to "".
                        it.find { it.conversationId == targetId }?.conversationName != null ->
                            it.find { it.conversationId == targetId }?.conversationName ?: ""
                        else -> ""
                    },
                    senderId = sendUserId,
                    senderName = it.find { it.conversationId == sendUserId }?.conversationName
                            ?: ""
            )
        }.subscribeOn(Schedulers.io())
    }


}
