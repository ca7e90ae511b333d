/*
 * Shows one sticker menu as a four-column grid. Pages are loaded through a StickerViewModel,
 * skipping the request when its stickerListMap already holds this menuId. Tapping an image posts
 * an ImageStickerEvent on EventBus and reports a click. Scrolling to the end fetches the next page
 * from stickerItemBean.lastId. A scene processor is registered under sceneName in onCreateView and
 * removed in onDestroy; on "shotCompleted" for this menu it updates one asset's pasterPath in
 * place. When the "index" argument is not 0, shown data is also shipped to "StickerService"
 * through zap.
 */
package com.rallenia.obteto.editor.image

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.showShortToast
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.editor.R
import com.rallenia.obteto.editor.image.adapter.StickerBottomSheetItemAdapter
import com.rallenia.obteto.editor.image.bean.ImageStickerEvent
import com.rallenia.obteto.editor.image.view.AverageGridItemDecoration
import com.rallenia.obteto.local.model.StickerItemBean
import com.rallenia.obteto.local.service.scene.ISceneUpdateProcessor
import com.rallenia.obteto.local.service.scene.sceneProcessorManager
import com.rallenia.obteto.util.reportClickWidget
import com.rallenia.obteto.yac.core.zap.zap
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class StickerBottomSheetItemFragment : BaseFragment() {
    private var menuId: Int = 0
    private var menuUnitVersion: Long = 0
    var smartRefreshLayout: SmartRefreshLayout? = null
    private lateinit var stickerBottomSheetItemAdapter: StickerBottomSheetItemAdapter
    private var menuName: String? = ""
    private var configTableName: String? = ""
    /**
     * showData replaces this list with the full list it is given, and its lastId is the cursor
     * sent with the next page request.
     */
    private var stickerItemBean = StickerItemBean() // 之前数据 + 新数据
    private var newStickerItemBean = StickerItemBean() // 新数据


    /**
     * Both register and unregister use this key, so the processor is removed from the same scene
     * it joined.
     */
    private val sceneName = "StatusShotScene"
    private val stickerViewModel: StickerViewModel by lazy {
        createViewModel()
    }


    fun createViewModel(): StickerViewModel {
        // With a grandparent fragment, sibling item fragments share one StickerViewModel and one
        // stickerListMap; without one, each fragment gets its own.
        val owner = parentFragment?.parentFragment ?: this // 或其他自定义 ViewModelStoreOwner
        return ViewModelProvider(owner.viewModelStore, defaultViewModelProviderFactory).get(StickerViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key or missing arguments gives 0; a menuId of -1 makes getStickerList show the
        // error list instead of loading.
        menuId = arguments?.getInt("menuId") ?: 0
        menuUnitVersion = arguments?.getLong("menuUnitVersion") ?: 0
        menuName = arguments?.getString("menuName", "").toString()
        configTableName = arguments?.getString("configTableName", "").toString()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.sticker_bottom_sheet_item, container, false)
        // Registration here pairs with the unregister in onDestroy, so a recreated view registers
        // the same processor instance again.
        initProcessor()
        initView(view)
        return view
    }


    override fun onDestroy() {
        super.onDestroy()
        sceneProcessorManager.unregisterProcessor(sceneName, processor)
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Every resume calls getStickerList; when the map already holds this menu, it re-renders
        // from the map without a request.
        initData()
    }

    fun refreshUi() {
        menuId = arguments?.getInt("menuId") ?: 0
    }


    fun initData() {
        getStickerList()
    }

    fun initView(root: View) {
        stickerBottomSheetItemAdapter = StickerBottomSheetItemAdapter()
        val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.addItemDecoration(AverageGridItemDecoration(DensityUtil.dp2px(78f)))
        recyclerView.adapter = stickerBottomSheetItemAdapter
        // Only taps on the image child react; other child views are ignored.
        stickerBottomSheetItemAdapter.setOnItemChildClickListener { _, v, position ->
            if (v.id == R.id.id_image) {
                val assetList = stickerItemBean.assetList
                // Guards against a position the current asset list no longer has.
                if (assetList.size > position) {
                    var stickerPath = assetList[position].pasterPath
                    // Index 0 posts the thumbnail URL built from cdnDomain instead of the local
                    // pasterPath; the adapter uses the same switch through showThumbPath.
                    if (arguments?.getInt("index") == 0) {
                        stickerPath = assetList[position].getBaseThumbUrl(stickerItemBean.cdnDomain)
                    }
                    // An empty path posts no event, but the click is still reported below.
                    if (stickerPath.isNotNullOrEmpty()) {
                        val imageStickerEvent = ImageStickerEvent(stickerPath!!, assetList[position].photoId)
                        EventBus.getDefault().post(imageStickerEvent)
                    }
                    clickStickerItemStatistic(assetList[position].photoId)
                }
            }
        }
        smartRefreshLayout = root.findViewById(R.id.refreshLayout)
        // Pull-to-refresh is off, so the only reload path is load-more, which passes loadMore =
        // true to force a request.
        smartRefreshLayout?.setEnableRefresh(false)
        smartRefreshLayout?.setOnLoadMoreListener {
            getStickerList(true)
        }
        stickerBottomSheetItemAdapter.menuName = menuName
    }


    /**
     * 贴纸统计
     */
    private fun clickStickerItemStatistic(stickerName: String?) {
        reportClickWidget("page" to "PageEditPhoto",
            "card" to "add_sticker_card",
            "menu" to menuName.orEmpty(),
            "sticker_name" to stickerName.orEmpty())
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun getStickerList(loadMore: Boolean = false) {
        if (menuId == -1) {
            stickerBottomSheetItemAdapter.showErrorList()
            return
        }
        // Example: the first visit to menu 5 requests data; a later resume finds stickerListMap[5]
        // and shows it; a load-more always requests.
        if (stickerViewModel.stickerListMap[menuId] == null || loadMore) {
            stickerViewModel.getStickerList(menuId, menuUnitVersion, stickerItemBean.lastId, { stickerItem, newStickerItem ->
                if (newStickerItem != null) {
                    // The new page is tagged with this menu and table name because
                    // stickerDataToUnity sends it alone on load-more.
                    newStickerItemBean = newStickerItem
                    newStickerItemBean.type_id = menuId
                    newStickerItemBean.select_id = menuId
                    newStickerItemBean.config_table_name = configTableName ?: "" // 之后使用
                }
                // Load-more is ended here before showData, which may then switch the footer to "no
                // more data".
                smartRefreshLayout?.finishLoadMore()
                if (stickerItem != null) {
                    showData(stickerItem, loadMore)
                } else {
                    stickerBottomSheetItemAdapter.showErrorList()
                }
            }, {
                // On failure the load-more spinner stops, the error list replaces the grid and a
                // network toast appears.
                smartRefreshLayout?.finishLoadMore()
                stickerBottomSheetItemAdapter.showErrorList()
                showShortToast(R.string.global_toast_network_popup_error, Gravity.CENTER)
            })
        } else {
            stickerViewModel.stickerListMap[menuId]?.let { showData(it, loadMore) }
        }
    }

    private fun initProcessor() {
        sceneProcessorManager.registerProcessor(sceneName, processor)
    }


    /**
     * Updates one asset's pasterPath when a shot finishes for this menu. The counter i is used as
     * the adapter position. This holds because showData fills the adapter and assetList from the
     * same list in the same order, so both also hold the same item objects.
     */
    private val processor: ISceneUpdateProcessor = ISceneUpdateProcessor { _, action, params, resolver ->
        val data = params as JSONObject
        if (action == "shotCompleted" && menuId == data.optInt("type_id")) {
            val stickerItemIterator: Iterator<StickerItemBean.ItemBean> = stickerItemBean.assetList.iterator()
            var i = 0
            while (stickerItemIterator.hasNext()) {
                val stickerItem: StickerItemBean.ItemBean = stickerItemIterator.next()
                LogUtils.i("ISceneUpdateProcessor shotCompleted", "${stickerItem.photoId}      ${data.optString("photo_id")}")
                if (TextUtils.equals(stickerItem.photoId, data.optString("photo_id"))) {
                    stickerItem.pasterPath = data.optString("paster_path")
                    stickerBottomSheetItemAdapter.notifyItemChanged(i)
                    break
                }
                i++
            }
        }
        // Replies success for every action, including ones this fragment ignores.
        resolver.success("success")
    }

    private fun showData(allStickerItemBean: StickerItemBean, loadMore: Boolean = false) {
        // Index 0 sets thumbnail mode; in that mode the list is never sent to Unity.
        stickerBottomSheetItemAdapter.showThumbPath = arguments?.getInt("index") == 0
        stickerBottomSheetItemAdapter.cdnDomain = allStickerItemBean.cdnDomain
        // An empty cdnDomain keeps the previous one for click URLs, though the adapter still
        // receives the empty value.
        if (allStickerItemBean.cdnDomain.isNotNullOrEmpty()) {
            stickerItemBean.cdnDomain = allStickerItemBean.cdnDomain
        }
        stickerItemBean.type_id = menuId
        stickerItemBean.select_id = menuId
        stickerItemBean.config_table_name = configTableName ?: ""
        stickerItemBean.lastId = allStickerItemBean.lastId
        stickerItemBean.assetList.clear()
        stickerItemBean.assetList.addAll(allStickerItemBean.assetList)
        // The adapter data is replaced in full rather than appended to, so allStickerItemBean must
        // already hold every page loaded so far.
        stickerBottomSheetItemAdapter.data.clear()
        stickerBottomSheetItemAdapter.data.addAll(allStickerItemBean.assetList)
        stickerBottomSheetItemAdapter.notifyDataSetChanged()
        // A lastId of -1 marks the last page and shows the footer's "no more data" state; any
        // other value allows another load-more.
        if (allStickerItemBean.lastId == -1) {
            smartRefreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            smartRefreshLayout?.finishLoadMore()
        }
        // Shows the empty view for zero assets and hides any empty or error view otherwise.
        if (stickerItemBean.assetList.size > 0) {
            stickerBottomSheetItemAdapter.dismissEmptyOrErrorView()
        } else {
            stickerBottomSheetItemAdapter.showEmptyList()
        }
        if (arguments?.getInt("index") != 0) {
            stickerDataToUnity(loadMore)
        }
    }

    /**
     * 贴纸图层数据传至Unity
     */
    private fun stickerDataToUnity(loadMore: Boolean = false) {
        (if (loadMore) newStickerItemBean else stickerItemBean).let {
            // Nothing is shipped when the chosen bean has no assets. The ship result is only
            // logged.
            if (it.assetList.size > 0) {
                zap.ticket("StickerService")
                    .withAction("stickerDataToUnity")
                    .withServiceParams(JSONObject(it.toJson()))
                    .onResult { r -> LogUtils.d("stickerDataToUnity  onResult", r.result as? String) }
                    .onLost { r -> LogUtils.d("stickerDataToUnity  onlost", r.mesg) }
                    .ship()
            }
        }
    }

    companion object {

        /**
         * A null param is stored as menuId 0. An index of 0 switches the fragment to thumbnail
         * mode and turns off the Unity upload.
         */
        fun newInstance(index: Int = 0, param: Int?, menuUnitVersion: Long, menuName: String, configTableName: String) =
            StickerBottomSheetItemFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putInt("menuId", param ?: 0)
                    putLong("menuUnitVersion", menuUnitVersion)
                    putString("menuName", menuName)
                    putString("configTableName", configTableName)
                }
            }
    }
}
