/*
 * Shows a grid of photos and videos, keeps the user's picks in an ordered queue with a size limit,
 * and passes them on to a quick-publish bottom sheet, an edit screen or a result handler. The
 * inner adapter draws each cell's number, shade and enabled state from that queue. Taps on a
 * cell's select mark go through togglePhotoSelection, which keeps either one video alone or photos
 * only. The queue reports each add and remove back through onAdd and onRemove, which redraw the
 * grid and rebuild preViewList and the bottom bar. Choices made in the preview come back through
 * an EventBus event, through InnerPhotoPreviewListener and through the back-stack listener.
 * onViewCreated reads the arguments and builds the queue before super.onViewCreated runs, and
 * registers on EventBus; onDestroy unregisters.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.bean.SelectedPicEvent
import com.rallenia.obteto.common.event.GalleryResultEvent
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.extend.ScreenUtil
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.adapter.GalleryPickerAdapter
import com.rallenia.obteto.gallery.picker.event.GalleryPreviewFinishEvent
import com.rallenia.obteto.gallery.picker.event.GalleryPreviewSelectedEvent
import com.rallenia.obteto.gallery.picker.event.SourceChangedEvent
import com.rallenia.obteto.gallery.picker.fragments.MultiMediaPreviewFragment
import com.rallenia.obteto.gallery.picker.global.GalleryConst
import com.rallenia.obteto.gallery.picker.global.GalleryPreferences
import com.rallenia.obteto.gallery.picker.global.GlobalConfig
import com.rallenia.obteto.gallery.picker.global.ResultHandler
import com.rallenia.obteto.gallery.picker.imagepreview.model.PickerPreviewConfigModel
import com.rallenia.obteto.gallery.picker.imagepreview.model.ShowType
import com.rallenia.obteto.gallery.picker.interfaces.PhotoPreviewListener
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.gallery.picker.util.ToastUtils
import com.rallenia.obteto.local.publish.ugckit.utils.getVideoDuration
import com.rallenia.obteto.local.publish.ugckit.utils.getVideoSizeInMB
import com.rallenia.obteto.local.publish.ugckit.utils.isHigherThan4K
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import com.rallenia.obteto.yac.core.zap.ZapTicket
import com.rallenia.obteto.xarc.xrouter.ResultResolver

import java.io.File

import kotlin.math.max
import kotlin.math.min

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

import zap.XEventService

/**
 * Implements the queue's change listener, so every add or remove on selectedQueue calls back into
 * onAdd or onRemove here. INomalPick supplies the pickPhotoList and pickOneVideo exits. The class
 * is open, so subclasses can replace initSelectQueue and clickCheck.
 */
open class TodayPickGallery : BaseGallery(), FixedOrderedQueue.OnQueueChangedListener, INomalPick {

    /**
     * Assigned in onViewCreated from initSelectQueue; any read before that throws
     * UninitializedPropertyAccessException. Queue order sets the number shown on a cell (index +
     * 1) and the order of posted results.
     */
    lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>
    /**
     * Assigned in onViewCreated; onGalleryFinish and dataSizeChanged change its visibility, so
     * they must not run before the view exists.
     */
    private lateinit var materialButton: MaterialButton
    /**
     * Read from the "fromWhere" argument, with -1 as the default; only the value 3 lets the
     * go-to-camera button show.
     */
    private var fromWhere: Int = -1
    var showSelectedCount = false

    private var rlBottomContainer: RelativeLayout? = null
    /**
     * Hidden while preViewList is empty and shown by notifyBottomPreview once anything is
     * selected.
     */
    var groupPreviewAndConfirm: Group? = null
    var btnPreview: TextView? = null
    private var btnSend: TextView? = null

    /** 底部预览条相关变量 */
    var preViewList: MutableList<PhotoInfo> = mutableListOf()
    /**
     * Starts at Int.MAX_VALUE and is replaced by initSelectQueue with the configured limit, so the
     * preview model receives the same limit as the queue.
     */
    var maxSelectedSize = Int.MAX_VALUE

    /**
     * From the "addPhoto" argument; while nothing is selected it greys out and disables every
     * video cell, and it is forwarded to the camera route and to the result handler.
     */
    private var isAddPhoto = false
    /**
     * Only forwarded to resultHandler.postPhotoList.
     */
    private var needShowLiveDialog = false

    /**
     * Captured in instanceGalleryAdapter, so openPreview and the preview button can read the
     * adapter's current data list.
     */
    private var todayPickerAdapter: TodayPickerAdapter? = null

    var titleText: String? = null

    /**
     * Runs the delayed tips display and the delayed preview close; onDestroyView clears all of its
     * pending callbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** 注册预览监听 */
    private var photoPreviewListener = InnerPhotoPreviewListener()

    /**
     * Defaults to FromType.NONE and is replaced in initParams; it is passed to the camera, the
     * preview model and both result exits.
     */
    var fromType: String = FromType.NONE.value

    /**
     * Created on first use by pickPhotoList or pickOneVideo.
     */
    val resultHandler by lazy { ResultHandler() }

    /**
     * The loader asks this barrier for each item; the check reads sourceLoader only when it is
     * called, after the property has been set.
     */
    override val sourceLoader: GallerySourceLoader = GallerySourceLoader(object : GallerySourceLoader.PhotoBarrier {
        override fun getDefaultFolderName(): String {
            return resources.getString(R.string.content_shoting_album_top_time)
        }

        // With allPhotoSwitch on, every item passes. Otherwise an item passes if either side is
        // unknown (<= 0), which also avoids dividing by zero, or if long side / short side < 2.4.
        // For example, 1080x2400 gives 2.22 and is kept, while 1000x2400 gives exactly 2.4 and is
        // dropped.
        override fun isValidData(info: PhotoInfo, width: Int, height: Int): Boolean {
            if (sourceLoader.allPhotoSwitch.get()) {
                return true
            }
            // 过滤长宽比大于等于 2.4 的图片
            return width <= 0 || height <= 0 || max(width, height).toFloat() / min(width, height) < 2.4f
        }
    })

