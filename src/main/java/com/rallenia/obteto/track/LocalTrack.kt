/*
 * Turns client actions into analytics events and forwards each one to YdFlutterTrack under a fixed
 * event name, or to the AppsFlyer SDK for afTrack. Most wrappers pair an event constant with a
 * JSONObject the caller built; others build it from a Builder, from Pair varargs, or from a
 * suspend block. The block forms run on a Dispatchers.IO coroutine in a fresh MainScope and return
 * before the event is sent. A small timer facility shares the trackTimers list: start adds a
 * TrackTimerBean, pause and resume move time into addTime, and end removes the bean and tracks its
 * eventName with duration_time attached.
 */
package com.rallenia.obteto.track

import android.app.Activity
import android.os.SystemClock
import com.appsflyer.AppsFlyerLib
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.network.HostManager
import com.rallenia.obteto.track.bean.TrackTimerBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 客户端本地log采集器
 * @see com.rallenia.obteto.track.YdFlutterTrack
 */
object LocalTrack {

    /**
     * Log tag for nearly every LogUtils call here; the track() overloads may swap it for
     * "NetTrack" or "ApmTrack" depending on the event name.
     */
    private const val TAG = "LocalTrack"

    /**
     * These string values are the event names YdFlutterTrack records, so renaming one changes the
     * name seen in the data. Most are private and reachable only through their wrapper method.
     */
    private const val EVENT_EXPOSE_PAGE = "exposePage"
    private const val EVENT_CLICK_CARD = "clickCard"
    private const val EVENT_CLICK_ITEM = "click_item"
    private const val EVENT_CLICK_WIDGET = "clickWidget"
    private const val EVENT_VIEW_CARD = "viewCard"
    private const val EVENT_VIEW_WIDGET = "viewWidget"
    private const val EVENT_EXPOSE_WIDGET = "exposeWidget"
    private const val EVENT_PRESS_WIDGET = "pressWidget"
    private const val EVENT_DOUBLE_CLICK = "doubleClick"
    private const val EVENT_PULL_DOWN = "pullDown"
    private const val EVENT_BIND_SUCCESS = "bindSuccess"
    /**
     * The value is "pinchWidget" and only pinchWidget() sends it.
     */
    private const val EVENT_PINCH_WIDGHT = "pinchWidget"
    private const val EVENT_RECOGNIZE_CODE = "recognizeCode"
    private const val EVENT_R_VIEW = "rview"
    private const val EVENT_R_VIEW_CARD = "rviewCard"
    /**
     * Sent by both rViewList() and rviewList(), so both feed the same event.
     */
    private const val EVENT_R_VIEW_LIST = "rview_list"
    private const val EVENT_CLICK_ACCEPT = "clickAccept"
    private const val EVENT_CLICK_SEND = "clickSend"
    private const val EVENT_CLICK_QUIT = "clickQuit"
    private const val EVENT_CLICK_END = "clickEnd"
    private const val EVENT_CLICK_UNFOLLOW = "clickUnfollow"
    private const val EVENT_CLICK_FOLLOW = "clickFollow"

    private const val EVENT_LOAD_ERROR = "loadError" //页面打开失败的埋点
    private const val EVENT_INPUT_TEXT = "inputText"
    private const val EVENT_CLICK_DOC = "clickDoc"
    private const val EVENT_CLICK_MESSAGE = "clickMessage"
    private const val EVENT_POST_LIKE = "postLike" //likeAction 点赞
    private const val EVENT_POST_REPLY = "postReply"//reply 回复
    private const val EVENT_POST_COMMENT = "postComment"//comment 评论
    const val EVENT_PLAY_VIDEO = "playVideo"//playVideo 视频播放
    private const val EVENT_VIEW_DIALOG = "viewDialog"//弹窗卡片曝光
    private const val EVENT_CLICK_DIALOG = "clickDialog"//弹窗卡片点击
    private const val EVENT_PAGE_TIME = "pageTime"//统计页面停留时长

