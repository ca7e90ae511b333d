/*
 * Builds analytics events for the app and passes each one, with an event name, to TrackSender. An
 * event is sent directly, through sendBatch, or after a suspend block builds its parameters on a
 * coroutine launched in the global scope. Duration timers share the timers list. onTrackTimerStart
 * adds a timer and returns its id. Pause folds the running span into the stored duration and
 * zeroes the start time, resume sets a new start time, and end removes the timer, writes
 * duration_time and sends through track2. PageParams collects builder-lambda values into a
 * JSONObject, and two helpers assemble URLs from HostManager.
 */
package com.ralvifen.track

import android.os.SystemClock
import com.appsflyer.AppsFlyerLib
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.toJson
import com.ralvifen.http.HostManager
import com.ralvifen.local.MainApp
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers2
import unnamed.CoroutineScopes
import unnamed.TrackSender
import unnamed.TrackTimer

/**
 * Track埋点数据
 */

object LocalTrack {
    /**
     * Holds every timer from onTrackTimerStart until onTrackTimerEnd removes it. Several timers
     * may share one event name, and a timer that is never ended stays here for the life of the
     * process.
     */
    val timers = ArrayList<TrackTimer>()

    /**
     * Uptime in milliseconds does not count deep sleep, so durations built from it leave out any
     * time the device slept.
     */
    fun currentUptimeMillis(): Long = SystemClock.uptimeMillis()

    /**
     * 先按计时器 id 查找，找不到再按事件名查找
     */
    fun findTimer(event: String): TrackTimer? {
        // Search order matters when timers share an event name: an exact id match wins, and
        // otherwise the earliest-added timer with that name is returned. Example: timers A and B
        // both for "play"; findTimer("play") gives A, while findTimer(B's id) gives B.
        val list = timers
        var result: TrackTimer? = null
        for (timer in list) {
            if (timer.id() == event) {
                result = timer
                break
            }
        }
        // Only runs when no id matched, so an id passed in never falls through to a name match on
        // another timer.
        if (result == null) {
            timers.forEach {
                if (it.eventName() == event) {
                    return it
                }
            }
            return null
        }
        return result
    }

    fun getSendLogsUrl(): String {
        return HostManager.urlScheme + "://" + HostManager.logHost + "/app/sendlogs"
    }

    /**
     * The caller returns at once and block runs later on the coroutine, so the parameters reflect
     * state at that later time; if block throws, send is not reached.
     */
    fun inputTextAsync(block: suspend () -> JSONObject) {
        CoroutineBuilders.launch(
            scope = CoroutineScopes.globalScope(),
            context = CoroutineDispatchers2.dispatcher()
        ) {
            TrackSender.send("inputText", block.invoke())
        }
    }

    fun inputText(params: JSONObject) {
        TrackSender.send("inputText", params)
    }

    fun flushEvent(event: String) {
        TrackSender.flush(event)
    }

    /**
     * The event argument may be a timer id or an event name, but the event is always sent under
     * the timer's own eventName. Worked example: start at 1000, pause at 1500 (duration 500, start
     * 0), resume at 2000, end at 2300 gives 500 + 300 = 800. The caller's params object is changed
     * in place, and any duration_time already in it is overwritten.
     */
    fun onTrackTimerEnd(event: String, params: JSONObject) {
        findTimer(event)?.run {
            timers.remove(this)
            var duration = duration()
            // A start time of 0 marks a paused timer, whose whole duration is already stored, so
            // nothing is added.
            if (startTime() != 0L) {
                duration += SystemClock.uptimeMillis() - startTime()
            }
            params.put("duration_time", duration)
            track2(this.eventName(), params)
            LogUtils.i("LocalTrack", "onTrackTimerEnd - event:$event, Timer:$this")
        }
    }

    /**
     * If the timer is already paused (start time 0), nothing changes, so a second pause cannot add
     * a span twice.
     */
    fun onTrackTimerPause(event: String) {
        findTimer(event)?.run {
            if (startTime() > 0) {
                // This adds the running span to duration(). After start, pause, resume, pause, the
                // stored value holds both running spans.
                setDuration(duration() + currentUptimeMillis() - startTime())
                // Zeroing the start time is what onTrackTimerEnd and a later pause read as "not
                // running".
                setStartTime(0L)
            }
            LogUtils.i("LocalTrack", "onTrackTimerPause - event:$event, Timer:$this")
        }
    }

