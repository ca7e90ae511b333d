/*
 * Helpers for paging through history and for mapping lookups. The paging flag comes from the
 * message ID on the self channel and from the sent time on other channels. Mapping queries get
 * their own coroutine dispatcher, backed by a HandlerThread.
 */
package com.elvaren.improxy.compat.imlib.common

import android.os.Handler
import android.os.HandlerThread
import com.elvaren.improxy.compat.imlib.RongIMClient
import io.rong.imlib.model.Message
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object IMCompatUtils {
    @JvmStatic
    fun getFirstHistoryMessageTime(): Long {
        return 0L
    }

    /**
     * 获取拉取历史使用的消息时间戳
     */
    fun getLastMessageFlag(message: Message?): Long {
        // A null message, or a null value in the chosen field, gives 0.
        return if (RongIMClient.getInstance().isSelfChannel) {
            message?.messageId?.toLong()
        } else {
            message?.sentTime
        } ?: 0L
    }

    /**
     * 独立线程映射关系查询
     */
    val queryMappingDispatcher: HandlerDispatcher by lazy {
        val handlerThread = HandlerThread("queryMappingDispatcher")
        // The thread must be started before its looper is read, because HandlerThread returns a
        // null looper while the thread is not alive.
        handlerThread.start()
        Handler(handlerThread.looper).asCoroutineDispatcher("queryMappingDispatcher")
    }
}
