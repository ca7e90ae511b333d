/*
 * Runs a gallery picker where the user picks either exactly one video or several non-video items,
 * up to a limit read from the config for source type 8, and then hands the choice on.
 * TodayPickerAdapter draws each grid cell from the state of selectedQueue. Taps on a cell's select
 * zone pass ToastHelper checks and then go through applySelectionToggle, which changes the queue.
 * The queue calls back onItemAdded or onItemRemoved, which copy it into selectedItems and refresh
 * the bottom bar and the preview fragment. Full-screen preview clicks come back through
 * ItemActionListener, and removedElement entries are applied when the child back stack changes.
 * The queue must be created before super.onViewCreated, because binding reads the lateinit
 * selectedQueue.
 */
package com.ralvifen.gallery.picker.fragments.gallery

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.bean.SelectedPicEvent
import com.ralvifen.common.event.GalleryResultEvent
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.MediaSaver
import com.ralvifen.common.utils.RecyItemTouchHelperCallback
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.adapter.GalleryPickerAdapter
import com.ralvifen.gallery.picker.fragments.MultiMediaPreviewFragment
import com.ralvifen.gallery.picker.global.GalleryConst
import com.ralvifen.gallery.picker.util.GallerySourceLoader
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.BarHide

import java.io.File
import java.util.ArrayList

import kotlin.math.max

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.CameraManager2
import unnamed.ChangeEvent
import unnamed.ChatServiceCall
import unnamed.ItemTouchAttacher
import unnamed.MediaAbilityService
import unnamed.PreviewCallback2
import unnamed.SelectedPhotoAdapter
import unnamed.ServiceLocator
import unnamed.ToastHelper
import unnamed.TodayTipsState
import unnamed.w75

/**
 * Registers itself as the queue's change listener, so every add or remove on selectedQueue flows
 * into onItemAdded or onItemRemoved and from there into the UI refresh.
 */
open class OnlyVideoGallery : BaseGallery(), FixedOrderedQueue.OnQueueChangeListener {

    // -------------------------------------------------------------------------
    // 布局资源
    // -------------------------------------------------------------------------
    override val previewIndex: Int
        get() = R.layout.layout_gallery_preview_light

    // -------------------------------------------------------------------------
    // 核心业务组件
    // -------------------------------------------------------------------------
    private lateinit var multiPreviewFragment: MultiMediaPreviewFragment
    /**
     * Assigned in onViewCreated only after super.onViewCreated returns; reading it earlier throws
     * UninitializedPropertyAccessException, which matters for updateJumpButton and
     * onPositionChanged.
     */
    private lateinit var materialButton: MaterialButton
    /**
     * Captured in createAdapter; while it is null, showPreview returns early and bottom-list item
     * clicks resolve to index -1.
     */
    private var todayAdapter: TodayPickerAdapter? = null
    /**
     * Carries the delayed tips animation and the preview dismissal; onDestroyView clears all its
     * pending callbacks so none run against a destroyed view.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val itemListener = ItemActionListener()
    /** 已选择项目队列（有序且有上限，在 onViewCreated 中初始化） */
    private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>

    // -------------------------------------------------------------------------
    // 状态
    // -------------------------------------------------------------------------
    /** 是否显示相机入口（由 arguments 控制） */
    private var showCamera: Boolean = false
    /** arguments 中的 addPhoto 标记 */
    private var addPhotoMode = false
    /** 是否显示 Live Photo 确认对话框 */
    private var needLiveDialog = false
    /** 入口标识（默认 -1） */
    private var fromWhere = -1
    /** 视频裁剪比例，传给裁剪页 */
    private var cutRatio: Float = 0f
    /**
     * Both flags are only forwarded to the video_trim call; the fallbacks used when arguments are
     * absent are false and true.
     */
    private var needsEdit = false
    private var needsBackground = false

