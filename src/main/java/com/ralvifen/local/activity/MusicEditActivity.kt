/*
 * Shows a music list in which the user can preview a track, pick one for the editor, search, add a
 * link or open a description page. The list comes from MusicSearchViewModel's LiveData. Taps on
 * rows drive MusicPlayerManager, and a PlayerListener maps the player's callbacks back onto each
 * item's musicState, which the adapter draws. Pausing the screen or opening the link dialog stops
 * playback and resets every item. The EventBus registration and the player listener are both
 * undone in onDestroy.
 */
package com.ralvifen.local.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.rallenia.obteto.common.base.BaseActivity
import com.ralvifen.common.base.isResumed
import com.rallenia.obteto.common.ui.widget.toolbar.ToolbarTheme
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.common.utils.toJson
import com.ralvifen.local.dialog.MusicAddLinkDialog
import com.ralvifen.local.dialog.MusicState
import com.ralvifen.local.model.MusicInfo
import com.ralvifen.local.video.PlayMode
import com.ralvifen.local.video.PlayerConstants
import com.ralvifen.local.viewmodel.MusicSearchViewModel
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityMusicEditBinding
import com.md.imlib.common.NetUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.AgreementUrls
import zap.ZapTicket as AudioCommand
import unnamed.MusicPageCloseEvent as CloseMusicPageEvent
import com.rallenia.obteto.xarc.xevent.XBaseEvent as EventMessage
import unnamed.MusicListAdapter
import unnamed.MusicPlayerManager
import unnamed.PlayerController
import unnamed.PlayerListener
import unnamed.PlayerTracker
import com.gyf.immersionbar.ImmersionBar
import zap.XEventService

class MusicEditActivity : BaseActivity() {

    private val _binding by lazy { ActivityMusicEditBinding.inflate(layoutInflater) }
    private val musicListAdapter by lazy { MusicListAdapter() }

    private val _viewModel by lazy { ViewModelProvider(this)[MusicSearchViewModel::class.java] }
    private var addLinkDialog: MusicAddLinkDialog? = null

    /**
     * Sets each item whose musicId matches to the given state. Only for PLAYING or LOADING are all
     * other items reset to PREPARE, so a single id shows as active. Example: a is PLAYING and b is
     * PREPARE; updateMusicState("b", LOADING) leaves a as PREPARE and b as LOADING.
     */
    private fun updateMusicState(musicId: String?, state: MusicState) {
        musicListAdapter.data.forEach {
            if (it.musicId == musicId) {
                it.musicState = state.value
            } else if (state.value == MusicState.PLAYING.value || state.value == MusicState.LOADING.value) {
                it.musicState = MusicState.PREPARE.value
            }
        }
        // Any number of rows may have changed, so the whole list is redrawn.
        musicListAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(_binding.root)

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val bar = ImmersionBar.with(this)
        bar.statusBarColor(R.color.black)
        bar.statusBarDarkFont(false)
        bar.fitsSystemWindows(true)
        bar.init()

        initData()
        initToolbar()
        initPlayerListener()
    }

    private fun initData() {
        // Failure comes back through the callback and a non-null error is shown as a toast; the
        // list itself arrives through musicListLiveData below.
        _viewModel.fetchMusicList { error ->
            error?.apply { this@MusicEditActivity.showShortToast(error) }
        }

        _viewModel.musicListLiveData.observe(this) { list ->
            refreshMusicList(list)
        }

        _binding.rvMusic.adapter = musicListAdapter
        musicListAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun refreshMusicList(list: List<MusicInfo>?) {
        // A null list leaves the adapter's current items in place.
        list?.apply { musicListAdapter.setList(list as MutableList<MusicInfo>) }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.mbt_use -> {
                val item = adapter.getItem(position) as MusicInfo
                val json = JSONObject(item.toJson())
                // The chosen item is sent as JSON under the edit-complete event name, and then the
                // page closes.
                XEventService.postEvent(EventMessage("kMusicContainerEditCompleteNotification", json))
                finish()
            }
            R.id.cl_item_root -> {
                val item = adapter.getItem(position) as MusicInfo
                // Playing or loading items are paused, and the listener later reports PAUSED.
                // PREPARE items start in cycle mode and are marked LOADING at once, so the row
                // reacts before the player does. Without a network a toast is shown instead. PAUSE
                // items resume.
                if (item.musicState == MusicState.PLAYING.value || item.musicState == MusicState.LOADING.value) {
                    MusicPlayerManager.getInstance().pause()
                } else if (item.musicState == MusicState.PREPARE.value) {
                    item.musicId?.apply {
                        if (NetUtils.isNetWorkAvailable(this@MusicEditActivity)) {
                            MusicPlayerManager.getInstance().play(this, PlayMode.CYCLE.value)
                            updateMusicState(this, MusicState.LOADING)
                        } else {
                            val hint = getString(R.string.content_post_editpost_poornetworksignal)
                            this@MusicEditActivity.showShortToast(hint)
                        }
                    }
                } else if (item.musicState == MusicState.PAUSE.value) {
                    MusicPlayerManager.getInstance().resume()
                }
            }
        }
    }

    /**
     * The listener is kept in a field so onDestroy can remove the same instance.
     */
    private var playerListener: PlayerListener? = null

