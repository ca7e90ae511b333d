/*
 * Declares one step in a sender chain that may stop a message.
 */
package com.rallenia.obteto.local.imMessage.stranger

interface IMessageSender {
    /**
     * 消息拦截
     */
    fun send(chain: ISenderChain): Boolean
}
