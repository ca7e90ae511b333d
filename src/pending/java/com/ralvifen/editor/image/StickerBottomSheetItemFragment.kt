/*
 * Shows one sticker menu's stickers in a four-column grid inside a bottom sheet and loads them
 * through a StickerViewModel shared with the grandparent fragment. On each onResume the fragment
 * reads the view model's per-menu cache and only makes a request when this menu has no entry yet,
 * while the refresh layout's callback always requests again with the saved lastId. Every applied
 * result overwrites stickerListBean and the adapter list, then sends a non-empty bean to the
 * "StickerService" route. Clicks post an ImageStickerEvent on EventBus, and "shotCompleted" scene
 * updates under "StatusShotScene" patch one sticker's pasterPath in place.
 */
package com.ralvifen.editor.image

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.showShortToast
import com.ralvifen.common.utils.toJson
import com.ralvifen.editor.R
import com.ralvifen.editor.image.bean.ImageStickerEvent
import com.ralvifen.local.model.StickerItemBean
import com.ralvifen.local.service.scene.sceneProcessorManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.EventReporter
import unnamed.GridSpacingItemDecoration
import unnamed.LogUtil
import unnamed.RefreshLayout
import unnamed.SceneResolver
import unnamed.SceneUpdateProcessor
import unnamed.ServiceRouter
import unnamed.StickerBottomSheetItemAdapter
import androidx.lifecycle.ViewModelProvider

