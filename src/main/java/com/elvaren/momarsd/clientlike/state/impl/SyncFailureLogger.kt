/*
 * Sync-failure callback that logs the failure code and message as an IMClient error.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.utils.LogUtils

internal object SyncFailureLogger : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        LogUtils.e("IMClient", "syncLocalMessageData failed, code :$code, msg :$msg")
    }
}