    /* 关于push的埋点 */
    private const val ARRIVE_PUSH = "arrivePush"
    private const val CLICK_PUSH = "clickPush"
    private const val BLOCK_PUSH = "blockPush" //个人屏蔽的push
    const val EVENT_PAGE_SET_ID = "PageSetID"
    private const val TOKEN_GET = "tokenGet"


    const val EVENT_PROFILE_SET = "profile_set"


    object AFEvent {
        const val SHARE = "AFEventShare"
    }

    /**
     * uptimeMillis is monotonic and stops during deep sleep, so timer durations ignore wall-clock
     * changes and leave out time the device slept.
     */
    val curTime: Long
        get() = SystemClock.uptimeMillis()
    /**
     * Shared state for the onTrackTimer* methods. A bean stays here until onTrackTimerEnd removes
     * it, so a timer that is started but never ended is kept.
     */
    val trackTimers = ArrayList<TrackTimerBean>()

    /**
     * Read again from HostManager on every access, so a changed scheme or host takes effect
     * without restarting; the two parts are joined with "://".
     */
    val baseLogUrl: String
        get() = "${HostManager.sUrlScheme}://${HostManager.logBaseHost}"

    /**
     * The same scheme and host as baseLogUrl, followed by the "/app/sendlogs" path.
     */
    val trackUrl: String
        get() = "${HostManager.sUrlScheme}://${HostManager.logBaseHost}/app/sendlogs"

    const val PAGE_SET_ID_NEW = "PageSetIDNew"

    /**
     * Page-name values that callers place in the "page" or "previous_page" field, for example
     * through Builder.setPage.
     */
    const val PAGE_NOW = "PageNow"
    const val PAGE_STAY_CHAT = "PageStayChat"
    const val PAGE_PAGE_MAP = "PageMap"

    const val PAGE_FLOATING = "Floating"
    const val PAGE_CONTACT_LIST = "PageContactList"
    const val PAGE_CONTACT_LIST_NEW = "PageContactListNew"
    const val PAGE_INVITE = "PageInvite"
    const val PAGE_SCAN = "PageScan"
    const val PAGE_QR_CODE = "PageMyQRCode"
    /**
     * Holds the same string as PAGE_STATUS_DETAIL_FRIEND, so both constants record the same page.
     */
    const val PAGE_IDEA_DETAIL_VIEW = "PageStatusDetailFriend"
    const val PAGE_SPACE = "PageSpace" //space
    const val PAGE_GROUP_CHAT = "PageGroupChat"
    const val PAGE_EDIT_PROFILE = "PageEditProfile" // profile edit
    const val PAGE_PLOG_LIST = "PageDoc" //docs list
    const val PAGE_PLOG_DETAIL = "PageSubDoc" //sub_doc
    const val PAGE_FRIEND="PageFriend"
    const val PAGE_PUSH="PagePush"
    const val PAGE_CHAT_LIST = "PageChatList"
    const val PAGE_PUBLISH = "PagePublish"

    const val PAGE_IMPORT_ALBUM = "PageImportAlbum"


    const val PAGE_MY_BOTTLE = "PageMyBottle"

    const val PAGE_CHAT_1V1 = "PageChat1V1"


    const val PAGE_PROFILE_FRIEND = "PageProfileFriend"

    const val PAGE_PRIVATE_LETTER_CHAT = "PagePrivateLetterChat"

    const val PAGE_FIELD_SPACE = "fieldSpace"

    const val PAGE_SETTING_FRIEND = "PageSettingFriend"

    const val PAGE_GROUP_CHAT_DETAIL = "groupChatDetail"

