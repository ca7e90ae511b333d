/*
 * Gives each step the current message and a way to run the next step.
 */
package com.rallenia.obteto.local.imMessage.stranger

import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper

interface ISenderChain {
    fun message(): MessageInterceptorObjWrapper
    fun proceed(message: MessageInterceptorObjWrapper): Boolean
}
