/*
 * Keeps two feed lists for a content stream screen, recommended and followed, and publishes
 * snapshots of them to collectors through shared flows. The strategy methods stored as each tab's
 * requestStream fill an empty list on refresh from the in-memory cache, then disk, then the
 * network; otherwise they go straight to the network. Each network reply is tagged with its
 * source, used to preload video, merged into or replacing the list, and written back to that tab's
 * StreamFlowCache, while the paging cursor is kept in the tab's PageOption. Local edits (publish,
 * delete, like, comment and follow changes) mutate the lists in place, re-emit them with
 * OPTION_AUTO and mirror the change into the caches.
 */
package com.rallenia.obteto.local.contentStream

import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rallenia.obteto.R
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.contentStream.bean.FeedStreamList
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.helper.RedBadgeHelper
import com.rallenia.obteto.videoplayer.BVideoManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import utils.getMyInfo

class StreamViewModel : ViewModel() {

    /**
     * Companion members are process-wide, so the last index and both caches outlive any single
     * view model instance.
     */
    companion object {
        const val TAG = "StreamViewModel"

        fun log(msg: String) {
            LogUtils.i(TAG, msg)
        }

        //tab 的类型
        const val TAB_RECOMMEND = 0
        const val TAB_FOLLOW = 1

        /**
         * The status constants below reuse these numbers, and ARG_OPTION_MORE and
         * ARG_OPTION_REFRESH also equal OPTION_DISK and OPTION_REFRESH, so an option value of 1 or
         * 2 means both a load source and a paging action.
         */
        const val OPTION_CACHE = 0 //使用缓存
        const val OPTION_DISK = 1 // 使用磁盘
        const val OPTION_REFRESH = 2 //使用网络请求
        const val OPTION_AUTO = 3

        const val STATUS_CACHE = OPTION_CACHE
        const val STATUS_DISK = OPTION_DISK
        const val STATUS_REFRESH = OPTION_REFRESH

        //单页列表数量
        const val ONE_PAGE_COUNT = 5

        //tab 的类型参数名称
        const val ARG_TAB_TYPE = "tab_type"

        //选项是更多
        const val ARG_OPTION_MORE = 1

        //选项是刷新
        const val ARG_OPTION_REFRESH = 2

        /** 最后一次状态保存 */
        private var lastIndexUser = ""

        /**
         * The getter drops back to 0 when the current user id differs from the one recorded by the
         * last set: setting 3 as user A and reading as user B returns 0 and stores 0. A null user
         * id is stored as an empty string, which never equals null, so reads then always give 0.
         */
        @get:JvmName("getLastCurrentIndex")
        var lastCurrentIndex = 0
            get() {
                if (lastIndexUser != getMyInfo().userid) {
                    field = 0
                }
                return field
            }
            set(value) {
                field = value
                lastIndexUser = getMyInfo().userid ?: ""
            }

        /** 缓存（内存>磁盘） */
        val recommendFlowCache = StreamFlowCache("TAB_RECOMMEND")
        /**
         * Both cache instances are passed into tabOptions below, so every view model shares the
         * same memory and disk state for each tab.
         */
        val followFlowCache = StreamFlowCache("TAB_FOLLOW")

        /** 举报  */
        fun reportContent(
            activity: FragmentActivity,
            contentUserId: String,
            contentId: String
        ) {
            // Builds one report item with a title and a nested report_params object, wraps it in a
            // one-element array and passes it to the navigator as multi_report_items.
            val params = mutableMapOf<String, @JvmSuppressWildcards Any>()
            val jsonArray = JSONArray()
            val reportJO = JSONObject()
            reportJO.put(
                "report_title",
                activity.getString(R.string.global_sheetbutton_general_select_showoffcontent)
            )
            val reportParamsJO = JSONObject().apply {
                put("reportedType", "REPORT_CONTENT")
                put("processKey", "ShowOff_Report")
                put("reportedReasonCode", "")
                // The current user's id goes here; the content owner's id is carried only inside
                // reportedContent.
                put("reportedUserId", getMyInfo().userid)
                put("reportedReasonContent", "")
                // reportedContent is stored as a JSON string, not as a nested object, so the
                // receiver gets escaped JSON text in this field.
                put("reportedContent", JSONObject().apply {
                    put("userId", contentUserId)
                    put("contentId", contentId)
                }.toString())
                put("reportedScene", "")
                put("businessCode", "")
                put("region", "")
                put("previousPage", "")
            }
            reportJO.put("report_params", reportParamsJO)
            jsonArray.put(reportJO)
            params["multi_report_items"] = jsonArray
            NavigatorManager.push(activity, "multi_report", params)
        }
    }

