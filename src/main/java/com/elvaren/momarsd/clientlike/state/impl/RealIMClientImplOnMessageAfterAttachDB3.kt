/*
 * Logs a (code, msg) failure as an error line under the IMClient tag with both values; it reports
 * nothing further.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.utils.LogUtils

internal object RealIMClientImplOnMessageAfterAttachDB3 : (Int, String) -> Unit {
    override fun invoke(
        code: Int, msg: String,
    ) {
        LogUtils.e("IMClient", "syncLocalMessageData failed, code :$code, msg :$msg")
    }
}
