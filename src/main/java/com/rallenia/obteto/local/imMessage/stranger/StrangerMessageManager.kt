/*
 * Tracks which non-friend users the local user has messaged during the current day and routes
 * outgoing messages to non-friends through sender chains. Both intercept entry points return false
 * for a friend, clearing any stranger tag first, and otherwise hand the message to a
 * StrangerMessageChain and return its result. The day's ids live in strangerList, which is loaded
 * lazily from the disk cache by canSendMessage and isInTodayStranger. Each of the four list
 * methods empties the list when the stored day differs from the service clock's day.
 */
package com.rallenia.obteto.local.imMessage.stranger

import com.rallenia.obteto.common.chat.ChatTagsMode
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.utils.IMUtils
import service.friend.friendRelationManager
import service.friend.core.IDiskCache
import java.util.Calendar
import java.util.Date

class StrangerMessageManager {
    companion object {
        /**
         * Created on first access; the top-level strangerMsgManager returns this same object.
         */
        val instance by lazy {
            StrangerMessageManager()
        }
    }

    /**
     * Null until the first canSendMessage or isInTodayStranger call loads it from the cache. It
     * stays null if the cache returns nothing, and the ?. writes below then leave it untouched.
     */
    private var strangerMsgBean: StrangerMsgBean? = null
    /**
     * Daily cap on distinct stranger ids: with 99 stored, a new id is allowed; with 100, only ids
     * already in the list are.
     */
    private val maxStrangerCount = 100
    private val cache: IDiskCache<StrangerMsgBean> by lazy {
        StrangerDiskCache()
    }
    /**
     * After loading, this is the same deque object as strangerMsgBean.strangerIds, so clear,
     * addLast and remove change the bean too.
     */
    private var strangerList: ArrayDeque<String> = ArrayDeque()
    /**
     * Set from the service clock when the manager is built and reset whenever isToday fails; it is
     * not written into strangerMsgBean.
     */
    private var date = GlobalSettingService.getServiceMillisecond()


    private fun executeSendImageMessage(message: MessageInterceptorObjWrapper): Boolean {
        val targetId = message.message.targetId ?: return false
        //是friend则走正常原生ImSdk发送
        if (friendRelationManager.isFriend(targetId)) {
            //说明不是friend，现在成为friend，删除陌生人标签
            if (IMUtils.isLimit(targetId)) {
                val strangerTagId = ChatTagsMode.STRANGER_TAG.tagId
                val type = message.message.conversationType
                ConversationListHandlerUtils.removeStrangerTagFromConversation(
                    strangerTagId, targetId, type
                )
            }
            return false
        }
        // Media messages go through the limit step only; executeSendMessage runs a filter step
        // before it.
        val chain = StrangerMessageChain(
            listOf(StrangerLimitSender.instance),
            message
        )
        return chain.proceed(message)
    }


    //进行本地发送消息拦截器
    private fun executeSendMessage(
        message: MessageInterceptorObjWrapper
    ): Boolean {
        val targetId = message.message.targetId ?: return false
        //是friend则走正常原生ImSdk发送
        if (friendRelationManager.isFriend(targetId)) {
            //说明不是friend，现在成为friend，删除陌生人标签
            if (IMUtils.isLimit(targetId)) {
                val strangerTagId = ChatTagsMode.STRANGER_TAG.tagId
                val type = message.message.conversationType
                ConversationListHandlerUtils.removeStrangerTagFromConversation(
                    strangerTagId, targetId, type
                )
            }
            return false
        }
        val chain = StrangerMessageChain(
            listOf(
                StrangerMessageFilterSender.instance,
                StrangerLimitSender.instance
            ),
            message
        )
        return chain.proceed(message)
    }

    /**
     * Compares the calendar day-of-year of the given time with that of the current service time,
     * both in the device's default time zone.
     */
    private fun isToday(date: Long): Boolean {
        val lastDate = Calendar.getInstance()
        lastDate.time = Date(date)
        val lastDay = lastDate.get(Calendar.DAY_OF_YEAR)
        val currentDate = Calendar.getInstance()
        currentDate.time = Date(GlobalSettingService.getServiceMillisecond())
        return lastDay == currentDate.get(Calendar.DAY_OF_YEAR)
    }

    fun canSendMessage(userId: String): Boolean {
        if (strangerMsgBean == null) {
            strangerMsgBean = cache.getData()
            strangerMsgBean?.strangerIds?.let {
                strangerList = it
            }
        }
        // A new day empties the shared list in place, which restarts the count.
        if (!isToday(date)) {
            date = GlobalSettingService.getServiceMillisecond()
            strangerList.clear()
            strangerMsgBean?.strangerIds = strangerList
        }
        return if (strangerList.contains(userId)) {
            true
        } else strangerList.size < maxStrangerCount
    }

    fun deleteStranger(userId: String) {
        if (!isToday(date)) {
            date = GlobalSettingService.getServiceMillisecond()
            strangerList.clear()
            strangerMsgBean?.strangerIds = strangerList
        }
        // Removal is saved at once; removing an id that is not present still triggers a save.
        strangerList.remove(userId)
        strangerMsgBean?.strangerIds = strangerList
        cache.saveData(strangerMsgBean)
    }

    fun insertStranger(userId: String) {
        // Duplicates are ignored, so each user counts once per day. The check loads the stored list
        // first, so the stored ids are kept.
        if (isInTodayStranger(userId)) {
            return
        }
        // New ids go to the end, so the deque keeps the order of first contact for the day.
        strangerList.addLast(userId)
        strangerMsgBean?.strangerIds = strangerList
        cache.saveData(strangerMsgBean)
    }

    fun interceptOnSendMessage(message: MessageInterceptorObjWrapper): Boolean {
        return executeSendMessage(message)
    }

    fun interceptSendMediaMessage(
        message: MessageInterceptorObjWrapper,
    ): Boolean {
        return executeSendImageMessage(message)
    }

    /**
     * Loads and resets the day exactly as canSendMessage does, but answers membership only and
     * ignores the cap.
     */
    fun isInTodayStranger(userId: String): Boolean {
        if (strangerMsgBean == null) {
            strangerMsgBean = cache.getData()
            strangerMsgBean?.strangerIds?.let {
                strangerList = it
            }
        }
        if (!isToday(date)) {
            date = GlobalSettingService.getServiceMillisecond()
            strangerList.clear()
            strangerMsgBean?.strangerIds = strangerList
        }

        return strangerList.contains(userId)
    }
}
