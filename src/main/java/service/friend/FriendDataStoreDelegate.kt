/*
 * Keeps the current user's follow relations in memory, on disk and in LiveData, and applies
 * follow, unfollow, block, best-friend, mute and note-name changes to all three. followingInfoList
 * is the in-memory list of people the user follows; it is refreshed from memory, then the disk
 * cache, then the network, and after each change it is reposted to friendInfoListLiveData, saved
 * through FriendDiskCacheManager and reported through ModifyLauncher. A second, paged list held in
 * followedInfoListLiveData gets matching field updates for the same friendsUserid. Writers lock on
 * this instance, either through @Synchronized or through synchronized blocks inside IO coroutines,
 * so they do not interleave.
 */
package service.friend

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.md.imlib.model.Conversation
import com.rallenia.obteto.R
import com.rallenia.obteto.common.chat.processor.MessageProcessorUtils
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.photostudio.model.FollowResultBean
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.photostudio.model.RelationCountBean
import com.rallenia.obteto.local.service.friend.bean.ModifyState
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.selects.select
import org.json.JSONObject
import utils.AppStateObservable
import utils.UserInfoServiceManager
import zap.XEventService

/**
 * Most public methods start a coroutine on Dispatchers.IO and return at once, so results arrive
 * only through the LiveData fields and network callbacks, never as return values.
 */
internal class FriendDataStoreDelegate {

    /**
     * Changed only while this instance's lock is held. updateMemory also keeps it free of
     * duplicate friendsUserid values.
     */
    private val followingInfoList: MutableList<FriendsInfoListModel.FriendInfo> = mutableListOf()
    /**
     * Lazy, but the init block reads the relation count from it, so it is created when the
     * delegate is built.
     */
    private val friendDiskCacheManager by lazy { FriendDiskCacheManager() }
    private val modifyLauncher by lazy { ModifyLauncher() }

    /**
     * Starts as an empty list so observers get a value before any query finishes. Every post is a
     * full snapshot of followingInfoList, not a diff.
     */
    val friendInfoListLiveData = MutableLiveData<List<FriendsInfoListModel.FriendInfo>>(listOf())
    /**
     * 他关注的
     */
    val followedInfoListLiveData = MutableLiveData<FollowedInfoListWrapper>()
    /**
     * 他关注的、关注他的、互相关注数量
     */
    val relationCountLiveData = MutableLiveData<RelationCountBean>()
    /**
     * 主动获取某人的关系数据
     */
    val friendInfoLiveData = MutableLiveData<FriendsInfoListModel.FriendInfo?>()

    /**
     * Posting the cached count first lets the UI show it right away; queryRelationCount later
     * replaces it with server data and writes that back to disk.
     */
    init {
        // 需要优先加载一下缓存
        friendDiskCacheManager.getRelationCount()?.let {
            relationCountLiveData.postValue(it)
        }
    }

    /**
     * 以覆盖更新的形式缓存到本地
     */
    @Synchronized
    private fun diskCache(friends: List<FriendsInfoListModel.FriendInfo>) {
        // The lock stops two coroutines from writing the friend list to disk at the same time.
        friendDiskCacheManager.save(friends)
    }

    // 返回副本，避免 updateMemory 清空 followingInfoList 时连带清空传入的数据
    private fun memoryCache(friends: List<FriendsInfoListModel.FriendInfo>) = friends.toList()

    /**
     * 访问网络
     * 不需要处理服务端异常
     * 需要处理客户端异常，异常时返回空数据
     */
    internal suspend fun networkCache(userId: List<String>? = null) =
        suspendCancellableCoroutine<List<FriendsInfoListModel.FriendInfo>> { con ->
        if (UserInfoServiceManager.isNewUserGenderNotComplete()) {
            return@suspendCancellableCoroutine
        }
        // Both callbacks resume the continuation, and a failure resumes with an empty list, so
        // callers cannot tell a failed request from a user who follows nobody.
        val baseObserver = object : BaseObserver<FriendsInfoListModel>() {
            override fun onSuccess(t: FriendsInfoListModel?) {
                t?.data?.let { list ->
                    for (item in list) {
                        MessageProcessorUtils.updateMute(item.friendsUserid, Conversation.ConversationType.PRIVATE, item.muted, null)
                    }
                    con.resume(list)
                } ?: con.resume(listOf())
            }

            override fun onFailure(errorMessage: String) {
                ToastUtils.show(errorMessage)
                con.resume(listOf())
            }
        }
        // A null or empty id list fetches the full follow list; any other list fetches relation
        // data only for those users, which addFriend uses to merge a few entries.
        if (userId.isNullOrEmpty()) {
            NetworkManager.getFollowList(baseObserver)
        } else {
            NetworkManager.followUsers(userId, baseObserver)
        }
    }