    /**
     * Sets the start time even if the timer is already running, so the span since the previous
     * start is dropped, not added to the duration.
     */
    fun onTrackTimerResume(event: String) {
        findTimer(event)?.run {
            setStartTime(currentUptimeMillis())
            LogUtils.i("LocalTrack", "onTrackTimerResume - event:$event, Timer:$this")
        }
    }

    /**
     * Callers should keep the returned id and pass it to pause, resume and end; passing the event
     * name instead reaches the earliest timer with that name.
     */
    fun onTrackTimerStart(event: String): String {
        return TrackTimer(event).also {
            it.setStartTime(currentUptimeMillis())
            timers.add(it)
        }.id()
    }

    fun pageTime(params: JSONObject) {
        LogUtils.d("LocalTrack", "pageTime:$params")
        TrackSender.send("pageTime", params)
    }

    fun pinchWidget(params: JSONObject) {
        LogUtils.d("LocalTrack", "pinchWidget:" + params)
        TrackSender.send("pinchWidget", params)
    }

    fun playVideo(params: JSONObject) {
        TrackSender.send("playVideo", params)
    }

    fun postComment(params: JSONObject) {
        LogUtils.d("LocalTrack", "postComment:$params")
        TrackSender.send("postComment", params)
    }

    fun postLike(params: JSONObject) {
        LogUtils.d("LocalTrack", "postLike:$params")
        TrackSender.send("postLike", params)
    }

    fun pressWidget(params: JSONObject) {
        LogUtils.d("LocalTrack", "pressWidget:" + params)
        TrackSender.send("pressWidget", params)
    }

    fun sendRawParams(params: JSONObject) {
        TrackSender.sendRaw(params)
    }

    fun pullDown(params: JSONObject) {
        TrackSender.send("pullDown", params)
    }

    /**
     * With no items nothing is sent. Otherwise the items are serialized with toJson and reparsed
     * into a JSONArray under xview_items. They go through the same batched rview_list path as
     * rviewList.
     */
    fun trackRviewList(page: String, items: List<JSONObject>) {
        if (items.isEmpty()) {
            return
        }
        val params = JSONObject().apply {
            put("page", page)
            put("xview_items", JSONArray(items.toJson()))
        }
        LogUtils.i("LocalTrack", params.toString())
        TrackSender.sendBatch("rview_list", params, true)
    }

    fun rview(params: JSONObject) {
        TrackSender.send("rview", params)
    }

    fun rviewCard(params: JSONObject) {
        TrackSender.send("rviewCard", params)
    }

    fun rviewList(params: JSONObject) {
        TrackSender.sendBatch("rview_list", params, true)
    }

    fun tokenGet(params: JSONObject) {
        LogUtils.d("LocalTrack", "tokenGet:$params")
        TrackSender.send("tokenGet", params)
    }

    /**
     * The log tag depends only on the event name: "network_log" or "netStat" gives NetTrack, a
     * name starting "opcp_" such as "opcp_start" gives ApmTrack, and anything else gives
     * LocalTrack. The event and params are sent unchanged either way.
     */
    fun trackAsync(event: String, block: suspend () -> JSONObject) {
        CoroutineBuilders.launch(
            scope = CoroutineScopes.globalScope(),
            context = CoroutineDispatchers2.dispatcher()
        ) {
            val params = block.invoke()
            LogUtils.d(
                when {
                    event == "network_log" || event == "netStat" -> {
                        "NetTrack"
                    }
                    event.startsWith("opcp_") -> {
                        "ApmTrack"
                    }
                    else -> {
                        "LocalTrack"
                    }
                },
                "LocalTrack ===> track() called with: event = $event, params = $params"
            )
            TrackSender.send(event, params)
        }
    }

    @Deprecated("If obtaining parameters takes time, please use track (event: String, block: suspend() ->JSONObject). Currently, when obtaining risk control fields, please use a coordination scheme")
    fun track2(event: String, params: JSONObject) {
        LogUtils.d(
            when (event) {
                "network_log", "netStat" -> {
                    "NetTrack"
                }

                else -> {
                    "LocalTrack"
                }
            },
            "LocalTrack ===> track() called with: event = $event, params = $params"
        )
        TrackSender.send(event, params)
    }

