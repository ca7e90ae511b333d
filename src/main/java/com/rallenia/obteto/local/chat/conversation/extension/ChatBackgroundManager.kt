/*
 * Decides whether a private chat's shared background should newly take effect and announce it, and
 * whether background assets have updates to show as a red dot. checkBackgroundEffective compares a
 * SpaceInfo against a per-user, per-target cache kept on disk. When it reports a new entry,
 * effectAndInsertMessage inserts a local notice message into the open chat and saves it.
 * checkBackgroundUpdateReddot fetches the update status once per reset cycle and publishes it
 * through hasUpdateFlow, which clearUpdateStatus and reset set back to false. Nested helpers
 * handle cache persistence, click tracking, the update request and page navigation, and they share
 * one coroutine scope.
 */
package com.rallenia.obteto.local.chat.conversation.extension

import com.md.im.utils.IMUtils
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.ChatApiRepo
import com.rallenia.obteto.local.chat.bean.VipChatBackgroundSetMessage
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.ui.fragment.BaseSimpleMessageFragment
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.model.SpaceInfo
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.utils.JSONObjectUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import service.routePath.openPage
import utils.UserInfoServiceManager

/**
 * 会话背景管理器
 */
object ChatBackgroundManager {
    private const val TAG = "ChatBackgroundManager"
    /**
     * Main-thread scope with a SupervisorJob, so one failed child coroutine does not cancel the
     * others.
     */
    private val managerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Set at the start of each update check and cleared only by reset, so the check runs at most
     * once between resets, even when it fails.
     */
    private var isChecked = false

    /**
     * Handle of the running update check, cancelled before a new one starts and in cleanup.
     */
    private var activeJob: Job? = null

    /**
     * Created on first use, and building it reads the whole cache from disk, which blocks the
     * calling thread.
     */
    private val chatBackgroundDiskCacheManger: ChatBackgroundCacheManager by lazy { ChatBackgroundCacheManager() }

    private val _hasUpdateFlow = MutableStateFlow(false)
    /**
     * Read-only view of whether background assets have an update; it starts as false.
     */
    val hasUpdateFlow: StateFlow<Boolean> = _hasUpdateFlow.asStateFlow()

    /**
     * Returns true only when effectiveScope equals 2, both background ids are non-empty, and the
     * cache does not already hold this background for the user-target pair. The SpaceInfo is
     * returned unchanged in every case.
     */
    fun checkBackgroundEffective(targetId: String, spaceInfo: SpaceInfo?): Pair<Boolean, SpaceInfo?> {
        val currentUserId = UserInfoServiceManager.getUserId()
        // The key joins the current user and the target, so each side of a chat keeps its own
        // record; user u1 and target t9 give u1-t9.
        val cacheKey = "${currentUserId}-$targetId"
        val cachedBackgroundInfo = chatBackgroundDiskCacheManger.cacheMap[cacheKey]
        val isEffectiveAll = spaceInfo != null && spaceInfo.effectiveScope == 2
        val isValidBackground =
            spaceInfo?.backgroundId.isNotNullOrEmpty() && spaceInfo?.backgroundUserId.isNotNullOrEmpty()
        val isCachedValid =
            if (cachedBackgroundInfo != null) cachedBackgroundInfo == "${spaceInfo?.backgroundUserId ?: currentUserId}${spaceInfo?.backgroundId}" else false
        LogUtils.d(
            TAG, """
                    Cached background info for $currentUserId-$targetId: $cachedBackgroundInfo
                        Is Effective All: $isEffectiveAll, 
                        Is Valid Background: $isValidBackground
                        Is Cached Valid: $isCachedValid
                    """.trim()
        )
        return if (isEffectiveAll && isValidBackground && !isCachedValid) {
            // The background is recorded before true is returned, so a second call with the same
            // SpaceInfo returns false and the notice appears once.
            chatBackgroundDiskCacheManger.cacheMap[cacheKey] =
                "${spaceInfo?.backgroundUserId ?: currentUserId}${spaceInfo?.backgroundId}"
            // Persists a snapshot of the whole map without waiting for the write.
            chatBackgroundDiskCacheManger.storeAllUserBackgroundInfo()
            (true to spaceInfo)
        } else {
            (false to spaceInfo)
        }
    }

