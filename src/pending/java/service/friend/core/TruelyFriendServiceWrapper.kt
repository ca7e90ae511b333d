package service.friend.core

import com.ralvifen.common.utils.LogUtils
import com.ralvifen.local.service.friend.bean.ModifyFriendBean
import com.ralvifen.local.service.friend.core.FriendInfoDelegate
import com.ralvifen.local.service.friend.core.FriendUnreadDelegate
import com.ralvifen.local.service.friend.core.FriendsInfoDiskCache
import com.ralvifen.utils.Preferences
import service.friend.bean.NetFriendAssetsBean
import service.friend.friendServiceManager
import unnamed.FriendQuery
import unnamed.TrulyFriendService
import utils.UserInfoServiceManager

private const val TAG: String = "TrulyFriendService"

class TruelyFriendServiceWrapper: TrulyFriendService<NetFriendAssetsBean.UserInfoBean, ModifyFriendBean> {

    /**
     * Built lazily so the dispatcher and delegates exist only once a friend operation or account
     * change first touches them.
     */
    private val taskDispatcher: TaskDispatcher by lazy { TaskDispatcher() }

    private val diskCache by lazy { FriendsInfoDiskCache() }

    private val unreadDelegate by lazy { FriendUnreadDelegate(this) }

    /**
     * Shares the same disk cache and unread delegate instances, so reset() here also clears the
     * state they depend on.
     */
    private val infoDelegate by lazy { FriendInfoDelegate(this, diskCache, unreadDelegate) }

    private var userId: String = ""


    override fun queryFriends(po: FriendQuery<NetFriendAssetsBean.UserInfoBean>): ModifyFriendBean = infoDelegate.queryFriends(po)

    override  fun loadFriends(ids: List<String>, isRefresh: Boolean): ModifyFriendBean =
        infoDelegate.loadFriends(ids, isRefresh)

    private fun refreshFriends(isFullRefresh: Boolean) {
        infoDelegate.refreshFriends(isFullRefresh)
    }

    override fun setUserSpaceUpdate(userId: String, isUpdate: Boolean) {
        infoDelegate.setUserSpaceUpdate(userId, isUpdate)
    }

    override fun refreshFriendsIfLoggedIn(isFullRefresh: Boolean) {
        // An empty current user id means no one is logged in, so refreshes are skipped.
        if (friendServiceManager.getCurrentUserId().isEmpty()) return
        refreshFriends(isFullRefresh)
    }

    override fun onAccountChange(isLogin: Boolean) {
        // Pending tasks and cached friend state are dropped before anything else so the next
        // account starts from nothing.
        taskDispatcher.reset()
        infoDelegate.reset()
        if (!isLogin) {
            // Logged out: clear the new-user flag
            Preferences.getSP().removeKey("MYSELF_NEW_USER")
            return
        }
        val userId = UserInfoServiceManager.getUserId()
        // A login with no user id logs an error and leaves the previous userId in place, without
        // refreshing.
        if (userId.isEmpty()) {
            LogUtils.e(TAG, " onAccountChange userId is empty")
            return
        }
        this.userId = userId
        // After login only a partial refresh is requested, not a full one.
        refreshFriends(false)
    }

    override fun updateFriendInfo(id: String, json: String) {
        infoDelegate.updateFriendInfo(id, json)
    }

    override fun disableFriends(id: List<String>) {
        infoDelegate.disableFriends(id)
    }

    override fun markFriendsRead(ids: List<String>) {
        // Unlike the update, add and delete paths, an empty list here returns without logging.
        if (ids.isEmpty()) {
            return
        }
        infoDelegate.markFriendsRead(ids)
    }

    override fun updateFriends(id: List<String>) {
        if (isEmptyIds(id, "updateFriend")) {
            return
        }
        infoDelegate.updateFriends(id)
    }

    override fun addFriends(id: List<String>) {
        if (isEmptyIds(id, "addFriend")) {
            return
        }
        infoDelegate.addFriends(id)
    }

    override fun deleteFriends(id: List<String>) {
        if (isEmptyIds(id, "deleteFriend")) {
            return
        }
        infoDelegate.deleteFriends(id)
    }

    private fun isEmptyIds(ids: List<String>, msg: String): Boolean {
        return if (ids.isEmpty()) {
            LogUtils.e(TAG, " $msg ids is empty!!!")
            true
        } else {
            false
        }
    }

    override fun reset() {
        taskDispatcher.reset()
        infoDelegate.reset()
    }
}
