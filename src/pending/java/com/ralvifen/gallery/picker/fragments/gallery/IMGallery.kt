/*
 * Lets the user pick photos or a single video from a grid, keeping the picks in an ordered,
 * bounded queue that drives both the cell badges and the bottom bar. onCreate builds the queue,
 * seeds it from the argument paths and only then registers the fragment as its listener, so every
 * later add or remove refreshes the buttons and redraws the grid. A tap on a cell opens an image
 * or video preview, while a tap on the selection area goes through toggleSelection, which keeps a
 * video as the only pick. Sending hands the queue, requestId and extraMap to PhotoSendHelper and
 * finishes the activity; back press returns the selected paths as the activity result.
 */
package com.ralvifen.gallery.picker.fragments.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.utils.MediaSaver
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.gallery.R
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.adapter.GalleryPickerAdapter
import com.ralvifen.gallery.picker.fragments.IMPhotoPreviewFragment
import com.ralvifen.gallery.picker.global.GalleryConst
import unnamed.CameraManager2
import unnamed.ChangeEvent
import unnamed.GridSpacingDecoration
import unnamed.PhotoSendHelper
import unnamed.PreviewCallback2
import unnamed.ToastHelper
import unnamed.w75

open class IMGallery : BaseGallery(), FixedOrderedQueue.OnQueueChangeListener {

  /**
   * Ordered picks; assigned in onCreate, so nothing may read it before onCreate runs.
   */
  private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>

  /**
   * Same object that createAdapter returns, kept typed so the preview button can reach
   * showVideoPreview.
   */
  private var pickerAdapter: IMPickerAdapter? = null

  //发送按钮
  var sendButton: Button? = null
    private set

  //预览按钮
  var previewButton: TextView? = null
    private set

  /**
   * Becomes true the first time imPhotoPreviewFragment is created.
   */
  private var previewPending = false

  /**
   * Read from "key_confirm_mode" (0 when absent) and passed both to the preview arguments and to
   * the send button text.
   */
  private var confirmMode = 0

  private val selectionListener = SelectionListenerImpl()

  override fun handleSourceChanged(event: ChangeEvent<PhotoInfo>) {
    super.handleSourceChanged(event)
    event.getType()
  }

  /**
   * Adapter position of the last video toggled from its selection area; the preview button reopens
   * the video preview there when a lone video is picked.
   */
  private var currentPosition = 0

  /**
   * Both values come from the arguments in onCreate and are forwarded unchanged to every send call
   * and to the image preview.
   */
  private var requestId: String? = null
  private var extraMap: HashMap<String, Any>? = null


  /**
   * Type 2 selects the CameraManager2 config for the queue capacity; the grid span in
   * onViewCreated reads config 2 directly.
   */
  override fun getSourceType() = 2

  override val previewIndex: Int
    get() = R.layout.layout_gallery_preview_light

  override fun getCameraMode() = GalleryConst.CameraMode.NONE


  /**
   * Created on first access and registered in dialogs; onDestroy removes it again, which creates
   * it there if it was never shown.
   */
  private val imPhotoPreviewFragment: IMPhotoPreviewFragment by lazy {
    previewPending = true
    IMPhotoPreviewFragment.newInstance().also {
      dialogs.add(it)
    }
  }

  override fun createAdapter(): BaseAdapter<PhotoInfo> {
    pickerAdapter = IMPickerAdapter(requireContext())
    return pickerAdapter as IMPickerAdapter
  }

  /**
   * Open so subclasses can change capacity; the default capacity is the max count from the config
   * of getSourceType().
   */
  open fun createSelectedQueue(): FixedOrderedQueue<PhotoInfo> {
    return FixedOrderedQueue(CameraManager2.getConfig(getSourceType()).getMaxCount())
  }


  /**
   * True only when exactly one item is picked and it is a video.
   */
  fun isVideoOnlySelected(): Boolean {
    return selectedQueue.getQueue().size == 1 && selectedQueue.getQueue()[0].isVideo == true
  }


  fun setConfirmMode(v: Int) {
    confirmMode = v
  }


  fun setCurrentPosition(x: Int) {
    currentPosition = x
  }