    const val PAGE_CAMERA_POPUP_CARD = "camera_popup_card"
    const val PAGE_MIC_POPUP_CARD = "microphone_popup_card"
    const val PAGE_NOTIFY_POPUP_CARD = "notification_popup_card"
    const val PAGE_APP_CONTACT_POPUP_CARD = "app_contact_popup_card"
    const val PAGE_SYSTEM_CONTACT_POPUP_CARD = "system_contact_popup_card"
    const val PAGE_ALBUM_PERMISSION_POPUP_CARD = "album_permission_popup_card"
    const val PAGE_PROFILE_HOST = "PageProfileHost"
    const val PAGE_PROFILE_STRANGER = "PageProfileStranger"
    const val PAGE_SETTING_HOST = "PageSettingHost"
    const val PAGE_SETTING_STRANGER = "PageSettingStranger"
    /**
     * These two hold page types ("popup", "full"), not page names like the rest.
     */
    const val PAGE_TYPE_PROFILE_DETAIL_POP = "popup"
    const val PAGE_TYPE_PROFILE_DETAIL_FULL = "full"
    const val PAGE_VITUAL_IMAGE_ID = "PageVitualImageID"
    const val PAGE_BOTTLE_DETAIL = "PageBottleDetail"
    const val PAGE_PAYMENT_CHOOSE = "PagePaymentChoose"
    const val PAGE_EDIT_PICTURE = "editPic"
    const val PAGE_PRIVATE_LETTER = "PagePrivateLetter"
    const val PAGE_PRIVATE_LETTER_LIST = "PagePrivateLetterList"
    const val PAGE_STATUS_DETAIL_FRIEND = "PageStatusDetailFriend"
    const val PAGE_FRIEND_LIST = "PageFriendList"
    const val PAGE_SCREEN_SHOT = "PageScreenShot"
    const val PAGE_SPACE_DETAIL_FRIEND = "PageSpaceDetailFriend"
    const val PAGE_TRANSACTION_WAIT = "PageTransactionWait"
    const val PAGE_MY_REPLY = "PageReplyBottle"


    const val PAGE_PROP_SHOP = "PagePropShop"
    const val PAGE_TOP_UP = "PageTopUp"
    const val PAGE_TOP_UP_SUCCESS = "PageTopUpSuccess"
    const val PAGE_PROP_DECORATION = "PagePropDecoration"
    const val PAGE_MOBILE_REGISTER = "PageMobileRegister"
    const val PAGE_MAIL_REGISTER = "PageMailRegister"

    const val PAGE_REPORT = "PageReport" //举报用户页面
    const val PAGE_ADD_FRIEND = "PageAddFriend"
    const val PAGE_FIRST_FRIEND_APPLY = "PageFirstFriendApply" //首次关注请求页面
    const val PAGE_FEED_BACK = "PageFeedBack" //用户反馈界面
    const val PAGE_SET_VITUALIMAGE = "PageSetVitualImage" //设置匿名头像

    const val PAGE_SHOWOFF_LOCATION = "showOffLocation"
    const val PAGE_SHOWOFF_SEARCH_LOCATION = "showOffSearchLocation"

    /**
     * Unlike the other wrappers, no event name is added; the whole object goes to trackJson as it
     * is.
     */
    fun profileSet(params: JSONObject) {
        YdFlutterTrack.trackJson(params)
    }

    /**
     * Pairs are copied in order, so a repeated key keeps its last value: ("a" to 1, "a" to 2)
     * sends {"a":2}. A value JSONObject.put rejects, such as a NaN Double, throws JSONException
     * out of this call, because nothing here catches it.
     */
    fun trackOnline(event: String, vararg params: Pair<String, Any>) {
        val jsonObject = JSONObject()
        for (pair in params) {
            jsonObject.put(pair.first, pair.second)
        }
        YdFlutterTrack.trackEventWithLogType(event, jsonObject, true)
    }


    /**
     * The block changes the builder in place, and the Builder it returns is ignored; only the
     * builder created here is sent.
     */
    fun clickItem(block: Builder.() -> Builder) {
        val builder = Builder()
        builder.block()
        val jsonObject = builder.build()
        YdFlutterTrack.trackEvent(EVENT_CLICK_ITEM, jsonObject)
    }

    fun pageTime(params: JSONObject) {
        LogUtils.d(TAG, "pageTime:$params")
        YdFlutterTrack.trackEvent(EVENT_PAGE_TIME, params)
    }