    /**
     * applyUiTheme maps 1 to the light theme, so this class always starts light unless a subclass
     * overrides this.
     */
    override fun configUITheme(): Int {
        return 1
    }

    /**
     * Used as the key for GlobalConfig's gallery option and copied into the preview model;
     * openPreview compares it with 11, so with this value closePreviewGoNext is false.
     */
    override val mode: Int get() {
        return 1
    }

    override val galleryPreviewRes: Int get() {
        return R.layout.layout_gallery_preview_light
    }

    private fun initPlaceholder() {

    }

    /**
     * The child manager holds the preview fragments. When its back stack drops to zero, onStart is
     * called directly, so its work runs again after the preview closes. When a selection exists,
     * items recorded in removedElement are then taken out of the queue.
     */
    private fun registerBackStackListener() {
        // 监听预览关闭时的状态
        // 使用 childFragmentManager 监听绑定到图片选择的 fragment manager 中
        childFragmentManager.addOnBackStackChangedListener {
            if (childFragmentManager.backStackEntryCount == 0) {
                onStart()
            }
            // 如果在预览中，操作肯定是从预览中返回
            if (preViewList.isNotEmpty()) {
                // 是否有移除的元素，还原状态
                val size = removedElement.size()
                if (size != 0) {
                    for (index in 0 until size) {
                        val key = removedElement.keyAt(index)
                        val value = removedElement.valueAt(index)
                        // Each removed entry sitting before the current position shifts the
                        // position back by one. For example, position 5 with removed keys 1 and 3
                        // ends at 3.
                        if (key < currentPicturePosition) {
                            // 移除的元素在当前位置之前，currentPosition - 1
                            currentPicturePosition--
                        }
                        // 队列操作
                        selectedQueue.remove(value)
                    }
                    // 清空已删除列表
                    removedElement.clear()
                    // Keeps the position non-negative after the decrements.
                    currentPicturePosition = max(currentPicturePosition, 0)
                    // 通知底部预览控件更新
                    notifyBottomPreview()
                }
            }
        }
    }

    /**
     * Keyed by grid position; it is cleared in onViewCreated and after every reconcile in the
     * back-stack listener.
     */
    private val removedElement: SparseArray<PhotoInfo> by lazy { SparseArray() }

    /**
     * Calls the base initParam (a different name), then reads the arguments. With null arguments,
     * every field falls back to its default. onViewCreated calls this before initSelectQueue and
     * before reading isAddPhoto-dependent state.
     */
    override fun initParams() {
        super.initParam()
        showCamera = arguments?.getBoolean("showCamera") ?: false
        cameraOnlyPhoto = arguments?.getBoolean("onlyPhoto") ?: false
        isAddPhoto = arguments?.getBoolean("addPhoto") ?: false
        // getString with a default covers a missing key, and the elvis operator covers missing
        // arguments.
        fromType = arguments?.getString("from_type", FromType.NONE.value) ?: FromType.NONE.value
        titleText = arguments?.getString("image_edit_title_text")
        needShowLiveDialog =
            arguments?.getBoolean("needShowLiveDialog") ?: false
        fromWhere = arguments?.getInt("fromWhere") ?: -1
        showSelectedCount = arguments?.getBoolean("showSelectedCount", false) ?: false
    }

    /**
     * 是否是单个视频
     */
    private fun isSingleVideoSelected(): Boolean {
        // True only for exactly one queued item that is a video. togglePhotoSelection keeps a
        // video alone in the queue, so this is how video mode is detected throughout the class.
        return selectedQueue.queue.size == 1 &&
                selectedQueue.queue[0]?.isVideo == true
    }

    /**
     * 图库是否在 BottomSheet 里
     */
    fun isInBottomSheet(): Boolean {
        // True only when the grandparent fragment is the bottom sheet. That decides whether
        // selections are posted live, whether the 30s duration limit applies, and what the send
        // button does.
        val fm = parentFragment
        val galleryIndex = fm?.parentFragment
        return (galleryIndex is com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3)
    }

    /**
     * Besides building the queue, it sets maxSelectedSize as a side effect, so the preview model
     * uses the same limit.
     */
    open fun initSelectQueue(): FixedOrderedQueue<PhotoInfo> {
        // 获取最大选择数量
        maxSelectedSize = GlobalConfig.getGalleryOption(mode).selectMaxSize
        return FixedOrderedQueue(maxSelectedSize)
    }

    /**
     * cameraOnlyPhoto is checked first. For example, with both flags true the mode is ONLY_PHOTO,
     * and with both false it is NONE.
     */
    override val cameraMode: GalleryConst.CameraMode get() = when {
        cameraOnlyPhoto -> {
            GalleryConst.CameraMode.ONLY_PHOTO
        }
        showCamera -> {
            GalleryConst.CameraMode.ALL
        }
        else -> {
            GalleryConst.CameraMode.NONE
        }
    }

    /**
     * Keeps a reference to the created adapter in todayPickerAdapter, so fragment code can reach
     * its list.
     */
    override fun instanceGalleryAdapter(): BaseAdapter<PhotoInfo> {
        return TodayPickerAdapter(requireContext(), cameraMode).apply {
            todayPickerAdapter = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_gallery_today, container, false)
    }

