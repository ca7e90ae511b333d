/*
 * Declares the visibility entry as an EventShare. Its ShareConfig takes the LINK link-from id and
 * the visibility action id, and that action id also fills the sixth argument.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R

class VisibilityShare : EventShare() {
    override var shareConfig = ShareConfig(
        ShareConstants.SharePlatform.VISIBILITY,
        ShareConstants.ShareLinkFrom.SHARE_LINKED_ID_FROM_LINK,
        ShareConstants.ShareActionId.SHARE_ACTION_ID_VISIBILITY,
        R.string.global_share_popup_operation_visibility,
        R.drawable.icon_common_share_visibility,
        ShareConstants.ShareActionId.SHARE_ACTION_ID_VISIBILITY
    )

    override fun invokeEvent(shareBean: String?) {
    }
}