    /**
     * 统计RView代码
     * @param page 当前页面
     * @param items 已经曝光的卡片
     */
    @Throws(JSONException::class)
    fun rViewList(page: String, items: List<JSONObject>) {
        // An empty list returns early, so no rview_list event is ever sent without items. The list
        // goes through toJson and is parsed back into a JSONArray, which can throw the declared
        // JSONException.
        if (items.isEmpty()) return
        val obj = JSONObject()
        obj.put("page", page)
        obj.put("xview_items", JSONArray(items.toJson()))
        LogUtils.i(TAG, obj.toString())
        YdFlutterTrack.trackEventWithLogType(EVENT_R_VIEW_LIST, obj, true)
    }

    fun loadError(params: JSONObject) {
        LogUtils.d(TAG, "loadError:$params")
        YdFlutterTrack.trackEvent(EVENT_LOAD_ERROR, params)
    }

    fun rviewCard(params: JSONObject) {
        YdFlutterTrack.trackEvent(EVENT_R_VIEW_CARD, params)

    }

    /**
     * Sends the same event as rViewList, but the caller supplies the whole object and there is no
     * empty-list check.
     */
    fun rviewList(params: JSONObject) {
        YdFlutterTrack.trackEventWithLogType(EVENT_R_VIEW_LIST, params, true)
    }

    fun rview(params: JSONObject) {
        LogUtils.d(TAG, "rview:$params")
        YdFlutterTrack.trackEvent(EVENT_R_VIEW, params)
    }

    @Deprecated("If obtaining parameters takes time, please use exposePage (event: String, block: suspend() ->JSONObject). Currently, when obtaining risk control fields, please use a coordination scheme")
    fun exposePage(params: JSONObject) {
        LogUtils.d(TAG, "exposePage:$params")
        YdFlutterTrack.trackEvent(EVENT_EXPOSE_PAGE, params)
    }

    /**
     * Returns at once; block runs later on an IO thread in a new MainScope, so the event can
     * arrive after code that follows this call, and two calls are not ordered. Nothing here
     * catches an exception from block; if it throws, that coroutine ends without sending.
     */
    fun exposePage(block: suspend () -> JSONObject) {
        MainScope().launch(Dispatchers.IO) {
            val params = block()
            LogUtils.d(TAG, "exposePage:$params")
            YdFlutterTrack.trackEvent(EVENT_EXPOSE_PAGE, params)
        }
    }

    /**
     * The same event name and log line as exposePage, but sent through trackEventWithLogType with
     * true as the third argument.
     */
    fun exposePageOnline(params: JSONObject) {
        LogUtils.d(TAG, "exposePage:$params")
        YdFlutterTrack.trackEventWithLogType(EVENT_EXPOSE_PAGE, params, true)
    }

    fun doubleClick(params: JSONObject) {
        YdFlutterTrack.trackEvent(EVENT_DOUBLE_CLICK, params)
    }

    fun pullDown(params: JSONObject) {
        YdFlutterTrack.trackEvent(EVENT_PULL_DOWN, params)
    }

    /**
     * Each call gets its own MainScope and IO coroutine; the payload is whatever block returns
     * when it finishes.
     */
    fun clickEnd(block: suspend () -> JSONObject) {
        MainScope().launch(Dispatchers.IO) {
            val params = block()
            LogUtils.d(TAG,":  clickEnd:$params")
            YdFlutterTrack.trackEvent(EVENT_CLICK_END, params)
        }
    }

    fun clickQuit(block: suspend () -> JSONObject) {
        MainScope().launch(Dispatchers.IO) {
            val params = block()
            LogUtils.d(TAG,":  clickQuit:$params")
            YdFlutterTrack.trackEvent(EVENT_CLICK_QUIT, params)
        }
    }

    /**
     * The same asynchronous pattern as clickEnd, including its log text; only the event name
     * differs.
     */
    fun clickAccept(block: suspend () -> JSONObject) {
        MainScope().launch(Dispatchers.IO) {
            val params = block()
            LogUtils.d(TAG,":  clickEnd:$params")
            YdFlutterTrack.trackEvent(EVENT_CLICK_ACCEPT, params)
        }
    }

    fun clickFollow(block: suspend () -> JSONObject) {
        MainScope().launch(Dispatchers.IO) {
            val params = block()
            LogUtils.d(TAG,":  clickEnd:$params")
            YdFlutterTrack.trackEvent(EVENT_CLICK_FOLLOW, params)
        }
    }