    /** 底部已选择预览列表（与 [selectedQueue] 同步） */
    private var bottomPreviewList: RecyclerView? = null
    /**
     * The bottom adapter is built over the selectedItems list instance, so that list is refilled
     * in place by refreshSelectionViews rather than replaced.
     */
    private var bottomAdapter: SelectedPhotoAdapter? = null
    /**
     * A snapshot of selectedQueue.queue, rebuilt on every queue change; ItemActionListener and
     * onNextClicked read this copy, not the queue itself.
     */
    private val selectedItems = ArrayList<PhotoInfo>()

    /** 下一步按钮 */
    private var nextButton: MaterialButton? = null
    /** 底部操作栏整体容器 */
    private var bottomLayout: LinearLayout? = null
    /** 未单选视频时显示的提示文字 */
    private var bottomTipsView: TextView? = null

    /** 最大可选择数量，在 [createSelectedQueue] 中按资源类型获取 */
    private var maxSelectable: Int = Int.MAX_VALUE

    // -------------------------------------------------------------------------
    // BaseGallery 抽象成员实现
    // -------------------------------------------------------------------------
    /** 源数据加载器，开关未打开时过滤长宽比不小于 2.2 的素材 */
    override val sourceLoader: GallerySourceLoader =
        GallerySourceLoader(object : GallerySourceLoader.AlbumProvider {
            // Supplies the title string resource used for the album.
            override fun getAlbumTitle(): String =
                resources.getString(R.string.content_shoting_album_top_recently)

            // Keeps everything when allPhotoSwitch is set or a dimension is unknown; otherwise it
            // compares the long side with the short side. For example, 1080x2400 gives about 2.22
            // and is dropped, while 1080x1920 gives about 1.78 and is kept. Orientation does not
            // matter, since max and min are used.
            override fun isValidData(info: PhotoInfo, width: Int, height: Int): Boolean {
                if (sourceLoader.allPhotoSwitch.get()) return true
                if (width <= 0 || height <= 0) return true
                val ratio = maxOf(width, height).toFloat() / minOf(width, height).toFloat()
                return ratio < 2.2f
            }
        })

    /**
     * Passed to CameraManager2.getConfig in createSelectedQueue, so it decides maxSelectable.
     */
    override fun getSourceType(): Int = 8

    /**
     * Depends on showCamera, which readArguments sets before super.onViewCreated.
     */
    override val cameraMode: GalleryConst.CameraMode
        get() = if (showCamera) GalleryConst.CameraMode.ALL else GalleryConst.CameraMode.NONE

    /**
     * Keeps a typed reference so showPreview and the bottom list can reach currentDataList.
     */
    override fun createAdapter(): BaseAdapter<PhotoInfo> =
        TodayPickerAdapter(requireContext(), cameraMode).also { todayAdapter = it }

    /**
     * Runs in this order: controller refresh, bottom views, then the preview's single-video flag,
     * because the flag is derived from the queue after the change.
     */
    override fun onItemRemoved(position: Int) {
        controller?.notifyChanged()
        refreshSelectionViews()
        multiPreviewFragment.setVideoSelected(isSingleVideoSelected())
    }

    /**
     * Same sequence as onItemRemoved; the two callbacks differ only in which queue event triggers
     * them.
     */
    override fun onItemAdded(position: Int) {
        controller?.notifyChanged()
        refreshSelectionViews()
        multiPreviewFragment.setVideoSelected(isSingleVideoSelected())
    }

