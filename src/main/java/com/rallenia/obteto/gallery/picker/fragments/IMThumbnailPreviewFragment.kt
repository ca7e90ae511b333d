/*
 * Shows a full-screen, swipeable preview of images passed in the fragment arguments: either a list
 * paged in a ViewPager2 or a single item. Page changes go through onPagedSelected, which asks the
 * host for more items when the user nears either end. The host answers through loadCompletion,
 * which adds the items only if the anchor item is still at that end of the list. Each bound page
 * asks the host for the original image when no local file exists, then shows it with Glide, or
 * with a subsampling view for very large local files. A long press, the more button or the
 * download icon can save the image after a storage permission check, and in mode 2 the owner's own
 * photo can be deleted: a request event goes out and a success result event shrinks the list.
 */
package com.rallenia.obteto.gallery.picker.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rallenia.obteto.common.Const
import com.rallenia.obteto.common.PreviewDirection
import com.rallenia.obteto.common.ThumbnailPreviewInterface
import com.rallenia.obteto.common.ThumbnailPreviewModel
import com.rallenia.obteto.common.api.http.SimpleHttpClient
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.dialog.PromptDialogFragment
import com.rallenia.obteto.common.dialog.actionsheet.ActionSheetDialog
import com.rallenia.obteto.common.event.PhotoWallAddPicEvent
import com.rallenia.obteto.common.event.PhotoWallDeleteImageEvent
import com.rallenia.obteto.common.event.PhotoWallDeleteImageResultEvent
import com.rallenia.obteto.common.event.PreviewPageFinishEvent
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.BitmapUtils
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.Logger
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.ThreadUtils
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setRoundCorners
import com.rallenia.obteto.common.widget.PinchImageView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.rallenia.obteto.gallery.R

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The constructor is private, so instances come only from the companion's newInstance functions.
 * Those fill the arguments bundle that onCreate, onCreateView and onViewCreated read.
 */
class IMThumbnailPreviewFragment private constructor() : BaseFragment() {

    //region Fields & Properties
    private lateinit var viewPager: ViewPager2
    /**
     * Assigned only in onViewCreated, when a data list exists and the fragment is added.
     * currentModel and onPagedSelected check ::adapter.isInitialized before they touch it.
     */
    private lateinit var adapter: BaseAdapter<ThumbnailPreviewModel>
    /**
     * Set in onAttach and cleared in onDetach. Every call through it is null-safe, so host
     * requests made while detached are skipped.
     */
    var thumbnailPreviewInterface: ThumbnailPreviewInterface? = null
    private var contentView: View? = null
    /**
     * Starts as the size of the argument list, grows with each accepted page load, and shrinks on
     * each successful delete. When a delete brings it to 0 or below, the host activity finishes.
     */
    private var totalCount: Int = 0
    /**
     * The denominator of the "n/total" label. It is read from the arguments and decremented on
     * delete, but loaded pages do not change it.
     */
    private var realTotalCount: Int = 0
    private var selectedIndexTextView: TextView? = null
    private var permissionDialog: PromptDialogFragment? = null
    /**
     * Read in onCreateView. Value 2 selects the detail layout, the back button, the user info row
     * and the delete option. Value 1 enables the photo-wall button on each page.
     */
    private var previewMode: Int? = null
    /**
     * One-based, so position 0 is shown as 1 in the label.
     */
    private var currentSelectedIndex: Int = 1
    /**
     * Main-thread handler that holds the delayed finish posted by a photo tap. onTouchListener
     * clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    //region Click
    private var isMultiPreview = true

    // 触摸时取消延迟关闭页面
    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener =
        View.OnTouchListener { _, _ ->
            handler.removeCallbacksAndMessages(null)
            // Returning false leaves the touch unconsumed, so click, long-press and pinch handling
            // still run on the view after the pending finish is cancelled.
            false
        }

    /**
     * Returning true consumes the long press, so it does not also count as a click.
     */
    private val onLongClickListener = View.OnLongClickListener {
        showChooseDialog()
        true
    }

    /**
     * Schedules the activity to finish 300 ms later. If a second touch arrives inside that window,
     * for example the second tap of a double tap or the start of a pinch, onTouchListener removes
     * the pending finish and the page stays open.
     */
    private val photoClickListener: (view: View) -> Unit = {
        handler.postDelayed({
            this.activity?.finish()
        }, 300)
    }
    //endregion

