/*
 * Shows a grid of local photos and videos, keeps the user's picks in an ordered queue of limited
 * size, mirrors them in a horizontal strip at the bottom, and passes the result on. A tap in
 * TodayPickerAdapter calls toggleSelection, which changes selectedQueue. The queue then calls
 * onItemAdded or onItemRemoved, and these refresh the grid, rebuild selectedList in
 * refreshSelectedViews and tell the preview whether a lone video is picked. The selection is
 * either exactly one video or up to maxSelectCount images. Confirming sends a lone video to
 * trimming and anything else to the event bus or to the picture editing service. onViewCreated
 * must create selectedQueue before the grid binds anything, because bind reads it.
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

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.bean.SelectedPicEvent
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.services.FromType
import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.common.utils.MediaSaver
import com.ralvifen.common.utils.RecyItemTouchHelperCallback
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

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.ChangeEvent
import unnamed.CameraManager2
import unnamed.MediaAbilityService
import unnamed.PreviewCallback2
import unnamed.SelectedPhotoAdapter
import unnamed.ServiceCall
import unnamed.ServiceLocator
import unnamed.ToastHelper
import unnamed.TodayTipsState
import unnamed.oj
import unnamed.w75

/**
 * Implements the queue's change listener, so every add to or removal from selectedQueue comes back
 * through onItemAdded or onItemRemoved.
 */
open class TodayPickGallery : BaseGallery(), FixedOrderedQueue.OnQueueChangeListener {
    /**
     * Runs on the main looper and carries the delayed tips animation and the preview dismissal;
     * onDestroyView drops any pending tasks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created in onViewCreated before the queue listener is registered, so onItemAdded and
     * onItemRemoved can safely call it.
     */
    lateinit var multiPreviewFragment: MultiMediaPreviewFragment
    private val selectionCallback = SelectionCallback()
    override fun getPreviewIndex() = R.layout.layout_gallery_preview_light

    /**
     * Receives events from the full-screen preview and applies them to the same queue that the
     * grid uses.
     */
    inner class SelectionCallback : PreviewCallback2 {

        /**
         * Ignores the list passed in and uses selectedList, which is rebuilt from the queue after
         * every change, so it matches what the Next button would send.
         */
        override fun onConfirm(list: List<PhotoInfo>) {
            if (hasSingleVideoSelected()) {
                trimVideo(selectedList.get(0))
            } else {
                finishWithSelection(selectedList)
            }
        }

        /**
         * Saves the index in the shared position field; the back-stack listener later shifts this
         * value when removed items are processed.
         */
        override fun onRemoveAt(index: Int) {
            position = index
        }

        /**
         * Makes the queue match a checkbox change in the preview. Membership is tested against
         * selectedList, so a repeated check or uncheck of the same item does nothing.
         */
        override fun onItemChecked(imageInfoInterface: PhotoInfo?, view: View?) {
            if (imageInfoInterface == null) {
                return
            }
            if (imageInfoInterface.isSelected) {
                if (selectedList.contains(imageInfoInterface)) {
                    return
                }
                selectedQueue.add(photoInfo = imageInfoInterface)
            } else {
                if (!selectedList.contains(imageInfoInterface)) {
                    return
                }
                // Removes every queue entry equal to this item, not only the first one.
                selectedQueue.removeAllMatching(photoInfo = imageInfoInterface)
            }
        }

    }

    //记录是否显示拍照按钮
    private var showCamera = false

    /**
     * Passed on unchanged to the trim, edit and camera requests.
     */
    private var fromType: String = FromType.NONE.value

    //编辑图片页面标题
    private var imageEditTitle: String? = null

    //是否点击确认按钮后弹窗
    private var needShowLiveDialog = false
    /**
     * Only the value 3 makes jumpToCameraButton visible, both in updateJumpToCamera and in
     * onPositionChanged.
     */
    private var fromWhere = -1

    //是否支持 发帖选图片
    private var addPhoto = false

    //最大图片选择数量
    private var maxSelectCount = Int.MAX_VALUE

    //最终选择的数组，用于回传
    private val selectedList = ArrayList<PhotoInfo>()

    //用来构造图片排序的集合
    private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>