    fun clickUnfollow(block: suspend () -> JSONObject) {
        MainScope().launch(Dispatchers.IO) {
            val params = block()
            LogUtils.d(TAG,":  clickEnd:$params")
            YdFlutterTrack.trackEvent(EVENT_CLICK_UNFOLLOW, params)
        }
    }

    fun exposeWidget(params: JSONObject) {
        YdFlutterTrack.trackEvent(EVENT_EXPOSE_WIDGET, params)
    }

    fun viewWidget(params: JSONObject) {
        YdFlutterTrack.trackEvent(EVENT_VIEW_WIDGET, params)
    }

    fun pressWidget(params: JSONObject) {
        LogUtils.d(TAG, "pressWidget:$params")
        YdFlutterTrack.trackEvent(EVENT_PRESS_WIDGET, params)
    }

    fun pinchWidget(params: JSONObject) {
        LogUtils.d(TAG, "pinchWidget:$params")
        YdFlutterTrack.trackEvent(EVENT_PINCH_WIDGHT, params)
    }

    fun viewCard(params: JSONObject) {
        LogUtils.d(TAG, "viewCard:$params")
        YdFlutterTrack.trackEvent(EVENT_VIEW_CARD, params)
    }

    fun clickCard(params: JSONObject) {
        LogUtils.d(TAG, "clickCard:$params")
        YdFlutterTrack.trackEvent(EVENT_CLICK_CARD, params)
    }

    /**
     * A lambda that returns the Builder selects this overload rather than the JSONObject one. The
     * lambda's return value is dropped, and the builder built here is what gets sent.
     */
    fun viewCard(build: Builder.() -> Builder) {
        val builder = Builder()
        build(builder)
        val jsonObject = builder.build()
        LogUtils.d(TAG, "viewCard:$jsonObject")
        YdFlutterTrack.trackEvent(EVENT_VIEW_CARD, jsonObject)
    }

    fun clickCard(build: Builder.() -> Builder) {
        val builder = Builder()
        build(builder)
        val jsonObject = builder.build()
        LogUtils.d(TAG, "clickCard:$jsonObject")
        YdFlutterTrack.trackEvent(EVENT_CLICK_CARD, jsonObject)
    }


    /**
     * The block returns Unit here, so unlike viewCard and clickCard it does not need to end with
     * the builder.
     */
    fun clickSend(build: Builder.() -> Unit) {
        val builder = Builder()
        build(builder)
        val jsonObject = builder.build()
        LogUtils.d(TAG, "clickSend:$jsonObject")
        YdFlutterTrack.trackEvent(EVENT_CLICK_SEND, jsonObject)
    }

    @Deprecated("If obtaining parameters takes time, please use clickDialog (event: String, block: suspend() ->JSONObject). Currently, when obtaining risk control fields, please use a coordination scheme")
    fun clickDialog(params: JSONObject) {
        LogUtils.d(TAG, "LocalTrack:  clickDialog:$params")
        YdFlutterTrack.trackEvent(EVENT_CLICK_DIALOG, params)
    }

    /**
     * 弹窗卡片曝光埋点
     */
    @Deprecated("If obtaining parameters takes time, please use viewDialog (event: String, block: suspend() ->JSONObject). Currently, when obtaining risk control fields, please use a coordination scheme")
    fun viewDialog(params: JSONObject) {
        YdFlutterTrack.trackEvent(EVENT_VIEW_DIALOG, params)
    }

    /**
     * Computes the dialog payload off the caller's thread; use it when building the payload may
     * suspend or take time.
     */
    fun viewDialog(block: suspend () -> JSONObject) {
        MainScope().launch(Dispatchers.IO) {
            val json = block()
            LogUtils.d(TAG,"LocalTrack ===> viewDialog() params: $json")
            YdFlutterTrack.trackEvent(EVENT_VIEW_DIALOG, json)
        }
    }

