/*
 * Loads story lists from the server through HttpClient and keeps in-memory copies in StoryCache,
 * so that some repeated requests are answered without a network call. loadStories and
 * loadStoriesFromCache choose a branch from the filter and group-by pair. They answer from the
 * cache when a matching entry exists, and otherwise go to fetchStoryGroups or fetchStories, which
 * start a request with one of the private ApiCallback subclasses. Each callback reads "nextId" and
 * "records" from the JSON response, updates the cache entry for its request kind where it has one,
 * and hands the page to the caller's success lambda, while errors go to failure. Login and logout
 * notifications toggle loggedIn, and logout also cancels refreshFuture and empties StoryCache.
 */
package com.ralvifen.local.service.story

import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.utils.GsonUtils
import com.rallenia.obteto.R
import java.util.ArrayList
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import unnamed.ApiCallback
import unnamed.AppVisibilityListener
import unnamed.EventMessage
import unnamed.HttpClient
import unnamed.StoryTypeTokens
import unnamed.StoryUpdateDispatcher
import utils.UserInfoServiceManager

/**
 * As an object, its fields and the StoryCache entries its callbacks write are shared by every
 * caller in the process.
 */
object StoryFeedDataManager : AppVisibilityListener {
    /**
     * Handle that cancelRefresh cancels; null means there is nothing to cancel.
     */
    @JvmField
    var refreshFuture: ScheduledFuture<*>? = null

    /**
     * Set only by the login and logout notifications in onEvent; onHiddenChanged reads it so a
     * refresh is requested only while logged in.
     */
    @JvmField
    var loggedIn = false

    /**
     * Single-thread scheduler, created on first access rather than when the object loads.
     */
    private val scheduleExecutor by lazy { ScheduledThreadPoolExecutor(1) }

    /**
     * One RefreshTask instance, built on first access and reused after that.
     */
    private val refreshSpaceGroupDataTask by lazy { RefreshTask() }

    /**
     * Matches on the notification name string; a null message or any other name is ignored. On
     * logout the flag is cleared before the cancel and the cache wipe, so a later onHiddenChanged
     * will not ask for a refresh.
     */
    @Subscribe(sticky = false)
    fun onEvent(notification: EventMessage?) {
        if (notification?.name == "LogoutSuccessNotification") {
            loggedIn = false
            cancelRefresh()
            StoryCache.clearAll()
        } else if (notification?.name == "LoginSuccessNotification") {
            loggedIn = true
            scheduleRefresh()
        }
    }

    override fun onBackground() {}

    /**
     * Reacts only when the screen becomes visible (hidden is false) and the user is logged in;
     * becoming hidden does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden && loggedIn) {
            scheduleRefresh()
        }
    }

    fun scheduleRefresh() {}

    /**
     * cancel(true) may interrupt the task if it is running; when refreshFuture is null the safe
     * call makes this a no-op, and the field keeps its old value afterwards.
     */
    fun cancelRefresh() {
        refreshFuture?.cancel(true)
    }

    /**
     * Requests unread stories grouped by user with empty parameters and no lambdas, so its only
     * effect is what FriendFilterCallback does: replace the feed cache and dispatch the update.
     */
    class RefreshTask : Runnable {
        override fun run() {
            fetchStoryGroups(StoryFilterType.UNRADE, StoryGroupByType.USERID,
                emptyMap(), null, null)
        }
    }

    /**
     * Groups by filter and group-by pair. Unread-by-user and own-selection pages can come from the
     * cache, all-by-date always goes to the network, and any other pair fails with a localized
     * message.
     */
    fun loadStories(
        filter: StoryFilterType,
        groupBy: StoryGroupByType,
        parameter: Map<String, Any>,
        success: ((nextId: String?, storys: List<StoryModel>?) -> Unit)?,
        failure: ((reason: String) -> Unit)?
    ) {
        // Built up front but passed on only in the all-by-date branch.
        val callback = StoryGroupCallback(success, failure)
        when {
            filter == StoryFilterType.UNRADE && groupBy == StoryGroupByType.USERID -> {
                val stories = StoryCache.feedStories
                // Example: the cache holds stories of users a, b and c and friendIdList is [a, c],
                // so success gets the a and c stories with a null nextId. A missing, empty or
                // non-list friendIdList returns the whole list.
                if (stories != null) {
                    val friendIds = (parameter["friendIdList"] as? List<String>)
                        ?.takeIf { it.isNotEmpty() }
                    if (friendIds != null && success != null) {
                        success(null, stories.filter { friendIds.contains(it.userId) })
                    } else {
                        success?.invoke(null, stories)
                    }
                } else {
                    // Cache miss, so the request goes through FriendFilterCallback, which fills
                    // StoryCache.feedStories for the next call.
                    fetchStoryGroups(filter, groupBy, parameter, success, failure)
                }
            }
            filter == StoryFilterType.SELECTION && groupBy == StoryGroupByType.DATE -> {
                // Only the current user's first page (no nextId) is served from cache. The cursor
                // returned is StoryCache.nextId as OwnStoryCallback stored it, so an empty value
                // arrives as "" instead of the null the network path gives.
                if (parameter["friendId"] == UserInfoServiceManager.getCurrentUserId() && parameter["nextId"] == null
                    && StoryCache.selectedStories != null) {
                    success?.let {
                        it(StoryCache.nextId,
                            StoryCache.selectedStories!!)
                    }
                } else {
                    fetchStoryGroups(StoryFilterType.SELECTION, StoryGroupByType.DATE, parameter, success, failure)
                }
            }
            filter == StoryFilterType.ALL && groupBy == StoryGroupByType.DATE ->
                HttpClient.getStoryGroup(parameter, callback)
            // The pair matched no branch. If failure is also null, the call returns without
            // telling the caller anything.
            failure != null ->
                failure(YacBaseApplication.context.getString(R.string.parameter_not_supported))
        }
    }