  /**
   * Does nothing while the preview is already added. The arguments bundle is set only once, so a
   * confirmMode changed later is not passed on. A negative index, such as indexOf returning -1,
   * opens at item 0.
   */
  fun showPreview(
    list: List<PhotoInfo>,
    index: Int,
    view: ImageView? = null
  ) {
    if (!imPhotoPreviewFragment.isAdded) {
      if (imPhotoPreviewFragment.arguments == null) {
        val bundle = Bundle()
        bundle.putInt("key_confirm_mode", confirmMode)
        imPhotoPreviewFragment.arguments = bundle
      }
      imPhotoPreviewFragment.addTransitionListener(
        exitTransition as Transition
      )
      imPhotoPreviewFragment.show(
        R.id.base_container,
        selectedQueue,
        list,
        if (index < 0) 0 else index,
        view,
        parentFragment?.childFragmentManager,
        requestId = requestId,
        extraMap = extraMap
      )
    }
  }

  /**
   * A count of 0 disables both buttons and greys the preview text; any other count enables them
   * and turns the text white.
   */
  fun updateBottomBar() {
    val count = selectedQueue.size
    sendButton?.isEnabled = count != 0
    updateSendText(count)
    previewButton?.isEnabled = count != 0
    if (count != 0) {
      previewButton?.setTextColor(resources.getColor(R.color.white))
    } else {
      previewButton?.setTextColor(resources.getColor(R.color.color_cbcbcb))
    }
  }

  /**
   * The third argument is false for a lone video; otherwise it is true whenever i is nonzero.
   */
  open fun updateSendText(i: Int) {
    if (isVideoOnlySelected()) {
      sendButton?.text = GalleryConst.getSendButtonText(requireContext(), confirmMode, false, i)
    } else {
      sendButton?.text = GalleryConst.getSendButtonText(requireContext(), confirmMode, i != 0, i)
    }
  }

  /**
   * Every cell is rebound because a change shifts order numbers and can flip the full or
   * video-only state of all other cells.
   */
  override fun onItemAdded(i: Int) {
    updateBottomBar()
    controller?.notifyDataSetChanged()
  }

  override fun onItemRemoved(i: Int) {
    updateBottomBar()
    controller?.notifyDataSetChanged()
  }

  private fun initView(view: View) {
    sendButton = view.findViewById(R.id.btn_gallery_im_send)
    // Sends the whole queue, then closes the host activity.
    sendButton?.setOnSafeClickListener {
      PhotoSendHelper.send(selectedQueue, requestId = requestId, extraMap = extraMap)
      activity?.finish()
    }
    previewButton = view.findViewById(R.id.tv_gallery_im_preview)
    // Resets the position first; a lone video reopens the video preview at currentPosition,
    // otherwise the image preview opens on a copy of the queue at its first item.
    previewButton?.setOnClickListener {
      setPosition(-1)
      if (isVideoOnlySelected()) {
        pickerAdapter?.showVideoPreview(currentPosition)
      } else {
        showPreview(
          ArrayList(selectedQueue.getQueue()),
          0
        )
      }
    }
  }

  private inner class SelectionListenerImpl : PreviewCallback2 {
    override fun onPositionChanged(x: Int) {
      setPosition(x)
    }

    override fun onItemClick(info: PhotoInfo, view: View) {
    }
  }


  /**
   * Returns each selected item's sourceImagePath under "KEY_SELECTED_LIST" with RESULT_OK, even
   * when the list is empty, before the base handling runs.
   */
  override fun onBackPressed(): Boolean {
    val v = activity
    if (v != null) {
      val intent = Intent()
      //把选择的图片集合传递过去
      val selectedUriList = ArrayList<String>()

      for (info in selectedQueue.getQueue()) {
        selectedUriList.add(info.sourceImagePath)
      }

      intent.putStringArrayListExtra("KEY_SELECTED_LIST", selectedUriList)
      v.setResult(Activity.RESULT_OK, intent)
    }
    return super.onBackPressed()
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // 有序队列
    selectedQueue = createSelectedQueue()

    // 已选择的数据
   arguments?.getStringArrayList("KEY_SELECTED_LIST")?.let { imagePaths ->
     // gif图呢？
     imagePaths.let {
       // Each seeded path becomes a PhotoInfo with a null first argument; the listener is not yet
       // added, so no onItemAdded fires here.
       it.forEach { path -> selectedQueue.add(PhotoInfo(null, path)) }
     }
    }
    // 确认模式
    arguments?.let {
      confirmMode = it.getInt("key_confirm_mode")
    }

    //记录requestId与extraMap，发送时使用
    requestId = arguments?.getString("requestId")
    extraMap = arguments?.getSerializable("extra_map") as HashMap<String, Any>?

    if (!this::selectedQueue.isInitialized) {
      throw IllegalStateException("selectedQueue must be Initialized")
    }
    //监听队列变化
    selectedQueue.addListener(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)
    val view = inflater.inflate(R.layout.layout_gallery_im, container, false)

    initView(view)

    return view
  }

