/*
 * A picker screen that lets the user choose either several pictures, up to a configured maximum,
 * or exactly one video, but never both together. The current selection is held in a
 * FixedOrderedQueue that this fragment listens to, so each add or remove refreshes the send and
 * preview controls and re-binds the whole grid. IMPickerAdapter reads that queue to draw order
 * numbers and to disable items that cannot be picked. A tap on an item's select area runs validity
 * checks and then mutualExclusionCheck and toggleSelection. Preview goes through an
 * IMediaAbilityService and Send posts the queue through resultHandler. onCreate builds the queue
 * and registers listeners before the view exists, and onDestroy undoes both.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.adapter.GalleryPickerAdapter
import com.rallenia.obteto.gallery.picker.decoration.AverageGalleryDecoration
import com.rallenia.obteto.gallery.picker.event.GalleryPreviewFinishEvent
import com.rallenia.obteto.gallery.picker.event.SourceChangedEvent
import com.rallenia.obteto.gallery.picker.fragments.IMPhotoPreviewFragment
import com.rallenia.obteto.gallery.picker.global.GalleryConst
import com.rallenia.obteto.gallery.picker.global.GlobalConfig
import com.rallenia.obteto.gallery.picker.imagepreview.model.PickerPreviewConfigModel
import com.rallenia.obteto.gallery.picker.imagepreview.model.ShowType
import com.rallenia.obteto.gallery.picker.interfaces.PhotoPreviewListener
import com.rallenia.obteto.gallery.picker.util.ToastUtils
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class IMGallery : TodayPickGallery(),
    FixedOrderedQueue.OnQueueChangedListener {
    /**
     * Mode 2 picks the gallery option used for the selection limit in initSelectQueue;
     * onViewCreated reads option 2 directly for the column count, so the two must change together.
     */
    override val mode: Int
        get() = 2
    /**
     * Kept with its concrete type so openPreview and handlePreviewClick can reach currentDataList;
     * it stays null until instanceGalleryAdapter runs.
     */
    private var iMPickerAdapter: IMPickerAdapter? = null

    // 标记是否初始化过Fragment
    private var isPreviewInstantiated = false
    /**
     * Binding position of the last video that passed the validity and duration checks, recorded
     * just before its selection is toggled.
     */
    var currentVideoPosition: Int = 0

    var btnSend: TextView? = null
    var tvPreview: TextView? = null

    /**
     * Called from onCreate, which replaces the parent's queue with this one; its capacity is also
     * stored in maxSelectedSize.
     */
    override fun initSelectQueue(): FixedOrderedQueue<PhotoInfo> {
        maxSelectedSize = GlobalConfig.getGalleryOption(mode).selectMaxSize
        return FixedOrderedQueue(maxSelectedSize)
    }

    override fun instanceGalleryAdapter(): BaseAdapter<PhotoInfo> {
        iMPickerAdapter = IMPickerAdapter(requireContext())
        return iMPickerAdapter as IMPickerAdapter
    }

    override val cameraMode: GalleryConst.CameraMode get() {
        return GalleryConst.CameraMode.NONE
    }

    override val galleryPreviewRes: Int
        get() = R.layout.layout_gallery_preview_light

    /**
     * Attached to photoPreviewFragment in onViewCreated so that previews report the page they rest
     * on back into currentPicturePosition.
     */
    private var photoPreviewListener = InnerPhotoPreviewListener()

    override fun onMove(fromPosition: Int, toPosition: Int) {
    }

    /**
     * The whole grid is re-bound, not just one row, because order numbers and enabled states of
     * other items depend on the queue; removing the first of three pictures renumbers the other
     * two from 2 and 3 to 1 and 2.
     */
    override fun onRemove(position: Int) {
        updatePickCount()
        galleryPickController?.notifyDataSetChanged()
    }

    override fun onUpdate(position: Int) {
    }

    /**
     * Adding can fill the queue, which disables every unselected picture, so again the whole grid
     * is refreshed along with the count.
     */
    override fun onAdd(position: Int) {
        updatePickCount()
        galleryPickController?.notifyDataSetChanged()
    }

    /**
     * Decides whether a tap may change the selection. An empty queue, or a tap on an item already
     * chosen, always toggles. Otherwise a second video shows the one-video limit toast, and a mix
     * of types shows the only-one-type toast. Example: the queue holds video V and the user taps
     * picture P, so isSingleVideoSelected is true, P is not a video, the type toast shows and the
     * queue is unchanged. Only picture-after-picture reaches toggleSelection here.
     */
    fun mutualExclusionCheck(itemData: PhotoInfo) {
        // 仅支持多选图 或者 仅支持单选视频
        if (!selectedQueue.isNotEmpty() || selectedQueue.isInQueue(itemData)) {
            //1. 队列为空，填充数据
            //2. 队列不为空，原来选择的item取消选择
            toggleSelection(itemData)
        } else {//选择了不同的媒资
            //1. 同时选择了视频和图片
            if (isSingleVideoSelected() && itemData.isVideo == true) {//已经选择了视频，选择视频
                context?.let { it1 ->
                    ToastUtils.showSizeLimitVideoToast(
                        it1,
                        1
                    )
                }
            } else if (isSingleVideoSelected() && itemData.isVideo == false // 已经选中了视频，却选中图片
                || (!isSingleVideoSelected() && itemData.isVideo == true) // 尚未选择视频，却选择视频
            ) {
                context?.let { ToastUtils.showOnlyTypeToast(it) }
            } else {
                // 允许选择, 选择索引+1
                toggleSelection(itemData)
            }
        }
    }

    /**
     * Changes to the queue reach the UI through this fragment's onAdd and onRemove callbacks; the
     * isSelected flag on the PhotoInfo is set alongside. A chosen video always ends up as the only
     * entry, because the queue is cleared before it is added and cleared again when it is removed.
     */
    private fun toggleSelection(itemData: PhotoInfo) {
        if (itemData.isVideo == false && isSingleVideoSelected()) {//已选视频时选择图片，先清空已选
            selectedQueue.clear()
        }
        //取消选择
        if (selectedQueue.isInQueue(itemData)) {
            selectedQueue.remove(itemData)
            if (itemData.isVideo == true) {
                selectedQueue.clear()
            }
            itemData.isSelected = false
        } else {//选择
            if (itemData.isVideo == true) {
                selectedQueue.clear()
                selectedQueue.add(itemData)// 视频必定是第一个选中的
                itemData.isSelected = true
            } else if (selectedQueue.isFull()) {
                // This path is reached only when the queue is full, so the count passed to the
                // toast equals the queue's capacity.
                ToastUtils.showSizeLimitToast(requireContext(), selectedQueue.size())
                return
            } else {
                selectedQueue.add(itemData)
                itemData.isSelected = true
            }
        }
    }

    override fun onGalleryFinish() {
    }

    override fun configUITheme(): Int {
        return 0
    }

    inner class InnerPhotoPreviewListener : PhotoPreviewListener {
        override fun onPhotoPreviewSelected(photo: PhotoInfo?, imageView: View?) {

        }

        override fun onNext(originIndex: MutableList<PhotoInfo>) {
            super.onNext(originIndex)
        }

        override fun onPreviewStay(position: Int) {
            // Keeps the grid position in step with the page the preview rests on.
            currentPicturePosition = position
        }
    }

    // ---------------------------------------------------------------------------------------------
    // 打开预览页
    fun openPreview(selectedList: List<PhotoInfo>?, position: Int) {
        // The argument order is fixed by PickerPreviewConfigModel's constructor: the list to
        // preview, the start index, the selection limit and whether the selection is a single
        // video. The settings after it hide download and close, mark the IM_PICKER show type and
        // copy the send button's label so the preview shows the same count.
        val pickerPreviewConfigModel = PickerPreviewConfigModel(
            null,
            selectedList,
            position,
            selectedQueue.maxLength,
            isSingleVideoSelected(),
            ""
        )
        pickerPreviewConfigModel.showDownload = false
        pickerPreviewConfigModel.showClose = false
        pickerPreviewConfigModel.showType = ShowType.IM_PICKER.value
        pickerPreviewConfigModel.fromType = fromType
        pickerPreviewConfigModel.next = btnSend?.text.toString()
        pickerPreviewConfigModel.titleText = titleText
        pickerPreviewConfigModel.requestId = requestId
        pickerPreviewConfigModel.extra = extraMap.toJson()
        pickerPreviewConfigModel.galleryMode = mode
        val configBundle = Bundle()
        // The config travels as JSON under key_preview_config. The fragment's own arguments are
        // merged in afterwards, so an argument with that same key would replace it.
        configBundle.putString("key_preview_config", pickerPreviewConfigModel.toJson())
        arguments?.let { configBundle.putAll(it) }

        // 跳转至预览页
        zap.of<IMediaAbilityService>("MediaAbilityService")?.also {
            // Nothing opens if the service lookup returns null. The transition view is the
            // fragment root only when that root is an ImageView, otherwise it is null. position
            // indexes the adapter's full list, not selectedList.
            it.goPreview(iMPickerAdapter?.currentDataList, view as? ImageView, configBundle, position, rvPhotoPicker, iMPickerAdapter)
        }
    }

    /**
     * The first access marks the preview as created and registers the fragment in
     * previewFragmentList; every later access returns that same instance.
     */
    private val imPhotoPreviewFragmentLazy =
        lazy {
            isPreviewInstantiated = true
            IMPhotoPreviewFragment.newInstance().also {
                previewFragmentList.add(it)
            }
        }

    /**
     * onDestroy calls this, so the preview fragment is created at that point if no earlier code
     * needed it.
     */
    fun getImPhotoPreviewFragment(): IMPhotoPreviewFragment {
        return imPhotoPreviewFragmentLazy.value
    }

    // ------------------------------------------

    /*page click */
    companion object {
        /**
         * Argument carrying a PhotoInfo; onViewCreated looks it up in the adapter list to scroll
         * back to it.
         */
        const val ARGUMENTS_KEY_TRANSITION_PHOTO = "key_transition_photo"

        private fun handleSendClick(iMGallery: IMGallery, view: View) {
            // Sends the live selection queue together with requestId, extraMap and the "from"
            // argument; the order in the queue is the user's pick order.
            iMGallery.resultHandler.postMutilePicturePickResult(
                iMGallery.activity,
                iMGallery.selectedQueue,
                iMGallery.requestId,
                iMGallery.extraMap,
                iMGallery.arguments?.getString("from")
            )
        }

        private fun handlePreviewClick(iMGallery: IMGallery, @Suppress("UNUSED_PARAMETER") view: View) {
            // The position is reset to -1 first, so the preview is opened from the selection
            // rather than from a grid item. It is then given a copy of the queue, so later changes
            // to the selection do not alter the list being previewed.
            iMGallery.currentPicturePosition = -1
            iMGallery.openPreview(ArrayList(iMGallery.selectedQueue.queue), iMGallery.getFirstVisiblePosition(iMGallery.selectedQueue, iMGallery.iMPickerAdapter))
        }
    }

    /**
     * Set from key_confirm_mode in onCreate, defaulting to 0 when that key is absent, or later
     * through setConfirmMode.
     */
    private var confirmMode: Int = 0
    private var requestId: String? = null
    /**
     * Read in onCreate and then used twice: sent as JSON in the preview config and passed with the
     * send result.
     */
    private var extraMap: HashMap<String, Any>? = null

    /**
     * Keeps the buttons in step with the queue: a count of 0 disables send and preview and hides
     * their group, and any count of 1 or more enables and shows them.
     */
    fun updatePickCount() {
        val count = selectedQueue.size()
        btnSend?.isEnabled = count != 0
        updateSendBtnText(count)
        tvPreview?.isEnabled = (count != 0)
        if (count == 0) {
            groupPreviewAndConfirm?.makeGone()
        } else {
            groupPreviewAndConfirm?.makeVisible()
        }
    }

    /**
     * Open so subclasses can change the label. A single video always passes false as the third
     * argument even though the count is 1; pictures pass true once anything is chosen.
     */
    open fun updateSendBtnText(count: Int) {
        if (isSingleVideoSelected()) {
            btnSend?.text = GalleryConst.getConfirmString(
                requireContext(),
                0,
                false,
                count
            )
        } else {
            btnSend?.text = GalleryConst.getConfirmString(
                requireContext(),
                0,
                count != 0,
                count
            )
        }
    }

    fun setConfirmMode(confirmMode: Int) {
        this.confirmMode = confirmMode
    }

    /**
     * The isRegistered guard matters because EventBus throws if the same subscriber registers
     * twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        selectedQueue = initSelectQueue()
        /*从外部已选中*/
        val selectedList: ArrayList<String>? =
            arguments?.getStringArrayList("KEY_SELECTED_LIST")
        // Paths passed in are added before this fragment becomes a queue listener, so no onAdd
        // fires for them; onViewCreated's updatePickCount then shows their count.
        if (selectedList != null) {
            for (imagePath in selectedList) {
                val photoInfo = PhotoInfo(null, imagePath)
                selectedQueue.add(photoInfo)
            }
        }
        arguments?.let { confirmMode = it.getInt("key_confirm_mode") }
        requestId = arguments?.getString("requestId")
        // This is an unchecked cast, and the value is null when extra_map is missing.
        extraMap = arguments?.getSerializable("extra_map") as HashMap<String, Any>?
        selectedQueue.addListener(this)
    }

    /**
     * Reverses onCreate: the queue listener is removed and the preview fragment is taken out of
     * previewFragmentList before the bus subscription ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectedQueue.removeListener(this)
        previewFragmentList.remove(getImPhotoPreviewFragment())
        // 注销订阅者
        EventBus.getDefault().unregister(this)
    }

    private fun initView(rootView: View) {
        btnSend = rootView.findViewById(R.id.btn_gallery_im_send)
        // Send uses the safe click wrapper, while preview uses a plain listener.
        btnSend?.setOnSafeClickListener { handleSendClick(this, it) }
        tvPreview = rootView.findViewById(R.id.tv_gallery_im_preview)
        tvPreview?.setOnClickListener { handlePreviewClick(this, it) }
    }

    /**
     * 已经选择的是视频
     */
    private fun isSingleVideoSelected(): Boolean {
        // True only when the queue holds exactly one entry and that entry is a video; an isVideo
        // of null counts as not a video.
        val tempQueue = selectedQueue.queue
        return tempQueue.size == 1 && (tempQueue.get(0).isVideo == true)
    }

    /**
     * Order matters here: the views must exist before updatePickCount touches the buttons, and the
     * position is cleared before an optional restore.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .init()
        initView(view)
        currentPicturePosition = -1
        // 恢复到当前图片终态位置
        arguments?.getParcelable<PhotoInfo>(ARGUMENTS_KEY_TRANSITION_PHOTO)?.also { photo ->
            galleryPickController?.adapter?.currentDataList?.also { list ->
                list.indexOf(photo).takeIf { it >= 0 }?.also { index ->
                    currentPicturePosition = index
                    galleryPickController?.scrollToPositionFullyVisible(currentPicturePosition)
                }
            }
        }
        // replace item deco
        val space = ScreenUtils.dp2px(requireContext(), 2f)
        val deco = AverageGalleryDecoration(space, GlobalConfig.getGalleryOption(2).columnCount)
        galleryPickController?.replaceDecoration(deco)
        // rv padding
        val rvPadding = space / 2
        rvPhotoPicker.setPadding(rvPadding, 0, rvPadding, 0)
        //初始化选择态
        updatePickCount()
        photoPreviewFragment.setPhotoPreviewListener(photoPreviewListener)
    }

    /**
     * 删除对应的选择图片以及选择的数量
     */
    override fun onSourceChanged(event: SourceChangedEvent<PhotoInfo>) {
        // Type 2 drops the item from the selection, which fires onRemove and so refreshes the
        // count. The preview is updated only if it already exists, so no fragment is created just
        // to remove an item.
        super.onSourceChanged(event)
        if (event.type == 2) {
            if (isPreviewInstantiated) {// 如果图片预览界面已经加载
                getImPhotoPreviewFragment().removeItem(event.t)
            }
            selectedQueue.remove(event.t)
        }
    }

    /**
     * A finished preview closes the whole host activity; the subscription is not sticky, so an
     * event posted before registration is not delivered.
     */
    @Subscribe(sticky = false)
    fun onEvent(event: GalleryPreviewFinishEvent) {
        activity?.finish()
    }

    /**
     * Reports the chosen source paths as RESULT_OK under KEY_SELECTED_LIST, the same key onCreate
     * reads, so a caller can pass them back to restore the selection; the return value comes from
     * super.
     */
    override fun onBackPressed(): Boolean {
        activity?.also { activity ->
            Intent().apply {
                val list = mutableListOf<String>()
                selectedQueue.queue.forEach { list.add(it.sourceImagePath) }//取出选中item对象列表
                putStringArrayListExtra("KEY_SELECTED_LIST", ArrayList(list))
                activity.setResult(Activity.RESULT_OK, this)
            }
        }
        return super.onBackPressed()
    }

    // ------------------------------------------- adapter --------------------------------------------
    inner class IMPickerAdapter(context: Context) :
        GalleryPickerAdapter(context, R.layout.layout_gallery_im_picker_item) {
        /**
         * Each item gets one of three looks. With an empty queue every item is enabled. A selected
         * item shows the check and an order number, which stays blank for a video. An unselected
         * item is disabled under a shader when a video is chosen, or when it is a video or the
         * queue is full.
         */
        override fun bind(viewHolder: BaseViewHolder, itemData: PhotoInfo?, position: Int) {
            super.bind(viewHolder, itemData, position)
            if (itemData == null) {
                return
            }
            val flSelectResponseRange: FrameLayout? =
                viewHolder.getView(R.id.fl_gallery_select_response_range)
            val vUnPickedShader: View? =
                viewHolder.getView(R.id.unselected_picture_shader)
            val selectedShader: View? =
                viewHolder.getView(R.id.selected_picture_shader)
            val ivCheck = viewHolder.getView<ImageView>(R.id.iv_gallery_select)
            val tvOrderedNumber = viewHolder.getView<TextView>(R.id.tv_ordered_number)
            if (selectedQueue.isNotEmpty()) {
                /*已选*/
                if (selectedQueue.isInQueue(itemData)) {
                    if (isSingleVideoSelected()) {//视频
                        tvOrderedNumber?.text = ""
                    } else {// 图片
                        // indexOf is zero-based, so the first pick shows "1".
                        tvOrderedNumber?.text =
                            (selectedQueue.indexOf(itemData) + 1).toString()
                    }
                    tvOrderedNumber?.visibility = View.VISIBLE
                    ivCheck?.isSelected = true
                    vUnPickedShader?.visibility = View.GONE
                    selectedShader?.visibility = View.VISIBLE
                } else {
                    /*未选*/
                    ivCheck?.isSelected = false //全部设置未选中
                    tvOrderedNumber?.visibility = View.GONE
                    selectedShader?.visibility = View.GONE
                    if (isSingleVideoSelected()) {//已选视频（图不可选）
                        vUnPickedShader?.visibility = View.VISIBLE
                        viewHolder.itemView.isEnabled = false
                    } else {//已选图
                        if (itemData.isVideo == true || selectedQueue.isFull()) {//视频或已选满（不可选）
                            vUnPickedShader?.visibility = View.VISIBLE
                            viewHolder.itemView.isEnabled = false
                        } else {//图
                            vUnPickedShader?.visibility = View.GONE
                            viewHolder.itemView.isEnabled = true
                        }
                    }
                }
            } else {
                /*未选图*/
                ivCheck?.isSelected = false //全部设置未选中
                tvOrderedNumber?.visibility = View.GONE
                viewHolder.itemView.isEnabled = true
                vUnPickedShader?.visibility = View.GONE
                selectedShader?.visibility = View.GONE
            }
            // 图点击-预览
            viewHolder.itemView.setOnSafeClickListener {
                ToastUtils.checkPhotoValid(itemData.sourceImagePath, context) {
                    val selectedList: MutableList<PhotoInfo> = ArrayList()
                    selectedQueue.queue.forEach { selectedList.add(it) }
                    // This is the position at click time, while openPreview receives the position
                    // captured when the row was bound.
                    currentPicturePosition = viewHolder.getBindingAdapterPosition()
                    openPreview(selectedList, position)
                }
            }
            //点击选择区域-选中或取消
            flSelectResponseRange?.setOnSafeClickListener {
                // Videos pass a validity check and then a duration check before the selection is
                // toggled. Pictures go through checkPhotoValid and then the same duration call.
                if (itemData.isVideo == true) {//视频
                    ToastUtils.checkVideoValid(itemData.sourceImagePath, context) {
                        //判断视频时长
                        ToastUtils.checkVideoTotalTime(itemData.sourceImagePath, context) {
                            currentVideoPosition = viewHolder.getBindingAdapterPosition()
                            mutualExclusionCheck(itemData)
                        }
                    }
                } else {
                    ToastUtils.checkPhotoValid(itemData.sourceImagePath, context) {
                        ToastUtils.checkVideoTotalTime(itemData.sourceImagePath, context) {
                            mutualExclusionCheck(itemData)
                        }
                    }
                }
            }
            //显示视频时间
            val tvVideoTime = viewHolder.getView<TextView>(R.id.tv_video_duration)
            // The label shows only for videos; its text is the file's total time formatted by
            // TimeUtils.timeParse.
            if (tvVideoTime != null) {
                if (itemData.isVideo == true) {
                    tvVideoTime.visibility = View.VISIBLE
                    tvVideoTime.text =
                        TimeUtils.timeParse(MediaSaver.getVideoTotalTime(itemData.sourceImagePath))
                } else {
                    tvVideoTime.visibility = View.GONE
                }
            }
        }
    }

}
