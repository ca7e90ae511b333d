/*
 * Logs a successful message deletion at debug level, tagging the entry with the timestamp fixed
 * when this logger was built.
 */
package com.elvaren.momarsd.clientlike.state.impl

import android.util.Log
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.utils.LogUtils

/**
 * 删除消息成功回调（logger） - [RealIMClientImpl.deleteMessages] 的内部回调.
 */
class DeleteMessageSuccessLogger(private val timestamp: Long) : (Message) -> Unit {
    /**
     * The Message argument is not read, so every call on one instance writes the same text.
     */
    override fun invoke(msg: Message) {
        LogUtils.printLogInfoToList(Log.DEBUG, "IMClient", "deleteMessages,timestamp:$timestamp,delete message success")
    }
}
