/*
 * Keeps a daily list of stranger user ids that may start chats, and sends incoming messages
 * through chains of limit handlers. The id deque is loaded lazily from a StrangerCacheStore by
 * whichever of canAcceptStranger, addStranger or containsStranger runs first. Each of those three
 * clears the deque when the server day of year differs from lastResetTime. Only addStranger
 * appends ids and saves them to the store. filterMessage and limitMessage let friends through and
 * remove their stranger tag; for everyone else they run an InterceptorChain, and the filtered
 * variant puts a keyword-filter handler in front.
 */
package com.ralvifen.local.imMessage.stranger

import com.ralvifen.common.chat.ChatTagsMode
import com.ralvifen.common.chat.MessageInterceptorObjWrapper
import com.ralvifen.local.helper.conversationlist.ConversationListHandlerUtils
import com.ralvifen.local.service.GlobalSettingService
import service.friend.getFriendRelationManager
import unnamed.CacheStore
import unnamed.ConversationRules
import unnamed.InterceptorChain
import unnamed.MessageLimitHandler
import unnamed.StrangerCacheData
import unnamed.StrangerCacheStore
import java.util.Calendar
import java.util.Date

class StrangerMessageManager {
    /**
     * The cap is applied only in canAcceptStranger: with 99 queued ids an unknown id is accepted,
     * but with 100 it is refused unless it is already queued.
     */
    private val capacity = 100       //保存容量为100， 如果发现剩余容量不足且队列里面不存在当前用户，那么就进行开始限流
    /**
     * Being lazy, the store is built only on the first getCache call.
     */
    private val cacheLazy = lazy { StrangerCacheStore() }

    /**
     * On the first load this is replaced by the stored deque, so ids keep the order in which
     * addStranger appended them.
     */
    private var userIds = ArrayDeque<String>()
    /**
     * Set from server time when the instance is built; isSameDay compares only its day of year.
     */
    private var lastResetTime = GlobalSettingService.instance.getServerMilliTime()
    /**
     * Stays null until a load returns data, so the load is tried again on every call until then.
     */
    private var cacheData: StrangerCacheData? = null

    /**
     * 检查是不是陌生人，当加好友与和陌生人发送第一条消息的时候，添加到缓存
     * 检查到该陌生人，那么说明有我们没有回复的消息，那么就可以开始和陌生人聊天了
     * return true 表示可以聊天，return false 表示入队失败
     */
    fun canAcceptStranger(userId: String): Boolean {

        //先从缓存里面取，防止新启动之后造成第一次判断来检查的userIds为空
        if (cacheData == null) {
            cacheData = getCache().getData()
            // The stored ids replace the in-memory deque only when the cache holds any.
            cacheData?.userIds()?.let {
                userIds = it
            }
        }

        //每天从重置一下，防止垃圾数据不断的堆积
        if (!isSameDay(lastResetTime)) {
            lastResetTime = GlobalSettingService.instance.getServerMilliTime()
            // After the day changes the deque is emptied, and the empty list is passed to
            // cacheData so both hold the same ids.
            userIds.clear()
            cacheData?.updateUserIds(userIds)
        }

        //如果队列里面有这个好友，那么说明从队列开始已经有这个人发过一条消息，那么后面就可以自由聊天了
        if (userIds.contains(userId)) {
            // A known id is accepted even when the deque is full.
            return true
        }

        // This check does not enqueue the id; callers must call addStranger for the id to count
        // toward the cap.
        if (userIds.size < capacity) {
            return true
        }

        return false
    }

    private fun interceptLimited(wrapper: MessageInterceptorObjWrapper): Boolean {


        // With no target id the message is not intercepted, which is the same false result friends
        // get.
        val userId = wrapper.message.targetId ?: return false

        //设置了已经是好友，那么就放过不执行拦截器
        if (getFriendRelationManager().isFriend(userId)) {
            //都变成好友了，就把小秘书群里面的对应标记异常消息的拉黑状态移除
            if (ConversationRules.isStrangerTagged(userId)) {
                // Becoming a friend also clears the stranger tag on that conversation, as a side
                // effect.
                ConversationListHandlerUtils.instance.removeStrangerTagFromConversation(ChatTagsMode.STRANGER_TAG.tagId, userId, wrapper.message.conversationType)
            }
            return false
        }

        // The stranger check runs before the rate limit, and the chain's result is returned
        // unchanged.
        val handlers = listOf<MessageLimitHandler>(StrangerLimitSender.getInstance(), StrangerMessageLimitSender.getInstance())
        val chatList = InterceptorChain(handlers, wrapper)
        return chatList.proceed(wrapper)
    }

