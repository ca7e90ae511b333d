package com.rallenia.obteto.common.chat

import com.md.imlib.model.Message

/**
 * 监听所有的消息回调日志
 */
interface ImTrackImpl {

    //接收消息的日志
    fun uploadReceiveMsgLog(message: Message?)

    //发送消息的日志
    fun uploadSendMsgLog(message: Message?, statusCode: Int?, isSucceed: Boolean, requestTime: Long?)

}