    // -------------------------------------------------------------------------
    // Fragment 生命周期
    // -------------------------------------------------------------------------
    override fun onBackPressed(): Boolean {
        // Posts an empty GalleryResultEvent before the base back handling, so listeners learn the
        // picker closed without a result.
        EventBus.getDefault().post(GalleryResultEvent())
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.layout_gallery_today, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops all pending delayed tasks so restoreTopFragment and refreshPreviewFragment cannot
        // fire after the view is gone.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        // Also called directly from onBackStackChanged when the child back stack empties, so this
        // w75 chain is reapplied after the preview closes.
        super.onStart()
        w75.F0(this).apply {
            z0()
            l(true)
            J(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            s0(R.color.white)
            u0(true)
            M()
        }
    }

    /**
     * 视图创建后完成所有初始化：
     *  - 初始化底部已选列表并读取 arguments 参数
     *  - 注册 FragmentManager 返回栈监听，处理从预览页返回时的状态同步
     *  - 初始化预览 Fragment 并注册 [ItemActionListener]
     *  - 绑定 [materialButton] 与下一步按钮的点击事件
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are looked up before setupBottomList because it attaches the adapter and touch
        // helper to bottomPreviewList; a null view would make those safe calls silently do
        // nothing.
        bottomPreviewList = view.findViewById(R.id.rv_bottom_preview)
        nextButton        = view.findViewById(R.id.next)
        bottomLayout      = view.findViewById(R.id.ll_bottom)
        bottomTipsView    = view.findViewById(R.id.tv_bottom_preview_tips)
        setupBottomList()

        // Arguments are read before the queue and the base setup, because cameraMode and the
        // adapter binding depend on showCamera and addPhotoMode.
        readArguments()              // 读取 fragment arguments，初始化各配置字段
        registerBackStackListener()  // 监听返回栈，处理从预览页回来
        removedElement.clear()
        // Must come before super.onViewCreated, since adapter binding reads this lateinit queue.
        selectedQueue = createSelectedQueue()

        super.onViewCreated(view, savedInstanceState)
        
        // Pushes the inherited position into the controller after the base setup has created it.
        controller?.setCurrentPosition(position)

        // When the shared flag asks for animation, the animated tips run after 500 ms and the flag
        // is then cleared; otherwise the tips are shown without animation at once.
        if (TodayTipsState.needAnimate().get()) {
            mainHandler.postDelayed({ restoreTopFragment() }, 500)
        } else {
            topFragment?.animateTodayTips(false)
        }

        // Added to dialogs and given the listener before any preview can be opened, so preview
        // selection changes reach selectedQueue.
        multiPreviewFragment = MultiMediaPreviewFragment.newInstance()
        dialogs.add(multiPreviewFragment)
        multiPreviewFragment.setListener(itemListener)

        view.findViewById<TextView>(R.id.tv_gallery_no_photos_tips).apply {
            text = getString(R.string.message_chat_album_nophotos)
        }

        materialButton = view.findViewById(R.id.jumpToCamera)
        materialButton.setOnClickListener { openCameraPage() }
        // Fails fast if a subclass override of createSelectedQueue was skipped; the listener is
        // registered last, so queue callbacks start only once the views exist.
        check(::selectedQueue.isInitialized) { "selectedQueue must be Initialized" }
        selectedQueue.addListener(this)
        nextButton?.setOnClickListener(::onNextClicked)
    }

    // -------------------------------------------------------------------------
    // 私有工具 / 回调处理
    // -------------------------------------------------------------------------

    /** 判断当前是否恰好选中了一个视频 */
    private fun isSingleVideoSelected(): Boolean =
        selectedQueue.queue.size == 1 && selectedQueue.queue[0].isVideo == true

    /** 延迟展示顶部提示后清除标记 */
    private fun restoreTopFragment() {
        // Animates the tips, then clears the flag so later views take the non-animated branch in
        // onViewCreated.
        topFragment?.animateTodayTips(true)
        TodayTipsState.needAnimate().set(false)
    }

    /** 跳转到相机页 */
    open fun openCameraPage() {
        // Builds a PageRouterService openPage call whose params hold routePath openCamera and a
        // nested params object; onlyPhoto here carries the enum value ONLY_PHOTO. The jump button
        // uses this version, while grid camera cells use the adapter's own override.
        val service = ChatServiceCall("PageRouterService")
        service.setMethod("openPage")
        val innerJson = JSONObject().apply {
            put("routePath", "openCamera")
        }
        val params = JSONObject().apply {
            put("isGalleryToday", true)
            put("is_dark", false)
            put("onlyPhoto", GalleryConst.CameraMode.ONLY_PHOTO)
        }
        innerJson.put("params", params)
        service.setParams(innerJson)
        service.call()
    }

    /** 从 fragment arguments 中读取各配置字段，仅做初始赋值，不涉及 UI 操作 */
    private fun readArguments() {
        // A Bundle returns false, 0 or 0f for missing keys, so the -1 and 0.75f fallbacks apply
        // only when arguments itself is null; a bundle without fromWhere gives 0.
        showCamera = arguments?.getBoolean("showCamera") ?: false
        addPhotoMode = arguments?.getBoolean("addPhoto") ?: false
        needLiveDialog = arguments?.getBoolean("needShowLiveDialog") ?: false
        fromWhere = arguments?.getInt("fromWhere") ?: -1
        arguments?.getBoolean("cutOut")
        cutRatio = arguments?.getFloat("ratio") ?: 0.75f
        needsEdit = arguments?.getBoolean("needsEdit", false) ?: false
        needsBackground = arguments?.getBoolean("needsBackground", true) ?: true
        arguments?.getBoolean("isFixEditRatio", true)
        arguments?.getFloat("ratioType", 0.75f)
    }

    /** 注册 FragmentManager 返回栈变化监听器 */
    private fun registerBackStackListener() {
        // Fires on every child back stack change, including the preview being pushed and popped.
        childFragmentManager.addOnBackStackChangedListener(::onBackStackChanged)
    }

    /** 按最大可选数量创建有序队列 */
    open fun createSelectedQueue(): FixedOrderedQueue<PhotoInfo> {
        // Sets maxSelectable as a side effect; showPreview later passes that value to the preview
        // fragment as its limit.
        maxSelectable = CameraManager2.getConfig(getSourceType()).maxLength
        return FixedOrderedQueue(maxSelectable)
    }

    /**
     * Holds removed items keyed by their adapter position; it is consumed and cleared in
     * onBackStackChanged and also cleared in onViewCreated.
     */
    val removedElement: SparseArray<PhotoInfo> by lazy {
        SparseArray<PhotoInfo>()
    }

    /**
     * 从全屏预览页返回时触发：
     *  1. 返回栈为空时重新应用状态栏样式
     *  2. 将 [removedElement] 中记录的项从已选队列移除，并修正当前位置
     *  3. 刷新底部 UI
     */
    private fun onBackStackChanged() {
        // An empty back stack means the preview has closed, so the onStart bar settings are
        // reapplied.
        if (childFragmentManager.backStackEntryCount == 0) {
            onStart()
        }

        // Returns before clearing when nothing is selected, so entries stay recorded until a later
        // change with a non-empty selection.
        if (selectedItems.isEmpty() || removedElement.size() == 0) return
        val elementsSize = removedElement.size()
        // SparseArray iterates keys in ascending order. Each removed key below the current
        // position shifts it down by one; for example, position 5 with keys 1 and 3 ends at 3, and
        // key 7 leaves it unchanged.
        for (index in 0 until elementsSize) {
            val positionIndex = removedElement.keyAt(index)
            val element = removedElement.valueAt(index)
            if (positionIndex < position) {
                setPosition(position - 1)
            }
            selectedQueue.removeAllMatching(element)
        }
        removedElement.clear()
        // Clamps the position so repeated shifts cannot leave it negative.
        setPosition(max(position, 0))
        refreshSelectionViews()
    }

    /** 预览页回调，处理点击选中/取消，同步更新 [selectedQueue] */
    private inner class ItemActionListener : PreviewCallback2 {

        override fun onItemsChanged(dataList: List<PhotoInfo>) = super.onItemsChanged(dataList)

        override fun onPositionSelected(position: Int) {
            this@OnlyVideoGallery.setPosition(position)
        }

        /**
         * The preview has already flipped item.isSelected, so that flag gives the wanted state.
         * The membership test against the selectedItems snapshot keeps the queue from getting a
         * duplicate add or a needless remove.
         */
        override fun onItemClicked(item: PhotoInfo?, v: View?) {
            item ?: return
            if (item.isSelected) {
                if (!selectedItems.contains(item)) {
                    selectedQueue.add(item)
                }
            } else {
                if (selectedItems.contains(item)) {
                    selectedQueue.removeAllMatching(item)
                }
            }
        }
    }

    private fun setupBottomList() {
        // Builds a horizontal strip over selectedItems and attaches an ItemTouchAttacher wrapping
        // RecyItemTouchHelperCallback with the given flags.
        bottomAdapter = SelectedPhotoAdapter(selectedItems)
        bottomPreviewList?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        ItemTouchAttacher(
            RecyItemTouchHelperCallback(bottomAdapter, true, false, false, false)
        ).attachToRecyclerView(bottomPreviewList)
        bottomPreviewList?.adapter = bottomAdapter
        bottomAdapter?.setOnItemClickListener(object : SelectedPhotoAdapter.OnItemClickListener {
            // Clears the flag first so the grid redraws the item as unselected; the queue removal
            // then calls onItemRemoved, which refreshes the strip.
            override fun onDeleteClick(position: Int) {
                val item = selectedItems[position]
                item.isSelected = false
                selectedQueue.removeAllMatching(item)
            }

            // Maps the strip item to its grid index by adapterId. The last match wins, and -1
            // makes showPreview do nothing.
            override fun onItemClick(position: Int) {
                // 在当前图片列表中查找对应项的索引，找不到为 -1
                val adapterPosition = todayAdapter?.currentDataList
                    ?.indexOfLast { selectedItems[position].adapterId == it.adapterId }
                    ?: -1

                showPreview(adapterPosition)
            }
        })
    }

    /**
     * 展示全屏预览。
     */
    private fun showPreview(
        imageSize: Int
    ) {
        // imageSize is used as the start index in data; -1 opens nothing. maxSelectable is passed
        // on so the preview enforces the same limit as the grid.
        if (todayAdapter == null) return
        val data = todayAdapter?.currentDataList ?: return
        if (imageSize != -1) {
            multiPreviewFragment.showPreview(
                maxSelectable,
                imageSize,
                R.id.fl_preview_container,
                data,
                null,
                childFragmentManager,
                null,
                false
            )
        }
    }

    /**
     * 刷新所有与已选队列相关的 UI：底部列表、下一步按钮文案、底部栏与提示文字的可见性。
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshSelectionViews() {
        // Rebuilds the snapshot from the queue in its order, then redraws the whole strip.
        selectedItems.clear()
        selectedItems.addAll(selectedQueue.queue)
        bottomAdapter?.notifyDataSetChanged()

        // One selected item shows the plain label, while three items show the label followed by
        // (3).
        if (selectedItems.size > 1) {
            nextButton?.text = resources.getString(R.string.content_shoting_edit_button_next) + "(${selectedItems.size})"
        } else {
            nextButton?.text = resources.getString(R.string.content_shoting_edit_button_next)
        }
        // The bottom bar is hidden while nothing is selected; the tips line shows unless exactly
        // one video is selected.
        bottomLayout?.visibility = if (selectedItems.size > 0) View.VISIBLE else View.GONE

        // 视频未单选时显示提示文字
        bottomTipsView?.visibility = if (!isSingleVideoSelected()) View.VISIBLE else View.GONE
    }

    /** 点击"下一步"按钮的 onClick 回调 */
    private fun onNextClicked(view: View) {
        // A lone video goes to trimming and skips the photo flow entirely.
        if (isSingleVideoSelected()) {
            openVideoTrim(selectedItems[0])
            return
        }
        // Paths keep the selection order of the queue.
        val mediaPathList = ArrayList<String>().apply {
            selectedItems.forEach { add(it.sourceImagePath) }
        }

        // In addPhoto mode the paths go back by SelectedPicEvent and the activity finishes. With
        // needLiveDialog set, this happens only from the positive button of dialog request 1,
        // because no other dialog handler is set.
        if (addPhotoMode) {
            if (needLiveDialog) {
                val activity = activity as FragmentActivity
                SystemDialog.create(activity.supportFragmentManager)
                    .setTitle(resources.getString(R.string.content_shoting_edit_live_popup_title))
                    .showCancelView(false)
                    .setContent(resources.getString(R.string.content_shoting_edit_live_popup_subtitle))
                    .setPositive(resources.getString(R.string.content_shoting_edit_popup_confirm))
                    .setNegative(resources.getString(R.string.content_shoting_edit_popup_cancel))
                    .setRequestCode(1)
                    .setListener(object : OnDialogPositiveListener {
                        override fun onPositiveButtonClicked(requestCode: Int) {
                            EventBus.getDefault().post(SelectedPicEvent(mediaPathList))
                            this@OnlyVideoGallery.activity?.finish()
                        }
                    })
                    .show(this@OnlyVideoGallery.activity)
            } else {
                EventBus.getDefault().post(SelectedPicEvent(mediaPathList))
                activity?.finish()
            }
        } else {
            // Without a registered MediaAbilityService this branch does nothing; with one, it
            // opens edit_public_picture with from_where 1 and the path list.
            val mediaAbility = ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
            if (mediaAbility != null) {
                val bundle = Bundle().apply {
                    putInt("from_where", 1)
                    putStringArrayList("image_path_key_list", mediaPathList)
                    putBoolean("has_enter_transition", true)
                }
                mediaAbility.callMethod("edit_public_picture", bundle)
            }
        }
    }

    /**
     * 切换 [info] 的选中状态。
     *
     * 视频与图片互斥：选中视频前清空队列；已单选视频时选择图片也会先清空队列。
     * 队列已满时提示上限，不再加入。
     */
    private fun applySelectionToggle(info: PhotoInfo) {
        // If a lone video is selected and an image is tapped, the queue is first emptied, so the
        // image then falls to the add branch.
        val isOtherItem = info.isVideo == false
        if (isOtherItem && isSingleVideoSelected()) {
            selectedQueue.clear()
        }
        when {
            // Deselecting a video also empties the queue, because a video is only ever selected on
            // its own.
            selectedQueue.contains(info) -> {
                // 取消选择
                selectedQueue.removeAllMatching(info)
                info.isSelected = false
                if (info.isVideo == true) selectedQueue.clear()
            }
            // Selecting any video replaces the whole selection with just that video.
            info.isVideo == true -> {
                // 选择视频
                selectedQueue.clear()
                info.isSelected = true
                selectedQueue.add(info)
            }
            // The limit applies only to non-video items; the toast gets the current count, which
            // equals the limit when full.
            selectedQueue.isFull() -> {
                ToastHelper.showLimitToast(requireContext(), selectedQueue.size())
            }
            else -> {
                // 选择非视频
                info.isSelected = true
                selectedQueue.add(info)
            }
        }
    }

    /** fromWhere 为 3 时显示"去拍摄"按钮，否则隐藏 */
    override fun updateJumpButton() {
        // Only entry 3 shows the go-to-shoot button; every other fromWhere value hides it.
        if (fromWhere == 3) {
            materialButton.makeVisible()
            materialButton.text = resources.getString(R.string.content_shoting_album_center_gotoshot)
        } else {
            materialButton.visibility = View.GONE
        }
    }

    /**
     * 位置变化时更新跳转相机按钮：位置不大于 0 且 fromWhere 为 3 时显示，位置大于 0 时隐藏。
     */
    override fun onPositionChanged(newPosition: Int){
        // At position 0 or below the button appears only for fromWhere 3, and it is left as it is
        // for other values; any position above 0 hides it.
        super.onPositionChanged(newPosition)
        if (newPosition <= 0) {
            if (fromWhere == 3) {
                materialButton.makeVisible()
                materialButton.text = resources.getString(R.string.content_shoting_album_center_gotoshot)
            }
        } else {
            materialButton.visibility = View.GONE
        }
    }

    /**
     * 进入视频裁剪页（video_trim）。
     *
     * 输出路径为外部缓存目录下的 `videoTrimTemp/videoTrimTemp.mp4`，目录不存在时先创建。
     */
    private fun openVideoTrim(imageInfo: PhotoInfo?){
        // The temp directory is created before the input is checked, and mkdir creates only that
        // one level under the external cache directory.
        val containerPath = context?.externalCacheDir?.absolutePath
        val filePath = "${containerPath}/videoTrimTemp"
        File(filePath).also {
            if (!it.exists()) {
                it.mkdir()
            }
        }
        val inputPath = imageInfo?.sourceImagePath ?: return
        // Every call passes this same fixed output path to video_trim, together with cutRatio,
        // needsEdit and needsBackground read from the arguments.
        val outputPath = "$filePath/videoTrimTemp.mp4"
        val mediaServiceProxy: MediaAbilityService? =
            ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
        mediaServiceProxy?.also {
            val bundle = Bundle().apply {
                putInt("from_where", 2)
                putString("key_video_input_path", inputPath)
                putString("key_video_output_path", outputPath)
                putFloat("cut_ratio", cutRatio)
                putBoolean("needs_edit", needsEdit)
                putBoolean("needs_background", needsBackground)
                putBoolean("isFixEditRatio", true)
            }
            mediaServiceProxy.callMethod("video_trim", bundle)
        }
    }

    // ════════════════════════════════════════════════════════════════
    // TodayPickerAdapter：BaseAdapter 内部类
    // ════════════════════════════════════════════════════════════════

    /**
     * "当天"页面的图片列表 Adapter。
     * bind() 额外处理选中/可选状态、视频时长及首项拍摄入口，
     * 直接继承 [GalleryPickerAdapter]。
     */
    inner class TodayPickerAdapter(
        context: Context,
        cameraMode: GalleryConst.CameraMode
    ) : GalleryPickerAdapter(context, R.layout.layout_gallery_today_picker_item, cameraMode, true) {

        /**
         * With a non-empty queue, selected cells stay enabled; with a lone video, every other cell
         * is masked and disabled; otherwise videos, and all cells once the queue is full, are
         * disabled. With an empty queue, only videos in addPhoto mode are disabled. The order
         * number is always hidden.
         */
        override fun bind(viewHolder: BaseViewHolder, itemData: PhotoInfo?, position: Int) {
            super.bind(viewHolder, itemData, position)
            if (itemData == null) return
            val selectZone   = viewHolder.getView<FrameLayout>(R.id.fl_gallery_select_response_range)
            val mask  = viewHolder.getView<View>(R.id.unselected_picture_shader)
            val selectedMask = viewHolder.getView<View>(R.id.selected_picture_shader)
            val selectedIcon = viewHolder.getView<ImageView>(R.id.iv_gallery_select)
            val orderText = viewHolder.getView<TextView>(R.id.tv_ordered_number)
            if (selectedQueue.isNotEmpty()) {
                when {
                    selectedQueue.contains(itemData) -> {
                        orderText?.isVisible = false
                        selectedIcon?.isSelected = true
                        mask?.isVisible = false
                        selectedMask?.isVisible = true
                        viewHolder.itemView.isEnabled = true
                        selectZone?.isEnabled = true
                    }
                    isSingleVideoSelected() -> {
                        // 已单选视频：其余项统一拦截
                        selectedIcon?.isSelected = false
                        orderText?.isVisible = false
                        selectedMask?.isVisible = false
                        mask?.isVisible = true
                        viewHolder.itemView.isEnabled = false
                        selectZone?.isEnabled = false
                    }
                    else -> {
                        // 未选中：视频或队列已满时拦截
                        selectedIcon?.isSelected = false
                        orderText?.isVisible = false
                        selectedMask?.isVisible = false
                        if (itemData.isVideo == true || selectedQueue.isFull()) {
                            mask?.isVisible = true
                            viewHolder.itemView.isEnabled = false
                            selectZone?.isEnabled = false
                        } else {
                            mask?.isVisible = false
                            viewHolder.itemView.isEnabled = true
                            selectZone?.isEnabled = true
                        }
                    }
                }

            } else {
                selectedIcon?.isSelected = false
                orderText?.isVisible = false
                selectedMask?.isVisible = false
                if (addPhotoMode && itemData.isVideo == true) {
                    mask?.isVisible = true
                    viewHolder.itemView.isEnabled = false
                    selectZone?.isEnabled = false
                } else {
                    viewHolder.itemView.isEnabled = true
                    selectZone?.isEnabled = true
                    mask?.isVisible = false
                    selectedMask?.isVisible = false
                }
            }
            // Both listeners are replaced on every bind, so they close over the current itemData.
            // A cell with id -1 stands for the camera entry and calls the adapter's
            // openCameraPage.
            viewHolder.itemView.setOnSafeClickListener {
                if (itemData.id == -1) {
                    openCameraPage()
                    return@setOnSafeClickListener
                }
                ToastHelper.checkImage(itemData.sourceImagePath, context) {
                    // setPosition uses the holder's current binding position, while showPreview
                    // receives the position captured at bind time.
                    this@OnlyVideoGallery.setPosition(viewHolder.bindingAdapterPosition)
                    showPreview(position)
                }
            }

            // Videos pass checkVideo and images pass checkImage, and both then pass
            // checkSelectable before the toggle; the toggle's queue callbacks then redraw the
            // grid.
            selectZone?.setOnSafeClickListener {
                if (itemData.isVideo == true) {
                    ToastHelper.checkVideo(itemData.sourceImagePath, context) {
                        ToastHelper.checkSelectable(itemData.sourceImagePath, context) {
                            applySelectionToggle(itemData)
                        }
                    }
                } else {
                    ToastHelper.checkImage(itemData.sourceImagePath, context) {
                        ToastHelper.checkSelectable(itemData.sourceImagePath, context) {
                            applySelectionToggle(itemData)
                        }
                    }
                }
            }

            val videoDuration = viewHolder.getView<TextView>(R.id.tv_video_duration)
            if (videoDuration != null) {
                if (itemData.isVideo == true) {
                    videoDuration.isVisible = true
                    // The duration is read from the file on every bind of a video cell.
                    val videoTotalTime = MediaSaver.getVideoTotalTime(itemData.sourceImagePath)
                    videoDuration.text = TimeUtils.timeParse(videoTotalTime)
                } else {
                    videoDuration.isVisible = false
                }
            }
        }

        /**
         * 打开拍摄页，随后延迟关闭预览。
         */
        override fun openCameraPage() {
            // Unlike the fragment version, it sends addPhoto and onlyPhoto false, and then
            // dismisses the preview after a delay.
            val service = ChatServiceCall("PageRouterService")
            service.setMethod("openPage")
            val innerJson = JSONObject().apply {
                put("routePath", "openCamera")
            }
            val params = JSONObject().apply {
                put("isGalleryToday", true)
                put("is_dark", false)
                put("addPhoto", addPhotoMode)
                put("onlyPhoto", false)
            }
            innerJson.put("params", params)
            service.setParams(innerJson)
            service.call()
            schedulePreviewRefresh()
        }
    }

    /** 延迟 300ms 后调用预览页的 dismissPreview。*/
    private fun schedulePreviewRefresh() {
        // Runs 300 ms later on the main looper; onDestroyView cancels it if the view goes away
        // first.
        mainHandler.postDelayed(::refreshPreviewFragment, 300L)
    }

    private fun refreshPreviewFragment() {
        multiPreviewFragment.dismissPreview()
    }

    override fun handleSourceChanged(event: ChangeEvent<PhotoInfo>) {
        super.handleSourceChanged(event)
        event.payload()
    }
}
