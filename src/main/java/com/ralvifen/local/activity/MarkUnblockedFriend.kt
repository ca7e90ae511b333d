/*
 * Resets a friend record's blocked status to 0, leaving its other fields unchanged.
 */
package com.ralvifen.local.activity

import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel

internal object MarkUnblockedFriend : (FriendsInfoListModel.FriendInfo) -> Unit {
    override fun invoke(friend: FriendsInfoListModel.FriendInfo) {
        friend.blockedStatus = 0
    }
}