    //recommendFlow
    val recommendListFlow = MutableSharedFlow<ContentListBean>(replay = 1)
    /**
     * Unlike recommendListFlow, this flow has no replay, so a collector that subscribes after an
     * emission does not see the current follow list.
     */
    val focusListFlow = MutableSharedFlow<ContentListBean>()

    //本地作为一个feed发送数据
    private var publishFeedBean: FeedStreamBean? = null

    //推荐帖子的列表
    private var recommendList = arrayListOf<MultiItemEntity>()

    //关注的帖子列表
    private var focusList = arrayListOf<MultiItemEntity>()

    /**
     * Serializes the whole page with Gson and hands the JSON string to the video manager for
     * preloading.
     */
    private fun onPreloadVideoSrc(
        result: FeedStreamList
    ) {
        //预加载视频数据
        val json = GsonUtil.gson.toJson(result.stream)
        BVideoManager.onPreloadVideoJSON(json)
    }

    /**
     * Emission runs in a coroutine launched on viewModelScope, so it happens after the caller
     * returns and is dropped once the scope is cancelled.
     */
    private fun <T> postData(flow: MutableSharedFlow<T>, t: T) {
        viewModelScope.launch {
            flow.emit(t)
        }
    }

    private fun requestFocusList(
        option: Int,
        lastId: String?,
        timestamp: String?,
        callback: DataCallback<FeedStreamList>? = null
    ) {
        val tab = TAB_FOLLOW
        val params = HashMap<String, Any>()
        // last_id and timestamp are sent only when non-null; a first refresh usually passes
        // neither, while "more" requests pass the cursor saved in the tab's PageOption.
        lastId?.apply {
            params.put("last_id", this)
        }
        timestamp?.apply {
            params.put("timestamp", this)
        }
        params.put("op", option)
        val tabOption = initTabOption(tab)
        NetworkManager.getFollowFeed(params, object : BaseObserver<FeedStreamList>(this) {
            override fun onSuccess(result: FeedStreamList) {
                super.onSuccess(result)
                // The reply can arrive after the view model is cleared; the cancelled scope check
                // stops it from touching lists or flows then.
                if (!viewModelScope.isActive) {
                    return
                }

                // The callback is notified before the list, cursor and cache are updated.
                callback?.onSuccess(result)
                val list = result.stream
                //标记数据来源
                list.forEach { (it as? FeedStreamBean)?.dataSource = option }
                //预加载视频数据
                onPreloadVideoSrc(result)

                if (option == ARG_OPTION_REFRESH) {
                    RedBadgeHelper.setFollowFeedStreamRedDotZero()
                    if (!result.boops.isNullOrEmpty()) {
                    }
                }
                // tabOptions[tab] is the same PageOption as tabOption, so this stores the cursor
                // used by the next request.
                tabOptions[tab]?.lastId = result.lastId
                tabOptions[tab]?.timestamp = result.timestamp
                if (option == ARG_OPTION_REFRESH) {
                    // A refresh replaces the list with a copy of the page; any other option
                    // appends the page to the existing list.
                    focusList = ArrayList(list)
                    postData(focusListFlow, ContentListBean(option, focusList, focusList))
                    tabOption.flowCache.refreshCache(option, result)
                } else {
                    focusList.addAll(list)
                    // Even after appending a page, the whole list is emitted tagged as a refresh,
                    // while the cache below receives only the new page tagged ARG_OPTION_MORE.
                    postData(focusListFlow, ContentListBean(ARG_OPTION_REFRESH, focusList, focusList))
                    tabOption.flowCache.refreshCache(
                        ARG_OPTION_MORE,
                        FeedStreamList(result.lastId, result.timestamp, result.stream)
                    )
                }
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                if (!viewModelScope.isActive) {
                    return
                }
                // A code of -1 is reported with an empty message; other failures pass the server
                // message through.
                callback?.onFailure(if (code == -1) "" else msg)
            }
        })
    }

