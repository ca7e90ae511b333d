/*
 * Gives time markers for messages: a message's sent time, or 0 when there is no message.
 */
package com.md.improxy.compat.imlib.common

import com.md.imlib.model.Message

object IMCompatUtils {

    fun getLastMessageFlag(message: Message?): Long {
        // 如果 message 为 null，则返回 0
        return message?.sentTime ?: 0
    }

    @JvmStatic
    val firstHistoryMessageTime: Long
        get() {
            return 0
        }
}
