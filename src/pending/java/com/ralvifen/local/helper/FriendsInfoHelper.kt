/*
 * Keeps an in-memory map of friends keyed by user id, filled by loadFriends through
 * FriendShelfLoadCallback and queried by hasFriend. The map is created lazily on first access and
 * is never cleared here, so hasFriend returns false until a load has succeeded.
 */
package com.ralvifen.local.helper

import com.ralvifen.local.model.Data
import unnamed.HttpClient

class FriendsInfoHelper {

    val friendMapLazy: Lazy<HashMap<String, Data>> = lazy { HashMap() }

    val friendMap: HashMap<String, Data> by friendMapLazy

    companion object {

        val instanceLazy: Lazy<FriendsInfoHelper> = lazy {
            FriendsInfoHelper()
        }

        /**
         * Shared process-wide instance, built on first access; lazy's default mode synchronizes
         * that creation.
         */
        val instance: FriendsInfoHelper by instanceLazy
    }

    fun hasFriend(userId: String): Boolean {
        return friendMap.containsKey(userId)
    }

    fun loadFriends(success: () -> Unit) {
        HttpClient.getFriendShelfList(FriendShelfLoadCallback(success, this))
    }

}
