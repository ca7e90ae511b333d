/*
 * Provides this region's share destinations for add-friend, bottom view and QR-code sharing. Each
 * getter builds a new MutableList of new destination objects on every read, so callers may edit
 * the result freely without affecting later reads.
 */
package com.rallenia.obteto.local.share.region

import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.ContactShare
import com.rallenia.obteto.local.share.destination.CopyLinkShare
import com.rallenia.obteto.local.share.destination.InstagramShare
import com.rallenia.obteto.local.share.destination.LineShare
import com.rallenia.obteto.local.share.destination.MessengerShare
import com.rallenia.obteto.local.share.strategy.IRegionShareList

/**
 *  台湾各页面  一个渠道二维码 四个渠道add friend
 */
class TwRegionShareImpl : IRegionShareList {

    override val addFriendSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            CopyLinkShare(),
            LineShare(),
            InstagramShare(),
            MessengerShare()
        )
    }


    /**
     * ContactShare leads this list, followed by the four add-friend destinations in the same
     * order.
     */
    override val bottomViewSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            ContactShare(),
            CopyLinkShare(),
            LineShare(),
            InstagramShare(),
            MessengerShare()
        )
    }

    /**
     * LineShare is the only QR-code destination.
     */
    override val shareQrCodeSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            LineShare()
        )
    }
}
