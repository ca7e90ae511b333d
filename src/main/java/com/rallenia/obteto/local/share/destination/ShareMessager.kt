/*
 * Implements IShareMessager by posting share notifications through XEventService: a click event
 * that carries the caller's extra string, and a completion event with no body, each followed by a
 * debug log.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import zap.XEventService

class ShareMessager : IShareMessager {
    override fun shareClickEvent(extra: String?) {
        // extra is forwarded unchanged, so a null extra posts an event with a null body;
        // subscribers must listen on this exact literal key.
        XEventService.postEvent(XBaseEvent("kShareItemClickNotification", extra))
        LogUtils.d(
            "ShareMessager",
            "ShareMessager ===> shareClickEvent() called with: " +
                "\nkey: kShareItemClickNotification \nbody: $extra"
        )
    }

    override fun shareCompletedEvent() {
        XEventService.postEvent(XBaseEvent("kClickedShardViewNotification", null))
        LogUtils.d(
            "ShareMessager",
            "ShareMessager ===> shareCompletedEvent() called\nkey: kClickedShardViewNotification body: null"
        )
    }
}