    /**
     * Declared inner so that binding can read selectedQueue, isAddPhoto and the fragment's toast
     * and navigation helpers.
     */
    inner class TodayPickerAdapter(context: Context, cameraMode: GalleryConst.CameraMode) :
        GalleryPickerAdapter(
            context,
            R.layout.layout_gallery_today_picker_item,
            cameraMode,
            true
        ) {

        /**
         * Sets state in two stages. First the selection branch decides number, shade and enabled
         * state from the queue. Then the duration check can still disable a short video. Cells
         * with id -1 are not disabled by the selection branch, because clicking them opens the
         * camera.
         */
        override fun bind(viewHolder: BaseViewHolder, itemData: PhotoInfo?, position: Int) {
            super.bind(viewHolder, itemData, position)
            itemData ?: return
            val view = viewHolder.itemView
            val flSelectResponseRange =
                viewHolder.getView(R.id.fl_gallery_select_response_range) as FrameLayout?
            val shaderUnSelect = viewHolder.getView(R.id.unselected_picture_shader) as View?
            val shaderSelect = viewHolder.getView(R.id.selected_picture_shader) as View?
            val axleSelect = viewHolder.getView(R.id.iv_gallery_select) as ImageView?
            val orderedNumber = viewHolder.getView(R.id.tv_ordered_number) as TextView?
            viewHolder.itemView.setEnabled(true)
            if (selectedQueue.isNotEmpty()) {
                if (selectedQueue.isInQueue(itemData)) {
                    // 已选中：显示序号
                    orderedNumber?.text = if (isSingleVideoSelected()) "" else (selectedQueue.indexOf(itemData) + 1).toString()
                    orderedNumber?.visibility = View.VISIBLE
                    axleSelect?.isSelected = true
                    shaderUnSelect?.visibility = View.GONE
                    shaderSelect?.visibility = View.VISIBLE
                    viewHolder.itemView.setEnabled(true)
                } else {
                    // 未选中
                    axleSelect?.isSelected = false
                    orderedNumber?.visibility = View.GONE
                    shaderSelect?.visibility = View.GONE
                    // 图片或视频选满
                    if (isSingleVideoSelected()) {
                        shaderUnSelect?.visibility = View.VISIBLE
                        // With a video selected, every other non-camera cell is shaded and
                        // disabled until the video is deselected.
                        if (itemData.id != -1) {
                            viewHolder.itemView.setEnabled(false)
                        }
                    } else {
                        // With photos selected, all videos are shaded because the types cannot be
                        // mixed. A full queue shades every remaining photo.
                        if (itemData.isVideo == true || selectedQueue.isFull()) {
                            shaderUnSelect?.visibility = View.VISIBLE
                            if (itemData.id != -1) {
                                viewHolder.itemView.setEnabled(false)
                            }
                        } else {
                            shaderUnSelect?.visibility = View.GONE
                            viewHolder.itemView.setEnabled(true)
                        }
                    }

                }
            } else {
                axleSelect?.isSelected = false
                orderedNumber?.visibility = View.GONE
                shaderSelect?.visibility = View.GONE
                // With nothing selected, videos are blocked only in add-photo mode.
                if (isAddPhoto && itemData.isVideo == true) {
                    // 过滤视频，已添加照片选择视频，不可选
                    shaderUnSelect?.visibility = View.VISIBLE
                    viewHolder.itemView.setEnabled(false)
                } else {
                    viewHolder.itemView.setEnabled(true)
                    shaderUnSelect?.visibility = View.GONE
                    shaderSelect?.visibility = View.GONE
                }
            }
            // 点击条目：拍照或预览
            view.setOnSafeClickListener {
                if (itemData.id == -1) {
                    // 是否已经满了
                    if (selectedQueue.isFull()) {
                        ToastUtils.showSizeLimitToast(
                            requireContext(),
                            selectedQueue.size()
                        )
                    } else {
                        jumpToCamera()
                    }
                } else {
                    //有效性检查
                    ToastUtils.checkPhotoValid(itemData.sourceImagePath, context) {
                        //预览
                        currentPicturePosition = viewHolder.bindingAdapterPosition
                        openPreview(position)
                    }
                }
            }
            // The select mark validates the file by its type before toggling, so unreadable files
            // never reach the queue.
            axleSelect?.setOnSafeClickListener {
                if (itemData.isVideo == true) {
                    ToastUtils.checkVideoValid(itemData.sourceImagePath, context) {
                        selectOneFile(itemData)
                    }
                } else {
                    //有效性检查
                    ToastUtils.checkPhotoValid(itemData.sourceImagePath, context) {
                        selectOneFile(itemData)
                    }
                }
            }

            // Durations below 1000 come from MediaSaver.getVideoTotalTime. Such a video is
            // disabled and shaded after the selection branch runs, so this overrides any enabled
            // state set above.
            val tvDuration = viewHolder.getView(R.id.tv_video_duration) as TextView?
            if (tvDuration != null) {
                if (itemData.isVideo == true) {
                    tvDuration.visibility = View.VISIBLE
                    val time = MediaSaver.getVideoTotalTime(itemData.sourceImagePath)
                    if (time < 1 * 1000) {
                        viewHolder.itemView.setEnabled(false)
                        shaderUnSelect?.visibility = View.VISIBLE
                    }
                    tvDuration.text = TimeUtils.timeParseRound(time)
                } else {
                    tvDuration.visibility = View.GONE
                }
            }
        }

        /**
         * Posts only when the toggle added the item. A deselect already posts inside
         * togglePhotoSelection, and rejected picks post nothing.
         */
        private fun selectOneFile(itemData: PhotoInfo) {
            if (togglePhotoSelection(itemData)) {
                postSelectionResult()
            }
        }


        /**
         * The camera cell routes through the fragment's galleryJumpToCamera, which also closes the
         * preview.
         */
        override fun jumpToCamera() {
            galleryJumpToCamera()
        }
    }

