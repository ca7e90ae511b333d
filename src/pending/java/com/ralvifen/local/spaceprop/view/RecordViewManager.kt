/*
 * Runs a bottom-sheet picker where the user browses music albums in a two-column grid, opens one
 * album's track list and sends the chosen album and track to MusicService. The code is driven by
 * lifecycle events: the first ON_START obtains RecordViewModel, wires both lists, starts the album
 * load, observes the LiveData and registers for EventBus. Album results fill the grid and then
 * feed the first album's tracks into musicList, whose observer fills the track list. Selection
 * state is split between albumId, musicIndex and the static RecordAdapter.currentAlbumIndex and
 * isActive, which EventBus handlers and click handlers both read and update. onDestroy unregisters
 * and resets that static state.
 */
package com.ralvifen.local.spaceprop.view

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.spaceprop.service.MusicService
import com.ralvifen.local.spaceprop.utils.CustomBottomSheetDialog
import com.ralvifen.local.spaceprop.utils.MyAnimationListener
import com.ralvifen.local.spaceprop.utils.VideoPlayManager
import com.google.gson.Gson
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.RecordViewNewBinding
import io.rong.imlib.common.NetUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ChangeAlbumEvent
import unnamed.ChangeMusicEvent
import unnamed.MusicCallback
import unnamed.MusicListData.MusicItem
import unnamed.MusicPlayData.MusicPlayItem
import unnamed.PlayStateEvent
import unnamed.RecordAdapter
import unnamed.RecordViewModel
import unnamed.SpaceItemDecoration
import unnamed.ToastUtils
import utils.MainThreadHandler

/**
 * Implements MusicCallback, so the service reports the result of a selection back through
 * onSuccess and onFailure.
 */