    /**
     * Same dispatch scheme as loadStories, but for ungrouped or per-friend pages, with
     * StoryPageCallback for the all-by-date request.
     */
    fun loadStoriesFromCache(
        filter: StoryFilterType,
        groupBy: StoryGroupByType,
        parameter: Map<String, Any>,
        success: ((nextId: String?, storys: List<StoryModel>?) -> Unit)?,
        failure: ((reason: String) -> Unit)?
    ) {
        val callback = StoryPageCallback(success, failure)
        when {
            filter == StoryFilterType.ALL && groupBy == StoryGroupByType.NONE -> {
                // The first page comes from scopedStories with nextDate as its cursor. Later pages
                // always go to fetchStories, and CacheAppendCallback appends them to the same
                // list.
                if (StoryCache.scopedStories != null && parameter["nextId"] == null) {
                    success?.let {
                        it(StoryCache.nextDate, StoryCache.scopedStories!!)
                    }
                } else {
                    fetchStories(filter, groupBy, parameter, success, failure)
                }
            }
            filter == StoryFilterType.UNRADE && groupBy == StoryGroupByType.USERID -> {
                // The key is friendId.toString(), so a missing friendId looks up the string
                // "null". FriendStoryCallback writes this map and FriendFilterCallback clears it.
                val cached = StoryCache.unreadByUser[parameter["friendId"].toString()]
                if (cached != null) {
                    success?.invoke(null, cached)
                } else {
                    fetchStories(filter, groupBy, parameter, success, failure)
                }
            }
            // Always fetched here, even though DateStoryCallback fills storiesByDate.
            filter == StoryFilterType.SELECTION && groupBy == StoryGroupByType.DATE ->
                fetchStories(filter, groupBy, parameter, success, failure)
            filter == StoryFilterType.ALL && groupBy == StoryGroupByType.DATE ->
                HttpClient.getStoryListByDate(parameter, callback)
            failure != null ->
                failure(YacBaseApplication.context.getString(R.string.parameter_not_supported))
        }
    }

    /**
     * Supports only the unread-by-user and selection-by-date pairs; every other pair goes to the
     * failure branch.
     */
    private fun fetchStoryGroups(
        filter: StoryFilterType,
        groupBy: StoryGroupByType,
        parameter: Map<String, Any>,
        success: ((nextId: String?, storys: List<StoryModel>?) -> Unit)?,
        failure: ((reason: String) -> Unit)?
    ) {
        when {
            filter == StoryFilterType.UNRADE && groupBy == StoryGroupByType.USERID ->
                HttpClient.getUnreadStoryGroups(parameter, FriendFilterCallback(parameter, success, failure))
            filter == StoryFilterType.SELECTION && groupBy == StoryGroupByType.DATE ->
                HttpClient.getSelectedStoryGroups(parameter, OwnStoryCallback(parameter, success, failure))
            failure != null ->
                failure(YacBaseApplication.context.getString(R.string.parameter_not_supported))
        }
    }

    /**
     * Public entry for per-page requests. Each supported pair gets its own callback, and that
     * callback decides what is cached.
     */
    fun fetchStories(
        filter: StoryFilterType,
        groupBy: StoryGroupByType,
        parameter: Map<String, Any>,
        success: ((nextId: String?, storys: List<StoryModel>?) -> Unit)?,
        failure: ((reason: String) -> Unit)?
    ) {
        when {
            filter == StoryFilterType.UNRADE && groupBy == StoryGroupByType.USERID ->
                HttpClient.getFriendUnreadStories(parameter, FriendStoryCallback(parameter, success, failure))
            filter == StoryFilterType.SELECTION && groupBy == StoryGroupByType.DATE ->
                HttpClient.getSelectedStoriesByDate(parameter, DateStoryCallback(success, parameter, failure))
            filter == StoryFilterType.ALL && groupBy == StoryGroupByType.NONE ->
                HttpClient.getAllStories(parameter, CacheAppendCallback(success, failure))
            failure != null ->
                failure(YacBaseApplication.context.getString(R.string.parameter_not_supported))
        }
    }

