/*
 * Handles incoming IM traffic for soulmate matching: match result messages, AI notify messages
 * (loading on and off) and DNA update messages. The companion object holds process-wide state:
 * in-flight request flags, a per-target cache of match result models and cooldown settings. It
 * also keeps the cooldown deadline, the close-pop count and the DNA flags in MMKV. initSoulmate
 * runs on IM login; it checks DNA status once and asks for a match only outside the cooldown, and
 * soulmatePopAction moves that cooldown when the popup is clicked or closed. On receive, a
 * successful match goes through a conversation check, a show, cache or drop popup decision
 * (canShowPopInPage), an online-status report and a copy into a fixed conversation.
 * checkIfMatchMessageInDb reconciles the stored match message with the server profile.
 */
package com.rallenia.obteto.local.chat.imhelpernew.receive

import android.text.TextUtils
import android.util.Base64
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.eh.proto.ObtetoImExt
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.utils.IMUtils
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.TextMessage
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.net.adapter.BaseResponseEntity
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.chat.entity.SoulmateMatchMessage
import com.rallenia.obteto.local.chat.event.LoadingMessageEvent
import com.rallenia.obteto.local.chat.event.SoulmateDNAUpdateEvent
import com.rallenia.obteto.local.chat.event.SoulmateMatchEvent
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.imhelpernew.chatDBHelper
import com.rallenia.obteto.local.chat.imhelpernew.isNotProdEnv
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter
import com.rallenia.obteto.local.chat.imhelpernew.processor.IMLoginImpl
import com.rallenia.obteto.local.chat.utils.truncateSubString
import com.rallenia.obteto.local.model.SoulmateMatchTimesModel
import com.rallenia.obteto.local.model.SoulmateProfileListModel
import com.rallenia.obteto.local.profile.ProfileDetailActivity
import com.rallenia.obteto.local.service.AppLifecycleService
import com.rallenia.obteto.track.page.PageTrackHelper
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import service.DynamicConfigManager
import service.IDynamicConfig
import service.UserOnlineStatusService
import service.banner.BaseBannerCacheStrategy
import service.banner.BannerBean
import service.banner.GlobalBannerManager
import service.banner.OnPageLimit
import service.banner.bannerManager
import service.friend.unZip
import utils.IMessagePopCheck
import utils.SoulmateTrack
import utils.TimeUtil
import utils.UserInfoServiceManager

/**
 * Receive interceptor for soulmate messages. Creating it asks for the dynamic config, which is
 * fetched again on later calls until a config holding the qupid section has arrived.
 */
class SoulmateInterceptor : IReceiveInterceptor {