    /**
     * Caches are consulted only for a refresh while focusList is empty; paging, and refreshes of a
     * filled list, go straight to the network.
     */
    private fun requestFocusStrategy(
        option: Int,
        lastId: String?,
        timestamp: String?,
        contentId: String? = null,
        callback: DataCallback<FeedStreamList>?,
    ) {
        if (option != ARG_OPTION_REFRESH || focusList.isNotEmpty()) {
            requestFocusList(option, lastId, timestamp, callback)
            return
        }

        val tab = TAB_FOLLOW
        val tabOption = initTabOption(tab)
        // Walks the cache status forward: with CACHE and an empty memory list the status becomes
        // DISK and the loop repeats; with DISK and an empty disk result it becomes REFRESH, the
        // loop ends and the network is asked. For example, empty memory and five items on disk
        // leave the status at DISK, emit those five with STATUS_DISK and return without a request.
        do {
            when (tabOption.flowCache.currentStatus) {
                OPTION_AUTO -> continue
                OPTION_REFRESH -> break
                STATUS_CACHE -> {
                    val list = tabOption.flowCache.memoryCache.stream
                    if (list.isNullOrEmpty()) {
                        tabOption.flowCache.currentStatus = STATUS_DISK
                    } else {
                        // The cursor is taken from the cached page so a following "more" request
                        // continues after what is shown.
                        tabOption.lastId = tabOption.flowCache.memoryCache.lastId
                        tabOption.timestamp = tabOption.flowCache.memoryCache.timestamp
                        focusList = ArrayList(list)
                        postData(focusListFlow, ContentListBean(STATUS_CACHE, focusList, focusList))
                        callback?.onSuccess(
                            FeedStreamList(
                                tabOption.flowCache.memoryCache.lastId,
                                tabOption.flowCache.memoryCache.timestamp,
                                tabOption.flowCache.memoryCache.stream
                            )
                        )
                        return
                    }
                }
                STATUS_DISK -> {
                    val diskResult = tabOption.flowCache.recoverCacheFromDisk()
                    val list2 = diskResult.stream
                    if (list2.isNullOrEmpty()) {
                        tabOption.flowCache.currentStatus = STATUS_REFRESH
                    } else {
                        tabOption.lastId = diskResult.lastId
                        tabOption.timestamp = diskResult.timestamp
                        focusList = ArrayList(list2)
                        postData(focusListFlow, ContentListBean(STATUS_DISK, focusList, focusList))
                        callback?.onSuccess(
                            FeedStreamList(
                                diskResult.lastId,
                                diskResult.timestamp,
                                diskResult.stream
                            )
                        )
                        return
                    }
                }
            }
        } while (tabOption.flowCache.currentStatus != STATUS_REFRESH)
        // Reached only when neither cache held items; the lastId and timestamp passed in by the
        // caller are used unchanged.
        requestFocusList(option, lastId, timestamp, callback)
    }

