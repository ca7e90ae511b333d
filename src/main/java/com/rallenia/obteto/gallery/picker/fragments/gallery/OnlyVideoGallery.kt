/*
 * Implements a media picker screen where the user chooses either one video or several photos, up
 * to a configured limit. The chosen items are kept in order in a FixedOrderedQueue, and that queue
 * is the single source of selection state. Grid taps, the preview fragment, the bottom strip's
 * delete button and source-change events all add to or remove from it. Its onAdd and onRemove
 * callbacks then refresh the grid, rebuild selectedList for the bottom strip and tell the preview
 * whether a lone video is chosen. Submitting sends a single video to a trimming screen through the
 * media ability service, and sends photos either back to the caller over EventBus or on to a
 * picture editor.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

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
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.bean.SelectedPicEvent
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.RecyItemTouchHelperCallback
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.adapter.GalleryPickerAdapter
import com.rallenia.obteto.gallery.picker.adapter.TodayBottomPreviewAdapter
import com.rallenia.obteto.gallery.picker.event.SourceChangedEvent
import com.rallenia.obteto.gallery.picker.fragments.MultiMediaPreviewFragment
import com.rallenia.obteto.gallery.picker.global.GalleryConst
import com.rallenia.obteto.gallery.picker.global.GalleryPreferences
import com.rallenia.obteto.gallery.picker.global.GlobalConfig
import com.rallenia.obteto.gallery.picker.interfaces.PhotoPreviewListener
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.gallery.picker.util.ToastUtils
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.ZapTicket
import com.rallenia.obteto.yac.core.zap.zap
import java.io.File
import java.util.ArrayList
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Registers itself as the queue's listener in onViewCreated, so every change to selectedQueue
 * comes back through onAdd, onRemove, onMove and onUpdate.
 */
class OnlyVideoGallery : BaseGallery(), FixedOrderedQueue.OnQueueChangedListener {
    /**
     * Created by instanceGalleryAdapter. Preview lookups read its currentDataList to turn a
     * selected item into its index in the grid.
     */
    var todayPickerAdapter: TodayPickerAdapter? = null
    var recyclerBottomPreview: RecyclerView? = null
    var bottomPreviewAdapter: TodayBottomPreviewAdapter? = null
    var nextButton: MaterialButton? = null
    /**
     * When true, submitting posts the chosen paths over EventBus instead of opening the editor,
     * and videos are masked and disabled while nothing is selected.
     */
    var addPhoto = false
    /**
     * Read only on the addPhoto path, where it asks for confirmation before posting the result.
     */
    var needShowLiveDialog = false
    var cutOut = false
    var needsEdit = false
    var needsBackground = false
    var isFixEditRatio = false

    var ratioType = 0f
    var ratio = 0f
    /**
     * Bound to the main looper so delayed UI work runs on the UI thread. Its pending callbacks are
     * dropped in onDestroyView.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The 300 ms delay lets the camera route start before the preview fragment is closed.
     */
    private fun closePreview() {
        mainHandler.postDelayed(Runnable { closeMultiPreview() }, 300)
    }

    private fun closeMultiPreview() {
        multiPreviewFragment.closePreviewFragment()
    }

    /**
     * Handed to multiPreviewFragment in onViewCreated, so selection changes made in the preview
     * flow back into selectedQueue.
     */
    private val previewListener = InnerPhotoPreviewListener()

    //返回时需从已选队列中移除的条目
    val selectedPositions: SparseArray<PhotoInfo> by lazy { newSparseArray() }