    companion object {
        private const val TAG = "MDIM." + "SoulmateInterceptor" + "soulmate_AI"
        const val DNA_MATCH_STATUS_MATCHING_KEY = "soulmate_is_matching_key"
        /**
         * Unlike the cooldown and close-count keys, these two keys carry no user id, so their
         * values are shared by every account on the device.
         */
        private const val DNA_UPDATE_STATUS_KEY = "soulmate_dna_update_status_key"
        private const val DNA_CHECK_STATUS_KEY = "soulmate_dna_status_check_key"
        /**
         * Page names, compared with the pageName of the resumed track node, on which a match popup
         * may be shown at once; other pages get the banner cached instead.
         */
        private val pageWhiteList = arrayListOf(
            "PageMapFind",
            "PagePrivateLetterList",
            "PageNewsFlow",
            "PageNewsFollow",
            "PageProfileHost",
            "PageHomeAggregate",
            "PagePostDetails",
        )
        /**
         * Set when the match request returns success or a failure with code 0, and cleared only by
         * reset; it is memory-only and does not survive a restart.
         */
        var isRequestMatchSuccess = false
        /**
         * Guard against a second DNA check while one is in flight; both callbacks clear it, and so
         * does reset.
         */
        var isRequestingCheckDNA = false
        /**
         * Guard against duplicate match requests from repeated initSoulmate calls; cleared in both
         * callbacks and by reset.
         */
        var isRequestingMatch = false

        /**
         * Returns 0 when nothing has been stored yet; handleSoulmateChat stores 2 when a DNA
         * update success message arrives.
         */
        fun getDNAStatus(): Int = MMKVHelper.getValue(DNA_UPDATE_STATUS_KEY, 0)
        /**
         * Codes carried by SoulmateAiNotify. handleSoulmateNotify reacts only to SHOW_LOADING (5)
         * and DISMISS_LOADING (6); sendSoulmateNotify sends whatever code its caller gives.
         */
        const val SOULMATE_NOTIFY_ENTER = 1
        const val SOULMATE_NOTIFY_ENTER_WITH_QUESTION = 2
        const val SOULMATE_NOTIFY_ENTER_WITH_USER_INFO = 3
        const val SOULMATE_NOTIFY_EXIT = 4
        const val SOULMATE_NOTIFY_SHOW_LOADING = 5
        const val SOULMATE_NOTIFY_DISMISS_LOADING = 6
        // 单次冷却时间，暗恋匹配接口返回后日志关闭后会设置一个时长的冷却时间，接接口后再请求下一次，这期间不会再请求暗恋匹配
        internal var singleCooldownTime = 10 * 60 * 1000L
        // 最大冷却时间
        internal var maxCooldownTime = 3 * 10 * 60 * 1000L
        // 单次干预时间间隔
        var qupidClickIntervalTime = 5 * 24 * 60 * 60 * 1000L
            private set
        /**
         * The user id is read once, when the companion initializes. onUserInit rebuilds both keys
         * and must run after the user changes, or cooldown data keeps going to the previous user's
         * key.
         */
        private var SOULMATE_COOLDOWN_TIME_KEY = "soulmate_cooldown_time_key" + UserInfoServiceManager.userId
        private var SOULMATE_CLOSE_POP_TIMES_KEY = "soulmate_close_pop_times_key" + UserInfoServiceManager.userId
        /**
         * Becomes true only after a config containing the qupid section is read; while false,
         * requestQupidConfig fetches again.
         */
        var hasInitQupidConfig = false
        /**
         * Key of the qupid section inside the "global" object of the dynamic config.
         */
        const val OBTETO_QUPID_CONFIG = "obteto-qupid-dynamic-global-config"
        /**
         * Match result models keyed by target or chat id, one per target, with a later put
         * replacing the earlier one. saveMatchResultMsgToDB and removeMatchResultMsgToDB drop
         * single entries; reset clears all.
         */
        val cacheResultModels = LinkedHashMap<String, BaseChatModel>()
        /**
         * 添加暗恋匹配结果数据到缓存
         */
        fun addSoulmatePushDataToCache(msgId: String, data: String, targetId: String): Message? {
            // Any exception from parsing, conversion or the DB insert returns null. If the insert
            // is what fails, the model has already been put into the cache.
            try {
                // The raw push payload is passed to the message as UTF-8 bytes.
                val matchMessage = SoulmateMatchMessage(data.toByteArray(Charsets.UTF_8))
                val message = Message.obtain(
                    targetId,
                    Conversation.ConversationType.PRIVATE,
                    matchMessage
                )
                // This object name is what queryFirstSoulmateMsg and the visibility query in
                // notifyMessageReceive filter on, so the stored row can be found later.
                message.objectName = "ZL:SoulmateMatchResult"
                message.senderUserId = targetId
                message.sentTime = System.currentTimeMillis()
                // An empty msgId falls back to a newly generated id, so the cached model always
                // has a uId.
                message.uId = if (TextUtils.isEmpty(msgId)) IMUtils.getMID() else msgId
                message.receivedTime = System.currentTimeMillis()
                val chatModel = MessageConverter.convert(message)
                MDLog.d(
                    TAG,
                    "addSoulmatePushDataToCache msgId = $msgId chatModel = $chatModel message = $message matchMessage = ${matchMessage.toJson()}"
                )
                // Cached before the DB insert; a second push for the same target replaces the
                // earlier model.
                cacheResultModels[targetId] = chatModel
                chatDBHelper.insertChatDBModel(chatModel)
                return message
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

        }

        /**
         * 添加暗恋匹配结果到缓存
         */
        fun addSoulmatePushDataToCache(targetId: String, chatModel: BaseChatModel) {
            // Caches an already converted model only; unlike the other overload, it writes nothing
            // to the DB.
            cacheResultModels[targetId] = chatModel
        }

        /**
         * Adapts canShowPopInPage's Int result to a Boolean. Only 1 (show now) gives true; both 0
         * (drop) and 2 (cache) give false. It is passed to every popup banner built in
         * createPopBanner.
         */
        val onPageLimit = object : OnPageLimit {
            override fun canShowInCurrentPage(message: Message?, callBack: (Boolean) -> Unit) {
                MDLog.ds(TAG, "canShowInCurrentPage message = ${message?.uId}")
                canShowPopInPage(message) { action ->
                    callBack(action == 1)
                }
            }
        }

        /**
         * Reconciles the local match message for chatWithId with the server profile and reports
         * through callback. With the default ignoreExpireTime = true, the profile request is
         * always made. With false, a stored, unexpired message ends the call at once with a null
         * result and no network use. Each normal path ends in one onCheckSuccess: an updated
         * message (refreshUI true), a deleted one (isExpired true), a newly saved one, or null. A
         * failure or a missing profile gives the same null result as "nothing found". A malformed
         * matchResult throws inside the response callback, and then no callback is made.
         */
        fun checkIfMatchMessageInDb(
            chatWithId: String,
            ignoreExpireTime: Boolean = true,
            callback: SoulmateCheckListener,
            matchResult: String = ""
        ) {
            // Declared with var so the response handler can re-query and replace both values.
            var (firstSoulmateMsg, soulmateMsg) = queryFirstSoulmateMsg(chatWithId)
            // 没有匹配消息时视为已过期
            val expired = soulmateMsg?.isExpired ?: true
            MDLog.d(
                TAG,
                "checkIfMatchMessageInDb chatWithId = $chatWithId expiredTime ${
                    TimeUtil.simpleFormatDateByTime(
                        (soulmateMsg?.expiryTime ?: 0) * 1000
                    )
                } firstSoulmateMsg = $firstSoulmateMsg isExpired = $expired ignoreExpireTime = $ignoreExpireTime"
            )
            // A missing or expired message, or ignoreExpireTime, sends the profile request.
            if (firstSoulmateMsg == null || expired || ignoreExpireTime) {
                // 获取暗恋配置列表的档案，并与本地消息对比，判断本地消息是否更新
                val map: HashMap<String, Any> = HashMap()
                // One user id per request; from_source is a fixed value.
                map["user_ids"] = chatWithId
                map["from_source"] = 1
                NetworkManager.getSoulmateProfile(map, object : BaseObserver<SoulmateProfileListModel?>() {
                    override fun onFailure(
                        code: Int,
                        reason: String?,
                        msg: String?
                    ) {
                        super.onFailure(code, reason, msg)
                        // Failure is reported as an empty, non-expired result, the same outcome as
                        // no profile found.
                        callback.onCheckSuccess(null, refreshUI = false, isExpired = false)
                        MDLog.d(
                            TAG,
                            "checkIfMatchMessageInDb fail code = $code reason = $reason msg = $msg"
                        )
                    }

                    override fun onSuccess(result: BaseResponseEntity<SoulmateProfileListModel?>?) {
                        super.onSuccess(result)
                        val profileList = result?.result
                        // 本地没有匹配消息时重新查询
                        if (firstSoulmateMsg == null) {
                            // Queried again because a match message may have been stored while the
                            // request was in flight; it then takes the update path below.
                            val pair = queryFirstSoulmateMsg(chatWithId)
                            firstSoulmateMsg = pair.first
                            soulmateMsg = pair.second
                        }
                        // Only the profile whose userId equals chatWithId is used; with none,
                        // control falls to the null callback after this block.
                        profileList?.profiles?.find { it.userId == chatWithId } ?.let { profile ->
                            MDLog.i(
                                TAG,
                                "checkIfMatchMessageInDb found profile for $chatWithId,firstSoulmateMsg is null = ${firstSoulmateMsg == null} soulmateMsg is null ${soulmateMsg == null} soulmateMsg?.isValid = ${soulmateMsg?.hasExtraContent()} hasValidTagsAndImages = ${profile.hasValidTagsAndImages()} images = ${profile.userImages?.size} expiredTime = ${TimeUtil.simpleFormatDateByTime(profileList.expiryTime * 1000 )} tags = ${profile.userTags?.size}"
                            )
                            val firstOrNull = firstSoulmateMsg
                            // Stored message exists: update it in place from the profile and the
                            // list's expiry time.
                            if (firstOrNull != null && soulmateMsg != null) {
                                soulmateMsg?.updateFromMatchUser(profile, profileList.expiryTime)
                                soulmateMsg?.let {
                                    // hasExtraContent after the update decides whether to keep the
                                    // stored message or delete it.
                                    if (it.hasExtraContent()) {
                                        if (matchResult.isNotEmpty()) {
                                            // matchResult is Base64 of compressed JSON: decoded,
                                            // unzipped, then match_detail and match_result
                                            // (default 0) are read from its "result" object. A
                                            // missing "result" object leaves matchDetail null and
                                            // matchResult 0.
                                            val bytes = Base64.decode(matchResult, Base64.DEFAULT)
                                            val unZipJson = unZip(bytes)
                                            val jsonObject = JSONObject(unZipJson)
                                            val resultJson = jsonObject.optJSONObject("result")
                                            it.matchDetail = resultJson?.optString("match_detail")
                                            it.matchResult = resultJson?.optInt("match_result", 0) ?: 0
                                        }
                                        // Writes the updated content back to the stored row,
                                        // identified by conversation and msgid.
                                        IMManagerNew.instance.updateBody(
                                            it,
                                            firstOrNull.chatWithId,
                                            Conversation.ConversationType.PRIVATE,
                                            firstOrNull.msgid
                                        )
                                        // The stored model is converted and given the updated
                                        // content, so the caller receives what was just written.
                                        val message = MessageConverter.convert(firstOrNull)
                                        message.content = it
                                        callback.onCheckSuccess(
                                            message,
                                            refreshUI = true,
                                            isExpired = false
                                        )
                                    } else {
                                        // Stored message with no extra content left: remove it and
                                        // report it as expired.
                                        val deleteMsg = MessageConverter.convert(firstOrNull)
                                        IMManagerNew.instance.deleteChatModelByMessage(deleteMsg)
                                        callback.onCheckSuccess(
                                            deleteMsg,
                                            refreshUI = false,
                                            isExpired = true
                                        )
                                    }
                                }

                            } else {
                                // 档案标签和图片有效时才生成匹配消息
                                if (profile.hasValidTagsAndImages()) {
                                    // The first row of this query anchors the timestamps of the
                                    // new match message.
                                    val chatModel = chatDBHelper.queryChatDBModelsByOrder(chatWithId, 0, false, 0, 1, 0, mutableListOf())?.firstOrNull()
                                    val cacheMatchMessage = SoulmateMatchMessage().also {
                                        it.updateFromMatchUser(
                                            profile,
                                            profileList.expiryTime
                                        )
                                    }
                                    val message = Message.obtain(
                                        chatWithId,
                                        Conversation.ConversationType.PRIVATE,
                                        cacheMatchMessage
                                    )
                                    if (matchResult.isNotEmpty()) {
                                        val bytes = Base64.decode(matchResult, Base64.DEFAULT)
                                        val unZipJson = unZip(bytes)
                                        val jsonObject = JSONObject(unZipJson)
                                        val resultJson = jsonObject.optJSONObject("result")
                                        cacheMatchMessage.matchDetail = resultJson?.optString("match_detail")
                                        cacheMatchMessage.matchResult = resultJson?.optInt("match_result", 0) ?: 0
                                    }
                                    message.objectName = "ZL:SoulmateMatchResult"
                                    if (chatModel != null) {
                                        // One millisecond before the anchor row, so the match
                                        // message sorts just ahead of it. Example: anchor
                                        // receiveTime 1,000,000 gives 999,999.
                                        message.receivedTime = chatModel.receiveTime - 1
                                        message.sentTime = chatModel.sendTime - 1
                                    } else {
                                        // With no row, both times are set one hour (3,600,000 ms)
                                        // before now.
                                        message.receivedTime = System.currentTimeMillis() - 1000 * 60 * 60
                                        message.sentTime = System.currentTimeMillis() - 1000 * 60 * 60
                                    }
                                    // The new message is saved and reported with refreshUI false.
                                    IMManagerNew.instance.saveMessageToDB(message)
                                    callback.onCheckSuccess(message, refreshUI = false, isExpired = false)
                                    MDLog.d(
                                        TAG,
                                        "checkIfMatchMessageInDb found profile for $chatWithId,expiryTime = ${TimeUtil.simpleFormatDateByTime(profileList.expiryTime * 1000 )} hasValidTagsAndImages = true message = ${message.toJson()}"
                                    )
                                } else {
                                    // A profile without valid tags and images produces no message.
                                    callback.onCheckSuccess(null, refreshUI = false, isExpired = false)
                                    MDLog.d(
                                        TAG,
                                        "checkIfMatchMessageInDb not found profile for $chatWithId, hasValidTagsAndImages = false"
                                    )
                                }
                            }
                            // Returns so that the "not found" callback below does not run as well.
                            return
                        }
                        callback.onCheckSuccess(null, refreshUI = false, isExpired = false)
                        MDLog.d(TAG, "checkIfMatchMessageInDb not found profile for $chatWithId")
                    }
                })
            } else {
                // A fresh message exists and expiry is not ignored, so nothing is requested and
                // the result is null.
                callback.onCheckSuccess(null, refreshUI = false, isExpired = false)
            }
        }

        fun getClosePopCountTime(): Long {
            // Close count times singleCooldownTime, with the count taken as at least 1. With the
            // 10-minute default, a count of 0 gives 600,000 ms and a count of 4 gives 2,400,000
            // ms, which modifyCooldownTime then caps at maxCooldownTime.
            return MMKVHelper.getValue<Int>(SOULMATE_CLOSE_POP_TIMES_KEY, 0).coerceAtLeast(1) * singleCooldownTime
        }

        /**
         * Action 0 (popup clicked) resets the close count. Any other value counts as one more
         * close and lengthens the next cooldown.
         */
        fun soulmatePopAction(action: Int) {
            MDLog.i(TAG, "soulmatePopAction action = $action")
            when (action) {
                //点击行为重置关闭次数
                0 -> {
                    clearClosePopTimes()
                }
                //点击直接关闭
                else -> {
                    increaseClosePopTimes()
                }
            }
        }

        /**
         * Text view of the capped cooldown in whole minutes plus the stored deadline. Example:
         * count 2 and a 10-minute single cooldown give 1,200,000 / 60,000 = 20 min.
         */
        fun coolDownTime(): String {
            return "${getClosePopCountTime().coerceAtMost(maxCooldownTime)/60000} min\n${TimeUtil.simpleFormatDateByTime(MMKVHelper.getValue(SOULMATE_COOLDOWN_TIME_KEY, 0L))}"
        }

        /**
         * Returns a new Message converted from the cached model; the cache entry stays in place.
         */
        fun getCacheMatchMessage(targetId: String): Message? {
            val matchMessage = cacheResultModels[targetId]
            return if (matchMessage != null) {
                 MessageConverter.convert(matchMessage)
            } else null
        }

        /**
         * Starts two independent requests: a one-time DNA check, and a match request gated by
         * cooldown. It does nothing when the user is not logged in.
         */
        fun initSoulmate() {
            if (!UserInfoServiceManager.isLogin()) return
            val checkDNA = isCheckDNA()
            val shouldNotRequestMatch = isWithinCooldownTime()
            MDLog.d(TAG, "initSoulmate isCheckDNA = ${isCheckDNA()} isWithinCooldownTime = $shouldNotRequestMatch isRequestingMatch $isRequestingMatch")
            // The DNA check runs until DNA_CHECK_STATUS_KEY is stored as true. That flag persists,
            // so once a check has succeeded it is not repeated.
            if (!checkDNA) {
                if (isRequestingCheckDNA) return
                isRequestingCheckDNA = true
                NetworkManager.checkUserDna(mapOf("userId" to UserInfoServiceManager.userId), object : BaseObserver<JSONObject?>(){
                    override fun onSuccess(result: JSONObject?) {
                        super.onSuccess(result)
                        MDLog.d(TAG, "initSoulmate checkUserDNAInfo result = $result")
                        isRequestingCheckDNA = false
                        updateDNACheckStatus(true)
                    }

                    override fun onFailure(code: Int, reason: String?, msg: String?) {
                        super.onFailure(code, reason, msg)
                        isRequestingCheckDNA = false
                        // A failure callback with code 0 is handled like success here. It stores
                        // the DNA check flag and also sets isRequestMatchSuccess.
                        if (code == 0) {
                            MDLog.d(TAG, "initSoulmate checkUserDNAInfo success")
                            isRequestMatchSuccess = true
                            updateDNACheckStatus(true)
                        }
                    }
                })
            }
            // A match request needs all three: outside the cooldown, none already in flight, and
            // the IM connection logged in.
            if (!shouldNotRequestMatch && !isRequestingMatch && IMLoginImpl.isIMLogin) {
                isRequestingMatch = true
                // Started before the match request so that config-based cooldown values may be
                // loaded. The config arrives asynchronously, so the response uses whatever values
                // are set by then.
                requestQupidConfig()
                NetworkManager.getSoulmateMatch(mapOf("op" to 1), object : BaseObserver<SoulmateMatchTimesModel>(){
                    override fun onSuccess(result: SoulmateMatchTimesModel?) {
                        super.onSuccess(result)
                        MDLog.d(TAG, "initSoulmate requestSoulmateMatch result = $result")
                        isRequestingMatch = false
                        isRequestMatchSuccess = true
                        // A successful match starts the next cooldown: now + max(closeCount, 1) ×
                        // single, capped at max. With the defaults and a count of 0, that is now +
                        // 10 minutes.
                        modifyCooldownTime(
                            getClosePopCountTime(),
                            "match_interface_success"
                        )
                    }

                    override fun onFailure(code: Int, reason: String?, msg: String?) {
                        super.onFailure(code, reason, msg)
                        isRequestingMatch = false
                        // Code 0 on the failure path is again treated as success and starts the
                        // same cooldown; any other code leaves the cooldown unchanged.
                        if (code == 0) {
                            MDLog.d(TAG, "initSoulmate requestSoulmateMatch success")
                            isRequestMatchSuccess = true
                            modifyCooldownTime(
                                getClosePopCountTime(),
                                "match_interface_success"
                            )
                        }
                    }
                })
            }
        }

        private fun isCheckDNA(): Boolean {
            return MMKVHelper.getValue(DNA_CHECK_STATUS_KEY, false)
        }

        /**
         * Messages with op 2 are never tracked. Callers pass errorType 1 (page rejected), 3
         * (conversation already exists), 4 (app in background) and 6 (banner timed out).
         */
        fun loadError(content: SoulmateMatchMessage, msgId: String, errorType: Int) {
            if (content.op != 2) {
                SoulmateTrack.loadError(content.uid, content.op, msgId, errorType.toString())
            }
        }

        /**
         * Clears only in-memory state; MMKV cooldown, close-count and DNA values stay.
         */
        fun logout() {
            MDLog.d(TAG, "logout soulmate interceptor")
            reset()
        }

        /**
         * 静默时间
         */
        fun modifyCooldownTime(increaseTime: Long, source: String) {
            //延迟时间不应该超过最大值
            val cooldownTime = System.currentTimeMillis() + increaseTime.coerceAtMost(maxCooldownTime)
            // The deadline is overwritten rather than extended, so a shorter increase can move it
            // earlier. Example: an increase of 40 minutes with a 30-minute max stores now + 30
            // minutes.
            MDLog.i(TAG, "modifyCooldownTime cooldownTime = ${TimeUtil.simpleFormatDateByTime(cooldownTime)} source = $source")
            MMKVHelper.putValue(SOULMATE_COOLDOWN_TIME_KEY, cooldownTime)
        }

        fun onImLoginSuccess() {
            MDLog.d(TAG, "onImLoginSuccess request soulmate")
            // 调用暗恋匹配接口
            initSoulmate()
        }

        /**
         * Rebuilds the per-user MMKV keys for the current userId. Call it before any cooldown read
         * or write for the new user.
         */
        fun onUserInit() {
            SOULMATE_COOLDOWN_TIME_KEY = "soulmate_cooldown_time_key" + UserInfoServiceManager.userId
            SOULMATE_CLOSE_POP_TIMES_KEY = "soulmate_close_pop_times_key" + UserInfoServiceManager.userId
            MDLog.d(TAG, "onUserInit SOULMATE_COOLDOWN_TIME_KEY = $SOULMATE_COOLDOWN_TIME_KEY SOULMATE_CLOSE_POP_TIMES_KEY = $SOULMATE_CLOSE_POP_TIMES_KEY")
        }

        /**
         * 查询第一条暗恋匹配消息
         */
        fun queryFirstSoulmateMsg(chatWithId: String): Pair<BaseChatModel?, SoulmateMatchMessage?> {
            // Reads one stored row of this conversation, limited to the match result message name.
            val list = chatDBHelper.queryChatDBModels(
                chatWithId,
                0,
                1,
                0,
                listOf("ZL:SoulmateMatchResult")
            )
            val firstSoulmateChatModel = list?.firstOrNull()
            val firstSoulmateMsg = firstSoulmateChatModel?.let {
                // The stored content is cast to SoulmateMatchMessage; a row of another content
                // type throws ClassCastException here.
                MessageConverter.convertToMessageContent(firstSoulmateChatModel.mType, firstSoulmateChatModel.getmFormat(), firstSoulmateChatModel.message, null, null, null) as SoulmateMatchMessage
            }
            return firstSoulmateChatModel to firstSoulmateMsg
        }

        /**
         * Drops only the cached model; no database row is touched.
         */
        fun removeMatchResultMsgToDB(chatWithId: String) {
            cacheResultModels.remove(chatWithId)
        }

        /**
         * The scene is used only for the log label; only msgId is sent to the server.
         */
        fun reportSoulmateMatchHasRead(msgId: String, scene: Int) {

            val description = reportHasReadScene(scene)
            MDLog.d(TAG, "reportSoulmateMatchHasRead msgId = $msgId scene = $description")
            val map: HashMap<String, Any> = HashMap()
            map["msgId"] = msgId
            NetworkManager.markSoulmateMatchRead(map, object : BaseObserver<JSONObject?>(){
                override fun onSuccess(result: JSONObject?) {
                    super.onSuccess(result)
                    MDLog.d(TAG, "reportSoulmateMatchHasRead result = $result")
                }
                override fun onFailure(code: Int, reason: String?, msg: String?) {
                    super.onFailure(code, reason, msg)
                    MDLog.d(TAG, "reportSoulmateMatchHasRead fail code = $code reason = $reason msg = $msg")
                }
            })
        }

        /**
         * Reads global.obteto-qupid-dynamic-global-config. A missing section leaves every value as
         * it is and hasInitQupidConfig false. Missing fields fall back: single to 10 minutes, max
         * to 3 × the new single (300,000 gives 900,000), and the click interval to optLong's 0.
         */
        fun requestQupidConfig() {
            if (hasInitQupidConfig) return
            DynamicConfigManager.getDynamicConfig("obteto-native-dynamic-global-configid", false, object : IDynamicConfig {
                override fun onCallback(config: JSONObject) {
                    val obtetoQupidConfig = config.optJSONObject("global")?.let {
                        it.optJSONObject(OBTETO_QUPID_CONFIG)
                    }
                    MDLog.d(TAG, "getDynamicConfig config = $obtetoQupidConfig")
                    if (obtetoQupidConfig != null){
                        hasInitQupidConfig = true
                        singleCooldownTime = obtetoQupidConfig.optLong("qupidSingleCooldownTime", 10 * 60 * 1000L)
                        maxCooldownTime = obtetoQupidConfig.optLong("qupidMaxCooldownTime", 3 * singleCooldownTime)
                        qupidClickIntervalTime = obtetoQupidConfig.optLong("qupidClickIntervalConfig")
                    }
                }
            })
        }

        /**
         * Clears flags and the cache only; persisted values are kept.
         */
        fun reset() {
            isRequestingCheckDNA = false
            isRequestingMatch = false
            isRequestMatchSuccess = false
            cacheResultModels.clear()
        }

        /**
         * Takes the cached model out of the cache even when no stored row matches it. If the
         * stored row's content is a successful match, the row is made visible (0) and marked read.
         */
        fun saveMatchResultMsgToDB(chatWithId: String) {
            val baseChatModel = cacheResultModels.remove(chatWithId)
            if (baseChatModel != null) {
                val dbChatModel =
                    chatDBHelper.queryChatDBModelIgnoreVisibility(chatWithId, baseChatModel.chatType, baseChatModel.msgid)
                MDLog.d(TAG, "saveMatchResultMsgToDB try save chatWithId = ${baseChatModel.msgid}")
                if (dbChatModel != null) {
                    // 仅处理匹配成功的暗恋消息
                    val dbMessage = MessageConverter.convert(dbChatModel)
                    val dbSoulmateMsg = dbMessage.content
                    if (dbSoulmateMsg is SoulmateMatchMessage && dbSoulmateMsg.isMatchSuccess) {
                        dbChatModel.msgVisibility = 0
                        dbChatModel.readFlag = 1
                        chatDBHelper.updateChatDBModel(dbChatModel)
                        MDLog.d(TAG, "saveMatchResultMsgToDB chatWithId = $dbChatModel")
                    }
                }
            }
        }

        /**
         * Wraps code and data (null becomes "") in a SoulmateAiNotify and sends it as message type
         * 18, the type that notifyMessageReceive routes to handleSoulmateNotify.
         */
        fun sendSoulmateNotify(code: Int, data: String? = null) {
            val soulmateNotify = ObtetoImBody.SoulmateAiNotify.newBuilder()
                .setCode(code)
                .setData(data ?: "")
                .build()
            IMManagerNew.instance.sendMessage(
                1005,
                18,
                0,
                soulmateNotify.toByteString(),
                "8krolRjjgqOHW5c",
                0,
                1,
                true
            )
            MDLog.d(TAG, "sendSoulmateNotify code = $code data = $data")
        }

        /**
         * 重置关闭次数并设置单次冷却时间
         */
        private fun clearClosePopTimes() {
            // 重置关闭日志次数
            MMKVHelper.putValue(SOULMATE_CLOSE_POP_TIMES_KEY, 0)
            // Even a click starts one single cooldown, 10 minutes with the defaults.
            modifyCooldownTime(singleCooldownTime, "clear_close_pop_times")
        }

        /**
         * 最高几次就增加冷却时间几次
         */
        private fun increaseClosePopTimes() {
            // The stored count grows without a limit, but the multiplier is capped at 3. Example:
            // a 5th close gives 3 × 10 minutes. The cooldown is set before the new count is saved.
            val times = MMKVHelper.getValue<Int>(SOULMATE_CLOSE_POP_TIMES_KEY, 0) + 1
            MDLog.d(TAG, "increaseClosePopTimes count = $times key = $SOULMATE_CLOSE_POP_TIMES_KEY")
            // 增加冷却时间跟关闭日志次数有关,最多为3次
            modifyCooldownTime(times.coerceAtMost(3) * singleCooldownTime, "increase_close_pop_times")
            MMKVHelper.putValue(SOULMATE_CLOSE_POP_TIMES_KEY, times)
        }

        fun updateDNACheckStatus(status: Boolean) {
            MMKVHelper.putValue(DNA_CHECK_STATUS_KEY, status)
        }

        fun updateDNAStatus(status: Int) {
            MMKVHelper.putValue(DNA_UPDATE_STATUS_KEY, status)
        }

        /**
         * 是否在冷却时间内
         */
        private fun isWithinCooldownTime(): Boolean {
            //取用本地时间，不跟随系统时区更改
            val cooldownTime = MMKVHelper.getValue<Long>(SOULMATE_COOLDOWN_TIME_KEY, 0L)
            // Zero means no deadline has been stored yet, so there is no cooldown.
            if (cooldownTime == 0L) return false
            MDLog.d(TAG, "isWithinCooldownTime cooldownTime = ${TimeUtil.simpleFormatDateByTime(cooldownTime)}")
            // Compared against wall-clock milliseconds, so changing the device clock shifts the
            // end of the cooldown.
            return cooldownTime > System.currentTimeMillis()
        }

        /**
         * 上报暗恋匹配用户在线状态
         */
        fun updateOnlineStatus(target: String, status: Int, timestamp: Long) {
            // Posts a single {user_id, status, timestamp} entry under online_status_list, with no
            // result callback.
            val userArray = JSONArray()
            val onlineStatus = JSONObject()
            onlineStatus.put("user_id", target)
            onlineStatus.put("status", status)
            onlineStatus.put("timestamp", timestamp)
            userArray.put(onlineStatus)
            if (userArray.length() > 0) {
                val params = JSONObject()
                params.put("online_status_list", userArray)
                UserOnlineStatusService.postAction(params, null)
            }
        }

        /**
         * 在白名单 且 当前页面resume
         */
        private fun inWhiteList(): Boolean {
            // True only when the resumed page name is on the whitelist, its container is resumed,
            // and the container allows showing. A container that is not an IMessagePopCheck counts
            // as allowing. Registers the container's show listener as a side effect.
            val resumeTrackNode = PageTrackHelper.findResumeTrackNode()
            val isContainerShowing = resumeTrackNode?.isContainerResume() ?: false
            val container = resumeTrackNode?.mContainer
            val containerCanShow = (container as? IMessagePopCheck) ?.canShow() ?: true
            (container as? IMessagePopCheck) ?.setShowListener { GlobalBannerManager.instance.onUnittStatueChange(it) }
            val canShowLocalPage = pageWhiteList.contains(resumeTrackNode?.pageName) && isContainerShowing && containerCanShow
            return canShowLocalPage
        }

        /**
         * 是否能够在当前页面展示悬浮窗
         */
        fun canShowPopInPage(
            message: Message?,
            callback: (Int) -> Unit
        ) {
            // Result codes: 1 shows the popup now, 2 caches the banner for later, 0 drops it. A
            // user who is not logged in always gets 0.
            if (!UserInfoServiceManager.isLogin()) {
                callback.invoke(0)
                return
            }
            // A null message gives null content; non-null content of another type throws here.
            val matchContent = message?.content as SoulmateMatchMessage?
            val resumeTrackNode = PageTrackHelper.findResumeTrackNode()
            (resumeTrackNode?.mContainer as? IMessagePopCheck)?.setShowListener { GlobalBannerManager.instance.onUnittStatueChange(it) }
            val resumePage = resumeTrackNode?.pageName
            val canShowLocalPage = inWhiteList()
            val inQupidChat = resumePage == "PageQupidChat"
            val msgId = message?.uId ?: ""
            // 浮窗干预的消息是暗恋匹配中，并且在暗恋聊天窗口中，直接上报并return
            if (inQupidChat && matchContent?.op == 2){
                loadError(matchContent, msgId, 1)
                callback.invoke(0)
                return
            }
            MDLog.ds(
                TAG,
                "canShowPopInPage resumePage = $resumePage, canShowLocalPage = $canShowLocalPage"
            )
            // When there is no top activity, the callback is not invoked, so no show, cache or
            // drop decision is made.
            val topActivity = AppLifecycleService.instance.topActivity
            if (topActivity != null) {
                // On the profile detail screen the popup is never shown at once; it is tracked and
                // cached (2).
                if (topActivity is ProfileDetailActivity) {
                    MDLog.d(TAG, "canShowPopInPage ProfileDetailActivity not show")
                    if (matchContent != null) {
                        loadError(matchContent, msgId, 1)
                    }
                    callback.invoke(2)
                } else {
                    if (canShowLocalPage) {
                        // 可以展示，直接展示浮窗
                        callback.invoke(1)
                    } else {
                        if (matchContent != null) {
                            loadError(matchContent, msgId, 1)
                        }
                        MDLog.d(TAG, "canShowPopInPage canShowLocalPage = $canShowLocalPage")
                        // 本地页面不可以展示，加入到缓存
                        callback.invoke(2)
                    }
                }
            }
        }

        /**
         * Log labels for reportSoulmateMatchHasRead; scene 2 comes from handleSoulmateChat when a
         * conversation already exists.
         */
        private fun reportHasReadScene(scene: Int): String = when (scene) {
            0 -> "display_conversation_by_push"
            1 -> "soulmate_pop_show"
            2 -> "soulmate_match_msg_ignore_conversation_in_db"
            else -> "unknown"
        }

    }

