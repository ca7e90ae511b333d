/*
 * Keeps friend records in a concurrent in-memory map keyed by user id, backed by a disk cache and
 * filled by network tasks. getFriendsInfo answers from memory first, then from the disk cache if
 * it is fresh; if neither has data, it returns an empty result that tells the caller to wait. The
 * add, update and refresh calls enqueue tasks, and their results come back through onSuccess and
 * onFailure. Those handlers rebuild or patch the map, save it, and send modify events through
 * friendServiceManager. The shared flags hasNetDataInit and friendNeedsUpdate make sure a caller
 * who found nothing still gets a full-list request once the first network answer arrives.
 */
package com.rallenia.obteto.local.service.friend.core

import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.service.friend.FriendStateManager
import com.rallenia.obteto.local.service.friend.bean.ModifyFriendBean
import com.rallenia.obteto.local.service.friend.bean.ModifyState
import com.rallenia.obteto.local.service.friend.bean.StateMessage
import com.rallenia.obteto.utils.Preferences
import java.util.concurrent.ConcurrentHashMap
import service.friend.IFriend
import service.friend.bean.NetFriendAssetsBean.UserInfoBean
import service.friend.core.ObtetoFriendServiceWrapper
import service.friend.core.FriendDataConvertBean
import service.friend.core.FriendsRequestSendHandler
import service.friend.core.IDataCallback
import service.friend.core.IDiskCache
import service.friend.core.IFriendListSort
import service.friend.friendServiceManager
import service.friend.task.GetAllFriendTask
import service.friend.task.GetFriendsAssetTask

