/*
 * Writes one debug log line under the IMClient tag when invoked; nothing else.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.utils.LogUtils

internal object RealIMClientImplOnMessageAfterAttachDB2 : () -> Unit {
    override fun invoke() {
        LogUtils.d("IMClient", "syncLocalMessageData success")
    }
}