    init {
        requestQupidConfig()
    }

    /**
     * Message type 18 goes to the notify handler. Type 17 with biz type 2 ends the loading state
     * for the replied message id. Every message then goes through handleSoulmateChat, and biz type
     * 4 also makes the stored match message visible again.
     */
    override fun notifyMessageReceive(chatModel: BaseChatModel, message: Message) {
        when (chatModel.mType) {
            18 -> {
                handleSoulmateNotify(chatModel, message)
            }

            17 -> {
                if (chatModel.extMessage.obtetoBizType == 2) {
                    // parseFrom throws on malformed biz data, which stops the rest of this method.
                    val repliedMsgInfo =
                        ObtetoImExt.SoulmateAiRepliedMsgInfo.parseFrom(chatModel.extMessage.obtetoBizData)
                    MDLog.d(TAG, "handleSoulmateAiRepliedMsgInfo = $repliedMsgInfo")
                    EventBus.getDefault().post(
                        LoadingMessageEvent(
                            false,
                            repliedMsgInfo.msgId
                        )
                    )
                }
            }
        }
        handleSoulmateChat(chatModel, message)
        // obtetoBizType为4时，取消隐藏暗恋匹配消息
        if ((chatModel.extMessage.obtetoBizType == 4)) {
            // Takes the first stored match result row of this conversation and sets its visibility
            // to 0.
            val chatModels = chatDBHelper.queryChatDBModels(
                chatModel.chatWithId,
                1,
                1,
                0,
                arrayListOf("ZL:SoulmateMatchResult")
            )
            chatModels?.firstOrNull() ?.also {
                it.msgVisibility = 0
                chatDBHelper.updateChatDBModel(it)
                MDLog.d(
                    TAG,
                    "notifyMessageReceive update soulmate match msg msgVisibility msgId = ${it.msgid}"
                )
            } ?: MDLog.d(TAG, "notifyMessageReceive did not find soulmate match msg")
        }
    }