    //顺序相关
    lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>
    /**
     * Filters loaded items. Every item passes while allPhotoSwitch is set, and so does any item
     * with an unknown size. Otherwise the long side divided by the short side must be below 2.4.
     * For example, 1080x2400 gives about 2.22 and is kept, while 1080x2700 gives 2.5 and is
     * dropped.
     */
    override val sourceLoader: GallerySourceLoader = GallerySourceLoader(
        object : GallerySourceLoader.PhotoBarrier {
            override fun getDefaultFolderName(): String? {
                return resources.getString(R.string.content_post_album_top_recently)
            }

            override fun isValidData(info: PhotoInfo, width: Int, height: Int): Boolean {
                val allPhotoSwitch = sourceLoader.allPhotoSwitch
                if (allPhotoSwitch.get()) {
                    return true
                }
                // Checking for zero or negative sizes first keeps the division below from dividing
                // by zero, and keeps items whose size could not be read.
                if (width <= 0 || height <= 0) {
                    return true
                }
                // Converting to Float makes the ratio a floating-point division rather than an
                // integer one.
                val maxImageWH = max(width, height).toFloat()
                val minWH = min(width, height)
                return maxImageWH / minWH < 2.4f
            }
        })

    /**
     * Passed to GlobalConfig.getGalleryOption in initSelectQueue to look up this picker's options,
     * including selectMaxSize.
     */
    override val mode: Int
        get() = 8

    //来源
    var fromWhere = -1
    /**
     * Holds Int.MAX_VALUE until initSelectQueue replaces it with the configured limit.
     */
    var selectMaxSize = Int.MAX_VALUE
    /**
     * Mirrors the queue's order. The same list instance is given to TodayBottomPreviewAdapter in
     * setupBottomPreview, and notifyBottomPreview refills it in place rather than replacing it.
     */
    val selectedList = ArrayList<PhotoInfo>()

    //new temp list
    private fun newSparseArray(): SparseArray<PhotoInfo> {
        return SparseArray<PhotoInfo>()
    }

    /**
     * Reads the launch arguments. onViewCreated calls it before super.onViewCreated, so
     * showCamera, and therefore cameraMode, is set before the base class runs.
     */
    private fun initParams() {
        var args = arguments
        showCamera = args?.getBoolean("showCamera") ?: false
        addPhoto = args?.getBoolean("addPhoto") ?: false
        needShowLiveDialog = args?.getBoolean("needShowLiveDialog") ?: false


        fromWhere = args?.getInt("fromWhere") ?: -1
        cutOut = args?.getBoolean("cutOut") ?: false
        // If arguments exist but lack the key, Bundle.getFloat returns 0f; the 0.75f fallback
        // applies only when there are no arguments at all.
        ratio = args?.getFloat("ratio") ?: 0.75f
        // The two-argument getBoolean supplies the default when the key is missing, and the elvis
        // covers a null arguments bundle.
        needsEdit = args?.getBoolean("needsEdit", false) ?: false
        needsBackground = args?.getBoolean("needsBackground", true) ?: true
        isFixEditRatio = args?.getBoolean("isFixEditRatio", true) ?: true

        ratioType = args?.getFloat("ratioType", 0.75f) ?: 0.75f

    }

    /**
     * Needs recyclerBottomPreview to be found first, which onViewCreated does just before calling
     * this.
     */
    private fun setupBottomPreview() {
        bottomPreviewAdapter = TodayBottomPreviewAdapter(selectedList)
        recyclerBottomPreview?.let { setupDragList(recycleView = it, adapter = bottomPreviewAdapter) }
        bottomPreviewAdapter?.let { setupDragAdapter(adapter = it) }
    }

    private fun setupDragAdapter(adapter: TodayBottomPreviewAdapter) {

        adapter.setOnItemClickListener(
            object : TodayBottomPreviewAdapter.OnItemClickListener {
                // The position indexes selectedList, which follows queue order. Removing the item
                // from the queue triggers onRemove, which rebuilds the list and the strip.
                override fun onItemDeleteClick(position: Int) {
                    val data = selectedList[position]
                    data.isSelected = false
                    selectedQueue.remove(data)
                }

                override fun onItemPreviewClick(position: Int) {
                    todayPickerAdapter?.currentDataList?.forEachIndexed { _, value ->
                        if (selectedList[position].adapterId == value.adapterId) {
                            //点击预览暂无操作
                        }
                    }
                }

            }
        )
    }

