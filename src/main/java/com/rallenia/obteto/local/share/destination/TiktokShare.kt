/*
 * Declares the TikTok entry as an OffsiteShare whose ShareConfig supplies the TIKTOK platform and
 * action id, a label string, an icon and a target package name.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R

class TiktokShare : OffsiteShare() {

    companion object {
        const val Tiktok_America = "com.ss.android.ugc.trill"
        /**
         * This is the constant passed as pkgName in shareConfig below.
         */
        const val Tiktok_International = "com.zhiliaoapp.musically"
    }

    // =============================== override properties ==============================
    // The link-from id is left at its default.
    override var shareConfig = ShareConfig(
        ShareConstants.SharePlatform.TIKTOK,
        platformActionId = ShareConstants.ShareActionId.SHARE_ACTION_ID_TIKTOK,
        shareItemName = R.string.share_tiktok,
        imageShareIconId = R.drawable.icon_common_share_titok,
        pkgName = Tiktok_International
    )
}