    private fun requestRecommendList(
        option: Int,
        lastId: String?,
        timestamp: String?,
        contentId: String? = null,
        callback: DataCallback<FeedStreamList>? = null
    ) {
        val tab = TAB_RECOMMEND
        val params = HashMap<String, Any>()
        lastId?.apply {
            params.put("last_id", this)
        }
        timestamp?.apply {
            params.put("timestamp", this)
        }
        params.put("op", option)
        // Only the recommend request carries a pushed content id, sent as push_content_id.
        contentId?.apply {
            params.put("push_content_id", contentId)
        }
        val tabOption = initTabOption(tab)
        NetworkManager.getPreferredFeed(params, object : BaseObserver<FeedStreamList>(this) {
            override fun onSuccess(result: FeedStreamList) {
                super.onSuccess(result)
                if (!viewModelScope.isActive) {
                    return
                }

                callback?.onSuccess(result)
                val list = result.stream
                //标记数据来源
                list.forEach { (it as? FeedStreamBean)?.dataSource = option }
                //预加载视频数据
                onPreloadVideoSrc(result)
                tabOptions[tab]?.lastId = result.lastId
                tabOptions[tab]?.timestamp = result.timestamp

                if (option == ARG_OPTION_REFRESH) {
                    // An empty refresh page leaves the existing list, flow and cache untouched,
                    // although the callback has already been given the empty result.
                    if (list.isNotEmpty()) {
                        recommendList = ArrayList(list)
                        // A post published while cached data was on screen is put at the top of
                        // the first non-empty refresh and then cleared, so it is inserted once.
                        publishFeedBean?.let {
                            recommendList.add(0, it)
                            publishFeedBean = null
                        }
                        postData(
                            recommendListFlow,
                            ContentListBean(option, recommendList, recommendList)
                        )
                        tabOption.flowCache.refreshCache(option, result)
                    }
                } else {
                    // Merges the page by cardId: each incoming item replaces the first existing
                    // item with the same cardId, otherwise it is appended. For [A, B] plus [B', C]
                    // the list becomes [A, B', C]. Items that are not FeedStreamBean compare as
                    // null and so match the first entry whose cardId is also null.
                    val iter = list.iterator()
                    while (iter.hasNext()) {
                        val item = iter.next()
                        val innIter = recommendList.iterator()
                        var innIndex = 0
                        var hasCard = -1
                        while (innIter.hasNext()) {
                            val inner = innIter.next()
                            if ((inner as? FeedStreamBean)?.cardId == (item as? FeedStreamBean)?.cardId) {
                                hasCard = innIndex
                                break
                            }
                            innIndex++
                        }

                        if (hasCard != -1) {
                            recommendList[hasCard] = item
                        } else {
                            recommendList.add(item)
                        }
                    }
                    postData(
                        recommendListFlow,
                        ContentListBean(ARG_OPTION_REFRESH, recommendList, recommendList)
                    )
                    tabOption.flowCache.refreshCache(
                        ARG_OPTION_MORE,
                        FeedStreamList(result.lastId, result.timestamp, result.stream)
                    )
                }
            }

            override fun onFailure(code: Int, reason: String?, msg: String?) {
                super.onFailure(code, reason, msg)
                if (!viewModelScope.isActive) {
                    return
                }
                callback?.onFailure(if (code == -1) "" else msg)
            }
        })
    }

