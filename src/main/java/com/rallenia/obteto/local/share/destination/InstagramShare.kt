/*
 * Instagram feed destination made only of config for com.instagram.android. All sharing behaviour
 * comes from OffsiteShare.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R

/**
 * INS分享
 */
class InstagramShare : OffsiteShare() {

    override var shareConfig: ShareConfig = ShareConfig(
        "instagram",
        4,
        "instagram",
        R.string.share_instagram,
        R.drawable.icon_common_share_ins,
        "com.instagram.android"
    )
}
