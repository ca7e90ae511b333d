/*
 * Implements a music search screen. Tapping search stores the keyword and asks the view model for
 * page 1, and load-more asks for the following pages. Results come back through LiveData, where
 * isRefresh decides whether they replace the list or are appended to it. Tapping a row drives the
 * shared MusicPlayerManager, and that manager's listener callbacks map player states back onto row
 * states, so one row at a time shows loading, playing or paused. Choosing "use" posts the item as
 * JSON and broadcasts MusicPageCloseEvent, which this activity also receives and finishes on.
 * Playback stops and every row resets to PREPARE on pause and on each new first page.
 */
package com.ralvifen.local.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallenia.obteto.common.base.BaseActivity
import com.ralvifen.common.base.isResumed
import com.rallenia.obteto.common.ui.widget.toolbar.ToolbarTheme
import com.rallenia.obteto.common.utils.hideKeyboard
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.showKeyboard
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.common.utils.toJson
import com.ralvifen.local.dialog.MusicAddLinkDialog
import com.ralvifen.local.dialog.MusicState
import com.ralvifen.local.model.MusicInfo
import com.ralvifen.local.model.MusicSearchInfo
import com.ralvifen.local.video.PlayMode
import com.ralvifen.local.video.PlayerConstants.PlayerError
import com.ralvifen.local.video.PlayerConstants.PlayerState
import com.ralvifen.local.viewmodel.MusicSearchViewModel
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityMusicSearchBinding
import com.md.imlib.common.NetUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.PlayerListener as AbstractPlayerListener
import com.rallenia.obteto.xarc.xevent.XBaseEvent as EventMessage
import com.gyf.immersionbar.ImmersionBar
import unnamed.MusicListAdapter
import unnamed.MusicPageCloseEvent
import unnamed.MusicPlayerManager
import unnamed.PlayerTracker
import androidx.lifecycle.ViewModelProvider
import unnamed.PlayerController as YouTubePlayer
import zap.XEventService

class MusicSearchActivity : BaseActivity() {

    private val binding: ActivityMusicSearchBinding by lazy {
        ActivityMusicSearchBinding.inflate(layoutInflater)
    }

    private val musicListAdapter: MusicListAdapter by lazy {
        MusicListAdapter()
    }

    private val viewModel: MusicSearchViewModel by lazy {
        ViewModelProvider(this).get(MusicSearchViewModel::class.java)
    }

    /**
     * The page last requested; search resets it to 1 and onLoadMore increments it.
     */
    private var pageNo = 1
    /**
     * True for a fresh search and false for load-more; onSearchResult reads it to choose between
     * replacing and appending the list.
     */
    private var isRefresh = true
    /**
     * Captured only when search is tapped, so load-more keeps using the last submitted text even
     * if the field has been edited since.
     */
    private var keyword = ""

