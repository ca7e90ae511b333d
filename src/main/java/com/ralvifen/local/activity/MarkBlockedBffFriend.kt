/*
 * Marks a friend record blocked: blocked status becomes 1 and the bff flag is cleared.
 */
package com.ralvifen.local.activity

import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel

internal object MarkBlockedBffFriend : (FriendsInfoListModel.FriendInfo) -> Unit {
    override fun invoke(friend: FriendsInfoListModel.FriendInfo) {
        friend.blockedStatus = 1
        friend.bff = false
    }
}