    /**
     * 1、以覆盖更新的形式缓存到本地
     * 2、通知所有观察者数据改变
     */
    private fun notifyFollowingInfoListChange(list: List<FriendsInfoListModel.FriendInfo>) {
        // Writes the list to disk directly, without the lock on diskCache; each caller already
        // holds this instance's lock.
        friendDiskCacheManager.save(list)
        friendInfoListLiveData.postValue(list)
    }

    /**
     * 关注/取关成功后事件通知
     */
    internal fun sendFollowResultEvent(userId: String, isFollow: Boolean, bean: FollowResultBean) {
        // Listeners of the friendRelationFollowResult event read these four keys, so changing a
        // key name changes the event contract.
        val jsonObject = JSONObject().apply {
            put("userId", userId)
            put("isFollow", isFollow)
            put("relationStatus", bean.relationStatus)
            put("beRelationStatus", bean.beRelationStatus)
        }
        XEventService.postEvent(XBaseEvent("friendRelationFollowResult", jsonObject))
    }

    /**
     * 关注用户时对方设置了私密账号弹窗
     * @param fragmentManager fragment管理
     * @param context 上下文
     */
    internal fun showPrivateAccountDialog(fragmentManager: FragmentManager, context: Context) {
        // Showing a dialog after the FragmentManager has saved its state would throw, so the
        // dialog is skipped in that case.
        if (!fragmentManager.isStateSaved) {
            SystemDialog.create(fragmentManager)
                .setTitle(context.getString(R.string.relationship_management_privateaccount_popup_title))
                .showCancelView(true)
                .setContent(context.getString(R.string.mine_otherprofile_privateaccount_popup_explanation))
                .setPositive(context.getString(R.string.global_popupbutton_general_center_known))
                .setNegative("")
                .show(fragmentManager, "follow user")
        }
    }

    /**
     * Merges or replaces the in-memory list, removes duplicate ids, and posts both the whole list
     * and each incoming entry.
     */
    @Synchronized
    private fun updateMemory(
        friends: List<FriendsInfoListModel.FriendInfo>,
        add: Boolean = false
    ) {
        // When add is false the list is rebuilt only from friends. For example, memory [A, B] plus
        // friends [C] gives [C] without add and [C, A, B] with add.
        if (!add) {
            followingInfoList.clear()
        }
        // New entries go to the front, and the loop below keeps the first entry per friendsUserid,
        // so fresh data wins over older entries with the same id. For example, existing [A1, B]
        // plus friends [A2] gives [A2, B] in memory, and [A2, B] is posted.
        followingInfoList.addAll(0, friends)
        // The de-duplicated list also replaces the contents of followingInfoList.
        val set = hashSetOf<String?>()
        val list = ArrayList<FriendsInfoListModel.FriendInfo>()
        for (item in followingInfoList) {
            if (set.add(item.friendsUserid)) {
                list.add(item)
            }
        }
        followingInfoList.clear()
        followingInfoList.addAll(list)
        friendInfoListLiveData.postValue(list)

        // Each incoming entry is posted one at a time to friendInfoLiveData. Because postValue
        // only keeps the latest pending value, observers may see only the last entry of a batch.
        for (friendInfo in friends) {
            friendInfoLiveData.postValue(friendInfo)
        }
    }

    /**
     * 查询用户关注的好友关系数据，并更新至内存和本地
     */
    fun addFriend(userId: List<String>) {
        // Runs in order: fetch the given users, report them as ADD, merge them into memory, and
        // then save the merged list to disk.
        MainScope().launch(Dispatchers.IO) {
            val friends = networkCache(userId)
            modifyLauncher.launchFriendChangedNotify(ModifyState.ADD, friends)
            updateMemory(friends, true)
            diskCache(followingInfoList)

            // The followed list is changed in place, so the same wrapper object is posted again to
            // tell observers about the change.
            var update = false
            followedInfoListLiveData.value?.list?.apply {
                for (friend in friends) {
                    firstOrNull { it.friendsUserid == friend.friendsUserid }?.let {
                        update = true
                        it.relationStatus = friend.relationStatus
                        it.beRelationStatus = friend.beRelationStatus
                    }
                }
            }
            // The followed list goes to disk only when at least one id matched, which avoids
            // writing when none of the new friends appear on it.
            if (update) {
                friendDiskCacheManager.saveFollowed(followedInfoListLiveData.value?.list ?: listOf())
                followedInfoListLiveData.postValue(followedInfoListLiveData.value)
            }
        }
    }

