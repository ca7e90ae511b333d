/*
 * Exposes the shared friend-relation LiveData to the relation tabs and drives paging of the
 * followed list, wrapping friend-relation calls for following, counts, profile navigation and the
 * VIP whitelist check. A forever observer registered at construction watches every followed-list
 * result to decide when paging has reached its end, and onCleared detaches it. flowedTimestamp
 * acts as the paging cursor: loadMoreFollowedList sends it with a page size of 20, and the
 * observer advances it from each reply.
 */
package com.rallenia.obteto.local.relation

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.photostudio.model.FollowResultBean
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel.FriendInfo
import com.rallenia.obteto.local.photostudio.model.RelationCountBean

import kotlin.coroutines.resume
import kotlin.math.max

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import service.friend.FollowedInfoListWrapper
import service.friend.friendRelationManager

import utils.UserInfoServiceManager

open class RelationTabViewModel : ViewModel() {

    private var flowedTimestamp = 0L
    private val FLOWING_PAGE_SIZE = 20
    private var isFlowedNoMore = MutableLiveData(false)
    private var relationFollowingFriendTimestamp = 0L

    /**
     * Held in a field so that onCleared can remove the same instance that init registered.
     */
    private val followedObserver = Observer<FollowedInfoListWrapper> { updateFollowedNoMore(it) }

    init {
        viewModelScope.launch {
            friendRelationManager.followedListLiveData.observeForever(followedObserver)
        }
    }

    private fun updateFollowedNoMore(it: FollowedInfoListWrapper) {
        // A live reply whose timestamp equals the cursor that was sent means the page moved
        // nothing. With a cursor of 500 and a non-cache reply stamped 500, isFlowedNoMore turns
        // true; cached replies never set it.
        if (flowedTimestamp == it.timestamp && !it.isCache) {
            isFlowedNoMore.value = true
        }
        flowedTimestamp = it.timestamp
    }

    suspend fun checkMemberSubscriptCountry(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            // 调用检查VIP白名单的方法，并将结果通过continuation.resume返回
            UserInfoServiceManager.checkVipWhiteList { result ->
                continuation.resume(result)
            }
        }
    }

    fun followUser(userId: String, onSuccess: ((result: FollowResultBean)->Unit)?) {
        friendRelationManager.followUser(userId, 6, onSuccess)
    }

    fun getFlowedNoMoreLiveData(): LiveData<Boolean> {
        return isFlowedNoMore
    }

    val followedListLiveData: LiveData<FollowedInfoListWrapper>
        get() = friendRelationManager.followedListLiveData

    val followingListLiveData: LiveData<List<FriendInfo>>
        get() = friendRelationManager.followingListLiveData

    val mutualListLiveData: LiveData<List<FriendInfo>>
        get() = friendRelationManager.friendInformationListLiveData

    val relationCountLiveData: LiveData<RelationCountBean>
        get() = friendRelationManager.relationCountLiveData

    fun loadMoreFollowedList(isRefresh: Boolean) {
        // A refresh restarts from cursor 0 and clears the end flag, so later replies can page
        // again.
        if (isRefresh) {
            flowedTimestamp = 0
            isFlowedNoMore.value = false
        }
        flowedTimestamp = max(0L, flowedTimestamp)

        friendRelationManager.getFollowedList(flowedTimestamp, FLOWING_PAGE_SIZE)
    }

    override fun onCleared() {
        super.onCleared()
        friendRelationManager.followedListLiveData.removeObserver(followedObserver)
    }


    fun openProfilePage(ctx: Context, userId: String) {
        NavigatorManager.push(
            ctx,
            "profile_page",
            mutableMapOf(
                "userid" to userId,
                "previousPage" to "PageFriend"
            )
        )
    }

    fun refreshFollowingFriendList() {
        // Throttles full friend reloads to one per second: a call 600 ms after the last accepted
        // one is dropped, while a call 1200 ms after goes through.
        if (System.currentTimeMillis() - relationFollowingFriendTimestamp > 1000) {
            relationFollowingFriendTimestamp = System.currentTimeMillis()
            friendRelationManager.getAllFriend(true)
        }
    }

    fun refreshRelationCount() {
        friendRelationManager.getRelationCount()
    }
}