    /**
     * 已选中的是否为照片
     */
    fun isPhotoSelected(): Boolean {
        // Checks only the first item; the queue never mixes types, so the first item tells the
        // type of all of them.
        return selectedQueue.queue.size > 0 &&
                selectedQueue.queue[0]?.isVideo == false
    }

    /**
     * 切换照片选择状态
     */
    fun togglePhotoSelection(photoInfo: PhotoInfo): Boolean {
        // Returns true only when the item was added. A second tap removes the item, and removing a
        // video clears the whole queue. New picks are refused, each with its own toast, in this
        // order: video under 1 s, second video, video while photos are selected, 4K-plus video,
        // video over 200 MB, photo while a video is selected, and then, in the bottom sheet only,
        // an over-long video. Each refusal returns false with the queue unchanged.
        if (selectedQueue.isInQueue(photoInfo)) {
            // 1. 点击已选中元素取消选择
            selectedQueue.remove(photoInfo)
            photoInfo.isSelected = false
            if (photoInfo.isVideo == true) {
                selectedQueue.clear()
            }
            postSelectionResult()
            return false
        } else {
            // 视频时长过短拦截
            if (photoInfo.isVideo == true && MediaSaver.getVideoTotalTime(photoInfo.sourceImagePath) < 1 * 1000) {
                // 判断视频时长<1秒的情况，需要使用视频拍摄的提示文案
                ToastUtils.showVideoShotToast(requireContext())
                return false
            }
            // 2. 已选中视频时不能再选视频
            if (photoInfo.isVideo == true && isSingleVideoSelected()) {
                ToastUtils.showSizeLimitVideoToast(requireContext())
                return false
            }
            //视频和照片不能同时选择
            if (photoInfo.isVideo == true && isPhotoSelected()) {
                ToastUtils.showOnlyTypeToast(requireContext())
                return false
            }
            //视频大于4k时，不能选择
            if (photoInfo.isVideo == true && photoInfo.sourceImagePath.isHigherThan4K()) {
                ToastUtils.showNoSupport8kToast(requireContext())
                return false
            }
            //不能选择大于200M的视频
            if (photoInfo.isVideo == true && photoInfo.sourceImagePath.getVideoSizeInMB() > 200.0) {
                ToastUtils.showNoSupportLargeToast(requireContext())
                return false
            }
            //照片和视频不能同时选择
            if (photoInfo.isVideo == false && isSingleVideoSelected()) {
                ToastUtils.showOnlyTypeToast(requireContext())
                return false
            }

            //视频时长不能大于30s
            if (photoInfo.isVideo == true && photoInfo.sourceImagePath.getVideoDuration() > 30050L && isInBottomSheet()) {
                // Only inside the bottom sheet, a video whose getVideoDuration exceeds 30050 opens
                // a dialog offering a trim instead of showing a toast.
                showVideoDurationTooLong(requireActivity(), photoInfo)
                return false
            }
            // 过滤视频大小为0
            if (photoInfo.sourceImagePath.getVideoSizeInMB() == 0.0) {
                // The check is not limited to videos: any path for which getVideoSizeInMB reports
                // 0.0 is refused.
                ToastUtils.showInvalidContentToast(requireContext())
                return false
            }
            // 3. 点击照片，先移除视频然后选中照片
            if (photoInfo.isVideo == false && isSingleVideoSelected()) {
                selectedQueue.clear()
            }
            // 4. 选中视频加入队列
            if (photoInfo.isVideo == true) {
                // The video replaces whatever was queued and returns before the full check, since
                // the cleared queue has room.
                selectedQueue.clear()
                photoInfo.isSelected = true
                selectedQueue.add(photoInfo)
                return true
            }
            // 5. 再判断是否选满
            if (selectedQueue.isFull()) {
                // Only photos reach this point, so the limit counts photos.
                ToastUtils.showSizeLimitToast(
                    requireContext(),
                    selectedQueue.size(),
                )
                return false
            }
            // Keeps the item's isSelected flag in step with its queue membership.
            photoInfo.isSelected = true
            // 6. 选中加入队列
            selectedQueue.add(photoInfo)
        }
        return true
    }

