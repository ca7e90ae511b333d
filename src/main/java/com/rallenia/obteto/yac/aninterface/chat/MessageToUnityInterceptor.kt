/*
 * Hook that takes a non-null message and returns a Boolean interception decision.
 */
package com.rallenia.obteto.yac.aninterface.chat

import com.md.imlib.model.Message

interface MessageToUnityInterceptor {

    /**
     * 消息拦截
     * @param message 消息
     */
    fun intercept(message: Message): Boolean
}