class StickerBottomSheetItemFragment : BaseFragment() {
    companion object {
        /**
         * Packs the four values into the argument bundle that onCreate reads back; a null menuId
         * is stored as 0, so only an explicit -1 reaches the no-request branch of getStickerList.
         */
        fun newInstance(
            menuId: Int?,
            menuUnitVersion: Long,
            menuName: String,
            configTableName: String,
        ): StickerBottomSheetItemFragment {
            val fragment = StickerBottomSheetItemFragment()
            val args = Bundle()
            args.putInt("menuId", menuId ?: 0)
            args.putLong("menuUnitVersion", menuUnitVersion)
            args.putString("menuName", menuName)
            args.putString("configTableName", configTableName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Serves as the key into stickerViewModel.stickerItems, the value compared with "type_id" in
     * scene updates, and the -1 marker that skips loading.
     */
    private var menuId: Int = 0
    private var menuUnitVersion: Long = 0
    private var menuName: String = ""
    private var configTableName: String = ""
    private lateinit var stickerBottomSheetItemAdapter: StickerBottomSheetItemAdapter
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Mirrors the list on screen: its assetList indexes match adapter positions, which the click
     * and scene handlers depend on, and its lastId is passed as the paging cursor.
     */
    private var stickerListBean: StickerItemBean = StickerItemBean()
    /**
     * Holds the raw bean from the last successful load, tagged with this menu's ids; it keeps its
     * previous value when the callback gives null, and is sent instead of stickerListBean after a
     * load-more result.
     */
    private var latestStickerBean: StickerItemBean = StickerItemBean()

    /**
     * The same key must be used to register and unregister, or the listener stays attached to the
     * scene.
     */
    private val sceneName = "StatusShotScene"

    /**
     * Built lazily on first use in onResume, when the fragment is attached and its parent chain is
     * known.
     */
    private val stickerViewModel: StickerViewModel by lazy { createViewModel() }

    private fun reportStickerSelected(photoId: String?) {
        EventReporter.report(
            "page" to "PageEditPhoto",
            "card" to "add_sticker_card",
            "menu" to menuName,
            "sticker_name" to (photoId ?: ""),
        )
    }

    /**
     * Keeping one listener instance in a field lets onDestroy unregister exactly the object that
     * registerSceneListener added.
     */
    private val sceneUpdateListener = SceneUpdateProcessor { scene, action, params, callback ->
        onSceneUpdate(scene, action, params, callback)
    }

    private fun createViewModel(): StickerViewModel {
        // Scoping to the grandparent lets every menu page under it share one stickerItems cache;
        // with no grandparent, including when only a parent exists, the fragment scopes the view
        // model to itself.
        val owner = parentFragment?.parentFragment ?: this
        return ViewModelProvider(owner.viewModelStore, defaultViewModelProviderFactory)
            .get(StickerViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to 0, matching what newInstance stores for a null menuId.
        menuId = arguments?.getInt("menuId") ?: 0
        menuUnitVersion = arguments?.getLong("menuUnitVersion") ?: 0L
        menuName = arguments?.getString("menuName", "").toString()
        configTableName = arguments?.getString("configTableName", "").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.sticker_bottom_sheet_item, container, false)
        // The listener is registered here and only removed in onDestroy, so scene updates still
        // reach this fragment between view and fragment destruction.
        registerSceneListener()
        initView(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        sceneProcessorManager.unregisterProcessor(sceneName, sceneUpdateListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to a cached menu repaints from the cache without a
        // request.
        refreshStickers()
    }


    private fun refreshStickers() {
        getStickerList()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun getStickerList(loadMore: Boolean = false) {
        if (menuId == -1) {
            // menuId 为 -1 时不请求数据
            stickerBottomSheetItemAdapter.showLoadFailed()
        } else {
            // The cache is reused only for the plain reload. For example, a second onResume for
            // menu 5 reads stickerItems[5], while a pull with loadMore true always calls
            // loadStickerList with the stored lastId.
            val cached = stickerViewModel.stickerItems[menuId]
            if (cached == null || loadMore) {
                stickerViewModel.loadStickerList(
                    menuId = menuId,
                    menuUnitVersion = menuUnitVersion,
                    lastId = stickerListBean.lastId,
                    success = { dataBean, originStickerItemBean ->
                        if (originStickerItemBean != null) {
                            latestStickerBean = originStickerItemBean
                            latestStickerBean.type_id = menuId
                            latestStickerBean.select_id = menuId
                            latestStickerBean.config_table_name = configTableName
                        }

                        getRefreshLayout()?.c()
                        if (dataBean != null) {
                            // The loadMore flag is passed on as isRefresh, which decides whether
                            // stickerDataToUnity sends latestStickerBean or stickerListBean.
                            applyStickerBean(dataBean, loadMore)
                        } else {
                            // A successful callback without data is shown the same way as a
                            // failure.
                            stickerBottomSheetItemAdapter.showLoadFailed()
                        }
                    },
                    failure = {
                        getRefreshLayout()?.c()
                        stickerBottomSheetItemAdapter.showLoadFailed()
                        showShortToast(R.string.settings_setting_default_toast_network_retry, 17)
                    },
                )
            } else {

                (stickerViewModel.stickerItems[menuId])?.let { it ->
                    applyStickerBean(it, loadMore)
                }
            }
        }


    }

    fun getRefreshLayout(): SmartRefreshLayout? {
        return this.refreshLayout
    }

    private fun registerSceneListener() {
        sceneProcessorManager.registerProcessor(sceneName, sceneUpdateListener)
    }

    private fun initView(view: View) {
        stickerBottomSheetItemAdapter = StickerBottomSheetItemAdapter()
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = GridLayoutManager(this@StickerBottomSheetItemFragment.context, 4)
            addItemDecoration(GridSpacingItemDecoration(DensityUtil.dp2px(78f)))
            adapter = stickerBottomSheetItemAdapter
        }
        stickerBottomSheetItemAdapter.setOnItemChildClickListener(this::onStickerChildClick)
        refreshLayout =
            view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.apply {
                G(false)
            }
        refreshLayout?.J(this::onRefresh)
        stickerBottomSheetItemAdapter.updateMenuName(menuName)
    }

    /**
     * Replaces, rather than appends, both stickerListBean's assets and the adapter data with
     * dataBean's list, so the two stay index-aligned for clicks and scene patches.
     */
    private fun applyStickerBean(dataBean: StickerItemBean, isRefresh: Boolean) {
        stickerListBean.type_id = menuId
        stickerListBean.select_id = menuId
        stickerListBean.config_table_name = configTableName
        stickerListBean.lastId = dataBean.lastId
        stickerListBean.assetList.clear()
        stickerListBean.assetList.addAll(dataBean.assetList)
        stickerBottomSheetItemAdapter.data.clear()
        stickerBottomSheetItemAdapter.data.addAll(dataBean.assetList)
        stickerBottomSheetItemAdapter.notifyDataSetChanged()
        // A lastId of exactly -1 calls q() on the refresh layout, and any other value calls c().
        if (dataBean.lastId == -1) {
            getRefreshLayout()?.q()
        } else {
            getRefreshLayout()?.c()
        }
        // The empty or content state is chosen from the copied list, so a page with zero assets
        // shows the empty view rather than a stale grid.
        if (stickerListBean.assetList.size > 0) {
            stickerBottomSheetItemAdapter.showContent()
        } else {
            stickerBottomSheetItemAdapter.showEmpty()
        }
        stickerDataToUnity(isRefresh)
    }

    //发送数据到unity端
    private fun stickerDataToUnity(isRefresh: Boolean) {
        // From the cached path with loadMore false, stickerListBean is sent; after a load-more
        // success, latestStickerBean is sent, and an empty assetList on the chosen bean sends
        // nothing.
        val beanToSync = if (isRefresh) latestStickerBean else stickerListBean
        if (beanToSync.assetList.size > 0) {
            val postcard =
                ServiceRouter.getInstance().service("StickerService")
            postcard.method("stickerDataToUnity")
            // The bean is serialized with toJson and parsed back into a JSONObject so the route
            // receives JSON parameters.
            postcard.params(JSONObject(beanToSync.toJson()))
            // Both the result and the lost-route outcomes are only logged, and no retry follows
            // either one.
            postcard.onResult { result -> LogUtil.info("stickerDataToUnity  onResult", result.data() as? String) }
            postcard.onLost { routeXResult ->
                LogUtil.info(
                    "stickerDataToUnity  onlost",
                    routeXResult.message(),
                )
            }
            postcard.call()
        }
    }

    private fun onStickerChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        if (view.id == R.id.id_image) {
            // Guards against positions past the mirrored list, such as a click arriving while the
            // lists are being replaced.
            if (stickerListBean.assetList.size > position) {
                // The sticker event is posted only when a paster path exists, but the selection
                // report is sent either way, with an empty name for a null photoId.
                if (stickerListBean.assetList[position].pasterPath.isNotNullOrEmpty()) {
                    EventBus.getDefault().post(ImageStickerEvent(stickerListBean.assetList[position].pasterPath, stickerListBean.assetList[position].photoId))
                }
                reportStickerSelected(stickerListBean.assetList[position].photoId)
            }
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        // A pull always requests, even when the cache already holds this menu.
        getStickerList(loadMore = true)
    }

    private fun onSceneUpdate(
        scene: String,
        action: String,
        params: Any,
        callback: SceneResolver,
    ) {
        // Expects params to be a JSONObject carrying "type_id", "photo_id" and "paster_path".
        val resultData = params as JSONObject
        when (action) {
            "shotCompleted" -> {
                // Updates for other menus are ignored, because each menu page registers under the
                // same scene name.
                if (menuId == resultData.optInt("type_id")) {
                    stickerListBean.assetList.forEachIndexed { index, stickerAssetList ->
                        LogUtil.debug(
                            "ISceneUpdateProcessor shotCompleted",
                            "${stickerAssetList.photoId}      ${resultData.optString("photo_id")}",
                        )

                        // Only the first matching photoId is patched: forEachIndexed is inline, so
                        // the return exits onSceneUpdate itself, and notifyItemChanged(index) is
                        // valid because assetList and adapter positions are aligned.
                        if (TextUtils.equals(stickerAssetList.photoId, resultData.optString("photo_id"))) {
                            stickerAssetList.pasterPath = resultData.optString("paster_path")
                            stickerBottomSheetItemAdapter.notifyItemChanged(index)
                            return
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
