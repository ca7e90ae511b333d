/*
 * Defines the friend-backend contract behind FriendServiceManager, with DATA as the per-friend
 * type and RESULT as the lookup result type; it also extends IMessageTips.
 */
package service.friend

import service.friend.core.IFriendListSort

/**
 * handleRequestAllFriendsInfo calls getFriendsInfo here with null ids and needsUpdate false.
 */
interface IFriend<DATA, RESULT> : IMessageTips {

    fun clearAllFriendsData()

    /**
     * 添加朋友时调用
     */
    fun addFriend(id: List<String>)

    /**
     * 1. 删除朋友
     * 2. 被删除朋友
     */
    fun deleteFriend(id: List<String>)

    /**
     * 修改备注名和头像
     */
    fun updateFriend(id: String, json: String)

    /**
     * 接口刷新朋友状态
     */
    fun updateFriend(id: List<String>)

    fun changeUnreadFriend(ids: List<String>)

    fun disableFriend(id: List<String>)

    /**
     * 获取朋友信息
     */
    fun getFriendsInfo(ids: List<String>?, needsUpdate: Boolean = true): RESULT

    /**
     * 获取所有朋友信息
     */
    fun getAllFriendsInfo(sort: IFriendListSort<DATA>?): RESULT

    /**
     * 刷新全部朋友
     */
    fun refreshAllFriend(forceNotify: Boolean = true)
}
