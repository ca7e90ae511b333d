/*
 * Lists this region's share destinations for add-friend, bottom view and QR-code sharing. Each
 * getter builds a new MutableList of new destinations on every read, so callers can change the
 * list without touching later reads.
 */
package com.rallenia.obteto.local.share.region

import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.ContactShare
import com.rallenia.obteto.local.share.destination.CopyLinkShare
import com.rallenia.obteto.local.share.destination.MessengerShare
import com.rallenia.obteto.local.share.destination.WhatsAppShare
import com.rallenia.obteto.local.share.strategy.IRegionShareList

class SingaporeRegionShareImpl : IRegionShareList {

    override val addFriendSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            CopyLinkShare(),
            WhatsAppShare(),
            MessengerShare()
        )
    }

    /**
     * Holds the add-friend destinations in the same order, with ContactShare appended.
     */
    override val bottomViewSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            CopyLinkShare(),
            WhatsAppShare(),
            MessengerShare(),
            ContactShare()
        )
    }

    override val shareQrCodeSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            WhatsAppShare()
        )
    }
}
