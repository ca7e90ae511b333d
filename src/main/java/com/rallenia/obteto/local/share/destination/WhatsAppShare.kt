/*
 * Declares the WhatsApp entry as an OffsiteShare. Its positional ShareConfig pairs the WHATAPP
 * platform value "whatapp" with the action id "whatsapp", so the two strings differ.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R

class WhatsAppShare : OffsiteShare() {

    // =============================== override properties ==============================
    override var shareConfig = ShareConfig(
        ShareConstants.SharePlatform.WHATAPP, // whataapp
        ShareConstants.ShareLinkFrom.SHARE_LINKED_ID_FROM_WHATSAPP,
        ShareConstants.ShareActionId.SHARE_ACTION_ID_WHATAPP,
        R.string.share_what_app,
        R.drawable.icon_common_share_whatsapp,
        "com.whatsapp"
    )


}
