/*
 * Declares the Viber entry as an OffsiteShare. Its ShareConfig passes every argument by position:
 * platform, link-from id, action id, label, icon and package name, so the order must follow
 * ShareConfig's parameters.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R

class ViberMessengerShare : OffsiteShare() {

    // =============================== override properties ==============================
    override var shareConfig = ShareConfig(
        ShareConstants.SharePlatform.VIBER, // viber
        ShareConstants.ShareLinkFrom.SHARE_LINKED_ID_FROM_VIBER,
        ShareConstants.ShareActionId.SHARE_ACTION_ID_VIBER,
        R.string.share_viber,
        R.drawable.icon_common_share_viber,
        "com.viber.voip"
    )
}