    private fun requestRecommendStrategy(
        option: Int,
        lastId: String?,
        timestamp: String?,
        contentId: String? = null,
        callback: DataCallback<FeedStreamList>?,
    ) {
        // Same cache-first rule as requestFocusStrategy, applied to the recommend list.
        if (option != ARG_OPTION_REFRESH || recommendList.isNotEmpty()) {
            requestRecommendList(option, lastId, timestamp, contentId, callback)
            return
        }

        val tab = TAB_RECOMMEND
        val tabOption = initTabOption(tab)
        do {
            when (tabOption.flowCache.currentStatus) {
                OPTION_AUTO -> continue
                OPTION_REFRESH -> break
                STATUS_CACHE -> {
                    val list = tabOption.flowCache.memoryCache.stream
                    if (list.isNullOrEmpty()) {
                        tabOption.flowCache.currentStatus = STATUS_DISK
                    } else {
                        tabOption.lastId = tabOption.flowCache.memoryCache.lastId
                        tabOption.timestamp = tabOption.flowCache.memoryCache.timestamp
                        recommendList = ArrayList(list)
                        postData(
                            recommendListFlow,
                            ContentListBean(STATUS_CACHE, recommendList, recommendList)
                        )
                        // In the memory path the callback receives recommendList itself, whereas
                        // the disk path passes the disk result's stream.
                        callback?.onSuccess(
                            FeedStreamList(
                                tabOption.flowCache.memoryCache.lastId,
                                tabOption.flowCache.memoryCache.timestamp,
                                recommendList
                            )
                        )
                        return
                    }
                }
                STATUS_DISK -> {
                    val diskResult = tabOption.flowCache.recoverCacheFromDisk()
                    val list2 = diskResult.stream
                    if (list2.isNullOrEmpty()) {
                        tabOption.flowCache.currentStatus = STATUS_REFRESH
                    } else {
                        tabOption.lastId = diskResult.lastId
                        tabOption.timestamp = diskResult.timestamp
                        recommendList = ArrayList(list2)
                        postData(
                            recommendListFlow,
                            ContentListBean(STATUS_DISK, recommendList, recommendList)
                        )
                        callback?.onSuccess(
                            FeedStreamList(
                                diskResult.lastId,
                                diskResult.timestamp,
                                diskResult.stream
                            )
                        )
                        return
                    }
                }
            }
        } while (tabOption.flowCache.currentStatus != STATUS_REFRESH)
        requestRecommendList(option, lastId, timestamp, contentId, callback)
    }

    //添加一个发布的帖子
    fun addItemListFromPublish(bean: FeedStreamBean) {
        // Reads the last emitted snapshot from the one-element replay cache, or null if nothing
        // has been emitted yet.
        val flowItem = recommendListFlow.replayCache.takeIf { it.isNotEmpty() }?.first()
        // When the list has items and either nothing has been emitted yet or the last emission
        // came from the memory cache (option 0), the post is held for the next refresh; otherwise
        // it is prepended now and emitted with OPTION_AUTO.
        if (recommendList.isNotEmpty() && (flowItem == null || flowItem.option == 0)) {
            this.publishFeedBean = bean
        } else {
            this.recommendList.add(0, bean)
            postData(recommendListFlow, ContentListBean(OPTION_AUTO, recommendList, arrayListOf()))
        }
    }

    fun deleteItemFromFocus(checkDelete: (MultiItemEntity) -> Boolean) {
        var hasDelete = false
        // Removes every item the predicate accepts and records whether any matched, so the flow is
        // re-emitted only on a real change.
        focusList.removeIf {
            val b = checkDelete(it)
            if (b) {
                hasDelete = true
            }
            return@removeIf b
        }
        if (hasDelete) {
            postData(focusListFlow, ContentListBean(OPTION_AUTO, focusList, arrayListOf()))
        }
        // The follow cache is pruned even when no in-memory item matched, unlike the recommend
        // path below, which touches its cache only after a removal.
        tabOptions[TAB_FOLLOW]?.flowCache?.deleteItemListByCache(checkDelete)
    }

    fun deleteItemListAndNotify(deleteChecker: (MultiItemEntity) -> Boolean) {
        var hasDeleted = false
        recommendList.removeIf {
            val b = deleteChecker(it)
            if (b) {
                hasDeleted = true
            }
            return@removeIf b
        }
        if (hasDeleted) {
            postData(recommendListFlow, ContentListBean(OPTION_AUTO, recommendList, arrayListOf()))
            tabOptions[TAB_RECOMMEND]?.flowCache?.deleteItemListByCache(deleteChecker)
        }
    }

    /**
     * 初始化 tab 的请求参数
     */
    fun initTabOption(tab: Int): PageOption {
        // Throws if tab is not TAB_RECOMMEND or TAB_FOLLOW, since only those two keys are put into
        // tabOptions.
        return tabOptions[tab]!!
    }