    /**
     * Pairs are put in order, so a repeated key keeps its last value. With the org.json put, a
     * null value removes the key, so ("a", 1), ("a", null) sends no "a".
     */
    fun trackPairs(event: String, vararg params: Pair<String, Any?>) {
        val jo = JSONObject()
        params.forEach { (key, value) ->
            jo.put(key, value)
        }
        TrackSender.send(event, jo)
    }

    /**
     * The default empty map logs the event with no attributes; the application context comes from
     * MainApp.mainApp.
     */
    fun logAppsFlyerEvent(event: String, map: Map<String, Any?> = HashMap()) {
        AppsFlyerLib.getInstance().logEvent(MainApp.mainApp.applicationContext, event, map)
    }

    /**
     * Mutable builder: each with* call writes into params and returns the same instance, so calls
     * can be chained inside the builder lambdas.
     */
    class PageParams {
        /**
         * Keys written twice keep the last value; the builder methods below use fixed keys such as
         * "page" and "card".
         */
        val params: HashMap<String, Any?> = HashMap()

        /**
         * Each entry is put on its own, so a value that makes put throw JSONException, such as a
         * non-finite Double, is left out and the rest are kept. A null value, possible through
         * withRiskInfo, also leaves its key out, because put with null removes the mapping.
         */
        internal fun toJson(): JSONObject {
            val jsonObject = JSONObject()
            params.entries.forEach {
                try {
                    jsonObject.put(it.key, it.value)
                } catch (_: JSONException) {
                }
            }
            return jsonObject
        }

        override fun toString(): String {
            return "PageParams:$params"
        }

        /**
         * 手动添加参数
         */
        fun withParam(key: String, value: Any?): PageParams {
            // Null is ignored rather than stored, so an earlier value under the same key survives
            // a null call.
            if (value != null) {
                params[key] = value
            }
            return this
        }

        fun withActionId(action: String): PageParams {
            params["action_id"] = action
            return this
        }

        /**
         * 当前页的卡片
         */
        fun withCard(card: String): PageParams {
            params["card"] = card
            return this
        }

        /**
         * 停留时长
         */
        fun withDuration(duration: Long): PageParams {
            params["duration_time"] = duration
            return this
        }

        /**
         * 当前页面
         */
        fun withPage(page: String): PageParams {
            params["page"] = page
            return this
        }

        /**
         * 上一个页面
         */
        fun withPreviousPage(previousPage: String): PageParams {
            params["previous_page"] = previousPage
            return this
        }

        /**
         * 传入的风控参数
         */
        fun withRiskInfo(map: HashMap<String, Any>?): PageParams {
            // Unlike withParam, a null map is stored, but toJson then leaves risk_info out of the
            // JSON.
            params["risk_info"] = map
            return this
        }

    }

    /**
     * block runs synchronously on the caller's thread before the event is sent; clickCardBuilder,
     * clickItem and clickSendBuilder follow the same build-then-send order.
     */
    fun viewCardBuilder(block: PageParams.() -> Unit) {
        val pageParams = PageParams()
        pageParams.block()
        TrackSender.send("viewCard", pageParams.toJson())
    }

    fun viewCard(params: JSONObject) {
        TrackSender.send("viewCard", params)
    }

    fun arrivePush(params: JSONObject) {
        LogUtils.d("LocalTrack", "arrivePush:$params")
        TrackSender.send("arrivePush", params)
    }

    /**
     * Same deferred pattern as trackAsync: block's result is logged and sent as viewDialog on the
     * launched coroutine.
     */
    fun viewDialogAsync(block: suspend () -> JSONObject) {
        CoroutineBuilders.launch(
            scope = CoroutineScopes.globalScope(),
            context = CoroutineDispatchers2.dispatcher()
        ) {
            val params = block.invoke()
            LogUtils.d("LocalTrack", "LocalTrack ===> viewDialog() params: $params")
            TrackSender.send("viewDialog", params)
        }
    }

    fun bindSuccess(params: JSONObject) {
        LogUtils.d("LocalTrack", "bindSuccess:$params")
        TrackSender.send("bindSuccess", params)
    }