    fun clickDialog(block: suspend () -> JSONObject) {
        MainScope().launch(Dispatchers.IO) {
            val json = block()
            LogUtils.d(TAG,":  clickDialog:$json")
            YdFlutterTrack.trackEvent(EVENT_CLICK_DIALOG, json)
        }
    }

    @Deprecated("If obtaining parameters takes time, please use clickWidget (event: String, block: suspend() ->JSONObject). Currently, when obtaining risk control fields, please use a coordination scheme")
    fun clickWidget(params: JSONObject) {
        LogUtils.d(TAG, "clickWidget:$params")
        YdFlutterTrack.trackEvent(EVENT_CLICK_WIDGET, params)
    }

    fun clickWidget(block: suspend () -> JSONObject) {
        MainScope().launch(Dispatchers.IO) {
            val json = block()
            LogUtils.d(TAG, "clickWidget:$json")
            YdFlutterTrack.trackEvent(EVENT_CLICK_WIDGET, json)
        }
    }

    /**
     * The pairs are captured and copied into the JSONObject on the IO coroutine, not on the
     * caller's thread. A call with no arguments resolves to this overload and sends an empty
     * object.
     */
    fun clickWidget(vararg params: Pair<String, Any>) {
        MainScope().launch(Dispatchers.IO) {
            val json = JSONObject()
            for (pair in params) {
                json.put(pair.first, pair.second)
            }
            LogUtils.d(TAG, "clickWidget:$json")
            YdFlutterTrack.trackEvent(EVENT_CLICK_WIDGET, json)
        }
    }

    /**
     * The block runs with the new JSONObject as its receiver and may suspend while filling it.
     * Unlike the other clickWidget forms, this one writes no log line.
     */
    fun clickWidgetSuspend(block: suspend JSONObject.() -> Unit) {
        MainScope().launch(Dispatchers.IO) {
            val json = JSONObject()
            json.block()
            YdFlutterTrack.trackEvent(EVENT_CLICK_WIDGET, json)
        }
    }

    /**
     * Runs on the caller's thread, and the event is handed over before this returns; the block
     * cannot suspend.
     */
    fun clickWidgetSync(block: JSONObject.() -> Unit) {
        val json = JSONObject()
        json.block()
        LogUtils.d(TAG, "clickWidget:$json")
        YdFlutterTrack.trackEvent(EVENT_CLICK_WIDGET, json)
    }

    fun clickMessage(params: JSONObject) {
        YdFlutterTrack.trackEvent(EVENT_CLICK_MESSAGE, params)
    }

    fun bindSuccess(params: JSONObject) {
        LogUtils.d(TAG, "bindSuccess:$params")
        YdFlutterTrack.trackEvent(EVENT_BIND_SUCCESS, params)
    }

    fun clickDoc(params: JSONObject) {
        LogUtils.d(TAG, "clickDoc:$params")
        YdFlutterTrack.trackEvent(EVENT_CLICK_DOC, params)
    }

    fun postLike(params: JSONObject) {
        LogUtils.d(TAG, "postLike:$params")
        YdFlutterTrack.trackEvent(EVENT_POST_LIKE, params)
    }

    /**
     * The event name is a literal here, not one of the constants above.
     */
    fun postSpace(params: JSONObject) {
        LogUtils.d(TAG, "postSpace:$params")
        YdFlutterTrack.trackEvent("postSpace", params)
    }

    fun playVideo(params: JSONObject) {
        YdFlutterTrack.trackEvent(EVENT_PLAY_VIDEO, params)
    }

    fun postReply(params: JSONObject) {
        LogUtils.d(TAG, "postReply:$params")
        YdFlutterTrack.trackEvent(EVENT_POST_REPLY, params)
    }

    fun postComment(params: JSONObject) {
        LogUtils.d(TAG, "postComment:$params")
        YdFlutterTrack.trackEvent(EVENT_POST_COMMENT, params)
    }