    /**
     * 屏蔽好友
     * 1、更新内存
     * 2、写入本地
     */
    fun blockFriend(userId: String) {
        // The synchronized block uses the same lock as the @Synchronized methods, so this update
        // cannot interleave with them.
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(this@FriendDataStoreDelegate) {
                var update = false
                // Besides being flagged as blocked with relationStatus 0, the friend is removed
                // from the following list, and then the shortened list is saved and posted before
                // listeners get the DISABLE notice.
                followingInfoList.firstOrNull { it.friendsUserid == userId }?.let {
                    it.blockedStatus = 1
                    it.relationStatus = 0
                    followingInfoList.remove(it)
                    notifyFollowingInfoListChange(followingInfoList)
                    modifyLauncher.launchFriendChangedNotify(ModifyState.DISABLE, listOf(it))
                }
                // In the followed list the entry stays and only its flags change, so blocked users
                // stay visible there.
                followedInfoListLiveData.value?.list?.firstOrNull { it.friendsUserid == userId }?.let {
                    update = true
                    it.blockedStatus = 1
                    it.relationStatus = 0
                }
                if (update) {
                    friendDiskCacheManager.saveFollowed(followedInfoListLiveData.value?.list ?: listOf())
                    followedInfoListLiveData.postValue(followedInfoListLiveData.value)
                }
            }
        }
    }

    /**
     * 清除内存中的好友关系数据
     */
    @Synchronized
    fun clearMemory() {
        // Posts the list right after it is cleared, so observers get an empty list, and
        // friendInfoLiveData is reset to null.
        followingInfoList.clear()
        friendInfoListLiveData.postValue(followingInfoList)
        friendInfoLiveData.postValue(null)
    }

    /**
     * 本地优先删除关注用户关系数据，并更新内存和本地数据库
     */
    @Synchronized
    fun deleteFriend(friend: FriendsInfoListModel.FriendInfo) {
        // The status is set to 0 before the matching followed entry below copies it, so that entry
        // also shows the user as not followed.
        friend.relationStatus = 0
        followingInfoList.remove(friend)
        // The friend is also removed from the relation manager's following and all maps, so
        // lookups there match the shortened list.
        getFriendRelationManager().removeFromFollowingMap(friend.friendsUserid)
        getFriendRelationManager().removeFromAllMap(friend.friendsUserid)
        notifyFollowingInfoListChange(followingInfoList)
        modifyLauncher.launchFriendChangedNotify(ModifyState.DELETE, listOf(friend))
        // Only an entry in the followed list with the same friendsUserid is updated; if none
        // matches, nothing is saved to disk or posted for that list.
        followedInfoListLiveData.value?.list?.firstOrNull { it.friendsUserid == friend.friendsUserid }?.let {
            it.relationStatus = friend.relationStatus
            it.beRelationStatus = friend.beRelationStatus
            //更新db
            friendDiskCacheManager.saveFollowed(followedInfoListLiveData.value?.list ?: listOf())
            followedInfoListLiveData.postValue(followedInfoListLiveData.value)
        }
    }

    /**
     * 关注用户
     * 关注成功后会更新数据
     */
    fun followUser(
        userId: String,
        from: Int,
        onSuccess: ((FollowResultBean) -> Unit)? = null,
        onFailure: ((Int, String, String) -> Unit)? = null
    ) {
        // The request is sent from an IO coroutine, and the callbacks below then run on whatever
        // thread NetworkManager uses for them.
        CoroutineScope(Dispatchers.IO).launch {
            NetworkManager.addFollow(
                from, userId,
                object : BaseObserver<FollowResultBean>() {
                    override fun onSuccess(result: FollowResultBean) {
                        super.onSuccess(result)
                        // On relationStatus 1 the user's relation data is fetched again through
                        // addFriend, so the local lists pick up the new follow.
                        if (result.relationStatus == 1) {
                            ToastUtils.show(R.string.global_relationship_follow_toast_success)
                            addFriend(listOf(userId))
                            sendFollowResultEvent(userId, true, result)
                        } else if (result.relationStatus == 99) {
                            // The dialog is attached to the current top activity, which must be a
                            // FragmentActivity for this cast to work.
                            val fragmentManager =
                                (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager
                            val context = MainApp.instance.applicationContext
                            showPrivateAccountDialog(fragmentManager, context)
                            sendFollowResultEvent(userId, false, result)
                        }
                        // The caller's onSuccess runs for every result, including statuses other
                        // than 1 and 99, which trigger no local update.
                        onSuccess?.invoke(result)
                    }

                    override fun onFailure(code: Int, reason: String, msg: String) {
                        super.onFailure(code, reason, msg)
                        ToastUtils.show(msg)
                        onFailure?.invoke(code, reason, msg)
                    }
                }
            )
        }
    }

    /**
     * Reads the list without taking the lock. An unknown userId returns false.
     */
    fun isBff(userId: String): Boolean {
        followingInfoList.firstOrNull { it.friendsUserid == userId }?.let {
            return it.isBff() == 1
        } ?: return false
    }

    /**
     * 查询所有好友关系接口
     * 需要客户端本地缓存策略
     */
    fun queryAllFriends(forceServer: Boolean) {
        // Sources are tried in order: memory, then disk, then network. forceServer decides whether
        // the network step runs and whether memory may answer alone.
        MainScope().launch(Dispatchers.IO) {
            val memoryCache = memoryCache(followingInfoList)
            // A copy is needed because updateMemory clears followingInfoList before adding the
            // given list; passing the live list would clear it too.
            if (memoryCache.isNotEmpty() && !forceServer) {
                updateMemory(memoryCache)
                return@launch
            }
            // A select over a single async simply waits for the disk read to finish and yields its
            // result.
            val diskCache = select { async { friendDiskCacheManager.get() }.onAwait { it } }
            updateMemory(diskCache)
            // When memory is empty and forceServer is false, the disk contents are final and no
            // network request is made.
            if (!forceServer) {
                return@launch
            }
            val networkCache = networkCache()
            // An empty network result, which also comes back on failure, keeps the disk data shown
            // above instead of wiping it.
            if (networkCache.isNotEmpty()) {
                updateMemory(networkCache)
                diskCache(networkCache)
            }
        }
    }

    /**
     * 查询他关注的接口
     * timestamp为0时使用缓存的列表展示
     */
    fun queryFollowed(timestamp: Long, pageCount: Int) {
        MainScope().launch(Dispatchers.IO) {
            // A timestamp of zero or less means the first page. The cached list is posted first,
            // and the server's first page then replaces it and is saved to disk.
            if (timestamp <= 0) {
                //加载db数据
                val list = friendDiskCacheManager.getFollowed()
                followedInfoListLiveData.postValue(
                        FollowedInfoListWrapper.obtain(
                                list.toMutableList(),
                                timestamp,
                                pageCount
                        )
                )
                // The first-page request always sends 0 as its timestamp, even when the caller
                // passed a negative value.
                NetworkManager.getFollowedList(
                        0L,
                        pageCount,
                        object : BaseObserver<FriendsInfoListModel>() {
                            override fun onSuccess(t: FriendsInfoListModel?) {
                                // A null data field reposts the current wrapper, so observers
                                // still get a callback and can end their loading state.
                                if (t?.data != null) {
                                    friendDiskCacheManager.saveFollowed(t.data ?: listOf())
                                    followedInfoListLiveData.postValue(
                                            FollowedInfoListWrapper.obtain(
                                                    t.data!!.toMutableList(),
                                                    t.timestamp,
                                                    pageCount
                                            )
                                    )
                                } else {
                                    // Reposting the same value gives observers a signal that the
                                    // request finished, even though the data did not change.
                                    followedInfoListLiveData.postValue(followedInfoListLiveData.value)
                                }
                            }

                            override fun onFailure(errorMessage: String) {
                                ToastUtils.show(errorMessage)
                                followedInfoListLiveData.postValue(followedInfoListLiveData.value)
                            }
                        }
                )
            } else {
                // Later pages are requested from the given timestamp and are appended to the list
                // in memory only; they are not written to disk.
                NetworkManager.getFollowedList(
                        timestamp,
                        pageCount,
                        object : BaseObserver<FriendsInfoListModel>() {
                            override fun onSuccess(t: FriendsInfoListModel?) {
                                if (t?.data != null) {
                                    // A new list is built from the current entries plus the new
                                    // page, for example 20 shown plus a page of 20 gives 40, with
                                    // the server's next timestamp for the next call.
                                    val list = mutableListOf<FriendsInfoListModel.FriendInfo>()
                                    followedInfoListLiveData.value?.list?.let {
                                        list.addAll(it)
                                    }
                                    list.addAll(t.data ?: listOf())
                                    followedInfoListLiveData.postValue(
                                            FollowedInfoListWrapper.obtain(list, t.timestamp, pageCount)
                                    )
                                } else {
                                    followedInfoListLiveData.postValue(followedInfoListLiveData.value)
                                }
                            }

                            override fun onFailure(errorMessage: String) {
                                ToastUtils.show(errorMessage)
                                followedInfoListLiveData.postValue(followedInfoListLiveData.value)
                            }
                        }
                )
            }
        }
    }

    /**
     * 查询关注数根据
     */
    fun queryRelationCount() {
        // On success the count is saved to disk before it is posted, so the next start-up's init
        // block shows it. On failure only a toast is shown.
        MainScope().launch(Dispatchers.IO) {
            NetworkManager.getRelationCount(
                    object : BaseObserver<RelationCountBean>() {
                        override fun onSuccess(t: RelationCountBean) {
                            friendDiskCacheManager.saveRelationCount(t)
                            relationCountLiveData.postValue(t)
                        }

                        override fun onFailure(errorMessage: String) {
                            ToastUtils.show(errorMessage)
                        }
                    }
            )
        }
    }
    
    /**
     * 将对用户的屏蔽状态取消
     * 1、屏蔽列表更新
     * 2、关注列表更新
     */
    fun removeBlock(userId: String) {
        // Uses the same lock as blockFriend, so a block followed by a removeBlock for the same
        // user take effect in that order.
        CoroutineScope(Dispatchers.IO).launch {
            synchronized(this@FriendDataStoreDelegate) {
                var update = false
                // Unlike blockFriend, the entry is not put back in or taken out of the list; only
                // blockedStatus is cleared and the list is reposted with an UPDATE notice.
                followingInfoList.firstOrNull { it.friendsUserid == userId }?.let {
                    it.blockedStatus = 0
                    notifyFollowingInfoListChange(followingInfoList)
                    modifyLauncher.launchFriendChangedNotify(ModifyState.UPDATE, listOf(it))
                }
                followedInfoListLiveData.value?.list?.firstOrNull { it.friendsUserid == userId }?.let {
                    update = true
                    it.blockedStatus = 0
                }
                if (update) {
                    followedInfoListLiveData.postValue(followedInfoListLiveData.value)
                }
            }

        }
    }

    /**
     * 设置和解除Best Friend状态
     */
    @Synchronized
    fun setBff(userId: String, bff: Boolean) {
        MessageProcessorUtils.setConversationTop(userId, bff)
        // Only one best friend is kept: when bff is true, the first other entry flagged as best
        // friend is cleared. For example, A is bff and setBff(B, true) leaves A at 0 and B at 1.
        followingInfoList.firstOrNull { it.isBff() == 1 }?.let {
            if (it.friendsUserid != userId) {
                if (bff) {
                    //记得更新db
                    it.setBff(0)
                }
            }
        }
        // The list is saved and listeners are told only when the target's flag really changes, so
        // calling it again with the same value does nothing.
        followingInfoList.firstOrNull { it.friendsUserid == userId }?.let {
            if (it.isBff() != if (bff) 1 else 0) {
                it.setBff(if (bff) 1 else 0)
                notifyFollowingInfoListChange(followingInfoList)
                modifyLauncher.launchFriendChangedNotify(ModifyState.UPDATE, listOf(it))
            }
        }

        // The followed list goes through the same two steps but is only reposted, not saved to
        // disk.
        followedInfoListLiveData.value?.let { wrapper ->
            wrapper.list.firstOrNull { it.isBff() == 1 }?.let {
                if (it.friendsUserid != userId) {
                    if (bff) {
                        //记得更新db
                        it.setBff(0)
                    }
                }
            }
            wrapper.list.firstOrNull { it.friendsUserid == userId }?.let {
                if (it.isBff() != if (bff) 1 else 0) {
                    it.setBff(if (bff) 1 else 0)
                    followedInfoListLiveData.postValue(wrapper)
                }
            }
        }
    }
    
    /**
     * 设置和解除消息免打扰状态
     * 更新本地和内存
     */
    @Synchronized
    fun setDisturbStatus(userId: String, disturb: Boolean) {
        // Mute is stored as 1 or 0, and an unchanged value skips the save and the UPDATE notice.
        followingInfoList.firstOrNull { it.friendsUserid == userId }?.let {
            if (it.muted != if (disturb) 1 else 0) {
                it.muted = if (disturb) 1 else 0
                notifyFollowingInfoListChange(followingInfoList)
                modifyLauncher.launchFriendChangedNotify(ModifyState.UPDATE, listOf(it))
            }
        }

        // Only the followed list's LiveData is reposted here. That list is not saved to disk.
        followedInfoListLiveData.value?.let { wrapper ->
            wrapper.list.firstOrNull { it.friendsUserid == userId }?.let {
                if (it.muted != if (disturb) 1 else 0) {
                    //记得更新持久化
                    it.muted = if (disturb) 1 else 0
                    followedInfoListLiveData.postValue(wrapper)
                }
            }
        }
    }

    /**
     * 取关用户
     */
    @Synchronized
    fun unfollowUser(userId: String) {
        // Does nothing for users not on the following list. The nested deleteFriend call takes the
        // same lock again, which is allowed because JVM monitors are re-entrant.
        followingInfoList.firstOrNull { it.friendsUserid == userId }?.let {
            deleteFriend(it)
        }
    }

    /**
     * 更新好友关系数据
     */
    @Synchronized
    fun updateFriend(friend: FriendsInfoListModel.FriendInfo) {
        // Every entry with the same friendsUserid is swapped for the given object, so later
        // in-place edits change the shared instance in both lists.
        followingInfoList.replaceAll{ if (it.friendsUserid != friend.friendsUserid) it else friend }
        notifyFollowingInfoListChange(followingInfoList)
        // The cast assumes the wrapper holds a mutable list; the replaced list is saved and the
        // same wrapper is reposted.
        followedInfoListLiveData.value?.list?.let {
            (it as MutableList<FriendsInfoListModel.FriendInfo>).replaceAll{ if (it.friendsUserid != friend.friendsUserid) it else friend }
            friendDiskCacheManager.saveFollowed(it)
            followedInfoListLiveData.postValue(followedInfoListLiveData.value)
        }

        // Listeners are notified and friendInfoLiveData is posted even when no entry matched the
        // friend's id.
        modifyLauncher.launchFriendChangedNotify(ModifyState.UPDATE, listOf(friend))
        friendInfoLiveData.postValue(friend)
    }

    /**
     * 调用备注接口
     * 备注成功后更新我关注的列表数据
     * type: 非空时标记为第一次修改备注
     * openStatus: 开通状态
     */
    fun updateNoteName(userId: String, noteName: String, type: String?, openStatus: Int?, callback: () -> Unit) {
        // Memory and disk are changed only after the server accepts the note name; on failure only
        // a toast is shown.
        CoroutineScope(Dispatchers.IO).launch {
            NetworkManager.setNoteName(
                userId, noteName,
                object : BaseObserver<JSONObject>() {
                    override fun onSuccess(t: JSONObject?) {
                        GroupManagerService.saveRemark(userId,noteName)
                        // The isFirst key is added only when type is non-null, and its value is
                        // always true, whatever type holds.
                        val body = JSONObject()
                        body.put("userid", userId)
                        body.put("nickname", noteName)
                        type?.apply {
                            body.put("isFirst", true)
                        }

                        val friendRelationManager = getFriendRelationManager()

                        // The note name is changed through the relation manager, which is separate
                        // from this delegate's own lists.
                        friendRelationManager.updateFriend(userId){
                            it.notename = noteName
                        }

                        val event = JSONObject()
                        event.put("name", "RemarkNicknameNotification")
                        event.put("body", body)
                        // The event result is ignored, since both resolver callbacks are empty,
                        // and callback runs right after the event is sent.
                        XEventService().onAction(
                            "", "postEvent", event, JSONObject(),
                            object : ResultResolver{
                                override fun success(result: Any?) {
                                }

                                override fun fail(code: Int, msg: String?, tips: String?) {
                                }
                            }
                        )
                        callback()
                    }

                    override fun onFailure(code: Int, reason: String, msg: String) {
                        super.onFailure(code, reason, msg)
                        // Error code 20101 shows a fixed string resource, while any other failure
                        // shows the server's reason text.
                        if (code == 20101) {
                            ToastUtils.show(R.string.relationship_management_recommendfriend_accepttoast_filed)
                        } else {
                            ToastUtils.show(reason)
                        }
                    }
                }
            )
        }
    }
}
