/*
 * Resolves the display names for a push notification: the conversation title for targetId and the
 * sender's name for sendUserId. getPushUserInfo first reads the conversation cache through
 * ConversationService. Only when an entry is missing and onlyLocal is false does it ask the server
 * for the missing ones through NetworkManager. Each entry that comes back, cached or fetched, is
 * written back into the cache, then matched by conversationId to build one PushUserInfo, with the
 * work subscribed on the io scheduler.
 */
package com.rallenia.obteto.push.controller

import android.text.TextUtils

import com.md.imlib.model.Conversation
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.im.service.ConversationService
import com.rallenia.obteto.local.chat.utils.RPushAppDataFactory
import com.rallenia.obteto.local.model.ConversationInfoResultBean
import com.rallenia.obteto.local.model.ConversationsBean
import com.rallenia.obteto.local.model.ImConversationsBean
import com.rallenia.obteto.local.utils.IMUtils

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

object PushUserInfoManager {

    /**
     * 获取name 会话名字
     */
    fun getPushUserInfo(targetId: String, type: Int, sendUserId: String, onlyLocal: Boolean): Single<PushUserInfo> {
        // The inner Single emits the raw conversation beans, target first when it is known; the
        // later map step matches by id, so list order does not matter.
        return Single.create<List<ImConversationsBean>> {
            // For this one targetId, an empty list is emitted, so the map step finds neither bean
            // and sendUserName comes out empty.
            if (TextUtils.equals(targetId, "8krolRjjgqOHW5c")) {
                it.onSuccess(listOf())
                return@create
            }
            // 根据targetId获取会话详情
            var target = ConversationService.getIMConversationByCache(targetId)
            // When the sender is the conversation itself, the same bean is listed twice so both
            // lookups in map find it.
            if (target != null && targetId == sendUserId) {
                it.onSuccess(listOf(target, target))
                return@create
            }
            // 根据sendUserId获取发送者详情
            var send = if (target != null) ConversationService.getIMConversationByCache(sendUserId) else null
            if (target != null && send != null) {
                it.onSuccess(listOf(target, send))
                return@create
            }

            // With onlyLocal set, a cache miss on either id fails the Single instead of making a
            // network call.
            if (onlyLocal) {
                it.onError(Throwable("getPushUserInfo error"))
                return@create
            }

            val conversations = arrayListOf<ConversationsBean>()
            val dataList = arrayListOf<ImConversationsBean>()

            // Missing ids go into conversations for the server request; cached beans go straight
            // into dataList.
            if (target == null) {
                conversations.add(ConversationsBean(targetId, type, ""))
            } else {
                dataList.add(target)
            }

            // The sender is looked up again here, because the earlier lookup is skipped when
            // target is null.
            send = ConversationService.getIMConversationByCache(sendUserId)
            if (send == null) {
                //发送方如果不在通讯录中，则对应的type的与普通人会话的类型
                conversations.add(ConversationsBean(sendUserId, 1, ""))
            } else {
                dataList.add(send)
            }

            //缓存中缺失的会话从服务端获取
            NetworkManager.getConversationListInfo(0, conversations,
                                      object : BaseObserver<ConversationInfoResultBean>() {
                                          // A null result adds nothing but still succeeds, so
                                          // names not returned by the server become empty strings.
                                          override fun onSuccess(conversationInfoResultBean: ConversationInfoResultBean?) {
                                              dataList.addAll(conversationInfoResultBean?.conversationList ?: emptyList())
                                              it.onSuccess(dataList)
                                          }

                                          override fun onFailure(errorMessage: String?) {
                                              it.onError(Throwable("getPushUserInfo error"))
                                          }
                                      })
        }.doOnSuccess {
            // Writing every bean back refreshes the cache, so the next call for the same ids can
            // end at the cache steps above.
            it.forEach { nickname ->
                ConversationService.updateIMConversationCache(nickname.conversationId, nickname)
            }
        }.map {
            val target = it.firstOrNull { it.conversationId == targetId }
            val send = it.firstOrNull { it.conversationId == sendUserId }
            // The group checks come first, so floating and space-field groups get their fixed push
            // titles instead of the conversation name.
            val nickName = when {
                IMUtils.isFloatingGroup(target?.conversationId, Conversation.ConversationType.GROUP) -> RPushAppDataFactory.floatingPushTitle()
                IMUtils.isSpaceFieldGroup(target?.conversationId, Conversation.ConversationType.GROUP) -> RPushAppDataFactory.spaceFieldPushTitle(target?.conversationId
                                                                                                                                                     ?: "")
                else -> target?.conversationName ?: ""
            }
            PushUserInfo(targetId, type, nickName, sendUserId, send?.conversationName ?: "")
        }.subscribeOn(Schedulers.io())
    }

}
