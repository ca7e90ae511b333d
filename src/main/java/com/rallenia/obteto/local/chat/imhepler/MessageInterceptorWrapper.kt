/*
 * Passes each interception hook to every interceptor in a process-wide list, in the order they
 * were added, and stops at the first one that returns true. If none returns true, or the list is
 * empty, the result is false and the message is not blocked. The list is a CopyOnWriteArrayList,
 * so adding or removing an interceptor while a hook is running does not disturb the loop in
 * progress.
 */
package com.rallenia.obteto.local.chat.imhepler

import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.MessageInterceptor
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper

import java.util.concurrent.CopyOnWriteArrayList

class MessageInterceptorWrapper : MessageInterceptor{
    companion object {
        /**
         * This is a var, so assigning a new list replaces every registered interceptor at once.
         */
        var interceptorList = CopyOnWriteArrayList<MessageInterceptor>()

        fun addInterceptor(i: MessageInterceptor) {
            // Adding the same interceptor twice means it runs twice per hook, and one remove takes
            // out only one copy.
            interceptorList.add(i)
        }

        fun removeInterceptor(i: MessageInterceptor) {
            interceptorList.remove(i)
        }
    }

    override fun interceptImageMessage(message: MessageInterceptorObjWrapper?): Boolean {
        // Short-circuits: interceptors after the first one that returns true are never asked.
        for (i in interceptorList) {
            if (i.interceptImageMessage(message)) {
                return true
            }
        }
        return false
    }

    override fun interceptOnSendMessage(msg: MessageInterceptorObjWrapper?): Boolean {
        for (i in interceptorList) {
            if (i.interceptOnSendMessage(msg)) {
                return true
            }
        }
        return false
    }

    override fun interceptOnSentMessage(message: Message?): Boolean {
        for (i in interceptorList) {
            if (i.interceptOnSentMessage(message)) {
                return true
            }
        }
        return false
    }

    override fun interceptReceivedMessage(
        message: Message?,
        left: Int,
        hasPackage: Boolean,
        offline: Boolean
    ): Boolean {
        for (i in interceptorList) {
            if (i.interceptReceivedMessage(message, left, hasPackage, offline)) {
                return true
            }
        }
        return false
    }
}
