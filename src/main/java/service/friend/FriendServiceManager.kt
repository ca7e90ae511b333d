/*
 * Routes friend-list operations to a friend-service backend and applies local rules around each
 * call. App code and the EventBus handlers in FriendServiceEventBusImpl call the methods here.
 * These methods check their input, keep updateBlackList in step, and then delegate to
 * friendService. Several mutating calls also cancel any pending refresh future. getFriendsInfo and
 * addUnityResolver share requestId, so a stored resolver is answered only when no lookup happened
 * in between. startFriendService must run first so that the route and the EventBus subscriber are
 * in place.
 */
package service.friend

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.privacyPolicy.privacyManager
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.local.service.friend.ObtetoFriendService
import com.rallenia.obteto.local.service.friend.ResultResolverHolder
import com.rallenia.obteto.local.service.friend.bean.ModifyFriendBean
import com.rallenia.obteto.common.utils.NetworkUtils
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.xarc.xrouter.RouteNode
import com.rallenia.obteto.xarc.xrouter.YDXRouter
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import service.friend.bean.NetFriendAssetsBean.UserInfoBean
import service.friend.core.EmptyFriendService
import service.friend.core.IFriendListSort
import service.messageTips.messageTipsUtil

import utils.UserInfoServiceManager

import zap.XEventService

/**
 * Singleton: with a private constructor, the only instance is the one built lazily by the
 * companion's instance property.
 */
class FriendServiceManager private constructor() {

    var serviceEnable = true
    /**
     * Guards startFriendService so that route and EventBus registration happen once.
     */
    private val hasInit = AtomicBoolean(false)
    /**
     * Backend that every friend operation delegates to; it is built lazily on first use and kept
     * for the life of the singleton.
     */
    private val friendService: IFriendService<UserInfoBean, ModifyFriendBean> by lazy { EmptyFriendService() }
    private val eventBusImpl by lazy { FriendServiceEventBusImpl() }

    /**
     * IM适配器
     */
    private val messageListener by lazy { MessageListener() }
    /**
     * Set once the IM listener is attached, so registerImListener adds messageListener at most
     * once; it stays false while the chat service lookup returns null.
     */
    private var hasRegisterImSuccess = false

    /**
     * Counts getFriendsInfo calls; addUnityResolver takes a snapshot of it and
     * handleRequestAllFriendsInfo compares against that snapshot to detect lookups in between.
     */
    private val requestId by lazy { AtomicLong() }

    private val appLifecycleListener by lazy { AppLifecycleListener() }
    /**
     * User ids whose single-id status updates are skipped; addFriendInUpdateBlackList keeps ids
     * unique, and an id is dropped when that friend is deleted or disabled.
     */
    private val updateBlackList by lazy { ArrayList<String>() }

    private val scheduleExecutor by lazy { ScheduledThreadPoolExecutor(1) }
    /**
     * Handle of the refresh task, cancelled with interruption by the cancel helpers; it is null
     * until something assigns it.
     */
    private var refreshTaskFuture: ScheduledFuture<*>? = null
    private val refreshFriendIntervalTask by lazy { RefreshAllFriendsInfoTask() }
    /**
     * Resolver waiting for handleRequestAllFriendsInfo, tagged with the requestId value current
     * when it was stored; a newer addUnityResolver call replaces it.
     */
    private var resolverHolder: ResultResolverHolder? = null