    /**
     * The item on screen: the pager's current page, or the one passed in while there is no pager.
     */
    private fun currentModel(): ThumbnailPreviewModel? =
        if (isMultiPreview && ::adapter.isInitialized) adapter.currentDataList[viewPager.currentItem]
        else arguments?.getParcelable(KEY_DATA)

    /**
     * Action Sheet Dialog。
     */
    private fun showChooseDialog() {
        // This model decides only whether the delete item is offered. Save and delete read the
        // current item again when they are chosen.
        val model = currentModel()

        // With no activity there is no fragment manager, so the dialog stays null and every
        // following call on it is skipped.
        val supportFragmentManager = this.activity?.supportFragmentManager
        val actionSheetDialog: ActionSheetDialog? =
            supportFragmentManager?.let { ActionSheetDialog.create(it) }

        this.context?.let { context ->
            actionSheetDialog?.addSheetItem(
                context.getString(R.string.global_content_general_savetoalbum),
                R.color.color_common_toast_bg
            ) { savePicture() }
        }

        // The uid falls back to "0" when there is no login data. The delete item is added only in
        // mode 2, and only when the item's userId equals this uid.
        val uid = SimpleHttpClient.instance.localKitListener?.getCurrentLoginData()?.uid ?: "0"
        if (model?.userId == uid && previewMode == 2) {
            actionSheetDialog?.addSheetItem(
                getString(R.string.main_im_delete),
                R.color.color_common_toast_bg
            ) {
                deletePictureAction()
            }
        }
        actionSheetDialog?.setCancelTextColor(R.color.color_ee6f43)

        // Shown only while the fragment is attached to its host.
        if (isAdded) {
            actionSheetDialog?.show(this.context)
        }
    }
    //endregion

