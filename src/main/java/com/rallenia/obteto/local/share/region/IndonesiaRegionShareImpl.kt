/*
 * Lists this region's share destinations for three entry points: add-friend, bottom view and QR
 * code. Every getter builds a new MutableList of new destination objects on each read, so a
 * caller's edits never reach later reads.
 */
package com.rallenia.obteto.local.share.region

import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.CopyLinkShare
import com.rallenia.obteto.local.share.destination.InstagramShare
import com.rallenia.obteto.local.share.destination.LineShare
import com.rallenia.obteto.local.share.destination.MessengerShare
import com.rallenia.obteto.local.share.destination.WhatsAppShare
import com.rallenia.obteto.local.share.strategy.IRegionShareList

class IndonesiaRegionShareImpl : IRegionShareList {

    /**
     * Holds the same five destinations, in the same order, as bottomViewSharePlatform.
     */
    override val addFriendSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            CopyLinkShare(),
            WhatsAppShare(),
            LineShare(),
            MessengerShare(),
            InstagramShare()
        )
    }

    override val bottomViewSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            CopyLinkShare(),
            WhatsAppShare(),
            LineShare(),
            MessengerShare(),
            InstagramShare(),
        )
    }

    /**
     * WhatsAppShare is the only destination offered for QR codes.
     */
    override val shareQrCodeSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            WhatsAppShare()
        )
    }
}