    companion object {
        private const val FRIEND_SERVER_NODE = "FriendsService"

        /**
         * Synchronized lazy initialization gives one shared instance across threads;
         * friendServiceManager in FriendServiceManagerKt wraps it.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FriendServiceManager()
        }
    }

    /**
     * Adds through the list overload, which also cancels the pending refresh, then updates
     * friendRelationManager: the stranger entry is removed before the friend is added, so one id
     * is never recorded as both.
     */
    fun addFriend(uuid: String) {
        addFriend(arrayListOf(uuid))
        // 朋友和陌生人不能共存
        friendRelationManager.deleteStranger(uuid)
        friendRelationManager.addFriend(uuid)
    }

    fun changeUnreadFriend(list: List<String>?) {
        // Null or empty input returns without touching friendService.
        if (list == null || list.isEmpty()) {
            return
        }
        friendService.changeUnreadFriend(list)
    }

    /**
     * Removing the id from updateBlackList first means a friend added again later receives status
     * updates again; message tips are also cleared here, which the list overload does not do.
     */
    fun deleteFriend(uuid: String) {
        if (updateBlackList.contains(uuid)) {
            updateBlackList.remove(uuid)
        }
        messageTipsUtil.deleteMessageTips(uuid)
        friendService.deleteFriend(arrayListOf(uuid))
    }

    fun updateFriendStatus(uuid: String) {
        // Blacklisted ids are silently ignored here, but the list overload below applies no such
        // filter.
        if (updateBlackList.contains(uuid)) return
        updateFriendStatus(arrayListOf(uuid))
    }

    fun changeUnreadFriend(id: String?) {
        if (id.isNullOrEmpty()) {
            return
        }
        changeUnreadFriend(listOf(id))
    }

    fun updateFriendStatus(uuids: List<String>) {
        // Cancels the pending refresh before delegating, whereas addFriend(list) delegates first
        // and cancels afterwards.
        cancelPendingRefresh()
        friendService.updateFriend(uuids)
    }

    fun addFriend(uuids: List<String>) {
        friendService.addFriend(uuids)
        cancelPendingRefresh()
    }

    fun deleteFriend(uuids: List<String>) {
        uuids.forEach {
            if (updateBlackList.contains(it)) {
                updateBlackList.remove(it)
            }
        }
        friendService.deleteFriend(uuids)
    }

    private fun cancelIntervalTask() {
        refreshTaskFuture?.cancel(true)
    }

    /**
     * With no network the refresh future is cancelled and nothing is fetched. Otherwise
     * refreshAllFriend runs with needsRestartInterval false, so the cancel happens here instead,
     * and needsRefreshInfo becomes refreshAllFriend's forceNotify.
     */
    private fun handleRefreshIntervalRequest(needsRefreshInfo: Boolean = true) {
        if (!NetworkUtils.isNetworkAvailable(MainApp.instance)) {
            refreshTaskFuture?.cancel(true)
            return
        }
        refreshAllFriend(false, needsRefreshInfo)
        cancelPendingRefresh()
    }

    private fun onAppBackground() {
        cancelIntervalTask()
    }

    private fun onAppForeground() {
        handleRefreshIntervalRequest(true)
    }

    /**
     * Tells the backend the account is now logged in (true); onLogoutSuccess passes false.
     */
    private fun onLoginSuccess() {
        friendService.onAccountChange(true)
        cancelPendingRefresh()
    }

    private fun onLogoutSuccess() {
        friendService.onAccountChange(false)
        cancelIntervalTask()
    }

    private fun cancelPendingRefresh() {
        // Only cancels the pending future; nothing here schedules a new one,
        // so after any call refreshTaskFuture stays cancelled or null.
        refreshTaskFuture?.cancel(true)
    }

    /**
     * The contains check keeps each id at most once, so a single remove call later clears it.
     */
    fun addFriendInUpdateBlackList(userId: String) {
        if (!updateBlackList.contains(userId)) {
            updateBlackList.add(userId)
        }
    }

     fun addMessageTips(userId: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        friendService.updateMessageTips(userId, true)
    }

    fun addUnityResolver(resolver: ResultResolver) {
        // Stores the resolver with the current count, and any getFriendsInfo call before
        // handleRequestAllFriendsInfo makes it stale. Example: requestId is 5 here, one
        // getFriendsInfo call raises it to 6, and the handler then drops the resolver unanswered.
        this.resolverHolder = ResultResolverHolder(requestId.get(), resolver)
    }

     fun checkFriendInUpdateBlackList(userId: String): Boolean {
        return updateBlackList.contains(userId)
    }

     fun clearAllFriendsData() {
        friendService.clearAllFriendsData()
    }

    fun clearUpdateBlackList() {
        updateBlackList.clear()
    }

    fun deleteMessageTips(userId: String?) {
        if (userId.isNullOrEmpty()) {
            return
        }
        friendService.updateMessageTips(userId, false)
    }

    fun disableFriend(uuid: String) {
        if (updateBlackList.contains(uuid)) {
            updateBlackList.remove(uuid)
        }
        friendService.disableFriend(arrayListOf(uuid))
    }

    /**
     * 获取所有朋友
     */
    fun getAllFriendsInfo(
        dataSort: IFriendListSort<UserInfoBean>? = null
    ): ModifyFriendBean {
        return friendService.getAllFriendsInfo(dataSort)
    }

    /** 获取黑名单列表 */
    fun getBlackList(): List<String> {
        // Returns the same ArrayList, not a copy, so later adds and removes show through the
        // returned list.
        return updateBlackList
    }

    fun getFriendInfo(uuid: String): ModifyFriendBean {
        return friendService.getFriendsInfo(arrayListOf(uuid))
    }

    /** 原生使用 */
    fun getFriendInfoForNa(uuid: String): UserInfoBean? {
        // Null when the backend result has no infos or an empty list.
        return friendService.getFriendsInfo(arrayListOf(uuid)).infos?.firstOrNull()
    }

    fun getFriendsInfo(uuids: List<String>?): ModifyFriendBean {
        // Incremented before the lookup so that any stored resolver becomes stale.
        requestId.getAndIncrement()
        return friendService.getFriendsInfo(uuids)
    }

    internal val userId: String get() = UserInfoServiceManager.userId


    fun handleRequestAllFriendsInfo() {
        // Runs only when a resolver is stored; the holder is cleared on both paths, so each
        // resolver is answered at most once.
        resolverHolder?.let {
            if (it.requestId != requestId.get()) {
                resolverHolder = null
                return
            }
            // Passes null ids and needsUpdate false, and reads through friendService directly
            // instead of getFriendsInfo, so requestId is not incremented here.
            val allFriendInfos = friendService.getFriendsInfo(null, false).infos
            // The infos list is serialized with toJson and handed to the resolver as a success.
            it.resolver.success(allFriendInfos.toJson())
            resolverHolder = null
        }
    }

    /** 黑名单是否为空 */
    fun isBlackListEmpty(): Boolean {
        return updateBlackList.isEmpty()
    }

    fun onNetReconnected() {
        handleRefreshIntervalRequest()
    }

    /**
     * 刷新所有朋友信息
     */
    fun refreshAllFriend(needsRestartInterval: Boolean = true, forceNotify: Boolean = true) {
        // forceNotify goes to the backend; when needsRestartInterval is true, the pending refresh
        // future is cancelled afterwards.
        friendService.refreshAllFriend(forceNotify)
        if (needsRestartInterval) {
            cancelPendingRefresh()
        }
    }

    fun registerImListener() {
        if (hasRegisterImSuccess) return
        // The lookup can return null when the chat service is not up; the flag then stays false,
        // so a later onChatServiceStart event tries again.
        val imService = zap.of("ChatService") as IChatService?
        imService?.let {
            hasRegisterImSuccess = true
            imService.addOnReceiveMessageListener(messageListener)
        }
    }

     fun removeFriendUpdateFromBlackList(userId: String) {
        updateBlackList.remove(userId)
    }

    internal fun sendFriendStateUpdate(stateMessageJson: String) {
        XEventService.postEvent(
            XBaseEvent("FriendService.friendStateMessageUpdate", stateMessageJson)
        )
    }

    internal fun sendModifyEvent(modifyJson: String?) {
        // A null payload posts nothing and logs nothing.
        modifyJson ?: return
        LogUtils.i("sendModifyEvent", modifyJson)
        XEventService.postEvent(
            XBaseEvent("FriendService.modifyFriend", modifyJson)
        )
    }

    fun startFriendService() {
        if (hasInit.get()) {
            return
        }
        hasInit.set(true)
        // Registers the friend route, then subscribes eventBusImpl; both happen only on the first
        // call.
        YDXRouter.addRoute(RouteNode("FriendService", ObtetoFriendService.instances))
        EventBus.getDefault().register(eventBusImpl)
    }

    fun updateFriendStatusByJson(id: String, contentJson: String) {
        friendService.updateFriend(id, contentJson)
    }

    /**
     * EventBus subscriber registered by startFriendService; each handler runs on the main thread
     * and filters XBaseEvent by name.
     */
    class FriendServiceEventBusImpl {

        /**
         * 对方同意朋友请求
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onAddEvent(event: XBaseEvent) {
            // Needs both the right event name and a JSONObject body; optString yields an empty
            // string for a missing key, which the next check rejects.
            if (event.name != "reqUpdateFriendApply" || event.body !is JSONObject) return
            val userId = (event.body as? JSONObject)?.optString("userid")
            if (userId != null && userId.isNotEmpty()) {
                friendServiceManager.addFriend(userId)
            }
        }

        /**
         * On chat service start.
         * 监听IM初始化
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        fun onChatServiceStart(event: XBaseEvent) {
            // The subscription is sticky, so an event posted before registration is still
            // delivered. The handler reacts to any XBaseEvent without checking its name and relies
            // on the guard inside registerImListener.
            friendServiceManager.registerImListener()
        }

        /**
         * 删除朋友/被朋友删除
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onDeleteEvent(event: XBaseEvent) {
            if (event.name == "delFriendsRelationSuccess"
                || event.name == "deleteFriendNotification"
            ) {
                if (event.body !is JSONObject) return
                val userId = (event.body as? JSONObject)?.optString("userid")
                if (userId != null && userId.isNotEmpty()) {
                    // For either event name, both the local friend data and the relation cache
                    // drop the id.
                    friendServiceManager.deleteFriend(userId)
                    friendRelationManager.removeFriend(userId)
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onLogChange(event: XBaseEvent) {
            // On logout the backend is told first and then the account-bound caches are cleared;
            // on login, friends and the privacy version are reloaded.
            if (event.name == "LogoutSuccessNotification") {
                friendServiceManager.onLogoutSuccess()
                friendRelationManager.clearMemory()
                messageTipsUtil.clearData()
                privacyManager.clearData()
            } else if (event.name == "LoginSuccessNotification") {
                friendServiceManager.onLoginSuccess()
                friendRelationManager.getAllFriend(true)
                privacyManager.loadPrivacyVersion()
            }
        }

        /**
         * 修改备注
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onRemarkEvent(event: XBaseEvent) {
            if (event.name != "RemarkNicknameNotification") return
            val body = (event.body as? JSONObject) ?: return
            val userId = body.optString("userid")
            val isFirst = body.optBoolean("isFirst")
            // When isFirst is true the refresh is skipped; updateFriendStatus still ignores
            // blacklisted ids.
            if (userId.isNullOrEmpty() || isFirst) {
                return
            }
            friendServiceManager.updateFriendStatus(userId)
        }
    }

    /**
     * Forwards app lifecycle callbacks: going to background cancels the refresh future, and coming
     * to foreground runs a refresh request.
     */
    class AppLifecycleListener : AppLifecycleService.AppLifecycleListener {
        override fun onAppBackground() {
            friendServiceManager.onAppBackground()
        }

        override fun onAppForeground() {
            friendServiceManager.onAppForeground()
        }
    }

    /**
     * Runnable that performs one refresh request, including the network check.
     */
    class RefreshAllFriendsInfoTask : Runnable {
        override fun run() {
            friendServiceManager.handleRefreshIntervalRequest()
        }
    }
}
