/*
 * Declares the Twitter entry as an OffsiteShare by overriding shareConfig with the TWITTER
 * platform and action id, a label string, an icon and the package com.twitter.android.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R

class TwitterShare : OffsiteShare() {

    // The link-from id is left at its default.
    override var shareConfig = ShareConfig(
        ShareConstants.SharePlatform.TWITTER,
        platformActionId = ShareConstants.ShareActionId.SHARE_ACTION_ID_TWITTER,
        shareItemName = R.string.share_twitter,
        imageShareIconId = R.drawable.icon_common_share_twitter,
        pkgName = "com.twitter.android"
    )
}
