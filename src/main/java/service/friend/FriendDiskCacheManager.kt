/*
 * Stores one user's friend data in MMKV as JSON strings, under keys built as "user_" + current
 * user id + "_" + a fixed suffix. Each save method writes one key, and its getter reads the same
 * key back. Because the user id is read on every call, switching users switches keys. When nothing
 * is stored, the getters return an empty list, or null for the relation count. @Synchronized is on
 * three of the writers only; the readers and saveDeleteFriendUid take no lock.
 */
package service.friend

import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.fromJson
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.photostudio.model.RelationCountBean
import utils.UserInfoServiceManager

internal class FriendDiskCacheManager {
    @Synchronized
    fun save(maps: List<FriendsInfoListModel.FriendInfo>?) {
        // A null list leaves the stored value untouched; an empty list is written and reads back
        // as empty.
        maps?: return
        MMKVHelper.putValue(
            "user_" + UserInfoServiceManager.getUserId()
                .toString() + "_" + "friendsinfo_store", maps.toJson()
        )
    }

    @Synchronized
    fun saveFollowed(list: List<FriendsInfoListModel.FriendInfo>) {
        // Keeps at most the first 20 entries: 35 friends store 20, while 7 store all 7.
        MMKVHelper.putValue(
            "user_" + UserInfoServiceManager.getUserId()
                .toString() + "_" + "followed_store", list
                .subList(0, (if (list.size < 20) list.size else 20))
                .toJson()
        )
    }

    @Synchronized
    fun saveRelationCount(result: RelationCountBean) {
        MMKVHelper.putValue(
            "user_" + UserInfoServiceManager.getUserId()
                .toString() + "_" + "relation_count", result.toJson()
        )
    }

    fun saveDeleteFriendUid(uids: List<String>?) {
        uids ?: return
        MMKVHelper.putValue(
            "user_" + UserInfoServiceManager.getUserId()
                .toString() + "_" + "deleted_fri_store", uids.toJson()
        )
    }

    fun get(): List<FriendsInfoListModel.FriendInfo> {
        // The stored value is cast to String, and a key that was never written returns the default
        // passed here.
        val json = MMKVHelper.getValue(
            "user_" + UserInfoServiceManager.getUserId().toString() + "_" + "friendsinfo_store", ""
        ) as String
        return if (json.isNotEmpty()) {
            // A null result from fromJson is turned into an empty list, so callers never get null.
            fromJson<List<FriendsInfoListModel.FriendInfo>>(json) ?: emptyList()
        } else emptyList()
    }

    fun getFollowed(): List<FriendsInfoListModel.FriendInfo> {
        val json = MMKVHelper.getValue(
            "user_" + UserInfoServiceManager.getUserId().toString() + "_" + "followed_store", ""
        ) as String
        return if (json.isNotEmpty()) {
            fromJson<List<FriendsInfoListModel.FriendInfo>>(json) ?: emptyList()
        } else emptyList()
    }

    fun getDeleteFriendUids(): List<String> {
        val json =
            MMKVHelper.getValue(
                "user_" + UserInfoServiceManager.getUserId().toString() + "_" + "deleted_fri_store",
                ""
            ) as String
        return if (json.isNotEmpty()) {
            // Both branches give an empty list when nothing usable is stored, one via emptyList
            // and one as a new ArrayList.
            fromJson<List<String>>(json) ?: emptyList()
        } else ArrayList()
    }

    fun getRelationCount(): RelationCountBean? {
        val json =
            MMKVHelper.getValue(
                "user_" + UserInfoServiceManager.getUserId().toString() + "_" + "relation_count",
                ""
            ) as String
        return if (json.isNotEmpty()) {
            // Returns null both when the key is empty and when fromJson yields null.
            fromJson<RelationCountBean>(json)
        } else null
    }
}
