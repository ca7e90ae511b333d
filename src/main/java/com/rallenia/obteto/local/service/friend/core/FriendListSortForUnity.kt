/*
 * Turns a map of friend records into an ordered list, always with the record whose isMe equals 1
 * at the front. When ids are given, it copies each record found for those ids in the order the ids
 * come. When no ids are given, it sorts every record in the map by unitySort. An empty map gives
 * null, not an empty list.
 */
package com.rallenia.obteto.local.service.friend.core

import service.friend.bean.NetFriendAssetsBean.UserInfoBean
import service.friend.core.IFriendListSort

class FriendListSortForUnity :
    IFriendListSort<UserInfoBean> {

    override fun sortDataAndReturnResult(
        targetIds: List<String>?,
        sourceMap: Map<String, UserInfoBean>
    ): MutableList<UserInfoBean>? {
        // Returning null here lets callers tell "no data at all" apart from "ids matched nothing",
        // which gives an empty list.
        if (sourceMap.isEmpty()) {
            return null
        }

        val friendList = mutableListOf<UserInfoBean>()

        if (!targetIds.isNullOrEmpty()) {
            fillListByIds(targetIds, friendList, sourceMap)
        }else{
            fillListWhenEmpty(friendList, sourceMap)
        }

        return friendList
    }

    private fun fillListByIds(friendIds: List<String>, friendList: MutableList<UserInfoBean>, friendMap: Map<String, UserInfoBean>) {
        for (friendId in friendIds) {
            friendMap[friendId]?.run {
                if (isMe == 1) {
                    // The self record goes in at index 0, so the list stays in id order behind it;
                    // ids missing from the map are skipped.
                    friendList.add(0, this.copy())
                    return@run
                }
                friendList.add(this.copy())
            }
        }
    }

    private fun fillListWhenEmpty(friendList: MutableList<UserInfoBean>, friendMap: Map<String, UserInfoBean>) {
        // Negative sort values are normalized to 999 so they end up last
        val sortedData = friendMap.values.sortedBy {
            // The clamped value is written back into the bean itself, so the records in the map
            // keep 999 after this sort.
            it.unitySort = if (it.unitySort < 0) 999 else it.unitySort
            it.unitySort
        }.toMutableList()

        // Only the first record with isMe == 1 is moved to the front; any others stay where
        // unitySort put them.
        val myselfInfo = sortedData.firstOrNull {
            it.isMe == 1
        }

        if (myselfInfo != null) {
            sortedData.remove(myselfInfo)
            sortedData.add(0, myselfInfo)
        }

        friendList.addAll(sortedData)
    }

}