    private fun initPlayerListener() {
        playerListener = object : PlayerListener() {
            override fun onError(youTubePlayer: PlayerController, error: PlayerConstants.PlayerError, playerTracker: PlayerTracker) {
                super.onError(youTubePlayer, error, playerTracker)
                // Callbacks for ids not in this list are ignored, as are callbacks arriving while
                // the page is not resumed or the link dialog is in front.
                val list = musicListAdapter.data.filter { it.musicId == playerTracker.videoId }
                // Only react to listed music while this page is in front and the link dialog is not
                if (list.isEmpty() || !isResumed(this@MusicEditActivity) || addLinkDialog?.isResumed == true) return
                // The failed id is requested again and its row goes back to PREPARE, so another
                // tap plays it afresh.
                playerTracker.videoId?.let { _viewModel.requestMusic(it) }
                updateMusicState(playerTracker.videoId ?: "", MusicState.PREPARE)
            }

            override fun onStateChange(youTubePlayer: PlayerController, state: PlayerConstants.PlayerState, playerTracker: PlayerTracker) {
                super.onStateChange(youTubePlayer, state, playerTracker)
                val list = musicListAdapter.data.filter { it.musicId == playerTracker.videoId }
                if (list.isEmpty() || !isResumed(this@MusicEditActivity) || addLinkDialog?.isResumed == true) return
                // BUFFERING only changes the state if the row is not already LOADING, which avoids
                // repeated full redraws. Player states other than the three checked leave rows
                // untouched.
                if (state == PlayerConstants.PlayerState.BUFFERING && list.first().musicState != MusicState.LOADING.value) {
                    updateMusicState(playerTracker.videoId ?: "", MusicState.LOADING)
                } else if (state == PlayerConstants.PlayerState.PLAYING) {
                    updateMusicState(playerTracker.videoId ?: "", MusicState.PLAYING)
                } else if (state == PlayerConstants.PlayerState.PAUSED) {
                    updateMusicState(playerTracker.videoId ?: "", MusicState.PAUSE)
                }
            }
        }
        // The listener is registered only after the list setup in initData has run.
        playerListener?.let { MusicPlayerManager.getInstance().addListener(it) }
    }

    private fun initToolbar() {
        _binding.viewTool.apply {
            setBarBackgroundColor(R.color.black)
            setToolbarTheme(ToolbarTheme.WHITE)
            setLeftIcon(R.mipmap.icon_music_back).setLeftIconOnClick { onBackClick(it) }
            setCenterTitleText(getString(R.string.content_post_editpost_music_searchpage_search))
            setRightImageRight(R.mipmap.icon_music_edit_desc).setRightImageRightOnClick { onDescClick(it) }
            setRightImageLeft(R.mipmap.icon_music_edit_link).setRightImageLeftOnClick { onAddLinkClick(it) }
        }
        _binding.rlSearch.setOnClickListener { onSearchClick(it) }
    }

    private fun onBackClick(view: View) {
        // The close notification carries an empty JSON payload, unlike the complete event sent
        // from mbt_use.
        XEventService.postEvent(EventMessage("kMusicContainerEditCloseNotification", JSONObject()))
        finish()
    }

    private fun onDescClick(view: View) {
        val descUrl = AgreementUrls.buildUrl(AgreementUrls.getMusicDescPath())
        return openHtmlPage(descUrl)
    }

    private fun onAddLinkClick(view: View) {
        // Playback stops and every row resets before the dialog opens. The dialog is kept in
        // addLinkDialog so that player callbacks are ignored while it is resumed.
        MusicPlayerManager.getInstance().stop()
        musicListAdapter.data.forEach {
            it.musicState = MusicState.PREPARE.value
        }
        musicListAdapter.notifyDataSetChanged()
        val dialog = MusicAddLinkDialog(supportFragmentManager)
        dialog.showSafely()
        addLinkDialog = dialog
    }

    private fun onSearchClick(view: View) {
        val intent = Intent(this, MusicSearchActivity::class.java)
        startActivity(intent)
    }

    /**
     * Wraps the url, with empty previousPage, centerTitle and identifier, under the open_html_page
     * route. It is sent to PageRouterService with the openPage action through ship.
     */
    private fun openHtmlPage(url: String) {
        val params = JSONObject().apply {
            put("url", url)
            put("previousPage", "")
            put("centerTitle", "")
            put("identifier", "")
        }
        val command = JSONObject().apply {
            put("routePath", "open_html_page")
            put("params", params)
        }
        val event = AudioCommand("PageRouterService")
        event.withAction("openPage")
        event.withServiceParams(command)
        event.ship()
    }

    override fun onDestroy() {
        super.onDestroy()

        // This pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
        playerListener?.apply { MusicPlayerManager.getInstance().removeListener(this) }
    }

    /**
     * Another part of the app can close this page by posting this event; it is handled on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseMusicPageEvent) {
        finish()
    }

    override fun onPause() {
        super.onPause()

        // The listener ignores callbacks once the page is no longer resumed, so the stop would
        // never reach the rows. They are reset to PREPARE here by hand, for example when the user
        // leaves for the search page.
        MusicPlayerManager.getInstance().stop()
        musicListAdapter.data.forEach {
            it.musicState = MusicState.PREPARE.value
        }
        musicListAdapter.notifyDataSetChanged()
    }
}