    /**
     * Sets up the strip in a fixed order: a horizontal layout manager, then the touch helper built
     * from RecyItemTouchHelperCallback, then the adapter.
     */
    private fun setupDragList(recycleView: RecyclerView, adapter: TodayBottomPreviewAdapter?) {
        adapter?.let {
            // 1、设置dragList的manager
            val dragListManager = LinearLayoutManager(this@OnlyVideoGallery.context)
            dragListManager?.orientation = LinearLayoutManager.HORIZONTAL
            recycleView?.layoutManager = dragListManager

            // 2、为dragList配置拖拽帮助类和回调
            val itemCallback = RecyItemTouchHelperCallback(
                // A's callback takes these four flags by position, under other names.
                it, true, false, false, false
            )
            // attachToRecyclerView connects the helper's touch handling to this strip.
            val touchHelper = ItemTouchHelper(itemCallback)
            touchHelper?.attachToRecyclerView(recycleView)

            // 3、设置dragList的adapter
            recycleView?.adapter = it
        }
    }

    /**
     * The grid is refreshed as a whole because adding an item can change the mask and enabled
     * state of every other cell, for example when the queue becomes full or holds a lone video.
     */
    override fun onAdd(position: Int) {
        galleryPickController?.notifyDataSetChanged()
        notifyBottomPreview()
        multiPreviewFragment.setIsSelectedVideo(hasSingleVideoSelected())
    }


    /**
     * Mirrors onAdd, because removing an item can unmask cells that were disabled while the queue
     * was full or held a video.
     */
    override fun onRemove(position: Int) {
        galleryPickController?.notifyDataSetChanged()
        notifyBottomPreview()
        multiPreviewFragment.setIsSelectedVideo(hasSingleVideoSelected())
    }

    override fun onMove(from: Int, to: Int) {
    }

    /**
     * Runs once per view creation and routes every child back stack change to
     * handleBackStackChange.
     */
    private fun registerBackStackListener() {
        childFragmentManager.addOnBackStackChangedListener {
            handleBackStackChange()
        }
    }

    /**
     * A count of zero means no child fragment, such as the preview, is stacked, and onStart is
     * called again to reapply the ImmersionBar settings. After that, any entries recorded in
     * selectedPositions are removed from the queue.
     */
    private fun handleBackStackChange() {
        //判断是否回到今拍照片流界面
        if (childFragmentManager.backStackEntryCount == 0) {
            onStart()
        }

        //单独处理删除逻辑
        if (selectedList == null || selectedList.size == 0) {
            return
        }
        if (selectedPositions.size() == 0) {
            return
        }
        // SparseArray keys come back in ascending order. Each removed position below the current
        // one shifts currentPicturePosition down by one. For example, with a current position of 5
        // and keys 1 and 7, only key 1 counts, which leaves 4.
        val array = selectedPositions
        var count = array.size()
        for (i in 0 until count) {
            val position = array.keyAt(i)
            val picture = array.valueAt(i)
            if (position < currentPicturePosition) {
                currentPicturePosition--
            }
            selectedQueue.remove(picture)
        }
        // The entries are cleared so the same removals are not applied again on the next back
        // stack change.
        selectedPositions.clear()
        // Clamping keeps the position from going below zero before it is used as an index again.
        currentPicturePosition = max(currentPicturePosition, 0)
        notifyBottomPreview()
    }


    /**
     * This state, exactly one queued item and that item a video, disables the other grid cells and
     * sends submission to the video trimmer.
     */
    private fun hasSingleVideoSelected(): Boolean {
        return selectedQueue.queue.size == 1 && selectedQueue.queue[0].isVideo == true
    }

