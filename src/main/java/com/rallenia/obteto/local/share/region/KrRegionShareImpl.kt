/*
 * Provides this region's share destinations for three entry points through IRegionShareList. Every
 * read of a getter builds a new MutableList of new destination objects, so changes a caller makes
 * stay local to that list.
 */
package com.rallenia.obteto.local.share.region

import com.rallenia.obteto.local.share.destination.BaseShare
import com.rallenia.obteto.local.share.destination.ContactShare
import com.rallenia.obteto.local.share.destination.CopyLinkShare
import com.rallenia.obteto.local.share.destination.InstagramShare
import com.rallenia.obteto.local.share.destination.KakaoTalkShare
import com.rallenia.obteto.local.share.destination.MessengerShare
import com.rallenia.obteto.local.share.strategy.IRegionShareList

/**
 * 韩国各页面
 */
class KrRegionShareImpl : IRegionShareList {
    override val addFriendSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            CopyLinkShare(),
            KakaoTalkShare(),
            InstagramShare(),
            MessengerShare()
        )
    }

    /**
     * Extends the add-friend list, in the same order, with ContactShare at the end.
     */
    override val bottomViewSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            CopyLinkShare(),
            KakaoTalkShare(),
            InstagramShare(),
            MessengerShare(),
            ContactShare()
        )
    }

    /**
     * KakaoTalkShare alone handles QR codes.
     */
    override val shareQrCodeSharePlatform: MutableList<BaseShare> get() {
        return mutableListOf(
            KakaoTalkShare()
        )
    }
}
