package com.ralvifen.local.model

import com.rallenia.obteto.local.state.FriendStreamEntity

import unnamed.FeedItem

/**
 * Written from its callers (FriendStreamFactory.parseModel, card_type 112, and B's utils PublishManager): a friend's
 * post in the friend feed's falls; only its item type is read in the build (B's pending FriendFragment reads more).
 */
class FriendFallsModel : FeedItem {

    override fun getItemType(): Int {
        return FriendStreamEntity.TYPE_FALLS
    }
}