    /**
     * Only private conversations check for updates.
     */
    fun checkBackgroundUpdateReddot(mConversationType: Conversation.ConversationType) {
        if (mConversationType != Conversation.ConversationType.PRIVATE) return
        if (isChecked) {
            // Writing back the current value emits nothing, because StateFlow drops equal values;
            // collectors keep the last published result.
            _hasUpdateFlow.value = _hasUpdateFlow.value
            return
        }

        activeJob?.cancel()
        // Runs on IO even though the scope defaults to the main dispatcher.
        activeJob = managerScope.launch(Dispatchers.IO) {
            try {
                isChecked = true
                // Users who are not VIP get false and skip the network request.
                val isVipUser = UserInfoServiceManager.checkVipWhiteListSuspend()
                if (!isVipUser) {
                    _hasUpdateFlow.value = false
                    return@launch
                }

                val hasUpdate = NetworkDelegate.fetchAssetsUpdate()

                _hasUpdateFlow.value = hasUpdate
            } catch (e: Exception) {
                // Any failure, including one in the VIP check, publishes false. isChecked stays
                // true, so no new check runs until reset.
                e.printStackTrace()
                _hasUpdateFlow.value = false
            }
        }
    }

    fun cleanup() {
        activeJob?.cancel()
        activeJob = null
        // This cancels the scope itself, so coroutines launched on it afterwards do not start,
        // including update checks and cache writes.
        managerScope.cancel()
    }

    /**
     * Hides the red dot but does not allow a new check; reset does both.
     */
    fun clearUpdateStatus() {
        _hasUpdateFlow.value = false
    }

    // 辅助类，负责磁盘缓存
    class ChatBackgroundCacheManager {
        /**
         * Loaded once when the cache manager is built; later reads and writes go through this
         * in-memory map.
         */
        val cacheMap: MutableMap<String, String> = fetchAllUserBackgroundInfoSync()

        @Suppress("UNCHECKED_CAST")
        private fun fetchAllUserBackgroundInfoSync(): MutableMap<String, String> {
            // runBlocking waits for the IO read, so the constructing thread blocks until the
            // stored JSON arrives; a missing key yields an empty JSON object.
            val jsonString = runBlocking {
                withContext(Dispatchers.IO) {
                    MMKVHelper.getValue<String>("user_background_info", "{}").also { string ->
                        LogUtils.d(TAG, "Fetched user background info: $string")
                    }
                }
            }
            return JSONObjectUtil.run { JSONObject(jsonString).toMap() } as MutableMap<String, String>
        }

        fun storeAllUserBackgroundInfo() {
            // Writes are asynchronous on the shared scope; the snapshot is taken when this is
            // called, not when the coroutine runs.
            val snapshot = cacheMap.toMap()
            managerScope.launch(Dispatchers.IO) {
                val jsonString = JSONObject().apply {
                    snapshot.forEach { (key, value) ->
                        val item: Any? = value
                        // The map holds only strings, so only the String branch applies here and
                        // the other branches are not reached.
                        when (item) {
                            null -> put(key, JSONObject.NULL)
                            is Boolean -> put(key, item)
                            is Number -> put(key, item)
                            is String -> put(key, item)
                            is JSONObject -> put(key, item)
                            is Map<*, *> -> put(key, JSONObject(item))
                            else -> throw IllegalArgumentException("Unsupported type: ${item.javaClass}")
                        }
                    }
                }.toString()
                // Each store rewrites the whole map under one key, so the write that finishes last
                // wins.
                MMKVHelper.putValue("user_background_info", jsonString)
            }
        }
    }

    // 辅助对象，埋点上报
    object AnalysisHelper {
        /**
         * Reports a click on the private chat background setting, tagged with the target id.
         */
        fun clickPrivateBackground(targetId: String) {
            LocalTrack.clickWidget {
                LocalTrack.Builder()
                    .setPage("PagePrivateLetterInfo")
                    .setCard("set_im_bg")
                    .addParams("friend_id", targetId)
                    .build()
            }
        }
    }


