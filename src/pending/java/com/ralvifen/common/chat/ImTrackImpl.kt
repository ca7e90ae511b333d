/*
 * Callbacks for logging received messages and the outcome and timing of sent ones.
 */
package com.ralvifen.common.chat

import io.rong.imlib.model.Message

interface ImTrackImpl {

    fun uploadReceiveMsgLog(message: Message)

    fun uploadSendMsgLog(
        message: Message,
        statusCode: Int?,
        isSucceed: Boolean,
        requestTime: Long?,
    )
}
