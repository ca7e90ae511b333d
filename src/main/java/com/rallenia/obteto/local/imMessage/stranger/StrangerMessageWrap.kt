/*
 * Queued intercepted message with its server verdict, -1 while pending.
 */
package com.rallenia.obteto.local.imMessage.stranger

import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper

class StrangerMessageWrap(
    var status: Int,
    var msg: MessageInterceptorObjWrapper,
    var canMessageStatus: Int = -1
)