    object NetworkDelegate {
        suspend fun fetchAssetsUpdate(): Boolean {
            // Exceptions propagate to the catch block in checkBackgroundUpdateReddot.
            return ChatApiRepo.fetchAssetsUpdate()
        }
    }

    // 页面路由调度
    object PageDispatcher {
        fun openH5ToSubscribePage(fromPage: String) {
            // Builds the payment page URL by appending the benefit type, source page and popup
            // type to the hybrid URL.
            val hd0Url = ProtocolUrlHelper.getHybridUrl("#/payment") + "&benefitType=im&previousPage=$fromPage&pageType=popup"
            openPage(
                "open_html_page",
                JSONObject().apply {
                    put("url", hd0Url)
                    put("previousPage", "PageInteractivePanel")
                    put("identifier", "subscribePage")
                    put("showToolbar", false)
                    put("showType", 1)
                    put("bottomSheetConfig", JSONObject().apply {
                        // Caps the sheet at 90 percent of the screen height, so a 2000-pixel
                        // screen gives 1800.0.
                        put("maxHeight", ScreenUtils.getScreenHeight(MainApp.instance) * 0.9)
                        put("cardColor", "#FFFFFF")
                    })
                }
            )
        }


        /**
         * Opens the background preview scene and passes the selected asset, the other user and a
         * payment URL that carries no previous-page parameter.
         */
        fun toUnityBackgroundPreview(previousPage: String, assetsId: String = "", targetId: String = "") {
            openPage(
                "unityContainerPage"
            ) {
                put("previousPage", previousPage)
                put("sceneName", "IMBackgroundScene")
                put(
                    "sceneData", JSONObject()
                        .apply {
                            put(
                                "select_background_id", assetsId
                            )
                            put(
                                "other_uid", targetId
                            )
                            put(
                                "vip_url",
                                ProtocolUrlHelper.getHybridUrl("#/payment") + "&benefitType=im&pageType=popup"
                            )
                        }
                )
            }
        }
    }

    /**
     * Clears both the once-per-cycle guard and the red dot, so the next
     * checkBackgroundUpdateReddot call fetches again.
     */
    fun reset() {
        isChecked = false
        _hasUpdateFlow.value = false
    }

    /**
     * Acts only when isNewCached is true and spaceInfo is non-null. The notice is added only when
     * chatList is a BaseSimpleMessageFragment.
     */
    fun effectAndInsertMessage(isNewCached: Boolean, spaceInfo: SpaceInfo?, targetId: String, conversationType: Conversation.ConversationType, chatList: Any?) {
        if (isNewCached && spaceInfo != null) {
            // Picks the text key by whether the current user is the one who set the background.
            val isOwner = spaceInfo.backgroundUserId == UserInfoServiceManager.getUserId()
            val message = VipChatBackgroundSetMessage().apply {
                backgroundUId = spaceInfo.backgroundUserId
                backgroundType = 2
                i18nKey =
                    if (isOwner) "message_chat_themes_effect_you"
                    else "message_chat_themes_effect_other"
            }

            val imMessage = Message.obtain(targetId, conversationType, message)
            if (chatList is BaseSimpleMessageFragment) {
                chatList.mMessageViewModel?.run {
                    // The UI message is mapped before the times, direction and id below are set on
                    // the IM message.
                    val uiMessage = mapUIMessage(imMessage)
                    imMessage.receivedTime = System.currentTimeMillis()
                    imMessage.sentTime = System.currentTimeMillis()
                    imMessage.messageDirection = Message.MessageDirection.SEND

                    imMessage.uId = IMUtils.getMID() // 背景变更 插入 消息流程
                    insertMessage(uiMessage)
                }

                // Saved even when the fragment has no message view model, though in that case
                // nothing is inserted on screen.
                IMManagerNew.instance.saveMessageToDB(imMessage)
            }
        }
    }

}