    @Deprecated("If obtaining parameters takes time, please use track (event: String, block: suspend() ->JSONObject). Currently, when obtaining risk control fields, please use a coordination scheme")
    fun track(event: String, params: JSONObject) {
        // Network events are logged under "NetTrack" so they can be filtered apart; all others use
        // TAG.
        LogUtils.d(if (event == "network_log" || event == "netStat") "NetTrack" else TAG, "$TAG ===> track() called with: event = $event, params = $params")
        YdFlutterTrack.trackEvent(event, params)
    }

    fun track(event: String, block: suspend () -> JSONObject) {
        MainScope().launch(Dispatchers.IO) {
            val json = block()
            // Tag choice is checked in order: "netStat" gives "NetTrack", "opcp_start" gives
            // "ApmTrack", and any other name such as "foo" gives TAG.
            LogUtils.d(
                if (event == "network_log" || event == "netStat") "NetTrack"
                else if (event.startsWith("opcp_")) "ApmTrack" else TAG,
                "$TAG ===> track() called with: event = $event, params = $json")
            YdFlutterTrack.trackEvent(event, json)
        }
    }

    /**
     * Synchronous and unlogged, unlike the block overload; a repeated key keeps its last value.
     */
    fun track(event: String, vararg params: Pair<String, Any>) {
        val jsonObject = JSONObject()
        for (pair in params) {
            jsonObject.put(pair.first, pair.second)
        }
        YdFlutterTrack.trackEvent(event, jsonObject)
    }

    fun inputText(params: JSONObject) {
        YdFlutterTrack.trackEvent(EVENT_INPUT_TEXT, params)
    }

    fun inputText(block: suspend () -> JSONObject) {
        MainScope().launch(Dispatchers.IO) {
            val json = block()
            YdFlutterTrack.trackEvent(EVENT_INPUT_TEXT, json)
        }
    }

    // 先按 trackId 查找，找不到再按事件名查找
    private fun getTrackTimerBean(key: String): TrackTimerBean? {
        // find returns the first match in insertion order. With two timers for the same event
        // name, a lookup by name gets the older one; pass the trackId from onTrackTimerStart to
        // reach a specific timer.
        var timerBean = trackTimers.find { it.trackId == key }
        if (timerBean == null) {
            timerBean = trackTimers.find { it.eventName == key }
        }
        return timerBean
    }

    /**
     * startTime == 0 marks a paused timer, so a second pause adds nothing. Example: started at
     * 1000 and paused at 1600 gives addTime 600 and startTime 0. An unknown key is ignored.
     */
    fun onTrackTimerPause(event: String) {
        val bean = getTrackTimerBean(event)
        bean?.apply {
            if (startTime > 0) {
                addTime += curTime - startTime
                startTime = 0
            }
            LogUtils.i(TAG, "onTrackTimerPause - event:${event}, Timer:${this}")
        }
    }

    /**
     * startTime is overwritten even when the timer is running. A timer started at 1000 and resumed
     * at 1500 without a pause counts from 1500, and the first 500 ms are not added.
     */
    fun onTrackTimerResume(event: String) {
        val bean = getTrackTimerBean(event)
        bean?.apply {
            startTime = curTime
            LogUtils.i(TAG, "onTrackTimerResume - event:${event}, Timer:${this}")
        }
    }

    /**
     * A new bean is always added, even when one for the same event exists. The returned trackId is
     * the exact key for later pause, resume or end calls. A nonzero startTime relies on
     * uptimeMillis being positive.
     */
    fun onTrackTimerStart(event: String): String {
        val bean = TrackTimerBean(event)
        bean.startTime = curTime
        trackTimers.add(bean)
        return bean.trackId
    }

    /**
     * When no bean matches, nothing is sent. Otherwise the caller's params object is changed in
     * place to carry duration_time. Example: start at 1000, pause at 1600 (addTime 600), resume at
     * 2000, end at 2300 gives 300 + 600 = 900.
     */
    fun onTrackTimerEnd(event: String, params: JSONObject) {
        val bean = getTrackTimerBean(event)
        bean?.apply {
            trackTimers.remove(this)
            if (startTime == 0L) {
                //pause 状态
                params.put("duration_time", bean.addTime)
            } else {
                //计时中
                params.put("duration_time", curTime - startTime + addTime)
            }
            // Uses the bean's eventName, not the key passed in, so ending by trackId still records
            // the original event. This resolves to the synchronous JSONObject overload.
            track(eventName, params)
            LogUtils.i(TAG, "onTrackTimerEnd - event:${event}, Timer:${this}")
        }
    }