  override fun onDestroy() {
    super.onDestroy()
    // Detaches the fragment so later queue changes do not call back into it.
    selectedQueue.removeListener(this)
    dialogs.remove(imPhotoPreviewFragment)
  }


  override fun onEmptyHook() {
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    w75.F0(this)
      .l(true)
      .M()
    setPosition(-1)

    //定位到转场照片所在的位置
    (arguments?.getParcelable<PhotoInfo>("key_transition_photo"))?.let {
      controller?.getAdapter()?.currentDataList?.indexOf(it)?.let { i->
        if (i >= 0) {
          setPosition(i)
          controller?.scrollToPosition(position)
        }
      }
    }

    //网格间距
    val context = requireContext()
    // Gaps of 2dp with half of that as side padding so the outer edges match the inner gaps; at
    // density 3 this gives 6px gaps and 3px padding per side.
    val spaceInPx = ScreenUtils.dp2px(context, 2F)
    controller?.addItemDecoration(GridSpacingDecoration(spaceInPx, CameraManager2.getConfig(2).getSpanCount()))
    photoPicker?.setPadding(spaceInPx / 2, 0, spaceInPx / 2, 0)

    updateBottomBar()

    // The preview reports position changes back through selectionListener; its item clicks are
    // ignored.
    photoPreviewFragment.addPreviewCallback(selectionListener)

  }