    //是否显示选中数量，默认 false
    private var showSelectedCount = false

    /**
     * Maps a grid index to an item that should leave the selection. getRemovedElement exposes it,
     * and the back-stack listener uses the entries and then clears them.
     */
    private val removedElement by lazy {
        SparseArray<PhotoInfo>()
    }

    /**
     * The cell with id -1 is the camera entry; whether it appears depends on cameraMode.
     */
    inner class TodayPickerAdapter(context: Context, cameraMode: GalleryConst.CameraMode) :
        GalleryPickerAdapter(context, R.layout.layout_gallery_today_picker_item, cameraMode, true) {

        /**
         * Sets each cell's shaders and enabled state from the current selection, so the grid shows
         * which items can still be picked.
         */
        override fun bind(holder: BaseViewHolder, info: PhotoInfo?, itemPosition: Int) {
            super.bind(holder, info, itemPosition)
            if (info == null) {
                return
            }

            val fl_gallery_select_response_range =
                holder.getView(R.id.fl_gallery_select_response_range) as FrameLayout?
            val unselectedShader = holder.getView(R.id.unselected_picture_shader)
            val selectedShader = holder.getView(R.id.selected_picture_shader)
            val selectedImage = holder.getView(R.id.iv_gallery_select) as ImageView?
            val selectOrderTxt = holder.getView(R.id.tv_ordered_number) as TextView?

            when {
                // Runs when something is already picked; the clicked item's own state decides how
                // it is drawn.
                selectedQueue.isNotEmpty() -> {
                    when {
                        // A picked cell stays enabled so that the user can unpick it.
                        selectedQueue.contains(info) -> {
                            selectOrderTxt?.visibility = View.GONE
                            selectedImage?.isSelected = true
                            unselectedShader?.visibility = View.GONE
                            selectedShader?.visibility = View.VISIBLE
                            holder.itemView.isEnabled = true
                            fl_gallery_select_response_range?.isEnabled = true
                        }
                        else -> {
                            selectedImage?.isSelected = false
                            selectOrderTxt?.visibility = View.GONE
                            selectedShader?.visibility = View.GONE
                            // While a lone video is picked, every other cell is dimmed, and both
                            // the cell and its select area are disabled.
                            when (hasSingleVideoSelected()) {
                                true -> {
                                    unselectedShader?.visibility = View.VISIBLE
                                    holder.itemView.isEnabled = false
                                    fl_gallery_select_response_range?.isEnabled = false
                                }

                                else -> {
                                    // With images picked, a video cell, or any cell once the queue
                                    // is full, is dimmed and its item view disabled. Example:
                                    // limit 9 with 9 images queued, so an unpicked image gets the
                                    // dim shader.
                                    when (info.isVideo == true || selectedQueue.isFull()) {
                                        true -> {
                                            unselectedShader?.visibility = View.VISIBLE
                                            holder.itemView.isEnabled = false
                                        }
                                        else -> {
                                            unselectedShader?.visibility = View.GONE
                                            holder.itemView.isEnabled = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    selectedImage?.isSelected = false
                    selectOrderTxt?.visibility = View.GONE
                    selectedShader?.visibility = View.GONE
                    when {
                        // With nothing picked, videos are blocked only in addPhoto mode; otherwise
                        // every cell is enabled and both shaders are hidden.
                        addPhoto && info.isVideo == true -> {
                            unselectedShader?.visibility = View.VISIBLE
                            holder.itemView.isEnabled = false
                            fl_gallery_select_response_range?.isEnabled = false
                        }
                        else -> {
                            holder.itemView.isEnabled = true
                            fl_gallery_select_response_range?.isEnabled = true
                            unselectedShader?.visibility = View.GONE
                            selectedShader?.visibility = View.GONE
                        }
                    }
                }
            }
            // A tap on the camera cell (id -1) opens the camera. Any other tap records the current
            // adapter position and opens the preview at the index this cell had when it was bound,
            // once ToastHelper.checkImage runs its callback.
            holder.itemView.setOnSafeClickListener {
                if (info.id == -1) {
                    openCameraPage()
                } else {
                    ToastHelper.checkImage(info.sourceImagePath, context) {
                        position = holder.bindingAdapterPosition
                        showPreviewAt(itemPosition)
                    }
                }
            }
            // The select area toggles the item only after both ToastHelper checks run their
            // callbacks: checkVideo then checkFile for videos, checkImage then checkFile for
            // images.
            fl_gallery_select_response_range?.setOnSafeClickListener {
                if (info.isVideo == true) {
                    ToastHelper.checkVideo(info.sourceImagePath, context) {
                        ToastHelper.checkFile(info.sourceImagePath, context) {
                            toggleSelection(info = info)
                        }
                    }
                } else {
                    ToastHelper.checkImage(info.sourceImagePath, context) {
                        ToastHelper.checkFile(info.sourceImagePath, context) {
                            toggleSelection(info = info)
                        }
                    }
                }
            }
            (holder.getView(R.id.tv_video_duration) as TextView?)?.run {
                // The duration text comes from MediaSaver.getVideoTotalTime, formatted by
                // TimeUtils.timeParse.
                if (info.isVideo == true) {
                    this.visibility = View.VISIBLE
                    this.text =
                        com.ralvifen.common.utils.TimeUtils.timeParse(MediaSaver.getVideoTotalTime(info.sourceImagePath))
                } else {
                    this.visibility = View.GONE
                }
            }
        }

        /**
         * The adapter's camera cell uses the same route as the fragment's jump-to-camera button.
         */
        override fun openCameraPage() {
            openCamera()
        }
    }

    //用来渲染底部预览列表
    private var recyclerBottomPreview: androidx.recyclerview.widget.RecyclerView? = null

    //相册图片列表 adapter
    private var adapter: TodayPickerAdapter? = null

    //底部预览列表 adapter
    private var bottomAdapter: SelectedPhotoAdapter? = null

    //下一步按钮
    private var nextButton: MaterialButton? = null
    private var bottomLayout: LinearLayout? = null

    //预览提示
    private var previewTipsView: TextView? = null

    //已选张数
    private var selectedCountView: TextView? = null

    //跳转拍照按钮
    private lateinit var jumpToCameraButton: MaterialButton

    /**
     * Builds the horizontal strip of picked items on top of selectedList and attaches a
     * RecyItemTouchHelperCallback for it through oj.
     */
    fun initBottomList() {
        bottomAdapter = SelectedPhotoAdapter(selectedList)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerBottomPreview?.layoutManager = layoutManager
        val callback =
            RecyItemTouchHelperCallback(bottomAdapter, true, false, false, false)
        oj(callback).e(recyclerBottomPreview)
        recyclerBottomPreview?.adapter = bottomAdapter
        bottomAdapter?.setOnItemClickListener(object : SelectedPhotoAdapter.OnItemClickListener {
            // Unflags the item and removes it from the queue; the queue listener then rebuilds
            // selectedList, so the index is not used again here.
            override fun onDeleteClick(index: Int) {
                selectedList.getOrNull(index)?.run {
                    isSelected = false
                    selectedQueue.removeAllMatching(this)
                }
            }

            // Finds the grid index by adapterId, and the last match wins. If nothing matches, the
            // value stays -1 and showPreviewAt returns without opening anything.
            override fun onItemClick(index: Int) {
                var realIndexInAdapter = -1
                adapter?.getCurrentDataList()?.let {
                    it.forEachIndexed { position, imageInfoInterface ->
                        if (selectedList[index].adapterId == imageInfoInterface.adapterId) {
                            realIndexInAdapter = position
                        }
                    }
                }
                showPreviewAt(position = realIndexInAdapter)

            }

        })
    }

    /**
     * Opens the preview over the whole grid list at the given index. It does nothing when the
     * adapter has no list or the index is -1.
     */
    fun showPreviewAt(position: Int) {
        val list = adapter?.getCurrentDataList()
        if (list == null || position == -1) return
        // A missing showBottomPreview or showDeleteIcon argument counts as false.
        val showBottomPreview = arguments?.getBoolean("showBottomPreview", false)
        val showDeleteIcon = arguments?.getBoolean("showDeleteIcon", false)?:false
        multiPreviewFragment.setParams(
            maxSelectCount,
            position,
            R.id.fl_preview_container,
            list,
            null,
            childFragmentManager, null, false, showBottomPreview
                ?: false,showDeleteIcon
        )
    }

    /**
     * Open so that subclasses can read more arguments. Missing keys fall back to false, NONE or
     * null.
     */
    open fun readArguments() {
        showCamera = arguments?.getBoolean("showCamera") ?: false
        addPhoto = arguments?.getBoolean("addPhoto") ?: false
        fromType = arguments?.getString(
            "from_type",
            FromType.NONE.value
        ) ?: FromType.NONE.value
        imageEditTitle =
            arguments?.getString("image_edit_title_text")
        needShowLiveDialog = arguments?.getBoolean("needShowLiveDialog") ?: false
        // Bundle.getInt returns 0 for a missing key, so fromWhere is -1 only when there are no
        // arguments at all.
        this.fromWhere = arguments?.getInt("fromWhere") ?: -1
        showSelectedCount =
            arguments?.getBoolean("showSelectedCount", false) ?: false

    }

    /**
     * Re-runs onStart when childFragmentManager.n0() returns 0. It then applies any removals saved
     * in removedElement to the queue.
     */
    fun registerBackStackListener() {
        childFragmentManager.addOnBackStackChangedListener {
            if (childFragmentManager.n0() == 0) {
                onStart()
            }
            // Returns early when nothing is picked or nothing was removed; in that case
            // removedElement keeps its entries.
            if (selectedList.isEmpty() || removedElement.size() == 0) {
                return@addOnBackStackChangedListener
            }
            val size = removedElement.size()
            for (i in 0 until size) {
                val key = removedElement.keyAt(i)
                val photoInfo = removedElement.valueAt(i)
                // Each removed index below the current position moves the position back by one.
                // Example: position 5 with removed keys 1 and 7 gives 4, and both items leave the
                // queue.
                if (key < position) {
                    position -= 1
                }
                selectedQueue.removeAllMatching(photoInfo)
            }
            removedElement.clear()
            // Keeps the position at 0 or above after the decrements.
            position = Math.max(position, 0)
            refreshSelectedViews()
        }
    }

    /**
     * Open so that subclasses can change the limit. It replaces any earlier setMaxSelectCount
     * value with the configured count for getSourceType(), and the queue gets that count as its
     * capacity.
     */
    open fun createSelectedQueue(): FixedOrderedQueue<PhotoInfo> {
        maxSelectCount = CameraManager2.getConfig(getSourceType()).getMaxCount()
        return FixedOrderedQueue(maxSelectCount)
    }

    /**
     * Keeps a typed reference so that the bottom strip and showPreviewAt can call
     * getCurrentDataList. getCameraMode reads showCamera, so the mode reflects the arguments only
     * if this runs after readArguments.
     */
    override fun createAdapter(): BaseAdapter<PhotoInfo> {
        val cameraMode = getCameraMode()
        adapter = TodayPickerAdapter(requireContext(), cameraMode)
        return adapter as TodayPickerAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.layout_gallery_today, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending tips animation and preview dismissal so that they cannot run after the
        // views are gone.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Sets up bar styling through w75, with BarHide.FLAG_HIDE_NAVIGATION_BAR and the white color
     * resource. The back-stack listener also calls it when the child stack empties.
     */
    override fun onStart() {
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
     * Order matters here: views first, then the bottom strip, arguments, the back-stack listener,
     * a reset of removedElement, and the queue. Only then does super.onViewCreated run, so
     * everything that reads selectedQueue or the arguments finds them ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerBottomPreview = view.findViewById(R.id.rv_bottom_preview)
        nextButton = view.findViewById(R.id.next)
        bottomLayout = view.findViewById(R.id.ll_bottom)
        previewTipsView = view.findViewById(R.id.tv_bottom_preview_tips)
        selectedCountView = view.findViewById(R.id.tv_selected_count)
        initBottomList()
        readArguments()
        registerBackStackListener()
        removedElement.clear()
        selectedQueue = createSelectedQueue()
        super.onViewCreated(view, savedInstanceState)
        // Brings the grid back to the saved position.
        controller?.scrollToPosition(position)

        // Plays the tips animation once, 500 ms later, and then resets the shared flag so that
        // later views show the tips without animation.
        if (TodayTipsState.showTipsAnimation().get()) {
            handler.postDelayed({
                getTopFragment()?.animateTodayTips(true)
                TodayTipsState.showTipsAnimation().set(false)
            }, 500)
        } else {
            getTopFragment()?.animateTodayTips(false)
        }

        // Added to dialogs and given selectionCallback, so the preview's confirm, remove and check
        // events reach this fragment.
        multiPreviewFragment = MultiMediaPreviewFragment.FACTORY.newInstance()
        dialogs.add(multiPreviewFragment)
        multiPreviewFragment.setListener(selectionCallback)

        view.findViewById<TextView>(R.id.tv_gallery_no_photos_tips)
            .setText(getString(R.string.message_chat_album_nophotos))

        jumpToCameraButton = view.findViewById(R.id.jumpToCamera)
        jumpToCameraButton.setOnClickListener {
            openCamera()
        }

        // Throws IllegalStateException if the queue was never created; the listener is registered
        // only after that.
        check(::selectedQueue.isInitialized) { "selectedQueue must be Initialized" }
        selectedQueue.addListener(this)

        // Does the same as the preview's confirm: a lone video goes to trimVideo, and anything
        // else to finishWithSelection.
        nextButton?.setOnClickListener {
            if (hasSingleVideoSelected()) {
                trimVideo(selectedList.get(0))
            } else {
                finishWithSelection(selectedList)
            }
        }
    }

    /**
     * The button shows only when fromWhere is 3; in every other case it is hidden.
     */
    override fun updateJumpToCamera() {
        if (fromWhere == 3) {
            jumpToCameraButton.makeVisible()
            jumpToCameraButton.text =
                resources.getString(R.string.content_shoting_album_center_gotoshot)
        } else {
            jumpToCameraButton.visibility = View.GONE
        }
    }

    /**
     * True only when the queue holds exactly one entry and that entry is a video.
     */
    fun hasSingleVideoSelected(): Boolean {
        return selectedQueue.getQueue().size == 1 && selectedQueue.getQueue().get(0).isVideo == true
    }

    /**
     * Copies the queue order into selectedList and updates the strip, the Next label and the count
     * views. Example: with 3 picked, the label reads Next(3) and the bar is visible; with 1
     * picked, the plain label shows and the preview tips stay hidden.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshSelectedViews() {
        selectedList.clear()
        selectedQueue.getQueue().forEach { selectItem ->
            selectedList.add(selectItem)
        }
        bottomAdapter?.notifyDataSetChanged()
        if (selectedList.size > 1) {
            nextButton?.text =
                resources.getString(R.string.content_shoting_edit_button_next) + "(${selectedList.size})"
        } else {
            nextButton?.text =
                resources.getString(R.string.content_shoting_edit_button_next)
        }
        bottomLayout?.visibility = if (selectedList.size > 0) View.VISIBLE else View.GONE
        // With showSelectedCount on, the formatted count replaces the preview tips; otherwise the
        // tips appear only when more than one item is picked.
        if (showSelectedCount) {
            selectedCountView?.visibility = if (selectedList.size > 0) View.VISIBLE else View.GONE
            selectedCountView?.text =
                String.format(resources.getString(R.string.content_shoting_album_selected), selectedList.size)
            previewTipsView?.visibility = View.GONE
        } else {
            previewTipsView?.visibility = if (selectedList.size > 1) View.VISIBLE else View.GONE
            selectedCountView?.visibility = View.GONE
        }

    }


    /**
     * Asks MediaAbilityService to trim the video into one fixed file under the external cache, so
     * each trim writes over the last one. Nothing happens when the item, its path or the service
     * is null.
     */
    open fun trimVideo(info: PhotoInfo?) {
        val videoTrimTempDir = context?.externalCacheDir?.absolutePath + "/videoTrimTemp"
        val videoTrimTempDirFile = File(videoTrimTempDir)
        if (!videoTrimTempDirFile.exists()) {
            // mkdir creates only the last folder in the path; its parent is the cache folder
            // itself.
            videoTrimTempDirFile.mkdir()
        }
        val videoTrimTempPath = "$videoTrimTempDir/videoTrimTemp.mp4"
        info?.sourceImagePath?.let { path ->
            (ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?)?.let {
                it.execute("video_trim", Bundle().apply {
                    putString("key_video_input_path", path)
                    putString("from_type", fromType)
                    putString(
                        "image_edit_title_text",
                        imageEditTitle
                    )
                    putString("key_video_output_path", videoTrimTempPath)
                })
            }
        }
    }


    /**
     * Turns the picks into their paths, in queue order. In addPhoto mode it posts SelectedPicEvent
     * and finishes the activity; otherwise it opens picture editing through MediaAbilityService.
     */
    open fun finishWithSelection(preViewList: List<PhotoInfo>) {
        val list = ArrayList<String>()
        preViewList.forEach {
            list.add(it.sourceImagePath)
        }
        if (addPhoto) {
            // With needShowLiveDialog set, the event is posted and the activity finished only from
            // the dialog's positive button.
            if (needShowLiveDialog) {
                SystemDialog.create((activity as FragmentActivity).supportFragmentManager).setTitle(resources.getString(R.string.content_shoting_edit_live_popup_title)).showCancelView(
                    false
                ).setContent(resources.getString(R.string.content_shoting_edit_live_popup_subtitle)).setPositive(
                    resources.getString(R.string.content_shoting_edit_popup_confirm)
                ).setNegative(resources.getString(R.string.content_shoting_edit_popup_cancel))
                    .setRequestCode(1)
                    .setListener(object :
                        OnDialogPositiveListener {
                        override fun onPositiveButtonClicked(requestCode: Int) {
                            EventBus.getDefault()
                                .post(SelectedPicEvent(list))
                            activity?.finish()
                        }
                    }).show(activity)
            } else {
                EventBus.getDefault().post(SelectedPicEvent(list))
                activity?.finish()
            }
        } else {
            (ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?)?.let {
                // from_where is always 1 here, whatever value fromWhere holds.
                it.execute("edit_public_picture", Bundle().apply {
                    putStringArrayList("image_path_key_list", list)
                    putString("from_type", fromType)
                    putBoolean("has_enter_transition", true)
                    putInt("from_where", 1)
                    putString("image_edit_title_text", imageEditTitle)
                })
            }
        }
    }

    /**
     * Adds or removes one item while keeping the rules: one video alone, or up to the limit of
     * images. Example: video A is queued and the user taps image B; the queue is cleared, B is not
     * in it and is not full, so B is added.
     */
    fun toggleSelection(info: PhotoInfo) {
        // True only when isVideo is exactly false, so picking an image while a lone video is
        // queued first clears the queue.
        val newVideo = info.isVideo == false
        if (newVideo && hasSingleVideoSelected()) {
            selectedQueue.clear()
        }
        //跟上面的是有顺序的不能掉换了顺序
        when {
            // Checked first, so tapping a picked item always unpicks it, even when the queue is
            // full.
            selectedQueue.contains(photoInfo = info) -> {
                selectedQueue.removeAllMatching(photoInfo = info)
                info.isSelected = false
                // A picked video was the only entry, so clearing the queue leaves nothing picked.
                if (info.isVideo == true) {
                    selectedQueue.clear()
                }
            }
            // Picking a video drops every image already picked, because a video must be picked
            // alone.
            info.isVideo == true -> {
                selectedQueue.clear()
                info.isSelected = true
                selectedQueue.add(photoInfo = info)
            }
            // A full queue changes nothing and shows a tip with the current count.
            selectedQueue.isFull() -> {
                ToastHelper.showMaxSelectTip(requireContext(), selectedQueue.size())
                return
            }
            else -> {
                info.isSelected = true
                selectedQueue.add(photoInfo = info)
            }
        }

    }

    /**
     * The index is not used: every removal refreshes the grid and the strip and tells the preview
     * whether a lone video remains.
     */
    override fun onItemRemoved(index: Int) {
        controller?.refresh()
        refreshSelectedViews()
        multiPreviewFragment.setVideoSelected(hasSingleVideoSelected())

    }

    /**
     * Does the same refresh as a removal, so the grid's dimming and the Next label follow every
     * new pick.
     */
    override fun onItemAdded(index: Int) {
        controller?.refresh()
        refreshSelectedViews()
        multiPreviewFragment.setVideoSelected(hasSingleVideoSelected())

    }

    /**
     * Hides the camera button once the list scrolls past position 0, and shows it again at the top
     * only when fromWhere is 3.
     */
    override fun onPositionChanged(newPos: Int) {
        super.onPositionChanged(newPos)
        if (newPos > 0) {
            jumpToCameraButton.visibility = View.GONE
        } else {
            if (fromWhere == 3) {
                jumpToCameraButton.makeVisible()
                jumpToCameraButton.text =
                    resources.getString(R.string.content_shoting_album_center_gotoshot)
            }
        }
    }

    override fun handleSourceChanged(event: ChangeEvent<PhotoInfo>) {
        super.handleSourceChanged(event)
        event.getData()
        throw NullPointerException()
    }

    /**
     * Opens the camera page through the PageRouterService call with JSON parameters, then
     * schedules the preview to close.
     */
    open fun openCamera() {
        ServiceCall("PageRouterService").apply {
            setMethod("openPage")
            setParams(JSONObject().apply {
                put("routePath", "openCamera")
                put("params", JSONObject().apply {
                    put("isGalleryToday", true)
                    put("is_dark", false)
                    put("from_type", fromType)
                    put("image_edit_title_text", imageEditTitle)
                    put("addPhoto", addPhoto)
                    put("onlyPhoto", false)
                })
            })
            call()
        }

        schedulePreviewRefresh()
    }

    /**
     * Closes the preview 300 ms later on the main handler; onDestroyView cancels it if the view
     * goes away first.
     */
    fun schedulePreviewRefresh() {
        handler.postDelayed(
            {
                multiPreviewFragment.dismissPreview()
            }, 300
        )
    }

    /**
     * Passed to CameraManager2.getConfig in createSelectedQueue to get the selection limit.
     */
    override fun getSourceType(): Int {
        return 1
    }

    /**
     * The grid gets a camera cell (ALL) only when showCamera is set.
     */
    override fun getCameraMode(): GalleryConst.CameraMode {
        return if (showCamera) {
            GalleryConst.CameraMode.ALL
        } else {
            GalleryConst.CameraMode.NONE
        }
    }

    fun isShowCamera(): Boolean {
        return showCamera
    }

    fun setShowCamera(showCamera: Boolean) {
        this.showCamera = showCamera
    }

    /**
     * Has no effect on an existing queue: its capacity was fixed at creation, and
     * createSelectedQueue overwrites this value.
     */
    fun setMaxSelectCount(max: Int) {
        maxSelectCount = max
    }

    fun setFromType(fromType: String) {
        this.fromType = fromType
    }

    fun setImageEditTitle(imageEditTitle: String?) {
        this.imageEditTitle = imageEditTitle
    }

    fun getRemovedElement() = removedElement
    fun getMaxSelectCount() = maxSelectCount
    fun getFromType() = fromType
    fun getImageEditTitle() = imageEditTitle

    /**
     * Filters which media reach the grid; accept is called with the item and its width and height.
     */
    override val sourceLoader: GallerySourceLoader = GallerySourceLoader(object : GallerySourceLoader.AlbumProvider {
        override fun accept(photoInfo: PhotoInfo, w: Int, h: Int): Boolean {
            // With the all-photos switch on, every item is accepted; items with an unknown size (0
            // or less) are accepted as well.
            return if (sourceLoader.getAllPhotoSwitch().get()) {
                true
            } else {
                if (w <= 0 || h <= 0) {
                    return true
                }
                // Rejects images whose long side is at least 2.2 times the short side. Example:
                // 1080x2400 gives about 2.22 and is left out; 1080x1920 gives about 1.78 and is
                // kept.
                return Math.max(w, h) / Math.min(w, h).toFloat() < 2.2f//排除宽高比过大的图片
            }
        }

        // The album title comes from a fixed string resource.
        override fun getAlbumTitle(): String {
            return resources.getString(
                R.string.content_shoting_album_top_time
            )

        }

    })

    /**
     * Read only in refreshSelectedViews, so a change shows after the next add or removal.
     */
    fun setShowSelectedCount(showSelectedCount: Boolean) {
        this.showSelectedCount = showSelectedCount
    }


}