    //region Owner's Methods
    override fun onBackPressed(): Boolean {
        val model = currentModel()
        // Tells listeners which item was showing when the page closed, using "0" when there is no
        // item. It is posted before the default back handling runs.
        EventBus.getDefault().post(PreviewPageFinishEvent(model?.id ?: "0"))
        return super.onBackPressed()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化数据
        val dataList = if (isMultiPreview) {
            // In multi mode the list comes from KEY_DATA_LIST. When that key is absent the list is
            // null and the pager is never set up. In single mode, KEY_DATA is wrapped in a
            // one-item list.
            arguments?.getParcelableArrayList<ThumbnailPreviewModel>(KEY_DATA_LIST)
        } else {
            val list = ArrayList<ThumbnailPreviewModel>()
            arguments?.getParcelable<ThumbnailPreviewModel>(KEY_DATA)?.let {
                list.add(it)
            }
            list
        }
        // With no selected id in the arguments, the first item's id is used, so the pager opens on
        // the first page.
        val selectedId = arguments?.getString(KEY_SELECTED_ID) ?: dataList?.get(0)?.id
        Logger.d(TAG, "onViewCreated----data size:${dataList?.size}  selected:${selectedId}")

        viewPager = view.findViewById(R.id.vp_thumbnail_preview)
        selectedIndexTextView = view.findViewById(R.id.image_index)
        val downloadView = view.findViewById<ImageView>(R.id.iv_download)
        // showDownload lives in the companion object, so it holds the value set by the latest
        // newInstance call.
        if (showDownload == true) {
            downloadView?.visibility = View.VISIBLE
            downloadView?.setOnSafeClickListener { savePicture() }
        } else {
            downloadView?.visibility = View.GONE
        }
        if (dataList != null) {
            // Returns before the back and more buttons are wired, so a detached fragment leaves
            // them without listeners.
            if (!isAdded) {
                return
            }
            adapter =
                PhotoPreviewPagerAdapter(
                    requireContext(), dataList
                )
            viewPager.adapter = adapter
            // 定位到选中的图片
            dataList.forEachIndexed { index, thumbnailPreviewModel ->
                if (thumbnailPreviewModel.id == selectedId) {
                    // Posting waits until the pager has been laid out. The callback is registered
                    // after setCurrentItem, so the jump itself fires no callback, and
                    // onPagedSelected is called directly instead. If no id matches, the callback
                    // is never registered.
                    viewPager.post {
                        viewPager.setCurrentItem(index, false)
                        viewPager.registerOnPageChangeCallback(viewPagerCallback)
                        onPagedSelected(index)
                    }

                }
            }
        }
        val rootCloseView: ImageView = view.findViewById(R.id.iv_back)
        // In mode 2 the back button posts the finish event through onBackPressed and then closes
        // the activity. In all other modes it is hidden.
        if (previewMode != null && previewMode == 2) {
            rootCloseView.makeVisible()
            rootCloseView.setOnSafeClickListener {
                onBackPressed()
                activity?.finish()
            }
        } else {
            rootCloseView.makeGone()
        }
        val moreFuncBtn = view.findViewById<ImageView>(R.id.more_func_btn)
        moreFuncBtn?.setOnSafeClickListener {
            // Opens the same action sheet as a long press on the image.
            showChooseDialog()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ThumbnailPreviewInterface. The parent fragment is used when
        // there is one, otherwise the activity. If the host does not implement the interface, the
        // cast throws a ClassCastException.
        thumbnailPreviewInterface =
            if (parentFragment != null) parentFragment as ThumbnailPreviewInterface
            else activity as ThumbnailPreviewInterface
    }

    override fun onDetach() {
        super.onDetach()
        thumbnailPreviewInterface = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelableArrayList<ThumbnailPreviewModel>(KEY_DATA_LIST)
            .let {
                // In single mode KEY_DATA_LIST is absent, so the count is 0.
                totalCount = it?.size ?: 0
            }
        // Bundle.getInt returns 0 when the key is absent.
        realTotalCount = arguments?.getInt(KEY_REAL_TOTAL_COUNT) ?: 0
        // Registered here and unregistered in onDestroy, so delete results are received for the
        // whole life of the fragment instance.
        EventBus.getDefault().register(this)
        val dm = DisplayMetrics()
        // The screen width sets the dialog width at 89 percent. For example, 1080 px gives 961 px,
        // since 961.2 is truncated.
        requireActivity().window.windowManager.defaultDisplay.getMetrics(dm)
        //设置获取权限弹窗
        permissionDialog = PromptDialogFragment.Builder()
            .layoutRes(R.layout.layout_common_im_dialog)
            .title(resources.getString(R.string.main_im_camera_storage_permission_title))
            .content(resources.getString(R.string.main_im_camera_storage_permission_content))
            .leftButton(resources.getString(R.string.main_im_camera_storage_permission_left))
            .rightButton(resources.getString(R.string.main_im_camera_storage_permission_right))
            .dimAmount(0.8f)
            .width((dm.widthPixels * 0.89f).toInt())
            .build()
        //弹窗跳转应用具体权限管理界面
        permissionDialog?.setRightClickListener { RequestPermissionUtil.jumpToPermissionSettings(requireActivity()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A view cached from an earlier onCreateView is reused after it is detached from its old
        // parent. The mode fields then keep the values read the first time.
        contentView?.let { view ->
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(contentView)
            }
            return view
        }
        isMultiPreview = arguments?.getBoolean(KEY_MULTI) ?: true
        // When a bundle exists but has no mode key, getInt returns 0. The mode is null only when
        // the arguments are null, as with the no-argument newInstance. Every mode other than 2
        // inflates the preview layout.
        previewMode = arguments?.getInt(KEY_PREVIEW_MODE)
        return when (previewMode) {
            2 -> inflater.inflate(
                R.layout.main_fragment_im_thumbnail_photo_detail,
                container,
                false
            )
            else -> inflater.inflate(
                R.layout.main_fragment_im_thumbnail_photo_preview,
                container,
                false
            )
        }.also {
            // Cached so that a later onCreateView returns the same view tree and keeps the pager
            // state.
            contentView = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removal is posted to the pager's message queue.
        viewPager.post {
            viewPager.unregisterOnPageChangeCallback(viewPagerCallback)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhotoWallDeleteImageResultEvent(event: PhotoWallDeleteImageResultEvent) {
        // Both counts drop together. If nothing remains, the activity finishes. Otherwise the
        // current page is removed. For example, with 5 items and index 4 deleted, totalCount
        // becomes 4, which equals the index, so the pager jumps to 0. With index 2 deleted, the
        // pager stays at 2, which now shows what used to be item 3. Either way, onPagedSelected
        // refreshes the label and may trigger a load.
        if (event.success) {
            totalCount--
            realTotalCount--
            if (totalCount <= 0) {
                Logger.e("delete", "delete last picture")
                this.activity?.finish()
                return
            }
            Logger.e("delete", "delete image remaining： $totalCount")
            val currentIndex = viewPager.currentItem
            adapter.removeItem(currentIndex, true)
            if (currentIndex == totalCount) {
                viewPager.post {
                    viewPager.setCurrentItem(0, false)
                    onPagedSelected(0)
                }
            } else {
                onPagedSelected(currentIndex)
            }
        }
    }
    //endregion

    //region Companion Object
    companion object {

        const val TAG = "IMThumbnailPreview"
        const val KEY_DATA_LIST = "key_dataList"
        const val KEY_DATA = "key_data"
        const val KEY_MESSAGE_ID = "message_id"
        const val KEY_SELECTED_ID = "key_id"
        const val KEY_REAL_TOTAL_COUNT = "key_real_total_count"
        const val KEY_EXTRA_MAP = "extra_map"
        const val KEY_MULTI = "key_multi"
        const val KEY_REQUEST_ID = "requestId"
        const val KEY_PREVIEW_MODE = "key_preview_mode"
        /**
         * Stored in the companion object, so it is shared by every instance of the fragment rather
         * than kept in the arguments.
         */
        private var showDownload: Boolean? = false

        fun newInstance(
            dataList: ArrayList<ThumbnailPreviewModel>,
            selectedId: String,
            showDownload: Boolean = false,
            previewMode: Int = 1,
            realTotalCount: Int = 0
        ): IMThumbnailPreviewFragment {
            // Builds a multi-mode instance. The selected id, mode and real total are stored in the
            // arguments, but showDownload is kept in the companion field.
            this.showDownload = showDownload
            val thumbnailPreviewFragment = IMThumbnailPreviewFragment()
            thumbnailPreviewFragment.arguments = Bundle()
            thumbnailPreviewFragment.arguments?.putBoolean(KEY_MULTI, true)
            thumbnailPreviewFragment.arguments?.putParcelableArrayList(KEY_DATA_LIST, dataList)
            thumbnailPreviewFragment.arguments?.putString(KEY_SELECTED_ID, selectedId)
            thumbnailPreviewFragment.arguments?.putInt(KEY_PREVIEW_MODE, previewMode)
            thumbnailPreviewFragment.arguments?.putInt(KEY_REAL_TOTAL_COUNT, realTotalCount)
            return thumbnailPreviewFragment
        }

        /**
         * No arguments bundle is set. isMultiPreview then stays true and the data list is null, so
         * onViewCreated never creates the pager adapter.
         */
        fun newInstance(): IMThumbnailPreviewFragment {
            this.showDownload = showDownload
            val thumbnailPreviewFragment = IMThumbnailPreviewFragment()
            return thumbnailPreviewFragment
        }
    }
    //endregion

    //region Private Methods

    /**
     * View Pager目标View的选择回调。
     */
    private val viewPagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Logger.d(
                TAG,
                "onPageSelected---position:$position  model:${adapter.getItemDataByPosition(position)}"
            )
            // For example, position 0 with 20 real items shows "1/20".
            currentSelectedIndex = position + 1
            selectedIndexTextView?.text = "$currentSelectedIndex/$realTotalCount"
            onPagedSelected(position)
        }
    }

    /**
     * 加载View Pager。
     */
    private fun onPagedSelected(position: Int) {
        // 是否多页
        if (isMultiPreview.not()) {
            // A single preview has no neighbours to load.
            return
        }
        if (!::adapter.isInitialized) {
            return
        }
        // 判断是否要加载新数据
        if (position < 2) {
            Logger.d(TAG, "loadMoreData----Left")
            // Positions 0 and 1 ask the host for items before the current first item.
            // loadCompletion later accepts the result only if that item is still first.
            thumbnailPreviewInterface?.loadMoreData(
                PreviewDirection.LEFT, adapter.currentDataList.first(), loadCompletion
            )
        }
        val originCount: Int = adapter.itemCount
        // Triggers on the last two pages. For example, with 10 items, positions 8 and 9 request
        // more. With 3 items, position 1 triggers both the left and the right request.
        if (position > originCount - 3) {
            Logger.d(TAG, "loadMoreData----Right")
            thumbnailPreviewInterface?.loadMoreData(
                PreviewDirection.RIGHT, adapter.currentDataList.last(), loadCompletion
            )
        }
        // 更新Text num
        currentSelectedIndex = position + 1
        selectedIndexTextView?.text = "$currentSelectedIndex/$realTotalCount"
    }

    /**
     * 分页加载的回调。
     */
    private val loadCompletion: (PreviewDirection, ThumbnailPreviewModel, List<ThumbnailPreviewModel>) -> Unit =
        { direction: PreviewDirection, currentModel: ThumbnailPreviewModel, list: List<ThumbnailPreviewModel>? ->
            list?.also { newList ->
                viewPager.post {
                    // The anchor check drops a response when the list has already grown at that
                    // end, for example from an earlier response, so the same page of items is not
                    // inserted twice.
                    val originModelId = currentModel.id
                    // 加载
                    if (direction == PreviewDirection.LEFT) {
                        if (originModelId == adapter.currentDataList.first().id) {
                            adapter.currentDataList.addAll(0, newList)
                            // Inserting at index 0 with notifyItemRangeInserted adds the new pages
                            // before the current one without rebinding the existing pages.
                            adapter.notifyItemRangeInserted(0, newList.size)
                            totalCount += newList.size
                        }
                    } else {
                        if (originModelId == adapter.currentDataList.last().id) {
                            // The old size is taken before addAll, so the inserted range starts
                            // right after the previous last item.
                            val startPosition = adapter.currentDataList.size
                            adapter.currentDataList.addAll(newList)
                            adapter.notifyItemRangeInserted(startPosition, newList.size)
                            totalCount += newList.size
                        }
                    }
                }
            }
        }

    /**
     * Receives the host's answer to requestOriginalImage from bind. Every item with the same id
     * gets the new thumbnail and original paths, and its page is rebound.
     */
    private val requestOriginalCallback: (ThumbnailPreviewModel) -> Unit = { model: ThumbnailPreviewModel? ->
        Logger.d(TAG, "requestOriginalCallback when show:$model")
        model?.also { newModel ->
            viewPager.post {
                adapter.currentDataList.forEachIndexed { index, originModelId ->
                    if (originModelId.id == newModel.id) {
                        originModelId.thumbnail = newModel.thumbnail
                        originModelId.originImage = newModel.originImage
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }

    }

    /**
     * ViewPage2 适配器。
     */
    inner class PhotoPreviewPagerAdapter(
        context: Context,
        photoList: List<ThumbnailPreviewModel>,
        @LayoutRes layoutRes: Int = R.layout.main_layout_im_thumbnail_photo_preview_item,
    ) :
        BaseAdapter<ThumbnailPreviewModel>(
            context, layoutRes, null, photoList.toMutableList()
        ) {

        /**
         * Binds one page. It fills the mode-specific widgets, chooses between the pinch view and
         * the subsampling view, then attaches the tap, touch and long-press listeners.
         */
        override fun bind(
            viewHolder: BaseViewHolder,
            itemData: ThumbnailPreviewModel?,
            position: Int,
        ) {
            // A null item leaves the page unbound.
            itemData ?: return
            // request origin image
            if (!isFileExist(itemData.originImage)) {
                // When the original file is not on disk, the host is asked for it.
                // requestOriginalCallback rebinds the page once the host answers.
                thumbnailPreviewInterface?.requestOriginalImage(
                    itemData, requestOriginalCallback
                )
            }
            val postPhotoWallTv = viewHolder.getView(R.id.post_photo_wall) as TextView?
            when (previewMode) {
                1 -> {
                    // The click posts the item at the pager's current position, which is the page
                    // being viewed, not the item passed to this bind call. In single mode it posts
                    // the KEY_DATA item instead.
                    postPhotoWallTv?.setOnSafeClickListener {
                        if (isMultiPreview) {
                            val thumbnailPreviewModel =
                                this@IMThumbnailPreviewFragment.adapter.currentDataList[this@IMThumbnailPreviewFragment.viewPager.currentItem]
                            thumbnailPreviewModel.let {
                                EventBus.getDefault().post(
                                    PhotoWallAddPicEvent(
                                        it.id,
                                        it.thumbnail,
                                        it.originImage,
                                        it.postPhoto
                                    )
                                )
                            }
                        } else {
                            val thumbnailPreviewModel =
                                this@IMThumbnailPreviewFragment.arguments?.getParcelable<ThumbnailPreviewModel>(
                                    KEY_DATA
                                )
                            thumbnailPreviewModel?.let {
                                EventBus.getDefault().post(
                                    PhotoWallAddPicEvent(
                                        it.id,
                                        it.thumbnail,
                                        it.originImage,
                                        it.postPhoto
                                    )
                                )
                            }
                        }
                    }
                    // The button shows only when the item's postPhoto text is present and not
                    // blank.
                    if (itemData.postPhoto?.isNotBlank() == true) {
                        postPhotoWallTv?.makeVisible()
                        postPhotoWallTv?.text = itemData.postPhoto
                    } else {
                        postPhotoWallTv?.makeGone()
                    }
                }
                else -> {
                    // Every mode other than 1 hides the photo-wall button.
                    postPhotoWallTv?.makeGone()
                }
            }
            val portraitImageView = viewHolder.getView(R.id.portrait_imageview) as ImageView?
            val nicknameText = viewHolder.getView(R.id.nickname) as TextView?
            val publicDateText = viewHolder.getView(R.id.public_date) as TextView?
            val bottomRect = viewHolder.getView(R.id.bottom_rect_v) as ImageView?
            when (previewMode) {
                2 -> {
                    portraitImageView?.visibility = View.VISIBLE
                    nicknameText?.visibility = View.VISIBLE
                    publicDateText?.visibility = View.VISIBLE
                    bottomRect?.visibility = View.VISIBLE
                    nicknameText?.text = itemData.userNickname
                    // photoDate is formatted as yyyy.MM.dd with TimeUtils. A null date leaves the
                    // text empty.
                    val date = itemData.photoDate?.toLong()?.let {
                        TimeUtils.long2Str(it, "yyyy.MM.dd")
                    }
                    publicDateText?.text = date
                    val portrait = itemData.userPortrait
                    portraitImageView?.let {
                        // The portrait is loaded with Glide and cropped to a circle.
                        Glide.with(context).load(portrait).transform(CircleCrop()).into(it)
                    }
                }
                else -> {
                    // Outside mode 2, the user info row and its background are hidden.
                    portraitImageView?.visibility = View.GONE
                    nicknameText?.visibility = View.GONE
                    publicDateText?.visibility = View.GONE
                    bottomRect?.visibility = View.GONE
                }
            }
            //加载预览的大图
            val longPictureImageView =
                viewHolder.getView(R.id.iv_long_picture_shower) as SubsamplingScaleImageView?
            // 实际显示图片的View，用于设置点击事件
            var targetView: View? = longPictureImageView
            val photo = viewHolder.getView(R.id.pv_gallery_item_show) as PinchImageView?
            photo?.apply {
                // The original is preferred unless it is null or blank, then the thumbnail, then
                // "". Only an http prefix decides whether the path is treated as remote.
                val path = (if (itemData.originImage.isNullOrBlank()
                        .not()
                ) itemData.originImage else itemData.thumbnail) ?: ""
                // A remote path always goes to the pinch view through Glide, with the default
                // image shown on error. The large-image checks below apply only to local files.
                if (path.startsWith("http")) {
                    this.visibility = View.VISIBLE
                    longPictureImageView?.visibility = View.GONE
                    Glide.with(this@PhotoPreviewPagerAdapter.context)
                        .load(path)
                        .apply(RequestOptions().error(R.drawable.ic_common_default_image_smile))
                        .into(this)
                    targetView = this
                } else {
                    // A local path with no file ends the bind here, so this page gets no
                    // listeners.
                    if (!isFileExist(path)) {
                        return
                    }
                    val options = BitmapFactory.Options()
                    // Decoding with inJustDecodeBounds only fills outWidth and outHeight. No pixel
                    // memory is allocated.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)

                    val imageHeight = options.outHeight
                    val imageWidth = options.outWidth
                    val file = File(path)

                    val imageShortSide = imageHeight.coerceAtMost(imageWidth)
                    // The subsampling view is used when a side exceeds 4096, when the
                    // long-to-short ratio exceeds 8 in integer division, or when the file is
                    // larger than 50 MiB. For example, 1000×9000 gives 9 and uses subsampling,
                    // while 1000×8500 gives 8 and uses Glide. The zero check prevents division by
                    // zero when the bounds are unreadable.
                    if (imageHeight > 4096 || imageWidth > 4096 || (imageShortSide != 0 && imageHeight.coerceAtLeast(
                            imageWidth
                        ) / imageShortSide > 8) || file.length() > 50L * 1024L * 1024L
                    ) {
                        this.visibility = View.GONE
                        longPictureImageView?.visibility = View.VISIBLE
                        longPictureImageView?.isQuickScaleEnabled = true
                        longPictureImageView?.isZoomEnabled = true
                        longPictureImageView?.maxScale = 4.0f
                        longPictureImageView?.setMinimumScaleType(5)

                        // The EXIF orientation is read on the IO dispatcher. The view is rotated,
                        // given the image and rounded on the main thread.
                        GlobalScope.launch(Dispatchers.IO) {
                            val rotation = BitmapUtils
                                .getBitmapOrientation(this@PhotoPreviewPagerAdapter.context, path)
                                .let { orientation ->
                                    BitmapUtils.orientationToDegree(orientation)
                                }
                            withContext(Dispatchers.Main) {
                                longPictureImageView?.orientation = rotation
                                longPictureImageView?.setImage(ImageSource.uri(path))
                                longPictureImageView?.setRoundCorners(
                                    ScreenUtils.dp2px(this@PhotoPreviewPagerAdapter.context, 24f).toFloat()
                                )
                            }
                        }
                    } else {
                        this.visibility = View.VISIBLE
                        longPictureImageView?.visibility = View.GONE
                        // Loads the original when its file exists, otherwise the thumbnail.
                        // Corners are rounded by 24 dp, with the default image shown on error.
                        Glide.with(this@PhotoPreviewPagerAdapter.context)
                            .load(
                                if (isFileExist(itemData.originImage))
                                    itemData.originImage else itemData.thumbnail
                            )
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCorners(
                                        ScreenUtils.dp2px(
                                            this@PhotoPreviewPagerAdapter.context,
                                            24f
                                        )
                                    )
                                ).error(R.drawable.ic_common_default_image_smile)
                            )
                            .into(this)
                        targetView = this
                    }
                }
                //长按保存预览图
                if (showDownload == true) {
                    // The long-press save sheet is attached only when downloads are enabled.
                    targetView?.setOnLongClickListener(this@IMThumbnailPreviewFragment.onLongClickListener)
                }
                targetView?.setOnTouchListener(this@IMThumbnailPreviewFragment.onTouchListener)

                // targetView is whichever view was made visible above. For a large local image it
                // stays the subsampling view, which is set up asynchronously.
                targetView?.setOnSafeClickListener(photoClickListener)
            }
        }
    }


    /**
     * 保存大图到媒体库。
     */
    private fun savePicture() {
        val model = currentModel()
        model?.let {
            // When the original is not on disk, the host is asked for it first. The save runs from
            // the callback, posted to the main handler, and a null answer saves nothing.
            if (!isFileExist(it.originImage)) {
                thumbnailPreviewInterface?.requestOriginalImage(it) { originModel ->
                    Logger.d(TAG, "requestOriginalCallback in savePicture:$originModel")
                    originModel?.also { newModel ->
                        handler.post {
                            savePictureWithRequestPermission(
                                newModel
                            )
                        }
                    }
                }
                return@let
            }
            savePictureWithRequestPermission(it)
        }
    }

    private fun savePictureWithRequestPermission(model: ThumbnailPreviewModel) {
        // A detached fragment cannot call requireActivity, so the save is dropped.
        if (!isAdded) {
            return
        }
        // The first lambda runs when storage permission is granted, and the second when it is
        // denied.
        RequestPermissionUtil.requestPermission(
            requireActivity(),
            RequestPermissionUtil.STORAGE_PERMISSIONS,
            {
                val path = model.originImage
                if (path == null) {
                    showPictureSaveToast(isSuccess = false)
                    return@requestPermission
                }
                val oldFile = File(path)
                // mkdir creates only the last directory level, so the root path must already
                // exist.
                val destFileDir = File(Const.savePictureRootPath, Const.getSaveDir())
                if (!destFileDir.exists()) destFileDir.mkdir()
                val destFileName = oldFile.name.let {
                    // The extension is replaced with the type detected from the file's content.
                    // For example, "abc.tmp" detected as jpg becomes "abc.jpg", and "abc" becomes
                    // "abc.jpg". With no detected type, the name is kept.
                    val realType = FileUtils.getTypeByFile(oldFile)
                    val dotIndex = it.lastIndexOf(".")
                    if (realType != null) (if (dotIndex >= 0) it.substring(0, dotIndex) else it) + ".${realType}"
                    else it
                }
                val targetFile = File(destFileDir, destFileName)
                // An existing file with the same name counts as already saved, and the success
                // toast is shown without copying.
                if (targetFile.exists()) {
                    showPictureSaveToast(isSuccess = true)
                    return@requestPermission
                }
                if (isFileExist(path) && this.isAdded) {
                    GlobalScope.launch(ThreadUtils.IO) {
                        try {
                            // The file is copied on the IO thread with commons-io. The media
                            // scanner is then notified on main, and the result toast depends on
                            // whether the target now exists. Any exception shows the failure
                            // toast.
                            org.apache.commons.io.FileUtils.copyFile(oldFile, targetFile)
                            withContext(Dispatchers.Main) {
                                MediaSaver.notifyImageToGallery(
                                    requireContext(),
                                    targetFile.absolutePath
                                )
                                showPictureSaveToast(targetFile.exists())
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                showPictureSaveToast(isSuccess = false)
                            }
                        }
                    }
                } else showPictureSaveToast(isSuccess = false)
            },
            {
                if (this.isAdded) {
                    // Denial shows the prompt that leads to the permission settings screen.
                    permissionDialog?.show(childFragmentManager)
                }
            })
    }

    /**
     * 判断文件是否存在。
     */
    private fun isFileExist(path: String?): Boolean {
        // Returns false for a null or blank path. Otherwise it checks that the path exists on
        // disk.
        val isExist: Boolean =
            path?.let {
                if (it.isNotBlank()) {
                    val file = File(it)
                    file.exists()
                } else false
            } ?: false
        Logger.d(TAG, "isFileExist:$path  $isExist")
        return isExist
    }

    private fun deletePictureAction() {
        val dm = DisplayMetrics()
        requireActivity().window.windowManager.defaultDisplay.getMetrics(dm)
        // Width is 89 percent of the screen, as in the permission dialog. Only the right button
        // leads to deletion.
        val dialog = PromptDialogFragment.Builder()
            .layoutRes(R.layout.layout_common_im_dialog)
            .title(resources.getString(R.string.main_im_delete_photo_wall_title))
            .leftButton(resources.getString(R.string.main_im_delete_photo_wall_later_on_left))
            .rightButton(resources.getString(R.string.main_im_delete))
            .dimAmount(0.8f)
            .showCloseView(true)
            .width((dm.widthPixels * 0.89f).toInt())
            .build()
        dialog.setRightClickListener { deletePicture() }
        dialog.show(childFragmentManager)
    }

    private fun deletePicture() {
        // Uses the same current-item rule as currentModel, without the adapter-initialized check.
        val model = if (isMultiPreview) {
            adapter.currentDataList[viewPager.currentItem]
        } else {
            arguments?.getParcelable<ThumbnailPreviewModel>(KEY_DATA)
        }
        val modelId = model?.id
        var event: PhotoWallDeleteImageEvent? = null
        if (modelId != null) {
            Logger.e("delete", "delete image id： $modelId")
            event = PhotoWallDeleteImageEvent(modelId)
        }
        // Only a request is posted here. The page is removed in onPhotoWallDeleteImageResultEvent,
        // once a result event reports success.
        EventBus.getDefault().post(event)
    }

    internal fun showPictureSaveToast(isSuccess: Boolean) {
        // A detached fragment has no context for the toast, so nothing is shown.
        if (!isAdded) {
            return
        }
        AppCompatToast.instance.showMsg(
            requireContext(),
            resources.getString(if (isSuccess) R.string.global_share_chat_toast_saved else R.string.global_toast_content_savefailed)
        )
    }

    //endregion
}