    private fun handleSoulmateChat(
        chatModel: BaseChatModel,
        message: Message
    ) {
        val soulmateChatMessage = message.content
        // Branches on object name: match results and DNA update notices; any other name does
        // nothing.
        if (message.objectName == "ZL:SoulmateMatchResult") {
            val content = soulmateChatMessage as SoulmateMatchMessage
            MDLog.d(
                TAG,
                "handleSoulmateMatchMessage chatModel = ${chatModel.msgid} sid = ${chatModel.sid} content = ${
                    GsonUtil.gson.toJson(content)
                }"
            )
            // The match event for op 2 is posted before any filtering, so it also fires for the
            // fixed sender below.
            if (content.op == 2) {
                EventBus.getDefault()
                    .post(SoulmateMatchEvent(isSuccess = content.isMatchSuccess, code = content.code))
            }
            // Match results whose sender is the fixed id, the same id used for the copies written
            // by saveMatchMsgToSoulmateConversation, stop after the event.
            if (chatModel.sid == "8krolRjjgqOHW5c") {
                return
            }
            if (content.isMatchSuccess) {
                // When a conversation with the matched user already exists, no popup is shown. Its
                // notification is disabled, it is reported as read with scene 2, it is tracked
                // with error 3, and it is not cached.
                val chatListModel = chatDBHelper.quertyChatListModel(content.uid, 0)
                if (chatListModel != null) {
                    MDLog.d(
                        TAG,
                        "handleSoulmateChat do not handle content because has conversation in db"
                    )
                    message.messageConfig?.isDisableNotification = true
                    reportSoulmateMatchHasRead(
                        chatModel.msgid,
                        2
                    )
                    loadError(content, message.uId, 3)
                    return
                }
                // Cached first, then the popup decision, the online-status report and the copy
                // into the fixed conversation, in that order.
                cacheResultModels[chatModel.chatWithId] = chatModel
                showSoulmateMatchPop(chatModel, content, message)
                updateOnlineStatus(
                    chatModel.chatWithId,
                    content.onlineStatus.status,
                    content.onlineStatus.timestamp
                )
                saveMatchMsgToSoulmateConversation(chatModel, message)
            }
        } else if (message.objectName == "ZL:DnaUpdateSuccess") {
            // dna更新成功消息
            updateDNAStatus(2)
            EventBus.getDefault()
                .post(SoulmateDNAUpdateEvent(2))
        }
    }

    /**
     * Only SoulmateAiNotify bodies are read, and only the show-loading and dismiss-loading codes
     * act. Dismissing takes the target msgId from the ext biz data, not from this message.
     */
    private fun handleSoulmateNotify(chatModel: BaseChatModel, message: Message) {
        val notify = chatModel.message
        if (notify is ObtetoImBody.SoulmateAiNotify) {
            val msgId = chatModel.msgid
            MDLog.d(TAG, "handleSoulmateNotify notify = $notify msgId = $msgId")
            when (notify.code) {
                SOULMATE_NOTIFY_SHOW_LOADING -> {
                    EventBus.getDefault().post(
                        LoadingMessageEvent(
                            true, chatModel.msgid
                        )
                    )
                }

                SOULMATE_NOTIFY_DISMISS_LOADING -> {
                    val repliedMsgInfo =
                        ObtetoImExt.SoulmateAiRepliedMsgInfo.parseFrom(chatModel.extMessage.obtetoBizData)
                    MDLog.d(TAG, "handleSoulmateNotify = $repliedMsgInfo")
                    EventBus.getDefault().post(
                        LoadingMessageEvent(
                            false, repliedMsgInfo.msgId
                        )
                    )
                }
            }
        }
    }

    /**
     * 匹配中（op == 2）的暗恋消息，或msgid以":1"结尾的消息
     */
    private fun isSoulmateSelfMatchMessage(
        chatModel: BaseChatModel,
        message: Message
    ): Boolean {
        val messageContent = message.content
        return if (messageContent is SoulmateMatchMessage) {
            messageContent.op == 2
        } else {
            // For content that is not a match message, the msgid suffix ":1" alone decides.
            chatModel.msgid.endsWith(":1")
        }
    }

    private fun checkIfCanShowNotifyPop(
        chatModel: BaseChatModel,
        soulmateChatMessage: SoulmateMatchMessage,
        message: Message,
        callback: (Int) -> Unit
    ) {
        // Checked in order and the first hit wins. Anything other than a match result, the app in
        // background (tracked as 4), an offline message, one sent by the current user, or a self
        // match message gets 0. Only the rest go to the page check.
        when {
            message.objectName != "ZL:SoulmateMatchResult" -> {
                callback.invoke(0)
                return
            }

            AppLifecycleService.instance.isAppBackground -> {
                loadError(soulmateChatMessage, message.uId, 4)
                callback.invoke(0)
                return
            }

            chatModel.isOffline || chatModel.sid == UserInfoServiceManager.userId -> {
                //离线消息不展示浮窗
                callback.invoke(0)
                return
            }

            isSoulmateSelfMatchMessage(chatModel, message) -> {
                callback.invoke(0)
                return
            }

            else -> canShowPopInPage(message, callback)
        }
    }


    /**
     * Synchronized on this interceptor; the banner is built inside the lambda that bannerManager
     * runs.
     */
    @Synchronized
    private fun showNotifyPop(
        chatModel: BaseChatModel,
        message: Message
    ) {
        bannerManager.showBanner {
            createPopBanner(message)
        }
    }

    private fun createPopBanner(message: Message): BannerBean {
        // Content must be a SoulmateMatchMessage, or this cast throws.
        val soulmateChatMessage = message.content as SoulmateMatchMessage
        val resumeTrackNode = PageTrackHelper.findResumeTrackNode()
        val beanFactory = bannerManager.beanFactory
        // Nickname cut with truncateSubString(16); the online flag is status == 1. The raw status,
        // timestamp, op and message id are passed on as well.
        val soulmatePopBanner = beanFactory.createSoulmatePopBanner(
            message.targetId,//conversation type  user id
            soulmateChatMessage.userAvatar,
            soulmateChatMessage.avatarPose,
            soulmateChatMessage.nickName.truncateSubString(16),
            soulmateChatMessage.onlineStatus.status == 1,
            soulmateChatMessage.matchBrief,
            onPageLimit,
            resumeTrackNode?.pageName ?: "",
            soulmateChatMessage.op,
            soulmateChatMessage.onlineStatus.status,
            soulmateChatMessage.onlineStatus.timestamp,
            message.uId,
            soulmateChatMessage.greeting?.getStrRes()
        )
        soulmatePopBanner.popShowTime = 10 * 1000L
        // Absolute dismiss time: now plus the 10,000 ms show time.
        soulmatePopBanner.dismissTime = System.currentTimeMillis() + soulmatePopBanner.popShowTime
        // Always cacheable with weight 1. It is kept 10 s when isNotProdEnv("prod") is true and
        // 300,000 ms otherwise. A timeout is tracked as error 6.
        soulmatePopBanner.cacheStrategy = object : BaseBannerCacheStrategy() {
            override fun addToCache(): Boolean {
                return true
            }

            override fun cacheTime(): Long {
                return if (isNotProdEnv("prod")) {
                    10 * 1000L
                } else
                    5 * 60 * 1000L
            }

            override fun sortWeight(): Int {
                return 1
            }

            override fun trackOnTimeout() {
                loadError(soulmateChatMessage, message.uId, 6)
            }
        }
        return soulmatePopBanner
    }

    private fun showSoulmateMatchPop(
        chatModel: BaseChatModel,
        soulmateChatMessage: SoulmateMatchMessage,
        message: Message
    ) {
        // Dispatches on the page decision: 1 shows the banner now, 2 builds a new banner and
        // caches it, any other value only logs.
        checkIfCanShowNotifyPop(chatModel, soulmateChatMessage, message) {
            when (it) {
                1 -> {
                    MDLog.ds(
                        TAG,
                        "notifyMessageReceive prepare to showFloattingPop message = ${message.uId}"
                    )
                    showNotifyPop(chatModel, message)
                }
                2 -> {
                    MDLog.ds(
                        TAG,
                        "notifyMessageReceive can not showFloattingPop in black list message = ${message.uId} add to cache"
                    )
                    bannerManager.addBannerToCache(createPopBanner(message))
                }
                else -> {
                    LogUtils.d(
                        TAG,
                        "notifyMessageReceive can not showFloattingPop message = ${message.uId}"
                    )
                }
            }
        }

    }

    private fun saveMatchMsgToSoulmateConversation(
        chatModel: BaseChatModel,
        message: Message
    ) {
        // Applies only to self match messages (op 2 or msgid ending ":1"). It writes two rows into
        // the fixed conversation: a text message holding matchBrief and a visible copy of the
        // match model.
        val messageContent = message.content
        if (messageContent is SoulmateMatchMessage) {
            if (isSoulmateSelfMatchMessage(chatModel, message)) {
                // 额外保存一条文本消息
                val currentTimeMillis = System.currentTimeMillis()
                // The original message's notification is disabled, because the fixed conversation
                // now carries it.
                message.messageConfig.isDisableNotification = true
                val chatType = Conversation.ConversationType.PRIVATE
                val textMessage = TextMessage()
                textMessage.content = messageContent.matchBrief
                val lastTextMessage = Message.obtain(
                    "8krolRjjgqOHW5c",
                    chatType,
                    textMessage
                ).also {
                    it.senderUserId = "8krolRjjgqOHW5c"
                    // One millisecond before the match copy's time, so the brief text sorts just
                    // before the match message.
                    it.receivedTime = currentTimeMillis - 1
                    it.uId = IMUtils.getMID()
                    it.messageDirection = Message.MessageDirection.RECEIVE
                }
                val lastTextChatModel = MessageConverter.convert(lastTextMessage)
                lastTextChatModel.receiveTime = lastTextMessage.receivedTime
                lastTextChatModel.disablePushOnLocalBuild = true
                IMManagerNew.instance.saveMessageToDB(lastTextChatModel)
                IMManagerNew.instance.notifyMessageReceive(lastTextChatModel, false)
                MDLog.d(
                    TAG,
                    "saveMatchMsgToSoulmateConversation text content = ${messageContent.matchBrief}"
                )
                // Visibility 0 makes the copy visible; sender, times and conversation are then
                // moved to the fixed conversation, with the current user as receiver.
                val newChatModel = chatModel.toBuilder().build().also {
                    it.msgVisibility = 0
                }
                newChatModel.sid = "8krolRjjgqOHW5c"
                newChatModel.receiveTime = currentTimeMillis
                newChatModel.sendTime = currentTimeMillis
                newChatModel.chatWithId = "8krolRjjgqOHW5c"
                newChatModel.rid = UserInfoServiceManager.userId
                // Keeps the original msgid and body, so the copy shares the incoming message's id.
                newChatModel.msgid = chatModel.msgid
                newChatModel.body = chatModel.body
                newChatModel.messageName = "ZL:SoulmateMatchResult"
                IMManagerNew.instance.saveMessageToDB(newChatModel)
                IMManagerNew.instance.notifyMessageReceive(newChatModel, false)
                MDLog.d(
                    TAG,
                    "saveMatchMsgToSoulmateConversation save soulmate match message to soulmate conversation msgId = ${chatModel.msgid}"
                )
            }
        }
    }
}