    private fun submitSelection() {
        //检查是否已选视频,已选视频直接进入剪辑界面
        if (hasSingleVideoSelected()) {
            // selectedList mirrors the queue after every onAdd or onRemove, so its first element
            // is the lone queued video.
            pickOneVideo(selectedList[0])
        } else {
            // The paths keep selection order, because selectedList follows the queue.
            val list = ArrayList<String>()
            for (info in selectedList) {
                list.add(info.sourceImagePath)
            }
            if (addPhoto) {
                if (needShowLiveDialog) {
                    // Only the positive callback is handled, so the result is posted and the
                    // activity finished only after the user confirms.
                    SystemDialog.create(
                        (activity as FragmentActivity).supportFragmentManager
                    )
                        .setTitle(
                            resources.getString(
                                R.string.content_shoting_edit_live_popup_title
                            )
                        )
                        .showCancelView(false)
                        .setContent(
                            resources.getString(
                                R.string.content_shoting_edit_live_popup_subtitle
                            )
                        )
                        .setPositive(
                            resources.getString(
                                R.string.content_shoting_edit_popup_confirm
                            )
                        )
                        .setNegative(
                            resources.getString(
                                R.string.content_shoting_edit_popup_cancel
                            )
                        )
                        .setRequestCode(1)
                        .setListener(object : OnDialogPositiveListener {
                            override fun onPositiveButtonClicked(int: Int) {
                                EventBus.getDefault().post(SelectedPicEvent(list))
                                activity?.finish()
                            }
                        })
                        .show(activity)
                } else {
                    EventBus.getDefault().post(SelectedPicEvent(list))
                    activity?.finish()
                }
            } else {
                // The service is looked up by name. If the lookup gives null, the safe call skips
                // startActivity and nothing opens.
                val mediaAbilityService = zap.of("MediaAbilityService") as IMediaAbilityService?
                val bundle = Bundle()
                bundle.putInt("from_where", 1)
                bundle.putStringArrayList("image_path_key_list", list)
                bundle.putBoolean("has_enter_transition", true)
                mediaAbilityService?.startActivity("edit_public_picture", bundle)
            }
        }

    }

    /**
     * Makes sure the temp directory exists, then reuses the same output file name on every call.
     * If info or its path is null, no trim screen is started.
     */
    private fun pickOneVideo(info: PhotoInfo?) {
        val videoPath = context?.externalCacheDir?.absolutePath + "/videoTrimTemp"
        val file = File(videoPath)
        if (!file.exists()) {
            file.mkdir()
        }
        val videoPathTempTrim = "$videoPath/videoTrimTemp.mp4"
        info?.sourceImagePath?.let { inputVideoPath ->
            val mediaAbilityService = zap.of("MediaAbilityService") as IMediaAbilityService?
            val bundle = Bundle()
            bundle.putInt("from_where", 2)
            bundle.putString("key_video_input_path", inputVideoPath)
            bundle.putString("key_video_output_path", videoPathTempTrim)
            // The crop ratio comes from the launch arguments read in initParams.
            bundle.putFloat("cut_ratio", ratio)
            bundle.putBoolean("needs_edit", needsEdit)
            bundle.putBoolean("needs_background", needsBackground)
            bundle.putBoolean("isFixEditRatio", true)
            mediaAbilityService?.startActivity("video_trim", bundle)
        }

    }

    /**
     * Shows the tip once and then clears the preference, so later views call showTodayTips(false)
     * instead.
     */
    private fun showTodayPickTips() {
        galleryTopFragment?.showTodayTips(true)
        GalleryPreferences.needTodayPickTips.set(false)
    }

    /**
     * The system camera is not used; the shared camera route in jumpToCamera is opened instead.
     */
    fun onCameraButtonClick(view: View?) {
        jumpToCamera()
    }

    /**
     * Send and Next both go through submitSelection, so they behave the same.
     */
    fun onSendClick(view: View?) {
        submitSelection()
    }

    fun onNextClick(view: View?) {
        submitSelection()
    }

    /**
     * Finds the grid index of the first selected item by matching adapterId. If several entries
     * match, the last one wins. If none match, the index stays -1 and showMultiPreview opens no
     * fragment.
     */
    fun onPreviewClick(view: View?) {
        if (selectedList.isEmpty()) {
            return
        }
        var targetPosition = -1
        todayPickerAdapter?.let { todayPickerAdapter ->
            todayPickerAdapter.currentDataList?.let {
                for ((index, value) in it.withIndex()) {
                    if (selectedList[0]?.adapterId == value?.adapterId) {
                        targetPosition = index
                    }
                }
            }
        }
        showMultiPreview(targetPosition)
    }

