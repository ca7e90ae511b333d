/*
 * Forwards the extra's "body" as a "kInterTutorialNotification" event through XEventService. It
 * needs no installed app, and the tutorial itself runs only in the event's subscriber.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import zap.XEventService

/**
 * 实时会话教程, 发送事件到业务模块再处理
 */
class InterTutorialShare : EventShare() {

    override var shareConfig: ShareConfig = ShareConfig(
        "InterTutorial",
        4,
        "InterTutorial",
        R.string.global_share_popup_operation_course,
        R.drawable.icon_common_share_guidelines_cycle,
        "InterTutorialShare"
    )

    /**
     * A null or empty body is passed on unchanged.
     */
    override fun invokeEvent(shareBean: String?) {
        XBaseEvent("kInterTutorialNotification",shareBean).let {
            XEventService.postEvent(it)
        }
    }

}
