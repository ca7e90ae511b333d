/*
 * Shows a user's profile content feed in a RecyclerView and loads it one page at a time. On
 * creation the manager attaches its adapter, hooks the footer's load-more callback to fetch the
 * next page, and binds video autoplay to the list. Each fetch is launched on the IO dispatcher and
 * handed to the nested delegate. The delegate keeps the paging cursor `lastId`, asks
 * `ShowOffFlowRepo` for the page after that cursor, then replaces or appends the adapter's data on
 * the main thread. An empty cursor coming back ends paging.
 */
package com.rallenia.obteto.local.profile.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.theme.Mode
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.profile.adapter.ProfileContentFlowAdapter
import com.rallenia.obteto.local.profile.repo.ProfileWrapper
import com.rallenia.obteto.local.profile.repo.ShowOffFlowRepo
import com.rallenia.obteto.local.widget.ProfileLoadMoreView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.StreamSingleVideoManager
import utils.UserInfoServiceManager

class ProfileFlowManager(
    val context: FragmentActivity,
    recyclerView: RecyclerView,
    val userId: String,
    val lifecycleScope: LifecycleCoroutineScope,
    analysisHelper: ProfileAnalysisHelper
) {
    private val assistant by lazy { ProfileFlowAssistant(context, userId) }
    private val adapter = ProfileContentFlowAdapter(context, analysisHelper, assistant)
    private val delegate by lazy { ProfileFlowManagerDelegate(adapter) }

    private var streamSingleVideoManager: StreamSingleVideoManager? = null

    init {
        recyclerView.adapter = adapter
        // Footer-triggered loads are never refreshes and pass no-op callbacks, so they only append
        // pages or mark the footer as failed.
        adapter.loadMoreModule.setOnLoadMoreListener {
            getProfileFlow(success = {}, failed = {})
        }
        streamSingleVideoManager = StreamSingleVideoManager().also {
            it.bindAutoPlayListener(recyclerView)
        }
    }


    fun getProfileFlow(
        isRefresh: Boolean = false,
        success: () -> Unit,
        failed: () -> Unit
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>(
                "post_user_id" to userId
            )
            // The check runs against the logged-in user id on each call, so the delegate caches
            // the first screen only for the viewer's own profile.
            val isSelf = userId == UserInfoServiceManager.getUserId()
            delegate.getProfileFlow(params, isSelf, isRefresh, success, failed)
        }
    }

    fun insertFirst(item: FeedStreamBean) {
        // Items are matched by `cardId`, so inserting a card that is already listed does nothing,
        // even if its other fields differ.
        if (adapter.data.any { it.cardId == item.cardId }) {
            return
        }
        adapter.addData(0, item)
        adapter.notifyDataSetChanged()
    }

    fun updateDarkMode(mode: Mode) {
        (adapter.customLoadMoreView as? ProfileLoadMoreView)?.mode = mode
    }

    class ProfileFlowManagerDelegate(val adapter: ProfileContentFlowAdapter) {
        private val repo = ShowOffFlowRepo
        /**
         * Paging cursor shared by every request: before a request, empty means the first page.
         * After a load it holds the server's `last_id`, and empty there means no further page.
         */
        var lastId: String = ""
        suspend fun getProfileFlow(
            params: Map<String, Any> = mutableMapOf(),
            isSelf: Boolean,
            isRefresh: Boolean = false,
            success: () -> Unit = {},
            failed: () -> Unit,
        ) {
            // Refresh restarts paging, so the request goes out with an empty post_id; a failed
            // request puts the previous paging position back.
            val lastIdBefore = lastId
            if (isRefresh) {
                lastId = ""
            }
            var wrapper: ProfileWrapper<FeedStreamBean>
            try {
                // A null response counts as an empty page with an empty `last_id`, so `load`
                // clears the list on refresh and then ends paging.
                wrapper = repo.getProfileFlow(
                    params + ("post_id" to lastId)
                ) ?: ProfileWrapper(ArrayList<FeedStreamBean>(), "")

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The shown items stay; a failed next page can be retried from the footer.
                    lastId = lastIdBefore
                    if (!isRefresh) {
                        adapter.loadMoreModule.loadMoreFail()
                    }
                    if (adapter.data.isEmpty()) {
                        failed.invoke()
                    }
                }
                // success still runs after failed: the profile page sizes itself after every load.
                success.invoke()
                return
            }
            load(wrapper, isSelf, isRefresh)
            success.invoke()
        }

        suspend fun load(
            wrapper: ProfileWrapper<FeedStreamBean>,
            isSelf: Boolean,
            isRefresh: Boolean
        ) {
            if (isSelf && lastId.isEmpty() && isRefresh && wrapper.list.isNotEmpty()) {
                repo.storeFirstScreen(wrapper.list)
            }
            // The cursor and the adapter are changed together on the main thread, which keeps
            // `lastId` in step with the rows that are shown.
            withContext(Dispatchers.Main) {
                lastId = wrapper.last_id
                adapter.loadMoreModule.loadMoreComplete()
                val newData = wrapper.list.toMutableList()
                if (isRefresh) {
                    LogUtils.d(
                        "ProfileFlowManagerDelegate", """
                            newData = $newData
                            adapter.data = ${adapter.data}
                             ${newData === adapter.data}
                        """.trimIndent()
                    )
                    // A refresh drops every row already shown. Example: 30 loaded rows and a
                    // refreshed first page of 10 leave exactly those 10.
                    adapter.setNewInstance(newData)
                } else {
                    adapter.addData(newData)
                }
                adapter.resetSize()
                // No next page: switch off the load-more module
                if (lastId.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                    // Turning off auto-load keeps scrolling to the end from starting more requests
                    // once the last page has arrived.
                    adapter.loadMoreModule.isAutoLoadMore = false
                }
            }
        }
    }
}
