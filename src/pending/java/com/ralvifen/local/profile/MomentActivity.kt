/*
 * Shows a paged story list in a RecyclerView. The first onResume, when the cached list is empty,
 * calls getAllStoryGroup; later resumes call updateCurrentStoryGroup with an empty cursor. Both
 * paths go to onStoriesLoaded, which replaces the cached list, keeps earlier image URLs, stores
 * the next cursor and dismisses the loading dialog shown in initView. The refresh layout's
 * callback requests further pages with nextCursor. Those pages update only the adapter and the
 * cursor, never storyModels.
 */
package com.ralvifen.local.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.profile.adapter.MomentStoryAdapter
import com.ralvifen.local.service.story.StoryManager
import com.ralvifen.local.service.story.StoryModel
import com.gyf.immersionbar.BarHide
import com.rallenia.obteto.databinding.ActivityMomentBinding
import unnamed.PageName
import unnamed.w75

@PageName(pageName = "PageMyNow")
class MomentActivity : BaseActivity() {

    private val binding by lazy { ActivityMomentBinding.inflate(layoutInflater) }
    private val loadingDialog by lazy { LoadingDialog(this, false) }
    private val momentStoryAdapter by lazy { MomentStoryAdapter() }
    /**
     * Holds the list from the last onStoriesLoaded; whether it is empty decides between a full
     * load and an update in onResume.
     */
    private val storyModels = arrayListOf<StoryModel>()
    /**
     * A null or empty value means no further page, and then q() is called on the refresh layout.
     */
    private var nextCursor: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The size is captured before the request and passed along, so onStoriesLoaded walks only
        // the entries that existed when the request started.
        val size = storyModels.size
        if (size == 0) {
            StoryManager.getAllStoryGroup(
                success = { currentPage, dataList ->
                    onStoriesLoaded(size, dataList, currentPage)
                },
                failed = {
                    onLoadFailed(it)
                }
            )
        } else {
            // An empty cursor is passed here, while the paging callback in initView passes
            // nextCursor.
            StoryManager.updateCurrentStoryGroup(
                currentPage = "",
                success = { currentPage, dataList ->
                    onStoriesLoaded(size, dataList, currentPage)
                },
                failed = {
                    onLoadFailed(it)
                }
            )
        }
    }

    private fun onStoriesLoaded(
        size: Int,
        dataList: List<StoryModel>,
        currentPage: String?
    ) {
        // Keep the image URLs already shown for stories that are still in the new list
        for (i in 0 until size) {
            // Example: the old list [A(url1), B(url2)] and the new list [B, C] give B url2, and C
            // keeps its own URL; break stops at the first new item with a matching id.
            for (newItem in dataList) {
                if (TextUtils.equals(storyModels[i].id, newItem.id)) {
                    newItem.imageUrl = storyModels[i].imageUrl
                    break
                }
            }
        }
        // The list is cleared only after the loop, because the loop still reads the old entries by
        // index.
        storyModels.clear()
        storyModels.addAll(dataList)
        this.nextCursor = currentPage
        // The second argument is true here but false in the paging callback; the third tells
        // whether a next cursor exists.
        momentStoryAdapter.refreshStories(
            dataList,
            true,
            !TextUtils.isEmpty(currentPage),
            currentPage
        )
        if (TextUtils.isEmpty(nextCursor)) {
            binding.refreshLayout.q()
        }
        loadingDialog.dismiss()
    }

    /**
     * Failure leaves the list and the cursor unchanged; only the dialog is closed and the message
     * logged.
     */
    private fun onLoadFailed(failedMsg: String) {
        loadingDialog.dismiss()
        LogUtils.d("MomentActivity", "getAllStoryGroup failedMsg: $failedMsg")
    }

    private fun initData() {
    }

    private fun initView() {
        val immersionBar = w75.D0(this)
        immersionBar.J(BarHide.FLAG_SHOW_BAR)
        immersionBar.u0(true)
        immersionBar.M()
        val statusBarHeight = w75.E(this)
        // The cast requires the toolbar's parent to be a RelativeLayout.
        val lp = binding.toolbar.layoutParams as RelativeLayout.LayoutParams
        lp.topMargin = statusBarHeight
        binding.toolbar.layoutParams = lp

        // Shown before any request; only onStoriesLoaded and onLoadFailed dismiss it.
        loadingDialog.show()
        // A span count of 1 gives a single column, and the next line sets the same vertical
        // orientation again.
        val layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvRecycler.layoutManager = layoutManager
        binding.rvRecycler.adapter = momentStoryAdapter

        binding.rvRecyclerContainer.visibility = View.VISIBLE
        binding.refreshLayout.G(false)
        // Both the success and the failure path call c() on the refresh layout; success also
        // replaces nextCursor with the returned page cursor.
        binding.refreshLayout.J {
            StoryManager.updateCurrentStoryGroup(
                currentPage = nextCursor,
                success = { currentPage, dataList ->
                    nextCursor = currentPage
                    momentStoryAdapter.refreshStories(dataList, false,
                        !TextUtils.isEmpty(currentPage), currentPage)
                    if (TextUtils.isEmpty(nextCursor)) {
                        binding.refreshLayout.q()
                    }
                    binding.refreshLayout.c()
                },
                failed = {
                    LogUtils.d("MomentActivity", "getAllStoryGroup failedMsg: $it")
                    binding.refreshLayout.c()
                }
            )
        }
    }

    fun onClick(view: View) {
        binding.toolbar.onClick(view)
    }
}
