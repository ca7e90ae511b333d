/*
 * Keeps in-memory friend and follow state built from a data-store delegate and exposes it through
 * LiveData and lookup maps. Observers registered in init take each delegate emission onto a
 * single-thread dispatcher. There they rebuild maps keyed by friendsUserid for mutual friends,
 * followed users and all entries, and post filtered lists with BFFs first. Lookups read those maps
 * under the manager's monitor or a per-map lock. Write operations are handed to the delegate, and
 * the maps change only when the delegate's LiveData emits again, except removeFriend, updateFriend
 * and updateFollowingToFriend, which also change local state directly.
 */
package service.friend

import androidx.lifecycle.MutableLiveData
import com.rallenia.obteto.local.photostudio.model.FollowResultBean
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.photostudio.model.RelationCountBean
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import utils.UserInfoServiceManager

class FriendRelationManager : IFriendRelation {
    /**
     * Source of every LiveData observed in init and target of all persisting or server calls.
     */
    private val friendDataStoreDelegate by lazy {
        FriendDataStoreDelegate()
    }

    /**
     * Mutual friends only, guarded by the manager's monitor and fully rebuilt on each friend-list
     * emission.
     */
    private val friendInformationMap by lazy {
        mutableMapOf<String, FriendsInfoListModel.FriendInfo>()
    }

    /**
     * Guarded by its own monitor so getFollowing and isBff can read it without taking the manager
     * lock.
     */
    private val followingInformationMap by lazy {
        mutableMapOf<String, FriendsInfoListModel.FriendInfo>()
    }

