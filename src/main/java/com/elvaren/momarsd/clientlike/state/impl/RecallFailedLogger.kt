/*
 * Recall-failure callback that logs the code and message as an error under the IMClient tag.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.utils.LogUtils

internal object RecallFailedLogger : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        LogUtils.e("IMClient", "handleInternalMessage,recall message failed, code :$code, msg :$msg")
    }
}