    private fun interceptFiltered(wrapper: MessageInterceptorObjWrapper): Boolean {

        val userId = wrapper.message.targetId ?: return false

        //是好友就立刻放行关键词拦截,因为有可能是部分屏蔽的情况
        if (getFriendRelationManager().isFriend(userId)) {
            //都变成好友了，就把小秘书群里面的对应标记异常消息的拉黑状态移除
            if (ConversationRules.isStrangerTagged(userId)) {
                ConversationListHandlerUtils.instance.removeStrangerTagFromConversation(ChatTagsMode.STRANGER_TAG.tagId, userId, wrapper.message.conversationType)
            }
            return false
        }

        // The keyword filter goes first, so filtered messages from non-friends are handled before
        // the stranger and rate-limit checks.
        val handlers = listOf<MessageLimitHandler>(
            StrangerMessageFilterSender.getInstance(), //单独把关键词拦截拆出来，如果不是好友但是有屏蔽消息，那么提示异常
            StrangerLimitSender.getInstance(), //陌生人检查
            StrangerMessageLimitSender.getInstance() //限流拦截
        )
        val chatList = InterceptorChain(handlers, wrapper)
        return chatList.proceed(wrapper)
    }


    private fun getCache(): CacheStore<StrangerCacheData> {
        return cacheLazy.value
    }

    /**
     * 添加陌生人
     */
    fun addStranger(userId: String) {

        // Like the other entry points, this loads the cache first so stored ids are not lost.
        if (cacheData == null) {
            // The load and day reset repeat those in canAcceptStranger, so an add never overwrites
            // stored ids with an empty deque.
            cacheData = getCache().getData()
            cacheData?.userIds()?.let {
                userIds = it
            }
        }

        if (!isSameDay(lastResetTime)) {
            lastResetTime = GlobalSettingService.instance.getServerMilliTime()
            userIds.clear()
            cacheData?.updateUserIds(userIds)
        }

        if (userIds.contains(userId)) {
            // A duplicate returns before saving, so the store is left untouched.
            return
        }

        // No capacity check happens here, so adding ids directly can push the size past 100.
        userIds.addLast(userId)

        cacheData?.updateUserIds(userIds)

        // The whole cacheData object is saved, including the updated id list.
        getCache().saveData(cacheData)
    }

    /**
     * 拦截消息（包含关键词过滤）
     */
    fun filterMessage(message: MessageInterceptorObjWrapper): Boolean {
        // Unlike limitMessage, this path includes keyword filtering.
        return interceptFiltered(message)
    }

    /**
     * 拦截消息（不包含关键词过滤）
     */
    fun limitMessage(message: MessageInterceptorObjWrapper): Boolean {
        return interceptLimited(message)
    }

    /**
     * 是否为陌生人
     */
    fun containsStranger(userId: String): Boolean {
        //先从缓存里面取，防止新启动之后造成第一次判断来检查的userIds为空
        if (cacheData == null) {
            cacheData = getCache().getData()
            cacheData?.userIds()?.let {
                userIds = it
            }
        }

        //每天从重置一下，防止垃圾数据不断的堆积
        if (!isSameDay(lastResetTime)) {
            lastResetTime = GlobalSettingService.instance.getServerMilliTime()
            userIds.clear()
            cacheData?.updateUserIds(userIds)
        }

        // Runs the same lazy load and daily reset before the lookup, so the answer reflects the
        // current day only.
        return userIds.contains(userId)
    }


    //是否为一年中的同一天
    private fun isSameDay(lastTime: Long): Boolean {
        // Example: a lastTime on day 45 and a current server time on day 46 gives false, which
        // triggers a reset in the callers; both days use the default calendar.
        val lastCalendar = Calendar.getInstance()
        lastCalendar.time = Date(lastTime)
        val lastDay = lastCalendar[Calendar.DAY_OF_YEAR]
        lastCalendar.time = Date(GlobalSettingService.instance.getServerMilliTime())
        val currentDay = lastCalendar[Calendar.DAY_OF_YEAR]

        return lastDay == currentDay
    }


    companion object {
        /**
         * Built on first access and shared by every caller.
         */
        val instance by lazy { StrangerMessageManager() }
    }
}