    /**
     * 刷新帖子的评论数量
     */
    fun refreshCommentCount(contentId: String, commentCount: Int) {
        // Matches items whose cardId equals the given content id and overwrites their comment
        // count.
        refreshItemListAndNotify(
            {
                return@refreshItemListAndNotify (it as? FeedStreamBean)?.cardId == contentId
            },
            {
                (it as? FeedStreamBean)?.commentsNum = commentCount
            }
        )
    }

    /**
     * Applies the update to every matching item in both lists and re-emits only the lists that
     * changed, while always passing the same predicate and updater to both tab caches.
     */
    fun refreshItemListAndNotify(
        checkRefresh: (MultiItemEntity) -> Boolean,
        refreshed: (MultiItemEntity) -> Unit,
    ) {
        var hasRecommendChange = false
        recommendList.forEach {
            val b = checkRefresh(it)
            if (b) {
                refreshed(it)
                hasRecommendChange = true
            }
        }
        if (hasRecommendChange) {
            postData(recommendListFlow, ContentListBean(OPTION_AUTO, recommendList, arrayListOf()))
        }
        tabOptions[TAB_RECOMMEND]?.flowCache?.refreshItemListByCache(checkRefresh, refreshed)

        var hasFocusChange = false
        focusList.forEach {
            val b = checkRefresh(it)
            if (b) {
                refreshed(it)
                hasFocusChange = true
            }
        }
        if (hasFocusChange) {
            postData(focusListFlow, ContentListBean(OPTION_AUTO, focusList, arrayListOf()))
        }
        tabOptions[TAB_FOLLOW]?.flowCache?.refreshItemListByCache(checkRefresh, refreshed)
    }

    /**
     * 刷新点赞状态
     */
    fun refreshLikeCount(contentId: String, likeCount: Int? = null, likeFlag: Boolean?) {
        refreshItemListAndNotify(
            {
                return@refreshItemListAndNotify (it as? FeedStreamBean)?.cardId == contentId
            },
            {
                val bean = it as? FeedStreamBean
                // A null count or flag leaves that field as it was, so callers can update just one
                // of them.
                likeCount?.let { count -> bean?.likesNum = count }
                likeFlag?.let { flag -> bean?.likeFlag = flag }
            }
        )
    }

    /**
     * 刷新关注
     */
    fun refreshUserFollow(userId: String, isFollow: Boolean) {
        refreshItemListAndNotify(
            {
                return@refreshItemListAndNotify (it as? FeedStreamBean)?.userId == userId
            },
            {
                // Follow state is stored as 1 for following and 0 otherwise.
                val status = if (isFollow) 1 else 0
                (it as? FeedStreamBean)?.followStatus = status
            }
        )
        // Unfollowing also removes that user's posts from the follow list and its cache.
        if (!isFollow) {
            deleteItemFromFocus{
                return@deleteItemFromFocus (it as? FeedStreamBean)?.userId == userId
            }
        }
    }

    /**
     * Binds a tab's flow, cache and request strategy together; lastId and timestamp are declared
     * in the body, so they are left out of the generated equals, hashCode and copy and act as the
     * mutable paging cursor.
     */
    data class PageOption(
        val tabName: Int,
        val streamFlow: MutableSharedFlow<ContentListBean>,
        val flowCache: StreamFlowCache,
        val requestStream: (
            option: Int,
            lastId: String?,
            timestamp: String?,
            contentId: String?,
            callback: DataCallback<FeedStreamList>?,
        ) -> Unit,
    ) {
        var lastId: String? = null
        var timestamp: String? = null
    }

    /** 请求参数 */
    private val tabOptions =
        SparseArray<PageOption>().apply {
            // The flows are declared earlier in the class, so they are already initialized when
            // these entries capture them.
            this.put(
                TAB_RECOMMEND,
                PageOption(TAB_RECOMMEND, recommendListFlow, recommendFlowCache, this@StreamViewModel::requestRecommendStrategy),
            )
            this.put(
                TAB_FOLLOW,
                PageOption(TAB_FOLLOW, focusListFlow, followFlowCache, this@StreamViewModel::requestFocusStrategy),
            )
        }


}
