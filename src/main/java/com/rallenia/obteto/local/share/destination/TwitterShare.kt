package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R

/**
 * Install checks for this destination use the package name given below.
 */
class TwitterShare : OffsiteShare() {

    // The link-from id is left at its default.
    override var shareConfig = ShareConfig(
        ShareConstants.SharePlatform.TWITTER,
        actionId = ShareConstants.ShareActionId.SHARE_ACTION_ID_TWITTER,
        nameRes = R.string.share_twitter,
        iconRes = R.drawable.icon_common_share_twitter,
        packageName = "com.twitter.android"
    )
}