    /**
     * Sends a click-tracking event for the edit-post page with the given action id;
     * postSelectionResult passes "photo".
     */
    open fun clickCheck(actionId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage("PageEditPost").setCard("post_card")
                .addParams("action_id", actionId)
                .build()
        }
    }

    /**
     * Trims into one fixed file, videoTrimTemp/videoTrimTemp.mp4, under the external cache, so
     * each trim writes to the same path. mkdir creates only the last folder level. Nothing starts
     * if the path is null or the media service is not found.
     */
    fun openVideoTrim(photoInfo: PhotoInfo?) {
        var outPutFolderFile = context?.externalCacheDir?.absolutePath + "/videoTrimTemp"
        val file = File(outPutFolderFile)
        if (!file.exists()) {
            file.mkdir()
        }
        var outPutFilePath = "$outPutFolderFile/videoTrimTemp.mp4"
        photoInfo?.sourceImagePath?.let {
            (zap.of("MediaAbilityService") as IMediaAbilityService?)?.let { mediaAbilityService ->
                val bundle = Bundle()
                bundle.putString("key_video_input_path", it)
                bundle.putString("key_video_output_path", outPutFilePath)
                mediaAbilityService.startActivity("video_trim", bundle)
            }
        }
    }

    /**
     * The message fills the time-limit string with "30s". Crop starts the trim, then dismisses
     * this dialog and the bottom sheet. The other button clears every current pick.
     */
    @SuppressLint("StringFormatInvalid")
    fun showVideoDurationTooLong(fragmentActivity: FragmentActivity, photoInfo: PhotoInfo) {
        val dialog = SystemDialog.create(fragmentActivity.supportFragmentManager)
        dialog.setContent(
                String.format(
                    fragmentActivity.getString(com.rallenia.obteto.gallery.R.string.content_post_album_timelimit),
                    "30s"
                )
            )
            .showCancelView(false)
            .setPositive(fragmentActivity.getString(com.rallenia.obteto.R.string.content_post_album_crop)).setNegative(
                fragmentActivity.getString(
                    com.rallenia.obteto.R.string.global_popupbutton_general_center_think
                )
            ).setRequestCode(10)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    openVideoTrim(photoInfo)
                    dialog.dismissAllowingStateLoss()
                    val parentFragment = parentFragment
                    val fm = parentFragment?.parentFragment
                    if (fm is CustomBottomSheetDialog3) {
                        fm.dismissAllowingStateLoss()
                    }
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    selectedQueue.clear()
                    dialog.dismissAllowingStateLoss()
                }
            }).show(fragmentActivity)
    }

    /** 通知UI更改状态 - 只包含 BottomPreview */
    private fun notifyBottomPreview() {
        // Rebuilds preViewList as a copy of the queue in queue order, so preview code can read it
        // without touching the queue.
        preViewList.clear()
        for (item in selectedQueue.queue) {
            preViewList.add(item)
        }
        // The confirm label style is 1 when editing is offered and 2 otherwise, and it includes
        // the selected count.
        val confirmType = if (galleryInfo?.showEdit == true) 1 else 2
        btnSend?.text = GalleryConst.getConfirmString(
            requireContext(),
            confirmType,
            true,
            preViewList.size
        )
        if (this.preViewList.isEmpty()) {
            // 控件隐藏
            groupPreviewAndConfirm?.makeGone()
            // 修改RecyclerView布局位置
            val layoutParams =
                rvPhotoPicker.layoutParams as ConstraintLayout.LayoutParams
            // With nothing selected, the bar is hidden and the grid's bottom margin shrinks to
            // dp_05.
            layoutParams.bottomMargin =
                resources.getDimensionPixelSize(com.rallenia.obteto.gallery.R.dimen.dp_05)
            rvPhotoPicker.layoutParams = layoutParams
        } else {
            // 控件显示
            groupPreviewAndConfirm?.makeVisible()
            // The preview button is hidden for a single video, so only send remains.
            if (isSingleVideoSelected()) {
                btnPreview?.visibility = View.GONE
            } else {
                btnPreview?.visibility = View.VISIBLE
            }
            // 增加RecyclerView底部边距
            val layoutParams =
                rvPhotoPicker.layoutParams as ConstraintLayout.LayoutParams
            // Reserves 11% of ScreenUtil.getScreenSize().second for the bar; for example, 2400
            // gives 264 px.
            layoutParams.bottomMargin =
                (ScreenUtil.getScreenSize().second * 0.11).toInt()
            rvPhotoPicker.layoutParams = layoutParams

        }

    }

    /**
     * Walks the queue in order and returns the adapter index of the first pick that is inside the
     * visible range. For example, with visible range 10..25 and picks at indexes 40 and 12, it
     * returns 12. If no pick is visible, it returns the first visible position, and without a
     * GridLayoutManager it returns 0.
     */
    fun getFirstVisiblePosition(
        selectedQueue: FixedOrderedQueue<PhotoInfo>,
        adapter: GalleryPickerAdapter?,
    ): Int {
        val layoutManager = rvPhotoPicker.layoutManager as? GridLayoutManager
        layoutManager?.let { gridLayoutManager ->
            val firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
            selectedQueue.queue.forEach { photoInfo ->
                val index = adapter?.currentDataList?.indexOf(photoInfo) ?: -1
                if (index in firstVisibleItemPosition..lastVisibleItemPosition) {
                    return index
                }
            }

            return firstVisibleItemPosition
        }
        return 0
    }

    private fun openPreview(position: Int) {
        // The queue is copied, so the preview model holds its own list of the current picks.
        val photoList = ArrayList<PhotoInfo>()
        selectedQueue.queue.forEach { photoList.add(it) }

        val model = PickerPreviewConfigModel(
            null,
            photoList,
            position,
            maxSelectedSize,
            isSingleVideoSelected(),
            ""
        ).apply {
            showDownload = false
            showClose = false
            showType = ShowType.PICKER.value
            fromType = this@TodayPickGallery.fromType
            titleText = this@TodayPickGallery.titleText
            galleryMode = mode
            // Defaults to 0.75 when the "ratio" argument is missing.
            ratio = arguments?.getFloat("ratio", 0.75f) ?: 0.75f
            closePreviewGoNext = mode == 11
            // The "texture" argument defaults to "true", so isEdit is true only when the caller
            // passed exactly "isEdit".
            isEdit = arguments?.getString("texture", "true") == "isEdit"
            isQuickPublish = isInBottomSheet()
            isShowEdit = this@TodayPickGallery.galleryInfo?.showEdit ?: false
            this.galleryInfo = this@TodayPickGallery.galleryInfo ?: GalleryInfo()
        }
        val previewParam = Bundle().apply {
            // The whole model travels as one JSON string under key_preview_config.
            putString("key_preview_config", model.toJson())
        }
        (zap.of("MediaAbilityService") as IMediaAbilityService?)?.goPreview(
            todayPickerAdapter?.currentDataList,
            view as? ImageView,
            previewParam,
            position,
            rvPhotoPicker,
            todayPickerAdapter
        )
    }

    /**
     * Acts only inside the bottom sheet, where every change is published at once as index-path
     * pairs in queue order. For example, two photos become [(0, pathA), (1, pathB)]. Outside the
     * bottom sheet, nothing is posted until send is pressed.
     */
    fun postSelectionResult() {
        if (isInBottomSheet()) {
            val postList = mutableListOf<Pair<Int, String>>()
            val list = this@TodayPickGallery.selectedQueue.queue
            for (index in list.withIndex()) {
                val photo = index.value
                postList.add(Pair(index.index, photo.sourceImagePath))
            }
            val event = GalleryResultEvent(
                postList,
                quickPublish = true,
            )
            EventBus.getDefault().post(event)
            clickCheck("photo")
        }
    }

    /**
     * Opens the camera through the page router with the current origin, title and add-photo flag,
     * always with onlyPhoto false. The preview closes 300 ms later.
     */
    override fun galleryJumpToCamera() {
        val zapTicket = ZapTicket("PageRouterService")
            .withAction("openPage")
            .withServiceParams(JSONObject().apply {
                put("routePath", "openCamera")
                put(
                    "params", JSONObject().apply {
                        put("isGalleryToday", true)
                        put("is_dark", false)
                        put("from_type", fromType)
                        put("image_edit_title_text", titleText)
                        put("addPhoto", isAddPhoto)
                        put("onlyPhoto", false)
                    }
                )
            })
        zapTicket.ship()
        closePreview()
    }

    override fun onGalleryFinish() {
        // On finish, the camera button shows only for fromWhere 3 and is hidden otherwise.
        if (fromWhere == 3) {
            materialButton.makeVisible()
            materialButton.text =
                resources.getString(com.rallenia.obteto.gallery.R.string.content_shoting_album_center_gotoshot)
        } else {
            materialButton.visibility = View.GONE
        }
    }

    /**
     * The order matters. Views are found first, then arguments are read, the back-stack listener
     * is added, the queue is built, and only then does super.onViewCreated run. After that comes
     * the preview fragment, and then the queue listener, so later callbacks find every field set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        groupPreviewAndConfirm =
            view.findViewById(com.rallenia.obteto.gallery.R.id.group_bottom_preview_and_confirm)
        btnPreview = view.findViewById(com.rallenia.obteto.gallery.R.id.tv_gallery_im_preview)
        rlBottomContainer =
            view.findViewById(com.rallenia.obteto.gallery.R.id.rl_gallery_bottom_preview_and_confirm)
        btnSend = view.findViewById(com.rallenia.obteto.gallery.R.id.btn_gallery_im_send)
        initPlaceholder()
        // 设置底部控件显隐
        if (preViewList.isEmpty()) {
            groupPreviewAndConfirm?.makeGone()
        }
        initParams()
        registerBackStackListener()

        // 重置已删除列表
        removedElement.clear()
        // 初始化选择队列
        selectedQueue = initSelectQueue()
        super.onViewCreated(view, savedInstanceState)
        // Scrolls back to the last remembered picture position.
        galleryPickController?.scrollToPositionFullyVisible(currentPicturePosition)

        // 首次进入时延迟展示今日提示
        if (GalleryPreferences.needTodayPickTips.get()) {
            // The tips are shown once: 500 ms after the first entry, after which the flag is
            // cleared. Every later entry hides them right away.
            mainHandler.postDelayed({
                galleryTopFragment?.showTodayTips(true)
                GalleryPreferences.needTodayPickTips.set(false)
            }, 500)
        } else {
            galleryTopFragment?.showTodayTips(false)
        }

        // 加入多媒体预览Fragment
        multiPreviewFragment = MultiMediaPreviewFragment.newInstance()
        previewFragmentList.add(multiPreviewFragment)
        // 添加预览监听
        multiPreviewFragment.setPhotoPreviewListener(photoPreviewListener)

        view.findViewById<TextView>(com.rallenia.obteto.gallery.R.id.tv_gallery_no_photos_tips)
            .text =
            getString(com.rallenia.obteto.gallery.R.string.message_chat_album_nophotos)
        materialButton = view.findViewById(
            com.rallenia.obteto.gallery.R.id.jumpToCamera
        )
        materialButton.setOnClickListener {
            galleryJumpToCamera()
        }
        if (!::selectedQueue.isInitialized) {
            throw IllegalStateException("selectedQueue must be Initialized")
        }
        selectedQueue.addListener(this)
        // In the bottom sheet, picks are already posted on each change, so send only dismisses the
        // sheet. In edit mode with photos, it posts the result, closes the preview and edit
        // screens, announces the chosen paths and finishes the activity. Otherwise a single video
        // or the photo list leaves through the result handler.
        btnSend?.setOnSafeClickListener {
            LogUtils.d("TodayPickGallery", "TodayPickGallery ===> onViewCreated() called")
            if (isInBottomSheet()) {
                val parentFragment = parentFragment
                val fm = parentFragment?.parentFragment
                if (fm is CustomBottomSheetDialog3) {
                    fm.dismissAllowingStateLoss()
                }
                return@setOnSafeClickListener
            }
            if (galleryInfo?.showEdit == true && !isSingleVideoSelected()) {
                // 非视频，跳转到编辑页面
                val postList = mutableListOf<Pair<Int, String>>()
                for (index in preViewList.withIndex()) {
                    val photo = index.value
                    postList.add(Pair(index.index, photo.sourceImagePath))
                }
                val event = GalleryResultEvent(
                    postList,
                    isShowDialog = galleryInfo?.fromPage != "PageEditPhoto",
                )
                EventBus.getDefault().post(event)
                // 通知关闭列表预览和编辑页
                EventBus.getDefault().post(GalleryPreviewFinishEvent(preViewList))
                // 通知关闭图库
                val idList = arrayListOf<String>()
                preViewList.forEach {
                    idList.add(it.sourceImagePath)
                }
                EventBus.getDefault().post(SelectedPicEvent(idList))
                activity?.finish()
            } else if (isSingleVideoSelected()) {
                pickOneVideo(preViewList[0])
            } else {
                pickPhotoList(preViewList)
            }
        }
        // In edit mode, a video or a set fromPage leaves through the result exits. Otherwise it
        // closes the quick album and opens the editor on the first pick, passing all picked paths
        // at a fixed 3/4 ratio. Outside edit mode, it opens the preview at the first visible pick.
        btnPreview?.setOnSafeClickListener {
            if (galleryInfo?.showEdit == true) {
                if (isSingleVideoSelected()) {
                    pickOneVideo(preViewList[0])
                    return@setOnSafeClickListener
                }
                if (galleryInfo?.fromPage.isNullOrEmpty().not()) {
                    pickPhotoList(preViewList)
                    return@setOnSafeClickListener
                }
                XEventService().onAction(
                    "",
                    "postEvent",
                    JSONObject().apply {
                        put("name", "EventClosePostPublishQuickAlbum")
                        put("body", "ClosePostPublishQuickAlbum")
                    },
                    JSONObject(),
                    object : ResultResolver {
                        override fun success(result: Any?) {
                        }

                        override fun fail(code: Int, msg: String?, tips: String?) {
                        }

                    }
                )
                (zap.of("MediaAbilityService") as IMediaAbilityService?)?.let { mediaAbilityService ->
                    val bundle = Bundle()
                    bundle.putString("image_path_key", preViewList[0].sourceImagePath)
                    bundle.putInt("from_where", 2)
                    bundle.putFloat("cut_ratio", 3f / 4f)
                    bundle.putBoolean("needs_edit", true)
                    bundle.putBoolean("needs_background", false)
                    bundle.putBoolean("isFixEditRatio", false)
                    bundle.putFloat("ratioType", 3f / 4f)
                    bundle.putBoolean("show_describe_text", false)
                    bundle.putBoolean("needUpload", true)
                    bundle.putString("from_type", arguments?.getString("from_type", ""))
                    val idList = arrayListOf<String>()
                    preViewList.forEach {
                        idList.add(it.sourceImagePath)
                    }
                    bundle.putStringArrayList("image_path_key_list", idList)
                    bundle.putInt(
                        "key_max_size",
                        arguments?.getInt("key_max_size", 1) ?: 1
                    )
                    bundle.putString("texture", arguments?.getString("texture", ""))
                    bundle.putParcelable("galleryInfo", galleryInfo)
                    mediaAbilityService.startActivity(
                        "edit_public_picture",
                        bundle
                    )
                }
            } else {
                openPreview(getFirstVisiblePosition(selectedQueue, todayPickerAdapter))
            }
        }
        // 设置Theme
        applyUiTheme(configUITheme())
        // The guard stops a second registration when the view is created again, since
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // In edit mode the preview button reads as an edit action.
        if (galleryInfo?.showEdit == true) {
            btnPreview?.text = getString(com.rallenia.obteto.gallery.R.string.global_operate_general_edit)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending runnable, so neither the tips nor the delayed close
        // run after the view is gone.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Set in onViewCreated; reading it earlier throws.
     */
    private lateinit var multiPreviewFragment: MultiMediaPreviewFragment

    fun closePreview() {
        // Waits 300 ms before closing; the close is dropped if the view is destroyed first.
        mainHandler.postDelayed({
            closeMultiPreview()
        }, 300)
    }

    private fun closeMultiPreview() {
        multiPreviewFragment.closePreviewFragment()
    }


    override fun onAdd(position: Int) {
        // The whole grid is redrawn, because one add can change every cell. For example, filling
        // the queue shades all remaining photos.
        galleryPickController?.notifyDataSetChanged()
        // 更新底部预览
        notifyBottomPreview()
        // Tells the preview whether the queue is now in single-video mode.
        multiPreviewFragment.setIsSelectedVideo(isSingleVideoSelected())
    }

    override fun onRemove(position: Int) {
        galleryPickController?.notifyDataSetChanged()
        // 更新底部预览
        notifyBottomPreview()
        // 通知预览Fragment当前选中状态
        multiPreviewFragment.setIsSelectedVideo(isSingleVideoSelected())
    }

    override fun onUpdate(position: Int) {
        // nothing
    }

    override fun onMove(from: Int, to: Int) {
        // nothing
    }

    /**
     * Unlike onGalleryFinish, this shows the camera button only when there is no data and
     * fromWhere is 3, hides it when data exists, and otherwise leaves it unchanged.
     */
    override fun dataSizeChanged(totalCount: Int) {
        super.dataSizeChanged(totalCount)
        if (totalCount <= 0) {
            if (fromWhere == 3) {
                materialButton.makeVisible()
                materialButton.text =
                    resources.getString(com.rallenia.obteto.gallery.R.string.content_shoting_album_center_gotoshot)
            }
        } else {
            materialButton.visibility = View.GONE
        }
    }

    /**
     * 预览页回传的选中结果，同步到选择队列
     */
    @Subscribe
    fun onSelectedPicEvent(event: GalleryPreviewSelectedEvent) {
        // Rebuilds the queue from the preview's picks, matched by adapterId, in the adapter's list
        // order rather than the event's order. For example, an event [C, A] over a list A, B, C
        // yields the queue A, C. Picks that are not in the current list are dropped, and find
        // stops at the first match.
        selectedQueue.clear()
        galleryPickController?.adapter?.currentDataList?.forEach { photoInfo ->
            photoInfo.isSelected = false
            event.selectedPictures?.find { selected ->
                if (selected.adapterId == photoInfo.adapterId) {
                    photoInfo.isSelected = true
                    selectedQueue.add(photoInfo)
                    true
                } else {
                    false
                }
            }
        }
        // Posts the result, redraws the bar and refreshes the adapter with a copy of its own list,
        // so every cell redraws.
        postSelectionResult()
        notifyBottomPreview()
        galleryPickController?.adapter?.refreshAdapter(galleryPickController?.adapter?.currentDataList?.toMutableList())
    }

    override fun onSourceChanged(event: SourceChangedEvent<PhotoInfo>) {
        super.onSourceChanged(event)
        // Keeps the queue consistent when the source reports this change type for a selected item.
        if (event.type == 2) {
            // 如果删除了已选中的元素跟随删除
            selectedQueue.remove(event.t)
        }
    }

    /**
     * 已选照片的监听（队列）
     */
    inner class InnerPhotoPreviewListener : PhotoPreviewListener {

        override fun onPreviewStay(pos: Int) {
            // Remembered so that the back-stack reconcile and the scroll after a view rebuild
            // start from the last viewed picture.
            currentPicturePosition = pos
        }

        override fun onPhotoPreviewSelected(photoInfo: PhotoInfo?, view: View?) {
            photoInfo ?: return
            // Membership is tested against preViewList, the copy made at the last
            // notifyBottomPreview. Adds here go straight to the queue without
            // togglePhotoSelection's limits and type checks.
            if (photoInfo.isSelected) {
                // 如果没在队列里面，加入队列
                if (!preViewList.contains(photoInfo)) {
                    selectedQueue.add(photoInfo)
                }
            } else {
                if (preViewList.contains(photoInfo)) {
                    // 如果在队列里，直接删除
                    selectedQueue.remove(photoInfo)
                }
            }
        }

        override fun onNext(list: MutableList<PhotoInfo>) {
            // Ignores the list argument and uses preViewList, choosing the exit by single-video
            // mode.
            if (isSingleVideoSelected()) {
                pickOneVideo(preViewList[0])
            } else {
                pickPhotoList(preViewList)
            }
        }
    }

    /**
     * 关闭图片选择，并传入 PhotoList
     */
    override fun pickPhotoList(preViewList: List<PhotoInfo>) {
        // Does nothing when the fragment is detached from its activity.
        activity?.let { activity ->
            resultHandler.postPhotoList(
                activity,
                preViewList as MutableList<PhotoInfo>,
                isAddPhoto,
                needShowLiveDialog,
                fromType,
                titleText ?: "",
            )
        }
    }

    /**
     * 关闭图片选择，并传入 列表中选中的第一个内容
     */
    override fun pickOneVideo(photoInfo: PhotoInfo?) {
        // Sends the video with the origin type and title, using an empty title when none is set.
        resultHandler.postVideoResultToEdit(
            requireContext(),
            photoInfo,
            fromType,
            this.titleText ?: ""
        )
    }

    fun applyUiTheme(uiTheme: Int) {
        // 1 picks the light theme; any other value picks the dark theme.
        if (uiTheme == 1) {
            this@TodayPickGallery.applyLightTheme()
        } else {
            this@TodayPickGallery.applyDarkTheme()
        }
    }

    fun applyDarkTheme() {
        // The dark theme uses a black status bar with light icons, a hidden navigation bar, a
        // black bottom bar and a white send button.
        ImmersionBar.with(this@TodayPickGallery)
            .transparentStatusBar()
            .fitsSystemWindows(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false).init()
        rlBottomContainer?.setBackgroundColor(this@TodayPickGallery.getResources().getColor(R.color.black))
        btnSend?.setBackgroundResource(R.drawable.bg_gallery_im_round_white)
        btnSend?.setTextColor(this@TodayPickGallery.getResources().getColor(R.color.black))
        btnPreview?.setTextColor(
            this@TodayPickGallery.getResources().getColor(R.color.color_99FFFFFF)
        )
    }

    fun applyLightTheme() {
        // The light theme mirrors the dark one: a white status bar with dark icons, a white bottom
        // bar and a black send button.
        ImmersionBar.with(this@TodayPickGallery)
            .transparentStatusBar()
            .fitsSystemWindows(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true).init()
        rlBottomContainer?.setBackgroundColor(this@TodayPickGallery.getResources().getColor(R.color.white))
        btnSend?.setBackgroundResource(R.drawable.bg_gallery_black_round)
        btnSend?.setTextColor(this@TodayPickGallery.getResources().getColor(R.color.white))
        btnPreview?.setTextColor(
            this@TodayPickGallery.getResources().getColor(R.color.color_990B0B0B)
        )
    }

}
