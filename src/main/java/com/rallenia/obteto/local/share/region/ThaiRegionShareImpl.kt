/*
 * Supplies this region's share destinations for add-friend, bottom view and QR-code sharing. A new
 * MutableList of new destination objects is built on each getter read, so one caller's edits are
 * never seen elsewhere.
 */
package com.rallenia.obteto.local.share.region

import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.ContactShare
import com.rallenia.obteto.local.share.destination.CopyLinkShare
import com.rallenia.obteto.local.share.destination.LineShare
import com.rallenia.obteto.local.share.destination.MessengerShare
import com.rallenia.obteto.local.share.strategy.IRegionShareList

/**
 * 泰国页面
 */
class ThaiRegionShareImpl : IRegionShareList {

    override val addFriendSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            CopyLinkShare(),
            LineShare(),
            MessengerShare()
        )

    }

    /**
     * Repeats the add-friend destinations in order, then adds ContactShare.
     */
    override val bottomViewSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            CopyLinkShare(),
            LineShare(),
            MessengerShare(),
            ContactShare()
        )
    }

    override val shareQrCodeSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            LineShare()
        )
    }
}