    @Deprecated("If obtaining parameters takes time, please use viewDialog (event: String, block: suspend() ->JSONObject). Currently, when obtaining risk control fields, please use a coordination scheme")
    fun viewDialog(params: JSONObject) {
        TrackSender.send("viewDialog", params)
    }

    fun blockPush(params: JSONObject) {
        LogUtils.d("LocalTrack", "LocalTrack ===> blockPush() called with: params = $params")
        TrackSender.send("blockPush", params)
    }

    fun viewWidget(params: JSONObject) {
        TrackSender.send("viewWidget", params)
    }

    /**
     * Deferred like the other Async methods; only the event name clickAccept is fixed here.
     */
    fun clickAcceptAsync(block: suspend () -> JSONObject) {
        CoroutineBuilders.launch(
            scope = CoroutineScopes.globalScope(),
            context = CoroutineDispatchers2.dispatcher()
        ) {
            val params = block.invoke()
            LogUtils.d("LocalTrack", ":  clickEnd:$params")
            TrackSender.send("clickAccept", params)
        }
    }

    /**
     * Logs the converted JSON, so entries dropped by toJson are absent from both the log and the
     * event.
     */
    fun clickCardBuilder(block: PageParams.() -> Unit) {
        val pageParams = PageParams()
        pageParams.block()
        val params = pageParams.toJson()
        LogUtils.d("LocalTrack", "clickCard:$params")
        TrackSender.send("clickCard", params)
    }

    fun clickCard(params: JSONObject) {
        LogUtils.d("LocalTrack", "clickCard:$params")
        TrackSender.send("clickCard", params)
    }

    /**
     * block is awaited inside the coroutine, so a slow parameter lookup delays only this event,
     * not the caller.
     */
    fun clickDialogAsync(block: suspend () -> JSONObject) {
        CoroutineBuilders.launch(
            scope = CoroutineScopes.globalScope(),
            context = CoroutineDispatchers2.dispatcher()
        ) {
            val params = block.invoke()
            LogUtils.d("LocalTrack", ":  clickDialog:$params")
            TrackSender.send("clickDialog", params)
        }
    }

    @Deprecated("If obtaining parameters takes time, please use clickDialog (event: String, block: suspend() ->JSONObject). Currently, when obtaining risk control fields, please use a coordination scheme")
    fun clickDialog(params: JSONObject) {
        LogUtils.d("LocalTrack", "LocalTrack:  clickDialog:$params")
        TrackSender.send("clickDialog", params)
    }

    fun clickDoc(params: JSONObject) {
        LogUtils.d("LocalTrack", "clickDoc:$params")
        TrackSender.send("clickDoc", params)
    }

    fun clickFollowAsync(block: suspend () -> JSONObject) {
        CoroutineBuilders.launch(
            scope = CoroutineScopes.globalScope(),
            context = CoroutineDispatchers2.dispatcher()
        ) {
            val params = block.invoke()
            LogUtils.d("LocalTrack", ":  clickEnd:$params")
            TrackSender.send("clickFollow", params)
        }
    }

    /**
     * Sent under "click_item", with an underscore, unlike the camel-case names of most other
     * events here.
     */
    fun clickItem(block: PageParams.() -> Unit) {
        val pageParams = PageParams()
        pageParams.block()
        val params = pageParams.toJson()
        TrackSender.send("click_item", params)
    }

    fun clickWidget(params: JSONObject) {
        TrackSender.send("clickWidget", params)
    }

    fun clickPush(params: JSONObject) {
        LogUtils.d("LocalTrack", "clickPush:$params")
        TrackSender.send("clickPush", params)
    }

    fun clickSendBuilder(block: PageParams.() -> Unit) {
        val pageParams = PageParams()
        pageParams.block()
        val params = pageParams.toJson()
        LogUtils.d("LocalTrack", "clickSend:$params")
        TrackSender.send("clickSend", params)
    }

    fun clickUnfollowAsync(block: suspend () -> JSONObject) {
        CoroutineBuilders.launch(
            scope = CoroutineScopes.globalScope(),
            context = CoroutineDispatchers2.dispatcher()
        ) {
            val params = block.invoke()
            LogUtils.d("LocalTrack", ":  clickEnd:$params")
            TrackSender.send("clickUnfollow", params)
        }
    }