    /**
     * Every deduplicated entry from the friend list, including blocked and one-way ones, guarded
     * by its own monitor.
     */
    private val allInformationMap by lazy {
        mutableMapOf<String, FriendsInfoListModel.FriendInfo>()
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FriendRelationManager() }
    }

    val friendInformationListLiveData = MutableLiveData<List<FriendsInfoListModel.FriendInfo>>()

    val friendInformationLiveData = MutableLiveData<FriendsInfoListModel.FriendInfo>()

    val followingListLiveData = MutableLiveData<List<FriendsInfoListModel.FriendInfo>>()

    val followedListLiveData = MutableLiveData<FollowedInfoListWrapper>()

    val relationCountLiveData = MutableLiveData<RelationCountBean>()


    private var strangerList = ArrayDeque<StrangerInfoWrap>()

    private val dispatcher by lazy {
        // One core and one maximum thread with an unbounded queue, so launched blocks run one at a
        // time in submission order. With core timeout allowed, the thread exits after 10 ms idle
        // and a new one is started for the next task.
        ThreadPoolExecutor(
            1,
            1,
            10,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue<Runnable>()
        ).apply {
            allowCoreThreadTimeOut(true)
        }.asCoroutineDispatcher()
    }

    init {
        // LiveData.observeForever must run on the main thread, so the first access to the manager
        // has to happen there.
        friendDataStoreDelegate.friendInfoListLiveData.observeForever {
            it ?: return@observeForever
            // Moves list processing off the observer thread; each emission launches in a fresh
            // scope that is never cancelled.
            CoroutineScope(dispatcher).launch {
                // Holding the manager lock keeps @Synchronized readers from seeing the mutual map
                // half rebuilt.
                synchronized(this@FriendRelationManager) {
                    // 互相关注的
                    friendInformationListLiveData
                        .also { liveData ->
                            it.asSequence()
                                .distinctBy { friend -> friend.friendsUserid }
                                .filter { friend ->
                                    friend.blockedStatus == 0
                                            && friend.relationStatus == 1
                                            && friend.beRelationStatus == 1 // 互关
                                }
                                .toMutableList()
                                .also { list ->
                                    friendInformationMap.clear()
                                    // distinctBy keeps the first entry for each id; the filter
                                    // keeps unblocked entries with both relation flags equal to 1,
                                    // and the map gets exactly those entries.
                                    list.forEach { friendInfo ->
                                        friendInformationMap[friendInfo.friendsUserid] = friendInfo
                                    }
                                    // sortedBy is stable, so [A, B(bff), C] becomes [B, A, C].
                                    // postValue makes the list visible to .value only later, so
                                    // getFriend with no ids can return an older list.
                                    liveData.postValue(
                                        list.sortedBy { friend ->
                                            if (friend.isBff() == 1) 0 else 1
                                        }
                                    )
                                }
                        }
                    // 我关注的
                    followingListLiveData
                        .also { liveData ->
                            it.asSequence()
                                .distinctBy { friend -> friend.friendsUserid }
                                .filter { friend ->
                                    friend.blockedStatus == 0
                                            && friend.relationStatus == 1
                                }
                                .toMutableList()
                                .also { list ->
                                    synchronized(followingInformationMap) {
                                        // The filter ignores beRelationStatus, so mutual friends
                                        // are in this map too and its size is never below the
                                        // mutual map's for the same emission.
                                        followingInformationMap.clear()
                                        list.forEach { friendInfo ->
                                            followingInformationMap[friendInfo.friendsUserid] = friendInfo
                                        }
                                    }
                                    liveData.postValue(
                                        list.sortedBy { friend -> if (friend.isBff() == 1) 0 else 1 }
                                    )
                                }
                        }

                    // 联系人数量
                    relationCountLiveData.apply {
                        (value ?: RelationCountBean(0, 0, 0))
                            .also { countBean ->
                                countBean.mutualRelationCount = friendInformationMap.size
                                // Counts come from the maps just rebuilt; the current bean is
                                // mutated in place, or a zeroed one is created if none was posted
                                // yet.
                                countBean.relationCount = followingInformationMap.size
                                postValue(countBean)
                            }
                    }

                    // Unlike the other two maps, no status filter is applied here.
                    synchronized(allInformationMap) {
                        allInformationMap.clear()
                        it.asSequence()
                            .distinctBy { friend -> friend.friendsUserid }
                            .toMutableList()
                            .also { list ->
                                list.forEach { friendInfo ->
                                    allInformationMap[friendInfo.friendsUserid] = friendInfo
                                }
                            }
                    }
                }
            }
        }
        // Runs on the dispatcher but not under the manager lock. It keeps only entries with
        // beRelationStatus 1, sorts BFFs first and posts a copy of the wrapper holding the new
        // list.
        friendDataStoreDelegate.followedInfoListLiveData.observeForever {
            it ?: return@observeForever
            CoroutineScope(dispatcher).launch {
                followedListLiveData.apply {
                    it.copy(
                        list = it.list.asSequence()
                            .filter { friend -> friend.beRelationStatus == 1 }
                            .toMutableList()
                            .sortedBy { friend -> if (friend.isBff() == 1) 0 else 1 }
                            .toMutableList()
                    ).also { wrap ->
                        postValue(
                            wrap
                        )
                    }
                }
            }
        }
        // Runs on the observer thread without the dispatcher or lock. Both counts are overwritten
        // with local map sizes: a server bean saying 10 mutual while the map holds 8 is posted as
        // 8.
        friendDataStoreDelegate.relationCountLiveData.observeForever {
            it ?: return@observeForever
            it.mutualRelationCount = friendInformationMap.size
            it.relationCount = followingInformationMap.size
            relationCountLiveData.postValue(it)
        }
        // Going through the dispatcher orders this post after friend-list rebuilds already queued.
        friendDataStoreDelegate.friendInfoLiveData.observeForever {
            it ?: return@observeForever
            CoroutineScope(dispatcher).launch {
                synchronized(this@FriendRelationManager) {
                    friendInformationLiveData.postValue(it)
                }
            }
        }
    }

    /**
     * Null when the id is not a mutual friend.
     */
    @Synchronized
    override fun getFriend(userId: String) = friendInformationMap[userId]


    @Synchronized
    override fun getFriend(userIds: List<String>): List<FriendsInfoListModel.FriendInfo>? {
        // An empty id list returns the last posted mutual list, null before the first post.
        // Otherwise results follow userIds order, unknown ids are skipped and repeated ids repeat.
        return if (userIds.isEmpty()) {
            friendInformationListLiveData.value
        } else {
            mutableListOf<FriendsInfoListModel.FriendInfo>().apply {
                userIds.forEach {
                    friendInformationMap[it]?.also { info ->
                        add(info)
                    }
                }
            }
        }
    }

    /**
     * Fire-and-forget; local maps change only when the delegate emits new lists.
     */
    override fun addFriend(userId: String) {
        friendDataStoreDelegate.addFriend(listOf(userId))
    }

    override fun blockFriend(userId: String) {
        friendDataStoreDelegate.blockFriend(userId)
    }

    /**
     * Runs under the manager lock and then the following-map lock, then clears the delegate's
     * memory. Posting null clears observers of the single-friend LiveData.
     */
    @Synchronized
    override fun clearMemory() {
        friendInformationMap.clear()
        synchronized(followingInformationMap) { followingInformationMap.clear() }
        strangerList.clear()
        friendInformationLiveData.postValue(null)
        friendDataStoreDelegate.clearMemory()
    }

    @Synchronized
    override fun deleteStranger(userId: String) {
        // Removes every entry with that id; no-op when absent.
        strangerList.removeIf { it.userId == userId }
    }

    override fun followUser(
        userId: String,
        from: Int,
        onSuccess: ((FollowResultBean) -> Unit)?,
        onFailure: ((Int, String, String) -> Unit)?,
    ) {
        friendDataStoreDelegate.followUser(userId, from, onSuccess, onFailure)
    }

    /**
     * 获取当前用户的所有好友
     * */
    override fun getAllFriend(fromServer: Boolean) {
        // Does nothing unless a user is logged in; results arrive through the observers in init.
        if (UserInfoServiceManager.isLogin()) friendDataStoreDelegate.queryAllFriends(fromServer)
    }

    override fun getFollowedList(
        timestamp: Long,
        pageCount: Int,
    ) {
        // Results arrive through the followed-list observer, filtered and sorted there.
        friendDataStoreDelegate.queryFollowed(timestamp, pageCount)
    }

    override fun getFollowing(userId: String) = synchronized(followingInformationMap) { followingInformationMap[userId] }

    fun getFollowingNum() = followingInformationMap.size

    fun getFriendsNum() = friendInformationMap.size

    override fun getRelationCount() {
        friendDataStoreDelegate.queryRelationCount()
    }

    /**
     * Null when no stranger entry exists for the id.
     */
    @Synchronized
    override fun getStrangerInfo(userId: String) = strangerList.firstOrNull { it.userId == userId }

    /**
     * 查询关注用户的关系类型
     * return "0" 无关联关系，"1" 仅我关注的，"2" 仅是fan，"3"互相关注
     */
    fun getTrackUserRelationType(userId: String): String {
        // Order matters: the following list also holds mutual friends, so "3" is checked before
        // "1". A user found only in the followed list gives "2", and a null list or no match gives
        // "0". Values are read from LiveData, so they reflect the last delivered posts.
        return try {
            friendInformationListLiveData.value?.let { follows ->
                //互相关注
                if (follows.firstOrNull() { it.friendsUserid == userId } != null) {
                    return@getTrackUserRelationType "3"
                }
            }
            followingListLiveData.value?.let { followings ->
                //仅我关注的
                if (followings.firstOrNull() { it.friendsUserid == userId } != null) {
                    return@getTrackUserRelationType "1"
                }
            }
            followedListLiveData.value?.list?.let { fans ->
                //仅粉丝
                if (fans.firstOrNull() { it.friendsUserid == userId } != null) {
                    return@getTrackUserRelationType "2"
                }
                //无关联关系
                return@getTrackUserRelationType "0"
            }
            "0"
        } catch (e: Exception) {
            //无关联关系
            "0"
        }
    }

    /**
     * Can return blocked and one-way entries, unlike getFriend.
     */
    override fun getUser(userId: String) = synchronized(allInformationMap) { allInformationMap[userId] }

    /**
     * False both for users not followed and for followed users whose isBff() is not 1.
     */
    override fun isBff(userId: String) = synchronized(followingInformationMap) { followingInformationMap[userId] }?.isBff() == 1

    @Synchronized
    override fun isFriend(userId: String) = friendInformationMap[userId] != null

    override fun removeBlock(userId: String) {
        friendDataStoreDelegate.removeBlock(userId)
    }

    @Synchronized
    override fun removeFriend(userId: String): FriendsInfoListModel.FriendInfo? {
        // The local entry is removed before the delegate is called; when the id is not a mutual
        // friend, null is returned and the delegate is not called.
        return friendInformationMap.remove(userId)?.also { friendInfo ->
            friendDataStoreDelegate.deleteFriend(friendInfo)
        }
    }

    // Called from the delegate while it holds its own lock, so these take only the map's lock:
    // the manager's lock here would invert the manager-then-delegate order of removeFriend and
    // clearMemory.
    fun removeFromAllMap(userId: String) {
        synchronized(allInformationMap) { allInformationMap.remove(userId) }
    }

    fun removeFromFollowingMap(userId: String) {
        synchronized(followingInformationMap) { followingInformationMap.remove(userId) }
    }

    /**
     * set a friend whether a BFF
     */
    override fun setBff(userId: String, isBff: Boolean) {
        friendDataStoreDelegate.setBff(userId, isBff)
    }

    /**
     * set an isDisturb status
     */
    override fun setDisturbStatus(userId: String, isDisturb: Boolean) {
        friendDataStoreDelegate.setDisturbStatus(userId, isDisturb)
    }

    /**
     * Unfollow
     */
    override fun unfollowUser(userId: String) {
        friendDataStoreDelegate.unfollowUser(userId)
    }

    @Synchronized
    override fun updateFriend(userId: String, invoke: (FriendsInfoListModel.FriendInfo) -> Unit) {
        // invoke mutates the stored object, which is the same instance held in the posted mutual
        // list, so that list changes in place too before the post and persist.
        friendInformationMap[userId]?.also {
            invoke(it)
            friendInformationLiveData.postValue(it)
            friendDataStoreDelegate.updateFriend(it)
        }
    }

    override fun updateFollowingToFriend(userId: String) {
        // The entry is read under the map lock but changed outside it; the delegate is called only
        // when at least one flag was not yet 1, and the mutual map is not touched here.
        synchronized(followingInformationMap) { followingInformationMap[userId] }?.also {
            if (it.relationStatus != 1 || it.beRelationStatus != 1) {
                it.beRelationStatus = 1
                it.relationStatus = 1
                friendDataStoreDelegate.updateFriend(it)
            }
        }
    }

    /**
     * update friend note name
     */
    override fun updateNoteName(userId: String, noteName: String, type: String?, openStatus: Int?) {
        // Passes an empty callback, so the result of the update is ignored here.
        friendDataStoreDelegate.updateNoteName(userId, noteName, type, openStatus){}
    }

    @Synchronized
    override fun updateStrangerInfo(userId: String, sendMessageStatus: Int) {
        // A new id is appended at the tail; an existing one only has its status replaced.
        if (strangerList.firstOrNull { it.userId == userId } == null) {
            strangerList.addLast(StrangerInfoWrap(userId, sendMessageStatus))
        } else strangerList.first { it.userId == userId }.sendMessageStatus = sendMessageStatus
    }
}