    /**
     * Created in onViewCreated before the queue listener is added, because onAdd and onRemove call
     * it.
     */
    lateinit var multiPreviewFragment: MultiMediaPreviewFragment

    lateinit var materialButton: MaterialButton

    /**
     * Shown by showMultiPreview so the preview fragment has a visible host.
     */
    lateinit var previewContainer: FrameLayout
    /**
     * The container is made visible before the position is checked, and the preview opens over the
     * grid's full current data list at that index.
     */
    private fun showMultiPreview(position: Int) {
        previewContainer.visibility = View.VISIBLE
        todayPickerAdapter?.let {
            it.currentDataList?.let { dataList ->
                if (position != -1) {
                    multiPreviewFragment.show(1, position, R.id.preview_container, dataList, null, childFragmentManager, null, false)
                }
            }
        }
    }


    /**
     * Applies the selection rules. Tapping a photo while a lone video is chosen clears the queue
     * first. Tapping a chosen item removes it. A new video replaces everything. A new photo is
     * added only while there is room. For example, with 9 of 9 slots taken, the tap only shows the
     * size toast.
     */
    private fun toggleSelection(info: PhotoInfo) {
        if (info.isVideo == false && hasSingleVideoSelected()) {
            selectedQueue.clear()
        }
        if (selectedQueue.isInQueue(info)) {
            selectedQueue.remove(info)
            info.isSelected = false
            if (info.isVideo == true) {
                // A queued video is the only item in the queue, so clearing afterwards leaves the
                // queue empty.
                selectedQueue.clear()
            }
        } else if (info.isVideo == true) {
            selectedQueue.clear()
            info.isSelected = true
            selectedQueue.add(info)
        } else {
            if (selectedQueue.isFull()) {
                // 已满
                ToastUtils.showSizeLimitToast(
                    requireContext(),
                    selectedQueue.size() )
            } else {
                info.isSelected = true
                selectedQueue.add(info)
            }
        }


    }

    /**
     * Syncs choices made inside the preview back into the queue. The contains checks against
     * selectedList stop an item from being added or removed twice.
     */
    inner class InnerPhotoPreviewListener : PhotoPreviewListener {
        override fun onNext(list: MutableList<PhotoInfo>) {
            super.onNext(list)

        }

        /**
         * Records the item the preview rests on, and handleBackStackChange later adjusts that
         * value after removals.
         */
        override fun onPreviewStay(position: Int) {
            currentPicturePosition = position
        }


        override fun onPhotoPreviewSelected(info: PhotoInfo?, sharedView: View?) {
            if (info == null) {
                return
            }
            if (info.isSelected) {
                if (!selectedList.contains(info)) {
                    selectedQueue.add(info)
                }
            } else {
                if (selectedList.contains(info)) {
                    selectedQueue.remove(info)
                }
            }
        }

    }

