/*
 * Supplies this region's share destinations for add-friend, bottom view and QR-code sharing. Each
 * getter returns a freshly built MutableList of freshly created destinations, so callers may
 * reorder or remove entries safely.
 */
package com.rallenia.obteto.local.share.region

import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.ContactShare
import com.rallenia.obteto.local.share.destination.CopyLinkShare
import com.rallenia.obteto.local.share.destination.InstagramShare
import com.rallenia.obteto.local.share.destination.LineShare
import com.rallenia.obteto.local.share.strategy.IRegionShareList

/**
 * 日本各页面
 */
class JpRegionShareImpl : IRegionShareList {

    override val addFriendSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            CopyLinkShare(),
            LineShare(),
            InstagramShare()
        )

    }

    /**
     * Repeats the add-friend destinations in order and appends ContactShare.
     */
    override val bottomViewSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            CopyLinkShare(),
            LineShare(),
            InstagramShare(),
            ContactShare()
        )
    }

    override val shareQrCodeSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            LineShare()
        )
    }
}
