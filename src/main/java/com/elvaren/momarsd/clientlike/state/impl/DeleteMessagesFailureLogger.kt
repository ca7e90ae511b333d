/*
 * A stateless singleton that writes the code and message of an already built IMError to the log
 * list at debug level.
 */
package com.elvaren.momarsd.clientlike.state.impl

import android.util.Log
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.utils.LogUtils

/**
 * 删除消息失败回调（logger） - [RealIMClientImpl.deleteMessages] 的内部回调.
 */
object DeleteMessagesFailureLogger : (IMError) -> Unit {
    /**
     * It receives only the error and no Message, so the log line cannot name which deletion
     * failed.
     */
    override fun invoke(error: IMError) {
        LogUtils.printLogInfoToList(
            Log.DEBUG,
            "IMClient",
            "deleteMessages,delete message failed,code:${error.code},msg:${error.msg}"
        )
    }
}