    /**
     * The grid adapter. Each cell's mask, check mark and enabled state are worked out from
     * selectedQueue on every bind.
     */
    inner class TodayPickerAdapter constructor(
        context: Context,
        cameraMode: GalleryConst.CameraMode
    ) : GalleryPickerAdapter(
        context,
        R.layout.layout_gallery_today_picker_item,
        cameraMode,
        true
    ) {
        /**
         * Worked cases: with one video queued, every other cell is masked and disabled; with
         * photos queued and room left, videos are masked and photos stay enabled; with the queue
         * full, every unselected cell is masked. With an empty queue, videos are disabled only
         * when addPhoto is set.
         */
        override fun bind(
            viewHolder: BaseViewHolder,
            itemData: PhotoInfo?,
            position: Int
        ) {
            super.bind(viewHolder, itemData, position)
            // The base bind runs first, and an item without data keeps only what the base class
            // set.
            if (itemData == null) {
                return
            }
            //检测选中状态,更新UI
            val flGalleryItemSelectResponseRange =
                viewHolder.getView<FrameLayout>(R.id.fl_gallery_select_response_range)
            val unselectPictureShaderView = viewHolder.getView<View>(R.id.unselected_picture_shader)
            val selectPictureShaderView = viewHolder.getView<View>(R.id.selected_picture_shader)
            val ivGallerySelect = viewHolder.getView<ImageView>(R.id.iv_gallery_select)
            val tvOrderNumberView = viewHolder.getView<TextView>(R.id.tv_ordered_number)
            //顺序选择中的遮罩判断
            if (selectedQueue.isNotEmpty()) {
                // 顺序选择已有数据
                if (selectedQueue.isInQueue(itemData)) {
                    tvOrderNumberView?.visibility = View.GONE
                    ivGallerySelect?.isSelected = true
                    unselectPictureShaderView?.visibility = View.GONE
                    selectPictureShaderView?.visibility = View.VISIBLE
                    viewHolder.itemView.isEnabled = true
                    flGalleryItemSelectResponseRange?.isEnabled = true
                } else {
                    ivGallerySelect?.isSelected = false
                    tvOrderNumberView?.visibility = View.GONE
                    selectPictureShaderView?.visibility = View.GONE
                    // These checks are tried in order: a lone video blocks everything else, then
                    // any video is blocked while photos are queued, then any photo is blocked once
                    // the queue is full.
                    if (hasSingleVideoSelected()) {
                        unselectPictureShaderView?.visibility = View.VISIBLE
                        viewHolder.itemView.isEnabled = false
                        flGalleryItemSelectResponseRange?.isEnabled = false
                    } else if (itemData?.isVideo == true) {
                        unselectPictureShaderView?.visibility = View.VISIBLE
                        viewHolder.itemView.isEnabled = false
                        flGalleryItemSelectResponseRange?.isEnabled = false
                    } else if (selectedQueue.isFull()) {
                        unselectPictureShaderView?.visibility = View.VISIBLE
                        viewHolder.itemView.isEnabled = false
                        flGalleryItemSelectResponseRange?.isEnabled = false
                    } else {
                        unselectPictureShaderView?.visibility = View.GONE
                        viewHolder.itemView.isEnabled = true
                        flGalleryItemSelectResponseRange?.isEnabled = true
                    }

                }
            } else {
                //顺序选择无数据
                ivGallerySelect?.isSelected = false
                tvOrderNumberView?.visibility = View.GONE
                selectPictureShaderView?.visibility = View.GONE
                if (addPhoto && itemData?.isVideo == true) {
                    unselectPictureShaderView?.visibility = View.VISIBLE
                    viewHolder.itemView.isEnabled = false
                    flGalleryItemSelectResponseRange?.isEnabled = false
                } else {
                    viewHolder.itemView.isEnabled = true
                    flGalleryItemSelectResponseRange?.isEnabled = true
                    unselectPictureShaderView?.visibility = View.GONE
                    selectPictureShaderView?.visibility = View.GONE
                }
            }
            // The entry with id -1 is the camera tile. Any other tap only validates the photo and
            // stores the cell's position for later preview and scrolling.
            viewHolder.itemView.setOnSafeClickListener {
                if (itemData?.id == -1) {
                    jumpToCamera()
                } else {
                    ToastUtils.checkPhotoValid(
                        itemData?.sourceImagePath,
                        this@TodayPickerAdapter.context
                    ) {
                        this@OnlyVideoGallery.currentPicturePosition = viewHolder.bindingAdapterPosition
                    }
                }
            }

            // Only this area changes the selection. Videos must pass the validity check and the
            // total-time check before toggleSelection runs.
            flGalleryItemSelectResponseRange?.setOnSafeClickListener {
                if (itemData?.isVideo == true) {
                    ToastUtils.checkVideoValid(
                        itemData.sourceImagePath,
                        this@TodayPickerAdapter.context
                    ) {
                        ToastUtils.checkVideoTotalTime(
                            itemData.sourceImagePath,
                            this@TodayPickerAdapter.context
                        ) {
                            toggleSelection(itemData)
                        }
                    }

                } else {
                    // Photos go through the photo check and then the same total-time check before
                    // the toggle.
                    ToastUtils.checkPhotoValid(
                        itemData?.sourceImagePath,
                        this@TodayPickerAdapter.context
                    ) {
                        ToastUtils.checkVideoTotalTime(
                            itemData?.sourceImagePath ?: "",
                            this@TodayPickerAdapter.context
                        ) {
                            toggleSelection(itemData)
                        }
                    }
                }
            }
            // The duration is read from the file on every bind and formatted by
            // TimeUtils.timeParse.
            val duration = viewHolder.getView<TextView>(R.id.tv_video_duration)
            duration?.let {
                if (itemData?.isVideo == true) {
                    duration.visibility = View.VISIBLE
                    duration.text =
                        TimeUtils.timeParse(MediaSaver.getVideoTotalTime(itemData?.sourceImagePath))
                } else {
                    duration.visibility = View.GONE
                }
            }

        }

        /**
         * Unlike the fragment's own jumpToCamera, this version passes addPhoto to the camera route
         * and then closes the preview after a delay.
         */
        override fun jumpToCamera() {
            ZapTicket("PageRouterService").withAction("openPage")
                .withServiceParams(
                    JSONObject().apply {
                        put("routePath", "openCamera")
                        put(
                            "params", JSONObject()
                                .apply {
                                    put("isGalleryToday", true)
                                    put("is_dark", false)
                                    put("addPhoto", addPhoto)
                                    put("onlyPhoto", false)
                                }
                        )
                    }
                ).ship()

            closePreview()
        }
    }

