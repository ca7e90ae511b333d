/*
 * Routes the friend service calls to a FriendInfoDelegate and adds guards for empty id lists and
 * for account state. It owns the parts that delegate works with: a disk cache, an unread-state
 * delegate and a TaskDispatcher. All of these are created lazily on first use. init and
 * onAccountChange drive the account lifecycle, and both load all friends only when there is a
 * non-empty user id. Logout and clearing first stop every dispatched task, then wipe the
 * delegate's data.
 */
package service.friend.core

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.service.friend.bean.ModifyFriendBean
import com.rallenia.obteto.local.service.friend.core.FriendInfoDelegate
import com.rallenia.obteto.local.service.friend.core.FriendUnreadDelegate
import com.rallenia.obteto.local.service.friend.core.FriendsInfoDiskCache
import com.rallenia.obteto.utils.Preferences

import service.friend.IFriendService
import service.friend.bean.NetFriendAssetsBean
import service.friend.getFriendServiceManager

import utils.UserInfoServiceManager

class ObtetoFriendServiceWrapper :
    IFriendService<NetFriendAssetsBean.UserInfoBean, ModifyFriendBean> {

    /**
     * Set from the manager's user id in init, and from the new user id on login in
     * onAccountChange.
     */
    private var currentAccount = ""

    /**
     * Internal so code in the same module can reach it; lazy, so the dispatcher is only built on
     * first access.
     */
    internal val taskDispatcher: TaskDispatcher by lazy { TaskDispatcher() }

    private val diskCache: FriendsInfoDiskCache by lazy { FriendsInfoDiskCache() }

    private val friendUnreadDelegate: FriendUnreadDelegate by lazy { FriendUnreadDelegate(this) }

    /**
     * Built with this wrapper, the cache and the unread delegate, so its first access also creates
     * those two.
     */
    private val friendInfoDelegate: FriendInfoDelegate by lazy {
        FriendInfoDelegate(this, diskCache, friendUnreadDelegate)
    }

    /**
     * An empty list is logged and dropped before it reaches the delegate; addFriend and
     * deleteFriend do the same.
     */
    override fun updateFriend(id: List<String>) {
        if (id.checkIdEmpty("updateFriend")) return
        friendInfoDelegate.updateFriend(id)
    }

    override fun getAllFriendsInfo(sort: IFriendListSort<NetFriendAssetsBean.UserInfoBean>?): ModifyFriendBean {
        return friendInfoDelegate.getAllFriendsInfo(sort)
    }

    override fun getFriendsInfo(
        ids: List<String>?,
        needsUpdate: Boolean
    ): ModifyFriendBean {
        return friendInfoDelegate.getFriendsInfo(ids, needsUpdate)
    }

    override fun updateFriend(id: String, json: String) {
        friendInfoDelegate.updateFriend(id, json)
    }

    /**
     * Returns true after logging an error when the receiver is empty, which tells the caller to
     * stop.
     */
    private fun List<String>.checkIdEmpty(msg: String): Boolean {
        return if (isEmpty()) {
            LogUtils.e("TrulyFriendService", " $msg ids is empty!!!")
            true
        } else {
            false
        }
    }

    /**
     * All full loads go through here, and the flag is passed on to the delegate's
     * refreshAllFriend.
     */
    private fun requestAllInfo(forceUpdateToUnity: Boolean) {
        friendInfoDelegate.refreshAllFriend(forceUpdateToUnity)
    }

    override fun addFriend(id: List<String>) {
        if (id.checkIdEmpty("addFriend")) return
        friendInfoDelegate.addFriend(id)
    }

    /**
     * Empty input returns here without a log, unlike the checked id methods.
     */
    override fun changeUnreadFriend(ids: List<String>) {
        if (ids.isEmpty()) return
        friendInfoDelegate.changeUnreadFriend(ids)
    }

    /**
     * Tasks are cancelled first, so work tracked by the dispatcher is told to stop before the
     * delegate's data is wiped.
     */
    override fun clearAllFriendsData() {
        taskDispatcher.stopAllTask()
        friendInfoDelegate.clearAllFriendsData()
    }

    override fun deleteFriend(id: List<String>) {
        if (id.checkIdEmpty("deleteFriend")) return
        friendInfoDelegate.deleteFriend(id)
    }

    override fun disableFriend(id: List<String>) {
        // No empty check here: the list goes to the delegate as given.
        friendInfoDelegate.disableFriend(id)
    }

    override fun init() {
        currentAccount = getFriendServiceManager().userId
        // Nothing is loaded when there is no user id, or when UserInfoServiceManager reports that
        // the new user's gender step is incomplete.
        if (currentAccount.isNotEmpty() && !UserInfoServiceManager.isNewUserGenderNotComplete()) {
            requestAllInfo(false)
        }
    }

    /**
     * Both login and logout start from a clean state, with tasks cancelled and data cleared.
     */
    override fun onAccountChange(isLogin: Boolean) {
        taskDispatcher.stopAllTask()
        friendInfoDelegate.clearAllFriendsData()

        if (!isLogin) {
            // On logout the MYSELF_NEW_USER preference is removed and nothing is loaded.
            Preferences.getSP().removeKey("MYSELF_NEW_USER")
            return
        }
        // The new id comes from UserInfoServiceManager, not from the friend service manager used
        // in init; an empty id stops here without loading.
        val newUserId = UserInfoServiceManager.getUserId()
        if (newUserId.isEmpty()) {
            LogUtils.e("TrulyFriendService", " onAccountChange userId is empty")
            return
        }
        currentAccount = newUserId
        requestAllInfo(false)
    }

    override fun refreshAllFriend(forceNotify: Boolean) {
        // Skipped while the friend service manager has no user id.
        if (getFriendServiceManager().userId.isEmpty()) return
        requestAllInfo(forceNotify)
    }

    override fun updateMessageTips(userId: String, hasMessageTips: Boolean) {
        friendInfoDelegate.updateMessageTips(userId, hasMessageTips)
    }
}
