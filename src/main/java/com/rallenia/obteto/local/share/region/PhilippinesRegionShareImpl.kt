/*
 * Gives this region's share destinations for the add-friend, bottom view and QR-code entry points.
 * Getters create a new MutableList of new destination objects on each read, so a caller's changes
 * never affect other reads.
 */
package com.rallenia.obteto.local.share.region

import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.ContactShare
import com.rallenia.obteto.local.share.destination.CopyLinkShare
import com.rallenia.obteto.local.share.destination.MessengerShare
import com.rallenia.obteto.local.share.destination.ViberMessengerShare
import com.rallenia.obteto.local.share.strategy.IRegionShareList

class PhilippinesRegionShareImpl : IRegionShareList {
    override val addFriendSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            CopyLinkShare(),
            MessengerShare(),
            ViberMessengerShare()
        )
    }

    /**
     * Holds the add-friend destinations in the same order, plus ContactShare last.
     */
    override val bottomViewSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            CopyLinkShare(),
            MessengerShare(),
            ViberMessengerShare(),
            ContactShare()
        )
    }

    /**
     * MessengerShare is the only QR-code destination.
     */
    override val shareQrCodeSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            MessengerShare()
        )
    }
}