    /**
     * A null response returns at once, so neither success nor failure runs and the caller gets no
     * answer; every callback below does the same.
     */
    private class StoryGroupCallback(
        private val success: ((nextId: String?, storys: List<StoryModel>?) -> Unit)?,
        private val failure: ((reason: String) -> Unit)?
    ) : ApiCallback<JSONObject>() {

        override fun onSuccess(response: JSONObject?) {
            LogUtils.d("StoryFeedDataManager", "getStoryGroup : $response")
            if (response == null) return

            // optString yields "" when the key is absent, and takeIf turns that into null so
            // callers see null at the last page.
            val nextId = response.optString("nextId").takeIf { it.isNotEmpty() }
            // Gson returns null for empty input, such as a missing "records" key, and that case is
            // passed on as an empty list.
            val stories = GsonUtils.gson.fromJson<List<StoryModel>>(response.optString("records"), StoryTypeTokens.storyListType())
            success?.invoke(nextId, stories ?: ArrayList())
        }

        override fun onFailure(error: String?) {
            // Falls back to a localized message when the error text is null, then logs the raw
            // value.
            failure?.invoke(error ?: YacBaseApplication.context.getString(R.string.get_data_fail))
            LogUtils.d("StoryFeedDataManager", "getStoryGroup onFailure: $error")
        }
    }

    /**
     * Caches the unfiltered result first and filters for the caller afterwards, so
     * StoryCache.feedStories always holds every friend's unread stories.
     */
    private class FriendFilterCallback(
        private val params: Map<String, Any?>,
        private val success: ((nextId: String?, storys: List<StoryModel>?) -> Unit)?,
        private val failure: ((reason: String) -> Unit)?
    ) : ApiCallback<JSONObject>() {

        override fun onSuccess(data: JSONObject?) {
            if (data == null) return
            val nextId = data.optString("nextId").takeIf { it.isNotEmpty() }
            val stories = GsonUtils.gson.fromJson<ArrayList<StoryModel>>(data.optString("records"), StoryTypeTokens.storyListType())
                ?: ArrayList<StoryModel>()
            StoryCache.feedStories = stories
            // A new feed makes the per-friend unread lists stale, so they are dropped and
            // loadStoriesFromCache refetches each one.
            StoryCache.unreadByUser.clear()
            // Passes the code 3, an empty list and the new stories to StoryUpdateDispatcher.
            StoryUpdateDispatcher.dispatch(3, emptyList(), stories)
            val friendIds = (params["friendIdList"] as? List<String>)?.takeIf { it.isNotEmpty() }
            if (friendIds != null && success != null) {
                success(nextId, stories.filter { friendIds.contains(it.userId) })
            } else {
                success?.invoke(nextId, stories)
            }
        }

        override fun onFailure(error: String?) {
            failure?.invoke(error ?: YacBaseApplication.context.getString(R.string.get_data_fail))
        }
    }

    /**
     * Caches only when the page belongs to the current user. Example: a first page of 10 stories
     * with nextId "x" sets selectedStories to those 10; the next call with nextId "x" returning 5
     * makes it 15. If selectedStories is null at that point, the safe call skips the append.
     */
    private class OwnStoryCallback(
        private val params: Map<String, Any?>,
        private val success: ((nextId: String?, storys: List<StoryModel>?) -> Unit)?,
        private val failure: ((reason: String) -> Unit)?
    ) : ApiCallback<JSONObject>() {

        override fun onSuccess(data: JSONObject?) {
            if (data == null) return
            val rawNextId = data.optString("nextId")
            val nextId = rawNextId.takeIf { it.isNotEmpty() }
            val stories = GsonUtils.gson.fromJson<ArrayList<StoryModel>>(data.optString("records"), StoryTypeTokens.storyListType())
                ?: ArrayList<StoryModel>()
            if (params["friendId"] == UserInfoServiceManager.getCurrentUserId()) {
                if (params["nextId"] == null) {
                    StoryCache.selectedStories = stories
                } else {
                    StoryCache.selectedStories?.addAll(stories)
                }
                // Stored raw, empty string included; loadStories hands this value back on cache
                // hits.
                StoryCache.nextId = rawNextId
            }
            success?.invoke(nextId, stories)
        }

        override fun onFailure(error: String?) {
            failure?.invoke(error ?: YacBaseApplication.context.getString(R.string.get_data_fail))
        }
    }