    fun onTrackAppInstall(activity: Activity) {
        YdFlutterTrack.onAppLaunch(activity)
    }

    /**
     * loginId may be null and is passed on unchanged.
     */
    fun login(loginId: String?) {
        YdFlutterTrack.logVerbose(loginId)
    }

    /**
     * track the arrive  push 的到达量
     */
    fun arrivePush(params: JSONObject) {
        LogUtils.d(TAG, "arrivePush:$params")
        YdFlutterTrack.trackEvent(ARRIVE_PUSH, params)

    }

    /**
     *track the click push 统计数
     */
    fun clickPush(params: JSONObject) {
        LogUtils.d(TAG, "clickPush:$params")
        YdFlutterTrack.trackEvent(CLICK_PUSH, params)
    }

    /**
     *track the block push 统计数
     */
    fun blockPush(params: JSONObject) {
        LogUtils.d(TAG, "$TAG ===> blockPush() called with: params = $params")
        YdFlutterTrack.trackEvent(BLOCK_PUSH, params)
    }

    fun tokenGet(params: JSONObject) {
        LogUtils.d(TAG, "tokenGet:$params")
        YdFlutterTrack.trackEvent(TOKEN_GET, params)
    }

    fun vpsVerify(build: JSONObject) {
        LogUtils.d(TAG, "vpsVerify:$build")
        YdFlutterTrack.trackEvent("vpsVerify", build)
    }


    /**
     * 识别二维码
     */
    fun recognizeCode(params: JSONObject) {
        YdFlutterTrack.trackEvent(EVENT_RECOGNIZE_CODE, params)
    }


    /**
     * Goes straight to the AppsFlyer SDK, not through YdFlutterTrack. The application context from
     * MainApp is used, so no Activity is needed; the map defaults to empty.
     */
    fun afTrack(event: String, map: Map<String, Any> = HashMap()) {
        AppsFlyerLib.getInstance().logEvent(MainApp.getInstance().applicationContext, event, map)
    }

    /**
     * Collects fields in a HashMap and converts them to a JSONObject only in build(). The setters
     * overwrite earlier values for the same key, and key order in the result follows the HashMap,
     * not the order of the calls.
     */
    class Builder {
        fun addParams(key: String, value: Any?): Builder {
            // Null values are skipped, so a null never replaces a value already set under the same
            // key.
            if (value != null) params[key] = value
            return this
        }

        fun setCard(card: String): Builder {
            params["card"] = card
            return this
        }

        fun setCType(ctype: String): Builder {
            params["ctype"] = ctype
            return this
        }

        fun setPage(page: String): Builder {
            params["page"] = page
            return this
        }

        fun setPreviousPage(previousPage: String): Builder {
            params["previous_page"] = previousPage
            return this
        }

        fun setActionId(action: String): Builder {
            params["action_id"] = action
            return this
        }

        fun setDuration(duration: Long): Builder {
            params["duration_time"] = duration
            return this
        }

        fun setRiskInfo(risk: HashMap<String, Any?>?): Builder {
            // Unlike addParams, this stores null as is. In build, JSONObject.put with a null value
            // removes the key, so a null risk map leaves risk_info out.
            params["risk_info"] = risk
            return this
        }

        /**
         * Public and mutable, so callers can also change it directly before build().
         */
        val params = HashMap<String, Any?>()
        override fun toString(): String {
            return "PageParams:$params"
        }

        fun build(): JSONObject {
            val jsonObject = JSONObject()
            for ((key, value) in params) {
                // A value that put rejects, such as a NaN Double passed to addParams, throws
                // JSONException. It is caught per key, so that key is left out while the other
                // fields are still sent.
                try {
                    jsonObject.put(key, value)
                }catch (e: JSONException){
                    // 忽略无法写入的值
                }

            }
            return jsonObject


        }

    }
}
