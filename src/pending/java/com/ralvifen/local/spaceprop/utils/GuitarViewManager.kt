/*
 * Runs a bottom sheet that lists guitar tracks page by page and lets the user hand one to
 * MusicService. All setup waits for the first ON_START: it gets the view model, registers on
 * EventBus, wires the views, observes the list LiveData and requests page 0. Page results flow
 * from the view model into the adapter, and playback events from EventBus switch the select button
 * on or off. Choosing a track sends its JSON to MusicService with this object as the
 * MusicCallback. Success dismisses the sheet and failure re-enables the button. ON_DESTROY stops
 * VideoPlayManager, unregisters, and clears the guitar info unless a track was handed over.
 */
package com.ralvifen.local.spaceprop.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.spaceprop.service.MusicService
import com.google.gson.Gson
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.GuitarViewBinding
import io.rong.imlib.common.NetUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import unnamed.GuitarAdapter
import unnamed.GuitarViewModel
import unnamed.MusicCallback
import unnamed.MusicCompleteEvent
import unnamed.MusicStartPlayEvent
import unnamed.ToastUtils
import utils.MainThreadHandler

class GuitarViewManager(
    var mFragment: CustomBottomSheetDialog, var binding: GuitarViewBinding, var bizType: Int
) : LifecycleObserver, View.OnClickListener, MusicCallback {
    /**
     * Stays null until the first onStart, so the safe calls on it do nothing before then.
     */
    private var loadingDialog: LoadingDialog? = null
    private lateinit var viewModel: GuitarViewModel
    /**
     * Zero means the list is replaced; each load-more raises it by one before requesting.
     */
    private var page = 0
    private val adapter: GuitarAdapter by lazy { GuitarAdapter(R.layout.guitar_item_view) }
    /**
     * ON_START fires each time the sheet comes back, and registering the same subscriber on
     * EventBus twice throws, so setup must run only once.
     */
    private var needsInit = true
    // set once the chosen track has been handed to MusicService
    var playing = false
    override fun onSuccess(msg: String, tips: String, extra: Any?) {
        // The callback may arrive off the main thread, so UI work is posted; a detached fragment
        // makes it return silently.
        val activity = mFragment.activity ?: return
        activity.runOnUiThread {
            mFragment.dismiss()
        }
    }

    override fun onFailure(msg: String, tips: String, extra: Any?) {
        val activity = mFragment.activity ?: return
        // Cleared so that onDestroy resets the guitar info again.
        playing = false
        activity.runOnUiThread {
            ToastUtils.show(tips)
                setButtonState(true)
        }
    }

    /**
     * Returns an empty object when no row is playing (negative index); otherwise the item goes
     * through Gson and is parsed back as a JSONObject.
     */
    private fun currentMusicJson(): JSONObject {
        if (adapter.getPlayingIndex() < 0) {
            return JSONObject()
        }
        return JSONObject(Gson().toJson(adapter.getItem(adapter.getPlayingIndex())))
    }

    private fun loadPage() {
        if (NetUtils.isNetWorkAvailable(mFragment.requireContext())) {
            loadingDialog?.show()
            viewModel.requestPage(bizType, page)
        } else {
            // Without network no request is made and only the error view is shown.
            binding.errorView.visibility = View.VISIBLE
        }
    }

    private fun observeViewModel() {
        viewModel.listData().observe(mFragment) {
            val items = it.getItems()
            // Page 0 replaces the items and ends the loading UI; later pages append non-empty
            // results, and a null or empty page takes the other smartRefresh branch.
            if (page == 0) {
                adapter.setItems(it.getItems())
                loadingDialog?.dismiss()
                binding.errorView.finishLoading()
            } else {
                if (items != null && items.size > 0) {
                    adapter.addItems(items)
                    binding.smartRefresh.c()
                } else binding.smartRefresh.q()
            }
        }
    }

    private fun setupViews() {
        val context = mFragment.context ?: return
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setItemViewCacheSize(-1)
        // The button stays off until a MusicStartPlayEvent arrives.
        setButtonState(false)
        binding.selectButton.setOnClickListener(this)
        binding.errorView.setReloadClickListener(this)
        binding.smartRefresh.G(false)
        binding.smartRefresh.E(false)
        binding.smartRefresh.J {
            // The counter is raised before the request, so the observer treats the reply as an
            // appended page.
            page++
            viewModel.requestPage(bizType, page)
        }
    }

    @Subscribe
    public fun musicComplete(musicCompleteEvent: MusicCompleteEvent) {
        // Returns null when the playing row is not laid out; in that case neither the row nor the
        // button is reset.
        var holder = binding.recyclerView.findViewHolderForLayoutPosition(adapter.getPlayingIndex())
        holder?.itemView?.let {
            adapter.resetPlayingView(it)
            setButtonState(false)
        }
    }

    @Subscribe
    public fun musicStartPlay(musicStartPlayEvent: MusicStartPlayEvent) {
        setButtonState(true)
    }

    override fun onClick(v: View?) {
        when (v!!.getId()) {
            R.id.request_retry -> {
                var context = mFragment.context ?: return
                if (NetUtils.isNetWorkAvailable(context)) {
                    binding.errorView.visibility = View.GONE
                    loadingDialog?.show()
                    // Retry asks again for the current page, not page 0.
                    viewModel.requestPage(bizType, page)
                } else {
                    // With no network, the error view's loading state ends after 100 ms.
                    MainThreadHandler.instance.handler.postDelayed({ binding.errorView.finishLoading() }, 100)
                }
            }

            R.id.btn_select -> {
                // The button is disabled while the request is outstanding; onFailure turns it back
                // on.
                setButtonState(false)
                playing = true
                MusicService.getInstance().setGuitarMusicInfo(currentMusicJson(), this)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        VideoPlayManager.instance.stop()
        EventBus.getDefault().unregister(this)
        // Only when no track was handed over is the guitar info overwritten with an empty object.
        if (!playing) {
            MusicService.getInstance().refreshGuitar(JSONObject())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The dialog is made on the first start and kept on later starts, even when the rest of setup is skipped.
        if (loadingDialog == null) loadingDialog = LoadingDialog(mFragment.requireContext())
        if (needsInit) {
            viewModel = ViewModelProvider(mFragment).get(GuitarViewModel::class.java)
            EventBus.getDefault().register(this)
            setupViews()
            observeViewModel()
            loadPage()
            needsInit = false
        }
    }

    private fun setButtonState(enable: Boolean) {
        // Selected and enabled always change together.
        binding.selectButton.setSelected(enable)
        binding.selectButton.setEnabled(enable)
    }
}
