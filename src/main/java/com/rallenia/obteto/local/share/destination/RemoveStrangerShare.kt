/*
 * Event-style share entry with link id 13, a remove label and icon, and action id
 * rm_stranger_space.
 */
package com.rallenia.obteto.local.share.destination

import com.rallenia.obteto.R

class RemoveStrangerShare:EventShare() {
    override var shareConfig =
        ShareConfig("stranger",13,"rm_stranger_space",R.string.homepage_square_close_more_remove,R.drawable.icon_common_share_remove_stranger, "rmSpace")

    override fun invokeEvent(shareBean: String?) {
    }
}
