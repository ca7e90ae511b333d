/*
 * Uses the same package and numbers as InstagramShare, but has its own "instagram_story" key,
 * label and icon.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R

/**
 * INS分享对应Story模式
 */
class InstagramStoryShare : OffsiteShare() {

    override var shareConfig: ShareConfig = ShareConfig(
        "instagram",
        4,
        "instagram_story",
        R.string.share_instagram_story,
        R.drawable.icon_common_share_ins_story,
        "com.instagram.android"
    )
}