    /**
     * Plain page passthrough with no cache writes, used for the all-by-date request in
     * loadStoriesFromCache.
     */
    private class StoryPageCallback(
        private val success: ((nextId: String?, storys: List<StoryModel>?) -> Unit)?,
        private val failure: ((reason: String) -> Unit)?
    ) : ApiCallback<JSONObject>() {

        override fun onSuccess(data: JSONObject?) {
            if (data == null) return
            val nextId = data.optString("nextId").takeIf { it.isNotEmpty() }
            val stories = GsonUtils.gson.fromJson<List<StoryModel>>(data.optString("records"), StoryTypeTokens.storyListType())
                ?: ArrayList<StoryModel>()
            success?.invoke(nextId, stories)
        }

        override fun onFailure(error: String?) {
            failure?.invoke(error ?: YacBaseApplication.context.getString(R.string.get_data_fail))
        }
    }

    /**
     * Stores each friend's unread page under the friendId string and replaces any earlier entry
     * for that key.
     */
    private class FriendStoryCallback(
        private val params: Map<String, Any?>,
        private val success: ((nextId: String?, storys: List<StoryModel>?) -> Unit)?,
        private val failure: ((reason: String) -> Unit)?
    ) : ApiCallback<JSONObject>() {

        override fun onSuccess(data: JSONObject?) {
            if (data == null) return
            val nextId = data.optString("nextId").takeIf { it.isNotEmpty() }
            val stories: ArrayList<StoryModel> =
                GsonUtils.gson.fromJson(data.optString("records"), StoryTypeTokens.storyListType())
                    ?: ArrayList<StoryModel>()
            StoryCache.unreadByUser[params["friendId"].toString()] = stories
            success?.invoke(nextId, stories)
        }

        override fun onFailure(error: String?) {
            failure?.invoke(error ?: YacBaseApplication.context.getString(R.string.get_data_fail))
        }
    }

    /**
     * Decides on ownership from the first story only, so an empty page writes nothing to either
     * map.
     */
    private class DateStoryCallback(
        private val success: ((nextId: String?, storys: List<StoryModel>?) -> Unit)?,
        private val params: Map<String, Any?>,
        private val failure: ((reason: String) -> Unit)?
    ) : ApiCallback<JSONObject>() {

        override fun onSuccess(data: JSONObject?) {
            if (data == null) return
            val nextId = data.optString("nextId").takeIf { it.isNotEmpty() }
            val stories: ArrayList<StoryModel> =
                GsonUtils.gson.fromJson(data.optString("records"), StoryTypeTokens.storyListType())
                    ?: ArrayList<StoryModel>()
            // Only the current user's own stories are cached
            val first = stories.firstOrNull()
            if (first != null && first.userId == UserInfoServiceManager.getCurrentUserId()) {
                // Keyed by the date parameter's string form; a missing date is stored under
                // "null". Each story is also indexed by docId, and a later entry with the same
                // docId replaces an earlier one.
                StoryCache.storiesByDate[params["date"].toString()] = stories
                for (story in stories) {
                    StoryCache.storiesByDocId[story.docId] = story
                }
            }
            success?.invoke(nextId, stories)
        }

        override fun onFailure(error: String?) {
            failure?.invoke(error ?: YacBaseApplication.context.getString(R.string.get_data_fail))
        }
    }

    /**
     * Appends every page it receives to scopedStories, or adopts the page as the list when none
     * exists yet, and stores the raw cursor in nextDate.
     */
    private class CacheAppendCallback(
        private val success: ((nextId: String?, storys: List<StoryModel>?) -> Unit)?,
        private val failure: ((reason: String) -> Unit)?
    ) : ApiCallback<JSONObject>() {

        override fun onSuccess(data: JSONObject?) {
            if (data == null) return
            val nextId = data.optString("nextId")
            val stories = GsonUtils.gson.fromJson<ArrayList<StoryModel>>(data.optString("records"), StoryTypeTokens.storyListType())
            val cached = StoryCache.scopedStories
            if (cached != null) {
                // The append keeps the cached list object, so the cache grows page by page: 20
                // cached plus a page of 20 gives 40.
                cached.addAll(stories ?: ArrayList<StoryModel>())
            } else {
                StoryCache.scopedStories = stories
            }
            // Kept raw, so an exhausted feed leaves "" in nextDate while success receives null.
            StoryCache.nextDate = nextId
            success?.invoke(nextId.takeIf { it.isNotEmpty() }, stories ?: ArrayList())
        }

        override fun onFailure(error: String?) {
            failure?.invoke(error ?: YacBaseApplication.context.getString(R.string.get_data_fail))
        }
    }
}
