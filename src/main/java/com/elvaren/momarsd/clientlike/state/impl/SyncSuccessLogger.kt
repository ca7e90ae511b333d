/*
 * Sync-success callback that writes one debug line under the IMClient tag.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.utils.LogUtils

internal object SyncSuccessLogger : () -> Unit {
    override fun invoke() {
        LogUtils.d("IMClient", "syncLocalMessageData success")
    }
}
