/*
 * A stateless singleton that writes a failed deletion of a single message to the log list at debug
 * level, using the error's code and message.
 */
package com.elvaren.momarsd.clientlike.state.impl

import android.util.Log
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.utils.LogUtils

object DeleteMessageFailureLogger : (Message, IMError) -> Unit {
    /**
     * The Message argument is ignored; only the error's fields appear in the log text.
     */
    override fun invoke(msg: Message, error: IMError) {
        LogUtils.printLogInfoToList(Log.DEBUG, "IMClient", "deleteMessages,delete message failed,code:${error.code},msg:${error.msg}")
    }
}