    /**
     * Kept so that onDestroy can remove the same instance from the singleton player manager.
     */
    private var playerListener: AbstractPlayerListener? = null
    /**
     * Holds the last dialog opened; the player listener checks whether it is resumed before acting
     * on events.
     */
    private var addLinkDialog: MusicAddLinkDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // EventBus rejects a second registration of the same subscriber, so the registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initBar()
        initView()
        observeSearchResults()
        registerPlayerListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Without this, the long-lived manager would keep calling into the destroyed activity.
        playerListener?.let { MusicPlayerManager.instance.removeListener(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MusicPageCloseEvent) {
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops the player and resets rows, so nothing keeps playing in the
        // background.
        resetPlayback()
    }

    private fun initView() {
        binding.viewTool.setBarBackgroundColor(R.color.black)
        binding.viewTool.setToolbarTheme(ToolbarTheme.WHITE)
        binding.viewTool.setLeftIcon(R.mipmap.icon_music_back).setLeftIconOnClick { onBackClick(it) }
        binding.viewTool.setCenterTitleText(getString(R.string.content_post_editpost_music_searchpage_search))

        binding.edtMusic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only while the field has text.
                binding.ivSearchClear.setVisibility(if (binding.edtMusic.text.toString().length > 0) View.VISIBLE else View.GONE)
            }
        })
        binding.ivSearchClear.setOnSafeClickListener {
            // Clearing the text triggers the watcher above, which hides the clear icon.
            binding.edtMusic.setText(null)
        }
        binding.tvSearch.setOnSafeClickListener {
            hideKeyboard()
            keyword = binding.edtMusic.text.toString()
            search(keyword)
        }
        binding.btnAddLink.setOnSafeClickListener {
            val dialog = MusicAddLinkDialog(supportFragmentManager)
            dialog.showSafely()
            addLinkDialog = dialog
        }
        binding.rvMusic.setAdapter(musicListAdapter)
        // Only load-more at the bottom is enabled; there is no pull-to-refresh.
        binding.srfMusic.setEnableRefresh(false)
        binding.srfMusic.setEnableLoadMore(true)
        binding.srfMusic.setOnClickListener { onHideKeyboardClick(it) }
        binding.srfMusic.setOnLoadMoreListener { onLoadMore() }
        musicListAdapter.setOnItemChildClickListener(::onItemChildClick)

        // Focus and the keyboard are applied 500 ms after setup rather than immediately.
        binding.edtMusic.postDelayed({ focusSearchInput() }, 500)
    }

    private fun focusSearchInput() {
        binding.edtMusic.setText("")
        binding.edtMusic.requestFocus()
        showKeyboard(binding.edtMusic)
    }

    private fun search(searchText: String) {
        // An empty keyword shows a toast and leaves the paging state and the list untouched;
        // whitespace-only text still passes this check.
        if (searchText.isEmpty()) {
            showShortToast(getString(R.string.content_post_editpost_music_searchpage_toast_key))
            return
        }
        musicListAdapter.setKeyword(searchText)
        isRefresh = true
        pageNo = 1
        // The callback only reports an error message, with null meaning no toast; the result list
        // arrives through searchInfoLiveData.
        viewModel.searchMusic(searchText, pageNo) { msg ->
            if (msg != null) {
                showShortToast(msg)
            }
        }
    }

    private fun observeSearchResults() {
        viewModel.searchInfoLiveData.observe(this) { onSearchResult(it) }
    }

    private fun onSearchResult(info: MusicSearchInfo?) {
        // Stops the load-more indicator for both first-page and load-more responses.
        binding.srfMusic.finishLoadMore()
        val musicList = info?.data
        if (musicList.isNullOrEmpty()) {
            // An empty first page stops playback and shows the empty view.
            if (isRefresh) {
                resetPlayback()
                showEmptyView(isEmpty = true)
            } else {
                // An empty later page keeps the current rows and turns load-more off.
                showEmptyView(isEmpty = false)
                binding.srfMusic.setEnableLoadMore(false)
            }
        } else {
            showEmptyView(isEmpty = false)
            if (isRefresh) {
                resetPlayback()
                // A new first page replaces the rows after playback is reset, so no stale row
                // stays marked as playing.
                musicListAdapter.setNewInstance(musicList as MutableList<MusicInfo>)
            } else {
                musicListAdapter.addData(musicList)
            }
        }
        // Reached on every result, empty or not; a null info leaves load-more as set above.
        // Load-more stays on until the page reported as current equals total, e.g. current 3 of
        // total 3 turns it off.
        if (info != null) {
            binding.srfMusic.setEnableLoadMore(info.current != info.total)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onHideKeyboardClick(view: View) {
        hideKeyboard(binding.edtMusic)
    }

    private fun onLoadMore() {
        isRefresh = false
        // Incremented before the request, so the first load-more after a search asks for page 2.
        pageNo++
        viewModel.searchMusic(keyword, pageNo) { msg ->
            binding.srfMusic.finishLoadMore()
            if (msg != null) {
                showShortToast(msg)
            }
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.mbt_use -> {
                // The item is posted as JSON under the edit-complete event name, and the close
                // event then finishes this screen through onEvent.
                val musicInfo = adapter.getItem(position) as MusicInfo
                XEventService.postEvent(EventMessage("kMusicContainerEditCompleteNotification", JSONObject(musicInfo.toJson())))
                val event = MusicPageCloseEvent()
                EventBus.getDefault().post(event)
            }

            R.id.cl_item_root -> {
                val musicInfo = adapter.getItem(position) as MusicInfo
                // A tap toggles the row: playing or loading pauses it, PREPARE starts it, PAUSE
                // resumes it, and any other state does nothing.
                if (musicInfo.musicState == MusicState.PLAYING.value || musicInfo.musicState == MusicState.LOADING.value) {
                    MusicPlayerManager.instance.pause()
                } else if (musicInfo.musicState == MusicState.PREPARE.value) {
                    if (NetUtils.isNetWorkAvailable(this)) {
                        musicInfo.musicId?.let {
                            // Starts playback in CYCLE mode and marks this row LOADING, which also
                            // resets every other row to PREPARE.
                            MusicPlayerManager.instance.play(it, PlayMode.CYCLE.value)
                            updateItemState(it, MusicState.LOADING)
                        }
                    } else {
                        val tips = getString(R.string.content_post_editpost_poornetworksignal)
                        // With no network, the row stays in PREPARE and only a toast is shown.
                        this@MusicSearchActivity.showShortToast(tips)
                    }
                } else if (musicInfo.musicState == MusicState.PAUSE.value) {
                    MusicPlayerManager.instance.resume()
                }
                // Redraws the tapped row in every branch, including the ones that have already
                // refreshed the whole list.
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun showEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            // Passing null clears the adapter's data, so the empty view is never shown over old
            // rows.
            musicListAdapter.setNewInstance(null)
            binding.llEmpty.setVisibility(View.VISIBLE)
        } else {
            binding.llEmpty.setVisibility(View.GONE)
        }
    }

    private fun resetPlayback() {
        MusicPlayerManager.instance.stop()
        // Every row goes back to PREPARE, because stop() leaves no item playing.
        for (musicInfo in musicListAdapter.data) {
            musicInfo.musicState = MusicState.PREPARE.value
        }
        musicListAdapter.notifyDataSetChanged()
    }

    // Only one item can be playing or loading: the others fall back to PREPARE.
    private fun updateItemState(musicId: String?, state: MusicState) {
        // Example: LOADING for B with rows A PLAYING, B PREPARE and C PAUSE gives A PREPARE, B
        // LOADING and C PREPARE. PAUSE or PREPARE changes only the matching row.
        val itemList = musicListAdapter.data
        for (info in itemList) {
            if (info.musicId == musicId) {
                info.musicState = state.value
            } else {
                if (state.value == MusicState.PLAYING.value || state.value == MusicState.LOADING.value) {
                    info.musicState = MusicState.PREPARE.value
                }
            }
        }
        musicListAdapter.notifyDataSetChanged()
    }

    private fun registerPlayerListener() {
        playerListener = object : AbstractPlayerListener() {
            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError, playerTracker: PlayerTracker) {
                super.onError(youTubePlayer, error, playerTracker)
                // Events for ids that are not in the current list are dropped, e.g. after a new
                // search has replaced the rows.
                val dataList = musicListAdapter.data.filter { it.musicId == playerTracker.videoId }
                if (dataList.isEmpty()) return
                // Ignore player events while the add-link dialog is in front.
                if (isResumed(this@MusicSearchActivity) && !(addLinkDialog?.isResumed ?: false)) {
                    // Passes the failed id to viewModel.requestMusic and puts its row back in
                    // PREPARE so that it can be tapped again.
                    playerTracker.videoId?.let { viewModel.requestMusic(it) }
                    val videoId = playerTracker.videoId
                    updateItemState(videoId ?: "", MusicState.PREPARE)
                }
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState, playerTracker: PlayerTracker) {
                super.onStateChange(youTubePlayer, state, playerTracker)
                val dataList = musicListAdapter.data.filter { it.musicId == playerTracker.videoId }
                if (dataList.isEmpty()) return
                if (isResumed(this@MusicSearchActivity) && !(addLinkDialog?.isResumed ?: false)) {
                    // BUFFERING marks the row LOADING only if it is not already LOADING, which
                    // avoids a redundant full refresh; any state other than BUFFERING, PLAYING or
                    // PAUSED is ignored.
                    if (state == PlayerState.BUFFERING && dataList.first().musicState != MusicState.LOADING.value) {
                        val videoId = playerTracker.videoId
                        updateItemState(videoId ?: "", MusicState.LOADING)
                    } else if (state == PlayerState.PLAYING) {
                        val videoId = playerTracker.videoId
                        updateItemState(videoId ?: "", MusicState.PLAYING)
                    } else if (state == PlayerState.PAUSED) {
                        val videoId = playerTracker.videoId
                        updateItemState(videoId ?: "", MusicState.PAUSE)
                    }
                }
            }
        }
        // Registered on the singleton manager and removed again in onDestroy.
        playerListener?.let { MusicPlayerManager.instance.addListener(it) }
    }

    private fun initBar() {
        // Sets a black status bar with light icons and fits the content below it.
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.black)
            statusBarDarkFont(false)
            fitsSystemWindows(true)
        }.init()
    }

}