class RecordViewManager(
    private val mFragment: CustomBottomSheetDialog,
    val binding: RecordViewNewBinding,
    val currentPlayRecordModel: MusicPlayItem
) :
    View.OnClickListener, LifecycleObserver, MusicCallback {
    /**
     * Assigned only in onStart; touching either adapter before then throws, because their lazy
     * initializers read this field.
     */
    private lateinit var viewModel: RecordViewModel

    /**
     * Lazy, so the adapter is built on first use in setupRecyclerViews, which runs after viewModel
     * is assigned.
     */
    private val albumAdapter: RecordAdapter<MusicPlayItem> by lazy {
        RecordAdapter(R.layout.rc_album_item, viewModel)
    }

    private val musicAdapter: RecordAdapter<MusicItem> by lazy {
        RecordAdapter(R.layout.rc_music_item, viewModel)
    }
    private var loadingDialog: LoadingDialog? = null
    private lateinit var myAnimationListener: MyAnimationListener
    private var page = 0
    /**
     * Id of the album whose tracks count as current; it is compared with the album at
     * RecordAdapter.currentAlbumIndex to decide highlighting.
     */
    private var albumId = 0
    /**
     * Music results are applied only while this is 0, and selectedAlbum resets it to 0.
     */
    private var offset = 0
    private var musicIndex = 0

    /**
     * Margins and item width in dp, used to work out the leftover horizontal spacing of the
     * two-column album grid.
     */
    private val leftMargin = 8f
    private val rightMargin = 28f
    private val itemWidth = 165f

    /**
     * Makes the setup in onStart run once, even though ON_START fires again whenever the dialog
     * returns to the foreground.
     */
    private var needsInit = true

    private fun reloadAfterDelay() {
        binding.noNetworkView.hide()
    }

    private fun dismissDialog() {
        mFragment.dismiss()
    }

    /**
     * 更新音乐和专辑的选中状态。
     *
     * @param index 要选中的音乐索引
     */
    fun updateMusicSelection(index: Int = 0) {
        // The select button is enabled when the focused album is the current one or
        // RecordAdapter.isActive is set; otherwise the method returns after that step. If the
        // album's view holder is not laid out, it also returns before albumId is updated.
        val item = albumAdapter.data[RecordAdapter.currentAlbumIndex]
        val isCurrentAlbum = (item.albumId == albumId)
        setSelectEnabled(isCurrentAlbum || RecordAdapter.isActive)
        if (!RecordAdapter.isActive) {
            return
        }
        musicAdapter.setSelectedPosition(index)
        musicIndex = index
        val currentIndex = RecordAdapter.currentAlbumIndex
        val itemView =
            albumAdapter.recyclerView.findViewHolderForAdapterPosition(currentIndex)?.itemView
                ?: return
        albumAdapter.selectAlbum(item, itemView, currentIndex)
        binding.tvAlbumName.isSelected = true
        albumId = item.albumId!!
    }

    /**
     * 在主线程显示提示并启用选择按钮。
     *
     * @param msg 提示内容
     */
    private fun showTipsAndEnable(msg: String) {
        ToastUtils.show(msg)
        setSelectEnabled(true)
    }

    fun setupRecyclerViews() {
        val context = mFragment.activity ?: return
        binding.rvAlbum.layoutManager = GridLayoutManager(context, 2)
        binding.rvAlbum.setItemViewCacheSize(-1)
        binding.rvAlbum.adapter = albumAdapter
        // For example, if dp2px gives 2 px per dp on a 1080 px wide screen, then 1080 - 16 - 56 -
        // 330 * 2 = 348 px is handed to the decoration.
        val spacing =
            ScreenUtils.getScreenWidth(context) - DensityUtil.dp2px(leftMargin) - DensityUtil.dp2px(
                rightMargin
            ) - DensityUtil.dp2px(itemWidth) * 2
        binding.rvAlbum.addItemDecoration(SpaceItemDecoration(spacing, false))
        binding.rvMusic.layoutManager = LinearLayoutManager(context)
        binding.rvMusic.adapter = musicAdapter
        binding.ivBack.setOnClickListener(this)
        binding.btnSelect.isSelected = true
        binding.btnSelect.setOnClickListener(this)
        binding.noNetworkView.setReloadClickListener(this)

        binding.refreshAlbum.G(false)
        binding.refreshAlbum.E(false)
        binding.refreshMusic.G(false)
        binding.refreshMusic.E(false)
    }

    fun setSelectEnabled(enabled: Boolean) {
        binding.btnSelect.isSelected = enabled
        binding.btnSelect.isEnabled = enabled
    }

    override fun onSuccess(msg: String, tips: String, data: Any?) {
        val context = mFragment.activity ?: return
        // Dismissing is posted to the UI thread, whatever thread reports the callback.
        context.runOnUiThread { dismissDialog() }
    }

    @Subscribe
    fun animationEnd(animationEndEvent: PlayStateEvent) {
        albumAdapter.setAnimationFinished(true)
    }

    override fun onFailure(msg: String, tips: String, data: Any?) {
        val context = mFragment.activity ?: return
        // Re-enables the select button that the btn_select click disabled, so the user can try
        // again.
        context.runOnUiThread { showTipsAndEnable(tips) }
    }

    @Subscribe
    fun changeAlbum(changeAlbumEvent: ChangeAlbumEvent) {
        // Takes albumId from the album that currently has focus, then uses the event's position as
        // the track index.
        val currentIndex = RecordAdapter.currentAlbumIndex
        val item = albumAdapter.data[currentIndex]
        albumId = item.albumId!!
        updateMusicSelection(changeAlbumEvent.position)
    }

    @Subscribe
    fun changeMusic(changeMusicEvent: ChangeMusicEvent) {
        val music = changeMusicEvent.musicId
        val data = musicAdapter.data
        val index = viewModel.findMusicIndex(data, music)
        musicIndex = index
        val item = albumAdapter.data[RecordAdapter.currentAlbumIndex]
        // A track is highlighted only when the focused album is the current one and its view
        // holder exists; musicIndex is stored either way.
        val isEqual = (item.albumId == albumId)
        if (isEqual) {
            val item = data[index]
            val itemView =
                musicAdapter.recyclerView.findViewHolderForAdapterPosition(index)?.itemView
            if (itemView != null) {
                musicAdapter.selectMusic(itemView, item, index)
            }
        }
    }

    override fun onClick(v: View?) {
        // Throws if the click arrives with a null view.
        when (v!!.id) {
            /* 处理无网络情况 */
            R.id.request_retry -> {
                val context = mFragment.activity ?: return
                if (NetUtils.isNetWorkAvailable(context)) {
                    binding.noNetworkView.visibility = View.GONE
                    if (loadingDialog != null) {
                        loadingDialog!!.show()
                    }
                    // Albums are reloaded only when the track list is hidden, that is, while the
                    // album grid is shown.
                    if (binding.llMusicList.visibility == View.GONE) {
                        viewModel.loadAlbums(page)
                    }
                } else {
                    val handler = MainThreadHandler.getInstance().handler
                    // Without a network the no-network view stays and its retry ends loading after
                    // 100 ms.
                    handler.postDelayed({ binding.noNetworkView.finishLoading() }, 100)
                }
            }

            /* 选中某音乐 */
            R.id.btn_select -> {
                // Disables the button so repeated taps send nothing more until onFailure
                // re-enables it.
                setSelectEnabled(false)
                val callback = this
                val service = MusicService.getInstance()
                service.setMusicInfo(buildMusicJson(), callback)
            }

            /* 返回专辑列表 */
            R.id.iv_back -> {
                setSelectEnabled(true)
                binding.rvMusic.scrollToPosition(0)
                binding.llMusicList.startAnimation(myAnimationListener.createBackAnimation())
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        VideoPlayManager.getInstance().release()
        // These are static fields on RecordAdapter, so they are reset here to keep them from
        // leaking into the next picker.
        RecordAdapter.isActive = true
        RecordAdapter.currentAlbumIndex = 0
        // The button is still selected only if no selection is pending, and then an empty record
        // is sent.
        if (binding.btnSelect.isSelected) {
            MusicService.getInstance().refreshRecord(JSONObject())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val context = mFragment.requireContext()
        // A loading dialog is built on the first start, before the guard, so loadInitialData below
        // shows this instance.
        if (loadingDialog == null) loadingDialog = LoadingDialog(context)
        if (needsInit) {
            // The view model must exist before setupRecyclerViews touches the lazy adapters.
            // EventBus registration comes last, after every field its handlers read is set.
            viewModel = ViewModelProvider(mFragment).get(RecordViewModel::class.java)
            setupRecyclerViews()
            loadInitialData()
            observeViewModel()
            initAnimationListener()
            needsInit = false
            EventBus.getDefault().register(this)
        }
    }

    fun buildMusicJson(): JSONObject {
        // With the track list hidden, the first track is sent. For example, albumId 12 with
        // musicIndex 3 gives {"music_album_id":12,"index":3,"music_list":[...]}.
        if (binding.llMusicList.visibility == View.GONE) {
            musicIndex = 0
        }
        val json = JSONObject()
        json.put("music_album_id", albumId)
        json.put("index", musicIndex)
        val jsonArray = JSONArray()
        for (item in musicAdapter.data) {
            // Each track is serialized by Gson and parsed back so that JSONArray holds
            // JSONObjects.
            jsonArray.put(JSONObject(Gson().toJson(item)))
        }
        json.put("music_list", jsonArray)
        return json
    }

    fun initAnimationListener() {
        val context = mFragment.activity ?: return
        myAnimationListener = MyAnimationListener(context, binding)
        myAnimationListener.init()
    }

    fun loadInitialData() {
        val context = mFragment.activity ?: return
        if (NetUtils.isNetWorkAvailable(context)) {
            loadingDialog?.show()
            viewModel.loadAlbums(page)
        } else {
            binding.noNetworkView.visibility = View.VISIBLE
        }
    }

    fun observeViewModel() {
        viewModel.musicList.observe(mFragment.viewLifecycleOwner) {
            if (it == null) return@observe
            // Results are used only while offset is 0.
            if (offset != 0) return@observe
            val item = albumAdapter.data[RecordAdapter.currentAlbumIndex]
            val isEqual = (item.albumId == albumId)
            // When a different album's tracks arrive, the old highlight is cleared; otherwise the
            // remembered index is marked selected before the list is set.
            if (!isEqual) {
                musicAdapter.clearSelection()
            } else {
                it[musicIndex].isSelected = true
            }
            musicAdapter.setList(it)
            loadingDialog?.dismiss()
            binding.noNetworkView.hide()
            updateMusicSelection(if (isEqual) musicIndex else 0)
        }
        viewModel.albumData.observe(mFragment.viewLifecycleOwner) {
            val items = it.albums
            if (items == null || items.size == 0) return@observe
            // The playing album is marked even on pages other than 0; only page 0 results replace
            // the grid.
            viewModel.markPlayingAlbum(items, currentPlayRecordModel)
            if (page != 0) return@observe
            val firstItem = items[0]
            // The first album becomes current, and its tracks are pushed 50 ms later so the
            // musicList observer runs after the grid is filled.
            albumId = firstItem.albumId!!
            albumAdapter.setList(items)
            loadingDialog?.dismiss()
            binding.noNetworkView.hide()
            val handler = MainThreadHandler.getInstance().handler
            handler.postDelayed({
                viewModel.musicList.o(firstItem.musicList)
            }, 50)
        }
        viewModel.selectedAlbum.observe(mFragment.viewLifecycleOwner) {
            if (it == null) return@observe
            // Opening an album shows the track panel and highlights the album name only if this
            // album is the current one.
            binding.llMusicList.visibility = View.VISIBLE
            offset = 0
            binding.tvAlbumName.text = it.albumName
            binding.tvAlbumName.isSelected = (albumId == it.albumId)
            viewModel.setCurrentAlbum(it)
            viewModel.musicList.o(it.musicList)
        }
    }
}