    /**
     * The result event is posted before the base class handles back, so listeners are told even
     * when the base consumes the press.
     */
    override fun onBackPressed(): Boolean {
        EventBus.getDefault().post(GalleryResultEvent())
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_gallery_today, container, false)
    }

    /**
     * Dropping pending callbacks stops the tips runnable and the delayed preview close from
     * touching a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The camera tile is offered only when the showCamera argument was set.
     */
    override val cameraMode: GalleryConst.CameraMode get() {
        return if (showCamera) GalleryConst.CameraMode.ALL else GalleryConst.CameraMode.NONE
    }

    override val galleryPreviewRes: Int get() {
        return R.layout.layout_gallery_preview_light
    }

    /**
     * Keeps a reference to the adapter so preview lookups can reach its currentDataList.
     */
    override fun instanceGalleryAdapter(): BaseAdapter<PhotoInfo> {
        todayPickerAdapter = TodayPickerAdapter(requireContext(), cameraMode)
        return todayPickerAdapter!!
    }

    /**
     * The camera button is hidden whenever items exist. When the list is empty, it is shown with
     * the go-to-shoot text only for fromWhere 3.
     */
    override fun dataSizeChanged(size: Int) {
        super.dataSizeChanged(size)
        if (size > 0) {
            materialButton.visibility = View.GONE
        } else {
            if (fromWhere == 3) {
                materialButton.makeVisible()
                materialButton.text =
                    resources.getString(R.string.content_shoting_album_center_gotoshot);
            }
        }
    }

    /**
     * Once loading finishes, the button is shown for fromWhere 3 and hidden otherwise.
     */
    override fun onGalleryFinish() {
        if (fromWhere == 3) {
            materialButton.makeVisible()
            materialButton.text =
                resources.getString(R.string.content_shoting_album_center_gotoshot);
        } else {
            materialButton.visibility = View.GONE
        }
    }

    /**
     * Order matters here. The views and the strip are set up, the arguments are read and the queue
     * is created before super.onViewCreated, because bind reads the lateinit selectedQueue. The
     * queue listener is added only after multiPreviewFragment exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerBottomPreview = view.findViewById(R.id.rv_bottom_preview)
        nextButton = view.findViewById(R.id.next)
        setupBottomPreview()
        initParams()
        registerBackStackListener()
        previewContainer = view.findViewById(R.id.preview_container)
        // Clears removals left over from an earlier view, so they are not applied to the new
        // queue.
        selectedPositions.clear()
        selectedQueue = initSelectQueue()
        super.onViewCreated(view, savedInstanceState)
        // Restores the scroll to the last remembered item.
        galleryPickController?.scrollToPositionFullyVisible(currentPicturePosition)
        if (GalleryPreferences.needTodayPickTips.get()) {
            mainHandler.postDelayed(Runnable { showTodayPickTips() }, 500)
        } else {
            galleryTopFragment?.showTodayTips(false)
        }
        multiPreviewFragment = MultiMediaPreviewFragment.newInstance()
        previewFragmentList.add(multiPreviewFragment)
        multiPreviewFragment.setPhotoPreviewListener(previewListener)
        val tvGalleryNoPhotosTips = view.findViewById<TextView>(R.id.tv_gallery_no_photos_tips)
        tvGalleryNoPhotosTips.text = getString(R.string.message_chat_album_nophotos)
        materialButton = view.findViewById(R.id.jumpToCamera)
        materialButton.setOnClickListener { view -> onCameraButtonClick(view) }
        // Fails fast if the queue was not created earlier in this method, before the listener is
        // attached to it.
        check(::selectedQueue.isInitialized) { "selectedQueue must be Initialized" }
        selectedQueue.addListener(this)
        view.findViewById<View>(R.id.btn_gallery_im_send)
            .setOnSafeClickListener { v ->
                onSendClick(
                    v
                )
            }
        nextButton?.setOnClickListener { view -> onNextClick(view) }
        view.findViewById<View>(R.id.tv_gallery_im_preview)
            .setOnSafeClickListener { v -> onPreviewClick(v) }
    }

    /**
     * Sets a transparent white status bar with dark icons and hides the navigation bar.
     * handleBackStackChange calls this again when the child back stack empties.
     */
    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * The queue's capacity comes from the options for this mode, and selectMaxSize is updated to
     * match.
     */
    private fun initSelectQueue(): FixedOrderedQueue<PhotoInfo> {
        val mOption = GlobalConfig.getGalleryOption(mode)
        selectMaxSize = mOption.selectMaxSize
        return FixedOrderedQueue<PhotoInfo>(selectMaxSize)
    }

    override fun onUpdate(position: Int) {
    }

    /**
     * For event type 2, the event's item is removed from the queue, whose onRemove callback then
     * refreshes the grid and the strip.
     */
    override fun onSourceChanged(event: SourceChangedEvent<PhotoInfo>) {
        super.onSourceChanged(event)
        if (event.type == 2) {
            selectedQueue.remove(event.t)
        }
    }

    /**
     * Opens the camera route without the addPhoto flag and without closing the preview.
     */
    open fun jumpToCamera() {
        ZapTicket("PageRouterService").withAction("openPage")
            .withServiceParams(
                JSONObject().apply {
                    put("routePath", "openCamera")
                    put(
                        "params", JSONObject()
                            .apply {
                                put("isGalleryToday", true)
                                put("is_dark", false)
                                put("onlyPhoto", GalleryConst.CameraMode.ONLY_PHOTO)
                            }
                    )
                }
            ).ship()

    }

    /**
     * Rebuilds selectedList from the queue in order and refreshes the strip. When more than one
     * item is chosen, the count is added to the Next label; for example, three items give the
     * next-step text followed by "(3)".
     */
    fun notifyBottomPreview() {
        selectedList.clear()
        val iterator = selectedQueue.queue.iterator()
        while (iterator.hasNext()) {
            iterator.next().run {
                selectedList.add(this)
            }
        }
        bottomPreviewAdapter?.notifyDataSetChanged()
        if(selectedList.size > 1){
            nextButton?.text = "${resources.getString(R.string.global_operate_general_all_nextstep)}(${selectedList.size})"
        }else{
            nextButton?.text = resources.getString(R.string.global_operate_general_all_nextstep)
        }

    }
}
