/*
 * Deletes a moment by posting the extra's "body" as a "kGuestMomentDeleteNotification" event
 * through XEventService. Whoever subscribes to that event does the actual deletion.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import zap.XEventService

/**
 * 删除moment
 */
class DeleteShare : EventShare() {

    override var shareConfig: ShareConfig = ShareConfig(
        "delete",
        13,
        "delete",
        R.string.global_share_popup_operation_delete,
        R.drawable.icon_common_share_delete,
        "delete"
    )

    override fun invokeEvent(shareBean: String?) {
        XBaseEvent("kGuestMomentDeleteNotification",shareBean).let {
            XEventService.postEvent(it)
        }
    }

}
