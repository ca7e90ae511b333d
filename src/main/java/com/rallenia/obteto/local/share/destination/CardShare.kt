/*
 * A card destination on EventShare whose invokeEvent does nothing. Its config sets shareLinkId to
 * 13.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R

class CardShare : EventShare() {

    override fun invokeEvent(shareBean: String?) {

    }

    override var shareConfig = ShareConfig(
        platformActionId = "card",
        imageShareIconId = R.drawable.icon_common_share_card,
        platformName = "card",
        shareItemName = R.string.global_share_popup_destination_statuscard,
        shareLinkId = 13,
        pkgName = "card"
    )

}
