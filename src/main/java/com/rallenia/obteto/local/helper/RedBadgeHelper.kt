package com.rallenia.obteto.local.helper

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.rallenia.obteto.cache.CacheOrchestrator
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils
import com.rallenia.obteto.local.model.MessageCenterTopNewBean
import com.rallenia.obteto.local.model.ServiceUnreadNum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.UserInfoServiceManager

/**
 * The red marks of the home page and the profile: new posts in the follow feed, the mall entrance
 * (store), the visitor count, the user space, the floating tips and the message-center tops. Each
 * is kept here as set by its source; the fetch* and get* reads give null while a mark has never
 * been set.
 */
object RedBadgeHelper {

    private val followFeedUnread = MutableLiveData(0L)

    private val storeUnread = MutableLiveData<ServiceUnreadNum.StoreUnread>()

    private val visitorNumber = MutableLiveData<Int>()

    private val userSpaceBadge = MutableLiveData<Boolean>()

    /** hasRedBadge and tipsCount of the floating tips, as the message-tips service last told. */
    val floatingStatus = MutableLiveData<Pair<Boolean, Int>>()

    fun observerFeedFollow(owner: LifecycleOwner, block: (Long) -> Unit) {
        followFeedUnread.observe(owner) { block(it) }
    }

    fun setFollowFeedStreamRedDotZero() {
        followFeedUnread.postValue(0L)
    }

    /** The feed's new posts were opened: the follow-feed mark is cleared. */
    fun removeNewStatus() {
        setFollowFeedStreamRedDotZero()
    }

    fun observerStore(owner: LifecycleOwner, block: (ServiceUnreadNum.StoreUnread) -> Unit) {
        storeUnread.observe(owner) { block(it) }
    }

    /** Replaces the store marks with what [transform] makes of the current ones. */
    @Synchronized
    fun refreshStoreUnreadNum(transform: (ServiceUnreadNum.StoreUnread) -> ServiceUnreadNum.StoreUnread) {
        val updated = transform(storeUnread.value ?: ServiceUnreadNum.StoreUnread())
        storeUnread.postValue(updated)
    }

    fun fetchStoreMallRedBadge(): Boolean? = storeUnread.value?.hasBadge()

    fun refreshVisitorNumber(count: Int) {
        visitorNumber.postValue(count)
    }

    fun fetchVisitorNumberRedBadge(): Boolean? = visitorNumber.value?.let { it > 0 }

    fun refreshUserSpaceNum(show: Boolean) {
        userSpaceBadge.postValue(show)
    }

    suspend fun getUserSpaceRedBadge(): Boolean? = userSpaceBadge.value

    /**
     * The setting page shows a mark on account safety (while the mark is not turned off and the
     * mobile or the mail is not bound) and on general settings (the cache clean mark).
     */
    suspend fun fetchSettingPageRedBadge(): Boolean = withContext(Dispatchers.IO) {
        val accountSafety = if (MMKVHelper.getValue("mmkvkey_show_bind_red_point", true, "user_info_domain") as Boolean) {
            TextUtils.isEmpty(UserInfoServiceManager.mobile) || TextUtils.isEmpty(UserInfoServiceManager.email)
        } else {
            false
        }
        accountSafety || CacheOrchestrator.redDotRepository.state.value.show
    }

    fun refreshFloatingStatus(hasRedBadge: Boolean, tipsCount: Int) {
        floatingStatus.postValue(hasRedBadge to tipsCount)
    }

    /** Loads the message-center unread marks (interactions, new friends) from the server. */
    fun initServerData() {
        NetworkManager.getUnreadRedDot(object : BaseObserver<MessageCenterTopNewBean>() {
            override fun onSuccess(result: MessageCenterTopNewBean?) {
                result ?: return
                ConversationListHandlerUtils.refreshMessageCenterTopData(result)
            }
        })
    }
}
