/*
 * Declares the operations a friend-relation store offers: loading counts and friend lists, looking
 * up friends, followings and users by id, and changing a relation. The changes cover adding,
 * removing, following, unfollowing, blocking, best-friend flags, note names and do-not-disturb.
 * Several methods have default arguments, so callers may omit them. Only the contract is declared
 * here, with no state or call order.
 */
package service.friend

import com.rallenia.obteto.local.photostudio.model.FollowResultBean
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel

interface IFriendRelation {
    fun getRelationCount()


    /**
     * fromServer defaults to false, so a call without arguments passes false.
     */
    fun getAllFriend(fromServer: Boolean = false)

    /**
     * 分页拉取新增好友
     */
    fun getFollowedList(timestamp: Long, pageCount: Int)

    fun isFriend(userId: String): Boolean

    fun isBff(userId: String): Boolean

    fun getFriend(userId: String): FriendsInfoListModel.FriendInfo?

    fun getFriend(userIds: List<String>): List<FriendsInfoListModel.FriendInfo>?
    fun getFollowing(userId: String): FriendsInfoListModel.FriendInfo?
    fun getUser(userId: String): FriendsInfoListModel.FriendInfo?

    fun removeFriend(userId: String): FriendsInfoListModel.FriendInfo?

    fun addFriend(userId: String)

    /**
     * The caller supplies a lambda that receives the stored FriendInfo for userId to change.
     */
    fun updateFriend(userId: String, invoke: (FriendsInfoListModel.FriendInfo) -> Unit)

    fun updateFollowingToFriend(userId: String)

    fun setBff(userId: String, isBff: Boolean)

    /**
     * type and openStatus default to null, so a call may pass only the note name.
     */
    fun updateNoteName(userId: String, noteName: String, type: String? = null, openStatus: Int? = null)

    fun setDisturbStatus(userId: String, isDisturb: Boolean)

    fun deleteStranger(userId: String)

    fun unfollowUser(userId: String)

    /**
     * from defaults to -1, and both callbacks default to null. onFailure receives an Int and two
     * Strings.
     */
    fun followUser(userId: String,
                   from: Int = -1,
                   onSuccess: ((FollowResultBean) -> Unit)? = null,
                   onFailure: ((Int, String, String) -> Unit)? = null)

    fun removeBlock(userId: String)

    fun blockFriend(userId: String)

    fun clearMemory()
//===============================================================================================
//                              数据操作
//===============================================================================================

    fun getStrangerInfo(userId: String): StrangerInfoWrap?
    fun updateStrangerInfo(userId: String, sendMessageStatus: Int)

}