class FriendInfoDelegate constructor(
    private val friendService: ObtetoFriendServiceWrapper,
    private val diskCache: IDiskCache<ConcurrentHashMap<String, UserInfoBean>>,
    private val friendUnreadDelegate: FriendUnreadDelegate
) : IDataCallback<FriendDataConvertBean>, IFriend<UserInfoBean, ModifyFriendBean> {

    companion object {
        /**
         * This is two hours in milliseconds: 2 * 60 * 60 * 1000 = 7,200,000, which fits in an Int.
         */
        private const val CACHE_TIMEOUT = 2 * 60 * 60 * 1000

        /**
         * The key in Preferences holding the last time the friend list was saved, as read by
         * checkFriendDataTimeout.
         */
        const val SP_FRIENDS_LASTTIME = "SP_FRIEND_LASTTIME"
    }

    private val friendMap by lazy { ConcurrentHashMap<String, UserInfoBean>() }
    private val friendSort by lazy { FriendListSortForUnity() }
    private val friendsInfoSend by lazy { FriendsRequestSendHandler() }

    /**
     * Becomes true once the network has answered, either when a GetAllFriendTask succeeds or when
     * any task fails; only clearAllFriendsData resets it.
     */
    private var hasNetDataInit = false

    /**
     * True while a caller has been given an empty result and is waiting. While it is set,
     * per-change notifications from a full reload are suppressed, and the next network answer
     * calls handleRequestAllFriendsInfo instead.
     */
    private var friendNeedsUpdate = false

    override fun getAllFriendsInfo(sort: IFriendListSort<UserInfoBean>?): ModifyFriendBean {

        // Passing null ids asks the sorter to order every record. The list inside the result is
        // null when the map is empty.
        val result = if (sort != null) {
            sort.sortDataAndReturnResult(null,friendMap)
        } else {
            friendSort.sortDataAndReturnResult(null,friendMap)
        }

        return ModifyFriendBean(emptyList(), ModifyState.EMPTY.value,result)
    }

    @Synchronized
    override fun getFriendsInfo(ids: List<String>?, needsUpdate: Boolean): ModifyFriendBean {

        // A memory hit serves the caller now, so any pending wait for network data is dropped.
        if (friendMap.isNotEmpty()) {
            friendNeedsUpdate = false

            val result = friendSort.sortDataAndReturnResult(ids,friendMap)

            return ModifyFriendBean(
                emptyList(),
                ModifyState.EMPTY.value,
                friendsInfoSend.handleList(result)
            )
        }

        val localData = diskCache.getData()

        // For example, needsUpdate true and hasNetDataInit false give true, so the first network
        // answer will trigger handleRequestAllFriendsInfo.
        friendNeedsUpdate = needsUpdate && !hasNetDataInit

        // A missing, empty or stale disk cache is treated the same way: nothing is served.
        if (localData.isNullOrEmpty() || checkFriendDataTimeout()) {
            val result = ModifyFriendBean(emptyList(), ModifyState.EMPTY.value)
            // needsWait is true only while no network answer has come yet; after one has, it is
            // left null.
            result.needsWait = if (hasNetDataInit) null else true
            return result
        }

        // The cached records are copied into memory so that later calls take the memory path
        // above.
        friendMap.putAll(localData)

        val result = friendSort.sortDataAndReturnResult(ids,friendMap)

        return ModifyFriendBean(
            emptyList(),
            ModifyState.EMPTY.value,
            friendsInfoSend.handleList(result)
        )
    }

    override fun refreshAllFriend(forceNotify: Boolean) {
        GetAllFriendTask(friendService, forceNotify).enqueue(this)
    }

    /**
     * One task is enqueued per id, and each result comes back through onSuccess to
     * handleFriendsAssetData.
     */
    override fun addFriend(id: List<String>) {
        for (friendId in id){
            GetFriendsAssetTask(ModifyState.ADD, friendId, friendService).enqueue(this)
        }
    }

    override fun updateFriend(id: List<String>) {
        for (friendId in id){
            GetFriendsAssetTask(ModifyState.UPDATE, friendId, friendService).enqueue(this)
        }
    }

    /**
     * Entries are removed from memory first, then the event lists the same ids, and the shrunken
     * map is saved.
     */
    override fun deleteFriend(id: List<String>) {
        for (friendId in id){
            friendMap.remove(friendId)
        }

        friendServiceManager.sendModifyEvent(
            ModifyFriendBean(
                id,
                ModifyState.DELETE.value
            ).toJson()
        )

        diskCache.saveData(friendMap)
    }

    override fun disableFriend(id: List<String>) {
        for (friendId in id){
            friendMap.remove(friendId)
        }

        friendServiceManager.sendModifyEvent(
            ModifyFriendBean(
                id,
                ModifyState.DISABLE.value
            ).toJson()
        )

        diskCache.saveData(friendMap)
    }

    /**
     * The new data is applied only to a record that already exists in memory; unknown ids and an
     * empty map are ignored.
     */
    override fun updateFriend(id: String, json: String) {
        if (json.isEmpty() || friendMap.isEmpty()){
            return
        }

        // Malformed JSON is logged and gives null, which ends the call without any event.
        val friendInfo = try {
            GsonUtil.gson.fromJson<UserInfoBean>(json,object : TypeToken<UserInfoBean>(){}.type)
        }catch (e:Exception){
            e.printStackTrace()
            null
        }

        if (friendInfo == null){
            return
        }

        val localFriend = friendMap[id] ?: return
        localFriend.updateInfo(friendInfo)

        friendServiceManager.sendModifyEvent(
            ModifyFriendBean(
                listOf(id),
                ModifyState.UPDATE.value,
                mutableListOf(localFriend)
            ).toJson()
        )

    }

    /**
     * The unread delegate is told about each id. newUser is reset only when the id is the current
     * user's own id.
     */
    override fun changeUnreadFriend(ids: List<String>) {
        for (id in ids){
            friendUnreadDelegate.changeUnreadFriend(id)
            friendMap[id]?.unreadFriend = 0
            if (id == friendServiceManager.userId){
                friendMap[id]?.newUser = 0
            }
        }
        diskCache.saveData(friendMap)
    }

    override fun updateMessageTips(userId: String, hasMessageTips: Boolean) {
        if (friendMap.isEmpty()){
            return
        }
        // This flag changes only in memory and is not written to the disk cache.
        friendMap[userId]?.userSpaceHasUpdate = hasMessageTips
    }

    /**
     * Resetting both flags makes the next getFriendsInfo behave as on a first start, waiting for
     * the network again.
     */
    override fun clearAllFriendsData() {
        hasNetDataInit = false
        friendNeedsUpdate = false
        friendMap.clear()
        diskCache.clear()
    }

    /**
     * The result is handled according to the task's type; results from other task types are
     * ignored.
     */
    override fun onSuccess(task: ASyncTask<FriendDataConvertBean>, data: FriendDataConvertBean) {
        if (task is GetAllFriendTask) {
            handleAllFriendData(task, data)
        } else if (task is GetFriendsAssetTask) {
            handleFriendsAssetData(task, data)
        }
    }

    override fun onFailure(task: ASyncTask<FriendDataConvertBean>, msg: String) {
        // A failure still counts as a network answer, so later empty results no longer ask the
        // caller to wait.
        hasNetDataInit = true

        if (friendNeedsUpdate && task.forceUpdate) {
            friendServiceManager.handleRequestAllFriendsInfo()
        }
    }


    // The cached friend list is considered stale once the last save time is older than CACHE_TIMEOUT
    private fun checkFriendDataTimeout(): Boolean {
        // When no time is stored, the default is the current time, so the difference is about 0
        // and the cache is not stale. A save made three hours ago gives 10,800,000, which is
        // greater than 7,200,000, so the cache is stale.
        return System.currentTimeMillis() - Preferences.getSP().getValue(
            SP_FRIENDS_LASTTIME,
            System.currentTimeMillis()
        ) as Long > CACHE_TIMEOUT
    }

    private fun handleAllFriendAdd(friendAdds: List<UserInfoBean>?, shouldNotify: Boolean) {
        if (friendAdds.isNullOrEmpty()) {
            return
        }

        val unityList = mutableListOf<String>()

        for (friendAdd in friendAdds) {
            // Records without a userId are stored under the empty key, and each one overwrites the
            // last.
            friendMap[friendAdd.userInfo?.userId ?: ""] = friendAdd
        }

        diskCache.saveData(friendMap)

        // A waiting caller gets the full list through handleRequestAllFriendsInfo instead, so the
        // per-add event is skipped.
        if (shouldNotify && !friendNeedsUpdate) {
            friendServiceManager.sendModifyEvent(
                ModifyFriendBean(
                    unityList,
                    ModifyState.ADD.value,
                    friendAdds
                ).toJson()
            )
        }
    }

    @Synchronized
    private fun handleAllFriendData(task: GetAllFriendTask, data: FriendDataConvertBean) {
        hasNetDataInit = true

        // An empty response keeps the current map but still wakes a waiting caller.
        if (data.isEmpty()) {
            if (friendNeedsUpdate) {
                friendServiceManager.handleRequestAllFriendsInfo()
                friendNeedsUpdate = false
            }
            return
        }

        // A full reload replaces the map, so friends missing from the response disappear.
        friendMap.clear()

        handleAllFriendAdd(data.addList, task.forceUpdate)
        handleAllFriendUpdate(data.updateList, task.forceUpdate)

        friendUnreadDelegate.updateUnreadFriend(data.unreadMap)

        // Saved again because handleAllFriendUpdate changes the map without saving it.
        diskCache.saveData(friendMap)

        if (friendNeedsUpdate) {
            friendServiceManager.handleRequestAllFriendsInfo()
            friendNeedsUpdate = false
        }
    }

    private fun handleAllFriendUpdate(friendUpdates: List<UserInfoBean>?, shouldNotify: Boolean) {
        if (friendUpdates.isNullOrEmpty()) {
            return
        }

        for (friendInfo in friendUpdates) {
            friendMap[friendInfo.userInfo?.userId ?: ""] = friendInfo
        }

        if (shouldNotify && !friendNeedsUpdate) {
            friendsInfoSend.splitUpdateListToUnity(friendUpdates)
        }
    }

    @Synchronized
    private fun handleFriendsAssetData(task: GetFriendsAssetTask, data: FriendDataConvertBean) {
        // Ids on the update blacklist are dropped before any add or update.
        if (friendServiceManager.checkFriendInUpdateBlackList(task.userId)) {
            LogUtils.e(
                "dev",
                "FriendInfoDelegate  The current friend is in the update blacklist and cannot update data " + task.userId
            )
            return
        }
        if (task.type == ModifyState.ADD) {
            handleFriendAdd(data.addList, task.userId, task.forceUpdate)
        } else if (task.type == ModifyState.UPDATE) {
            handleFriendUpdate(data.updateList, task.userId, task.forceUpdate)
        }
    }

    private fun handleFriendAdd(friendAdds: List<UserInfoBean>?, userId: String, shouldNotify: Boolean) {
        if (friendAdds == null) {
            return
        }

        // Only the record matching the task's user is stored.
        val friendAdd = friendAdds.firstOrNull {
            it.userInfo?.userId == userId
        } ?: return

        friendMap[userId] = friendAdd

        if (!shouldNotify) {
            return
        }

        // The event carries the whole returned list, not only the matching record.
        friendServiceManager.sendModifyEvent(
            ModifyFriendBean(
                listOf(userId),
                ModifyState.ADD.value,
                friendAdds
            ).toJson()
        )
    }

    private fun handleFriendStateUpdate(friendUpdates: List<UserInfoBean>) {
        val stateMessages = ArrayList<StateMessage>(friendUpdates.size)
        val stateAll = FriendStateManager.stateAll

        for (friendInfo in friendUpdates) {
            val userId = friendInfo.userInfo?.userId ?: ""
            val contentID = friendInfo.stateInfo?.content_id.toString()
            if (userId.isEmpty() || contentID.isEmpty()) {
                continue
            }

            val stateMessageInCache = stateAll.firstOrNull {
                it.userId == userId
            }

            // A message is sent only for users whose cached state is unread, and the unread flag
            // is passed on.
            if (stateMessageInCache?.isUnread == true) {
                stateMessages.add(StateMessage(userId, contentID, true))
            }
        }

        if (stateMessages.isNotEmpty()) {
            friendServiceManager.sendFriendStateUpdate(stateMessages.toJson())
        }
    }

    private fun handleFriendUpdate(friendUpdates: List<UserInfoBean>?, userId: String, shouldNotify: Boolean) {
        if (friendUpdates == null) {
            return
        }

        val friendInfo = friendUpdates.firstOrNull {
            it.userInfo?.userId == userId
        } ?: return

        friendMap[userId] = friendInfo

        diskCache.saveData(friendMap)

        if (!shouldNotify) {
            return
        }

        friendServiceManager.sendModifyEvent(
            ModifyFriendBean(
                listOf(userId),
                ModifyState.UPDATE.value,
                friendUpdates
            ).toJson()
        )

        // State messages are checked only after the update event has been sent, and only when
        // notifying.
        handleFriendStateUpdate(friendUpdates)
    }
}
