/*
 * Runs the sender list in order. Each proceed call advances the shared index by one.
 */
package com.rallenia.obteto.local.imMessage.stranger

import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper

class StrangerMessageChain(
    val list: List<IMessageSender>,
    val message: MessageInterceptorObjWrapper,
    var index: Int = 0,
) :
    ISenderChain {
    override fun message(): MessageInterceptorObjWrapper =
        message

    /**
     * Steps read the constructor message through message(). Past the last sender this returns
     * false. Because index only grows, one chain instance runs through once.
     */
    override fun proceed(message: MessageInterceptorObjWrapper): Boolean {
        if (index >= list.size) {
            return false
        }
        val interceptor = list[index]
        index++
        return interceptor.send(this)
    }
}