  inner class IMPickerAdapter(context: Context) : GalleryPickerAdapter(
    context,
    R.layout.layout_gallery_im_picker_item
  ) {
    override fun bind(viewHolder: BaseViewHolder, itemData: PhotoInfo?, position: Int) {
      super.bind(viewHolder, itemData, position)
      if (itemData == null) {
        return
      }

      val flSelectResponseRange = viewHolder.getView<FrameLayout>(R.id.fl_gallery_select_response_range)
      val unselectedShaderView = viewHolder.getView<View>(R.id.unselected_picture_shader)
      val selectedShaderView = viewHolder.getView<View>(R.id.selected_picture_shader)
      val pictureSelector = viewHolder.getView<ImageView>(R.id.iv_gallery_select)
      val tvOrderNumerView = viewHolder.getView<TextView>(R.id.tv_ordered_number)

      // Three states: nothing picked, this item picked, or this item not picked.
      when {
        /**
         * 没有选中的图片
         */
        !selectedQueue.isNotEmpty() -> {
          pictureSelector?.isSelected = false
          tvOrderNumerView?.visibility = View.GONE
          viewHolder.itemView.isEnabled = true
          flSelectResponseRange?.isEnabled = true
          //没选中，遮罩隐藏
          unselectedShaderView?.visibility = View.GONE
          selectedShaderView?.visibility = View.GONE
        }

        /**
         * 已选中的图片
         */
        selectedQueue.contains(itemData) -> {
          tvOrderNumerView?.let {
            // Badge shows the 1-based queue order, e.g. the second pick shows "2"; a lone video
            // shows no number.
            it.text = if (isVideoOnlySelected()) "" else (selectedQueue.indexOf(itemData) + 1).toString()
          }
          tvOrderNumerView?.visibility = View.VISIBLE
          pictureSelector?.isSelected = true
          unselectedShaderView?.visibility = View.GONE
          selectedShaderView?.visibility = View.VISIBLE
          viewHolder.itemView.isEnabled = true
          flSelectResponseRange?.isEnabled = true
        }

        /**
         * 未选中的图片
         */
        else -> {
          pictureSelector?.isSelected = false
          tvOrderNumerView?.visibility = View.GONE
          selectedShaderView?.visibility = View.GONE

          when {
            //选中了视频，则禁用其他图片
            isVideoOnlySelected() -> {
              unselectedShaderView?.visibility = View.VISIBLE
              viewHolder.itemView.isEnabled = false
              flSelectResponseRange?.isEnabled = false
            }

            //是视频或队列已满，不能选
            itemData.isVideo == true || selectedQueue.isFull() -> {
              unselectedShaderView?.visibility = View.VISIBLE
              viewHolder.itemView.isEnabled = false
              flSelectResponseRange?.isEnabled = false
            }

            // 未满且不是视频
            else -> {
              unselectedShaderView?.visibility = View.GONE
              viewHolder.itemView.isEnabled = true
              flSelectResponseRange?.isEnabled = true
            }
          }
        }
      }



      //单点预览
      viewHolder.itemView.setOnSafeClickListener {
        ToastHelper.checkMedia(
          itemData.sourceImagePath,
          context
        ) {
          /**
           * 视频预览
           */
          if (itemData.isVideo == true) {
            setPosition(viewHolder.bindingAdapterPosition)
            showVideoPreview(viewHolder.bindingAdapterPosition)
          } else {
            val previewUris = ArrayList<PhotoInfo>()
            for (preview in selectedQueue.getQueue()) {
              if (preview.isVideo != true) {
                previewUris.add(preview)
              }
            }
            // An already picked photo is in the list from the queue; adding it again would
            // duplicate it.
            if (pictureSelector != null &&
              !pictureSelector.isSelected
            ) {
              previewUris.add(itemData)
            }

            setPosition(viewHolder.bindingAdapterPosition)
            showPreview(
              previewUris,
              previewUris.indexOf(itemData),
              viewHolder.getView<ImageView>(R.id.iv_gallery_pick)
            )
          }
        }
      }


      // Both kinds must pass checkSelectable; videos use checkVideo and record their position for
      // the preview button, photos use checkMedia.
      flSelectResponseRange?.setOnSafeClickListener {
        if (itemData.isVideo == true) {
          ToastHelper.checkVideo(
            itemData.sourceImagePath,
            context
          ) {
            ToastHelper.checkSelectable(
              itemData.sourceImagePath,
              context
            ) {
              setCurrentPosition(viewHolder.bindingAdapterPosition)
              toggleSelection(itemData)
            }
          }
        } else {
          ToastHelper.checkMedia(
            itemData.sourceImagePath,
            context
          ) {
            ToastHelper.checkSelectable(
              itemData.sourceImagePath,
              context
            ) {
              toggleSelection(itemData)
            }
          }
        }
      }


      //region duration
      viewHolder.getView<TextView>(R.id.tv_video_duration)?.let { durationView ->  //视频时长
        if (itemData.isVideo == true) {
          durationView.visibility = View.VISIBLE
          // The duration is read from the file on every bind.
          durationView.text = TimeUtils.timeParse(MediaSaver.getVideoTotalTime(itemData.sourceImagePath))
        } else {
          durationView.visibility = View.GONE
        }
      }
      //endregion
    }

    /**
     * Skipped when the video preview is already shown or position is outside the data; sending
     * from it sends the queue and finishes the activity.
     */
    fun showVideoPreview(position: Int) {
      videoPreviewFragment.also {
        if (!it.isAdded) {
          currentDataList.getOrNull(position)?.let { url ->
            val parentView = parentFragment?.childFragmentManager
            it.show(parentView, R.id.base_container, url, selectedQueue) {
              PhotoSendHelper.send(selectedQueue, requestId = requestId, extraMap = extraMap)
              activity?.finish()
            }
          }
        }
      }
    }
  }

  /**
   * Traced: with [A, B], picking video V clears and leaves [V]; then picking photo P clears V and
   * leaves [P]; picking a picked video again removes it and empties the queue. A full queue shows
   * the limit toast with its current size instead of adding.
   */
  fun toggleSelection(target: PhotoInfo) {
    //已选中视频时选择图片，先清空队列
    if (target.isVideo == false && isVideoOnlySelected()) {
      selectedQueue.clear()
    }

    // 已被选中的图片要被移除
    if (selectedQueue.contains(target)) {
      selectedQueue.removeAllMatching(target)

      if (target.isVideo == true) {
        selectedQueue.clear()
      }
    }

    // 添加图片到当前的队列
    else {
      if (target.isVideo == true) {
        selectedQueue.clear()
        selectedQueue.add(target)
      }

      else {
        if (selectedQueue.isFull()) {
          ToastHelper.showLimitToast(requireContext(), selectedQueue.size)
        }
        else {
          selectedQueue.add(target)
        }
      }
    }
  }

  companion object
}