    /**
     * Same event name as clickWidget, clickWidgetLogged, clickWidgetSuspend and
     * clickWidgetBuilder; they differ only in when the parameters are built and whether they are
     * logged.
     */
    fun clickWidgetAsync(block: suspend () -> JSONObject) {
        CoroutineBuilders.launch(
            scope = CoroutineScopes.globalScope(),
            context = CoroutineDispatchers2.dispatcher()
        ) {
            val params = block.invoke()
            TrackSender.send("clickWidget", params)
        }
    }

    @Deprecated("If obtaining parameters takes time, please use clickWidget (event: String, block: suspend() ->JSONObject). Currently, when obtaining risk control fields, please use a coordination scheme")
    fun clickWidgetLogged(params: JSONObject) {
        LogUtils.d("LocalTrack", "clickWidget:$params")
        TrackSender.send("clickWidget", params)
    }

    /**
     * block fills a fresh object in place instead of returning one, and the send waits until block
     * finishes, including any suspension inside it.
     */
    fun clickWidgetSuspend(block: suspend (JSONObject) -> Unit) {
        CoroutineBuilders.launch(
            scope = CoroutineScopes.globalScope(),
            context = CoroutineDispatchers2.dispatcher()
        ) {
            val params = JSONObject()
            block.invoke(params)
            TrackSender.send("clickWidget", params)
        }
    }

    /**
     * Synchronous variant of clickWidgetSuspend: the lambda fills the object on the caller's
     * thread, then it is logged and sent.
     */
    fun clickWidgetBuilder(block: (JSONObject) -> Unit) {
        val params = JSONObject()
        block.invoke(params)
        LogUtils.d("LocalTrack", "clickWidget:$params")
        TrackSender.send("clickWidget", params)
    }

    fun doubleClick(params: JSONObject) {
        TrackSender.send("doubleClick", params)
    }

    fun exposePageAsync(block: suspend () -> JSONObject) {
        CoroutineBuilders.launch(
            scope = CoroutineScopes.globalScope(),
            context = CoroutineDispatchers2.dispatcher()
        ) {
            val params = block.invoke()
            LogUtils.d("LocalTrack", "exposePage:$params")
            TrackSender.send("exposePage", params)
        }
    }

    @Deprecated("If obtaining parameters takes time, please use exposePage (event: String, block: suspend() ->JSONObject). Currently, when obtaining risk control fields, please use a coordination scheme")
    fun exposePageLogged(params: JSONObject) {
        LogUtils.d("LocalTrack", "exposePage:$params")
        TrackSender.send("exposePage", params)
    }

    /**
     * Uses sendBatch with true for exposePage, whereas exposePageAsync and exposePageLogged use
     * plain send for the same event name.
     */
    fun exposePageBatched(params: JSONObject) {
        LogUtils.d("LocalTrack", "exposePage:$params")
        TrackSender.sendBatch("exposePage", params, true)
    }

    /**
     * Parameters are built on the coroutine, then logged and sent as clickEnd.
     */
    fun clickEndAsync(block: suspend () -> JSONObject) {
        CoroutineBuilders.launch(
            scope = CoroutineScopes.globalScope(),
            context = CoroutineDispatchers2.dispatcher()
        ) {
            val params = block.invoke()
            LogUtils.d("LocalTrack", ":  clickEnd:$params")
            TrackSender.send("clickEnd", params)
        }
    }

    /**
     * Same deferred flow as clickEndAsync, sending clickQuit.
     */
    fun clickQuitAsync(block: suspend () -> JSONObject) {
        CoroutineBuilders.launch(
            scope = CoroutineScopes.globalScope(),
            context = CoroutineDispatchers2.dispatcher()
        ) {
            val params = block.invoke()
            LogUtils.d("LocalTrack", ":  clickQuit:$params")
            TrackSender.send("clickQuit", params)
        }
    }

    /**
     * No trailing slash, so callers append paths that begin with "/", as getSendLogsUrl does.
     */
    fun getBaseUrl(): String {
        return HostManager.urlScheme + "://" + HostManager.logHost
    }

}
