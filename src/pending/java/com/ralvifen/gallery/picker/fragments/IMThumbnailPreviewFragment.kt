/*
 * Shows a swipeable full-screen preview of chat pictures in a ViewPager2, using either the plain
 * preview layout or, in preview mode 2, a photo-wall detail layout with author, date and a back
 * button. The host fragment or activity, taken as ThumbnailPreviewInterface in onAttach, supplies
 * more pages when the user nears either end and fetches original images that are not yet on disk;
 * both answers return through callbacks that are applied on the pager's message queue. Each page
 * shows its picture with Glide or with a subsampling view, chosen from the image's size. The
 * download button and the long-press sheet copy the original into the gallery after a storage
 * permission request, while deletion is sent out and confirmed over EventBus.
 */
package com.ralvifen.gallery.picker.fragments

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
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.Const
import com.ralvifen.common.PreviewDirection
import com.ralvifen.common.ThumbnailPreviewInterface
import com.ralvifen.common.ThumbnailPreviewModel
import com.ralvifen.common.api.http.SimpleHttpClient
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.dialog.PromptDialogFragment
import com.ralvifen.common.dialog.actionsheet.ActionSheetDialog
import com.ralvifen.common.event.PhotoWallAddPicEvent
import com.ralvifen.common.event.PhotoWallDeleteImageEvent
import com.ralvifen.common.event.PhotoWallDeleteImageResultEvent
import com.ralvifen.common.event.PreviewPageFinishEvent
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.BitmapUtils
import com.ralvifen.common.utils.FileUtils
import com.ralvifen.common.utils.Logger
import com.ralvifen.common.utils.MediaSaver
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.ThreadUtils
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.setRoundCorners
import com.ralvifen.common.widget.PinchImageView
import com.ralvifen.common.widget.subsampling.ImageSource
import com.ralvifen.common.widget.subsampling.SubsamplingScaleImageView
import com.ralvifen.gallery.R
import java.io.File
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CoroutineBuilders
import unnamed.CoroutineDispatchers
import unnamed.CoroutineDispatchers2
import unnamed.FileOperations

class IMThumbnailPreviewFragment : BaseFragment() {

    companion object {

        // whether the download button and the long-press menu are available
        private var downloadEnabled: Boolean? = false

        /**
         * Packs the list, the id of the page to open first, the layout mode and the count shown
         * after the slash in the page index into the arguments Bundle that onCreate, onCreateView
         * and onViewCreated read back.
         */
        fun newInstance(
            dataList: ArrayList<ThumbnailPreviewModel>,
            selectedId: String,
            multi: Boolean = false,
            previewMode: Int = 1,
            realTotalCount: Int = 0
        ): IMThumbnailPreviewFragment {
            downloadEnabled = multi
            return IMThumbnailPreviewFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("key_multi", true)
                    putParcelableArrayList("key_dataList", dataList)
                    putString("key_id", selectedId)
                    putInt("key_preview_mode", previewMode)
                    putInt("key_real_total_count", realTotalCount)
                }
            }
        }
    }

    private var rootView: View? = null
    private lateinit var viewPager: ViewPager2
    private var indexView: TextView? = null
    /**
     * One-based index of the selected page, set only by the page change callback.
     */
    private var currentPosition: Int = 0
    /**
     * Number of items the pager holds. It grows when loadCompletion inserts pages and shrinks on
     * each confirmed delete, and reaching zero finishes the activity.
     */
    private var dataCount: Int = 0
    /**
     * Denominator of the "n/total" index text, read from key_real_total_count rather than from the
     * list size, so it can be larger than the pages loaded so far.
     */
    private var totalCount: Int = 0

    var previewInterface: ThumbnailPreviewInterface? = null
    private lateinit var adapter: BaseAdapter<ThumbnailPreviewModel>

    /**
     * Built once in onCreate and shown only when the storage permission is refused; its right
     * button opens the app's permission settings.
     */
    private var permissionDialog: PromptDialogFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast uses a nullable type, so a null host gives null, but a host that does not
        // implement ThumbnailPreviewInterface throws ClassCastException here.
        previewInterface =
            (if (parentFragment != null) parentFragment else activity) as ThumbnailPreviewInterface?

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dataList = arguments?.getParcelableArrayList<ThumbnailPreviewModel>("key_dataList")
        dataCount = dataList?.size ?: 0
        totalCount = arguments?.getInt("key_real_total_count") ?: 0
        // Registered here and unregistered in onDestroy, so delete results are received for the
        // whole lifetime of the fragment, including while its view is torn down.
        EventBus.getDefault().register(this)

        // The dialog is 89% of the display width, for example 1080 px wide gives (1080 *
        // 0.89).toInt() = 961 px.
        val dm = DisplayMetrics()
        requireActivity().window.windowManager.defaultDisplay.getMetrics(dm)
        permissionDialog = PromptDialogFragment.Builder()
            .layoutRes(R.layout.layout_common_im_dialog)
            .title(resources.getString(R.string.main_im_camera_storage_permission_title))
            .content(resources.getString(R.string.main_im_camera_storage_permission_content))
            .leftButton(resources.getString(R.string.main_im_camera_storage_permission_left))
            .rightButton(resources.getString(R.string.main_im_camera_storage_permission_right))
            .dimAmount(0.8f).width((dm.widthPixels * 0.89f).toInt())
            .build()?.apply {
                setRightClickListener {
                    RequestPermissionUtil.jumpToPermissionSettings(
                        this@IMThumbnailPreviewFragment.requireActivity()
                    )
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A view kept from an earlier onCreateView is reused. It must first be detached from its
        // old parent, or adding it to the new container would throw because a view can have only
        // one parent.
        var rv = rootView
        if (rv != null) {
            if (rv.parent != null) {
                (rv.parent as ViewGroup).removeView(rv)
            }
            return rv
        }

        multiMode = arguments?.getBoolean("key_multi") ?: true
        previewMode = arguments?.getInt("key_preview_mode")
        // Mode 2 selects the detail layout. Mode 1 and any other value, null included, fall back
        // to the preview layout.
        rv = when (previewMode) {
            1 -> inflater.inflate(
                R.layout.main_fragment_im_thumbnail_photo_preview,
                container, false
            )

            2 -> inflater.inflate(
                R.layout.main_fragment_im_thumbnail_photo_detail,
                container, false
            )

            else -> inflater.inflate(
                R.layout.main_fragment_im_thumbnail_photo_preview,
                container, false
            )

        }
        rootView = rv
        return rv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In single mode the list is built from the "key_data" argument, and stays empty if that
        // argument is absent.
        val list = if (multiMode) arguments?.getParcelableArrayList<ThumbnailPreviewModel>("key_dataList")
        else arrayListOf<ThumbnailPreviewModel>().apply {
            arguments?.getParcelable<ThumbnailPreviewModel>("key_data")?.let { add(it) }
        }
        // Without a "key_id" argument the first item's id is used, so the pager opens on page 0.
        val selectedId = arguments?.getString("key_id") ?: list?.get(0)?.id
        Logger.d(
            "IMThumbnailPreview",
            "onViewCreated----data size:${list?.size}  selected:${selectedId}"
        )
        viewPager = view.findViewById(R.id.vp_thumbnail_preview)
        indexView = view.findViewById(R.id.image_index)
        val download = view.findViewById<ImageView>(R.id.iv_download)
        // The download button is wired only while the shared downloadEnabled flag is true;
        // otherwise it is hidden.
        if (downloadEnabled == true) {
            download?.visibility = View.VISIBLE
            download?.setOnSafeClickListener {
                savePicture()
            }
        } else {
            download?.visibility = View.GONE
        }

        list?.let {
            // Bails out when the fragment is no longer attached, since building the adapter needs
            // requireContext.
            if (!isAdded) {
                return
            }
            adapter = PhotoPreviewPagerAdapter(requireContext(), list)
            viewPager.adapter = adapter

            // The jump is posted so that it runs after the pager has been laid out. The page
            // callback is registered only after the jump, so the jump does not trigger it, and
            // onPageChanged is then called by hand for the first page. If several items carry the
            // selected id, each match posts its own jump and the last one wins.
            list.forEachIndexed { index, info ->
                if (info.id == selectedId) {
                    viewPager.post {
                        viewPager.setCurrentItem(index, false)
                        viewPager.registerOnPageChangeCallback(pageChangeCallback)
                        onPageChanged(index)
                    }
                }
            }
        }

        val ivBack = view.findViewById<ImageView>(R.id.iv_back)
        // The back button appears only in detail mode, where it sends the finish event through
        // onBackPressed and then closes the activity.
        if (previewMode != 2) {
            ivBack.makeGone()
        } else {
            ivBack.makeVisible()
            ivBack.setOnSafeClickListener {
                onBackPressed()
                activity?.finish()
            }
        }

        val moreFuncBtn = view.findViewById<ImageView>(R.id.more_func_btn)
        moreFuncBtn?.let {
            moreFuncBtn.setOnSafeClickListener {
                showActionSheet()
            }
        }
    }

    /**
     * Keeps the index text and the edge loading in step with swipes. Page 2 of 20, for example,
     * gives position 1, currentPosition 2 and the text "2/20".
     */
    private inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Logger.d(
                "IMThumbnailPreview",
                "onPageSelected---position:$position  model:${adapter.getItemDataByPosition(position)}"
            )
            currentPosition = position + 1
            indexView?.text = "${currentPosition}/${totalCount}"
            onPageChanged(position)
        }
    }

    private val pageChangeCallback = PageChangeCallback()

    /**
     * Unregistration is posted to the pager's queue, so it runs after any jump posted in
     * onViewCreated that registers the same callback.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewPager.post {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        previewInterface = null
    }

    /**
     * Reports which picture was on screen when the page closed, using the pager's current item in
     * multi mode and "0" when no model is found.
     */
    override fun onBackPressed(): Boolean {
        val model = if (multiMode) {
            adapter.currentDataList[viewPager.currentItem]
        } else {
            arguments?.getParcelable<ThumbnailPreviewModel>("key_data")
        }
        EventBus.getDefault().post(PreviewPageFinishEvent(model?.id ?: "0"))

        return super.onBackPressed()
    }

    /**
     * Answer to the delete request sent by postDeleteEvent. On success both counters drop by one
     * and the page under the pager's current item is removed from the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhotoWallDeleteImageResultEvent(event: PhotoWallDeleteImageResultEvent) {
        if (event.success) {
            dataCount--
            totalCount--
            if (dataCount <= 0) {
                Logger.e("delete", "delete last picture")
                //delete last picture
                activity?.finish()
                return
            }
            Logger.e("delete", "delete image remaining： $dataCount")
            val currentItem = viewPager.currentItem
            adapter.removeItem(currentItem, true)
            // With 5 pages and the last one (index 4) deleted, dataCount becomes 4, which equals
            // currentItem, so the pager jumps back to page 0. Deleting index 2 instead leaves the
            // pager at 2, which now shows the next picture.
            if (currentItem == dataCount) {
                // The last item was deleted, so jump back to the first one
                viewPager.post {
                    viewPager.setCurrentItem(0, false)
                    onPageChanged(0)
                }
            } else {
                onPageChanged(currentItem)
            }
        }
    }

    /**
     * Asks the host for more items whenever the page is within two of either end. With 10 items,
     * positions 0 and 1 load to the left and 8 and 9 to the right. With 3 items, position 1
     * satisfies both tests and asks in both directions.
     */
    private fun onPageChanged(position: Int) {
        if (!multiMode) return
        if (!this::adapter.isInitialized) return
        if (position < 2) {
            Logger.d("IMThumbnailPreview", "loadMoreData----Left")
            previewInterface?.loadMoreData(
                PreviewDirection.LEFT,
                adapter.currentDataList.first(),
                loadCompletion
            )
        }
        if (position > adapter.itemCount - 3) {
            Logger.d("IMThumbnailPreview", "loadMoreData----Right")
            previewInterface?.loadMoreData(
                PreviewDirection.RIGHT,
                adapter.currentDataList.last(),
                loadCompletion
            )
        }
        indexView?.text = "${position + 1}/${totalCount}"
    }

    /**
     * Applies a page of items loaded by the host. The edge item that was sent with the request
     * must still be at that edge, otherwise an earlier answer has already grown the list and this
     * one is dropped, which keeps a batch from being added twice. Prepended items go in at index 0
     * and appended items after the old last index, with the matching range notification.
     */
    private val loadCompletion: (PreviewDirection, currentModel: ThumbnailPreviewModel, List<ThumbnailPreviewModel>?) -> Unit =
        { firstOrLast: PreviewDirection, curModel: ThumbnailPreviewModel, list: List<ThumbnailPreviewModel>? ->
            list?.run {
                viewPager.post {
                    if (firstOrLast == PreviewDirection.LEFT) {
                        if (curModel.id == adapter.currentDataList.first().id) {
                            adapter.currentDataList.addAll(0, list)
                            adapter.notifyItemRangeInserted(0, list.size)
                            dataCount += list.size
                        }
                    } else if (curModel.id == adapter.currentDataList.last().id) {
                        val last = adapter.currentDataList.size
                        adapter.currentDataList.addAll(list)
                        adapter.notifyItemRangeInserted(last, list.size)
                        dataCount += list.size
                    }
                }
            }
        }

    /**
     * Once the host has fetched an original, every adapter item with the same id takes the new
     * thumbnail and original paths and is rebound. The rebind runs bind again, which now finds the
     * file on disk.
     */
    private val requestOriginalCallback: (model: ThumbnailPreviewModel?) -> Unit =
        { model: ThumbnailPreviewModel? ->
            Logger.d("IMThumbnailPreview", "requestOriginalCallback when show:$model")
            model?.run {
                viewPager.post {
                    adapter.currentDataList.forEachIndexed { index, curData ->
                        if (curData.id == model.id) {
                            curData.thumbnail = model.thumbnail
                            curData.originImage = model.originImage
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }

    /**
     * Binds one ThumbnailPreviewModel per page. Besides the mode-dependent overlays it picks one
     * of two image views and attaches the click, touch and long-press listeners to whichever one
     * ends up visible.
     */
    private inner class PhotoPreviewPagerAdapter(
        context: Context,
        photoList: List<ThumbnailPreviewModel>, layoutRes: Int = R.layout.main_layout_im_thumbnail_photo_preview_item
    ) :
        BaseAdapter<ThumbnailPreviewModel>(context, layoutRes, dataList = photoList) {

        override fun bind(
            viewHolder: BaseViewHolder,
            model: ThumbnailPreviewModel?,
            position: Int,
        ) {
            if (model == null)
                return
            //request original image
            if (!isFileExist(model.originImage)) {
                previewInterface?.requestOriginalImage(model, requestOriginalCallback)
            }

            val sendRecipe = viewHolder.getView<TextView>(R.id.post_photo_wall)
            if (previewMode != 1) {
                sendRecipe?.let {
                    sendRecipe.makeGone()
                }
            } else {
                sendRecipe?.let {
                    sendRecipe.setOnSafeClickListener {
                        // The shared item comes from the pager's current page rather than from
                        // this bound position, since the button sits on the page the user is
                        // looking at.
                        val sharModel = if (multiMode) {
                            adapter.currentDataList[viewPager.currentItem]
                        } else {
                            arguments?.getParcelable<ThumbnailPreviewModel>("key_data")
                        }
                        sharModel?.run {
                            EventBus.getDefault()
                                .post(
                                    PhotoWallAddPicEvent(
                                        sharModel.id,
                                        sharModel.thumbnail,
                                        sharModel.originImage,
                                        sharModel.postPhoto
                                    )
                                )
                        }
                    }
                }
                // In preview mode the button is shown only when the model has postPhoto text, and
                // that text becomes its label.
                if (model.postPhoto.isNullOrBlank()) {
                    sendRecipe?.let {
                        sendRecipe.makeGone()
                    }
                } else {
                    sendRecipe?.let {
                        sendRecipe.makeVisible()
                        sendRecipe.text = model.postPhoto
                    }
                }
            }

            val avatar = viewHolder.getView<ImageView>(R.id.portrait_imageview)
            val nickame = viewHolder.getView<TextView>(R.id.nickname)
            val postDate = viewHolder.getView<TextView>(R.id.public_date)
            val retangular = viewHolder.getView<ImageView>(R.id.bottom_rect_v)

            if (previewMode != 2) {
                avatar?.visibility = View.GONE
                nickame?.visibility = View.GONE
                postDate?.visibility = View.GONE
                retangular?.visibility = View.GONE
            } else {
                avatar?.visibility = View.VISIBLE
                nickame?.visibility = View.VISIBLE
                postDate?.visibility = View.VISIBLE
                retangular?.visibility = View.VISIBLE
                nickame?.text = model.userNickname
                // The photo date is taken as epoch time and formatted as "yyyy.MM.dd". A null date
                // leaves the text null.
                postDate?.text = model.photoDate?.toLong()?.let {
                    TimeUtils.long2Str(
                        it,
                        "yyyy.MM.dd"
                    )
                }

                val url = model.userPortrait
                avatar?.let {
                    Glide
                        .with(context)
                        .load(url)
                        .transform(CircleCrop())
                        .into(avatar)
                }
            }

            // Two image views share each page: the subsampling view for very large or very long
            // local images, and the PinchImageView for everything else. showImage tracks which one
            // is visible, so the listeners below land on that view.
            val longPictureImageView = viewHolder.getView<SubsamplingScaleImageView>(R.id.iv_long_picture_shower)
            var showImage: View? = longPictureImageView
            val hideImage = viewHolder.getView<PinchImageView>(R.id.pv_gallery_item_show)
            hideImage?.let {
                // Prefers the original and falls back to the thumbnail, then to an empty string
                // when both are null.
                val path = if (model.originImage.isNullOrBlank()) {
                    model.thumbnail ?: ""
                } else {
                    model.originImage ?: ""
                }
                // Paths starting with "http" go straight to Glide with an error placeholder, with
                // no size check and no rounded corners.
                if (path.startsWith("http")) {
                    hideImage.visibility = View.VISIBLE
                    showImage?.visibility = View.GONE
                    Glide
                        .with(context)
                        .load(path)
                        .apply(RequestOptions().error(R.drawable.ic_common_default_image_smile))
                        .into(hideImage)
                    showImage = hideImage
                }else {
                    // A local path that does not exist ends binding here, so that page gets no
                    // listeners.
                    if (!isFileExist(path)) return
                    // get image size
                    val options = BitmapFactory.Options()
                    // Only the bounds are decoded, which fills outWidth and outHeight without
                    // allocating the pixels.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)
                    val imageHeight: Int = options.outHeight
                    val imageWidth: Int = options.outWidth

                    val file = File(path)
                    val imageMinSize = min(imageHeight, imageWidth)

                    // the image is larger than 4096 or the ratio of the long and short sides exceeds 8:1 or the image is larger than 50m, use SubsamplingScaleImageView to display
                    val needHugeImageLoader =
                        imageHeight > 4096 || imageWidth > 4096 || (imageMinSize != 0 && max(
                            imageHeight,
                            imageWidth
                        ) / imageMinSize > 8)
                                || file.length() > 50 * 1024 * 1024

                    if (needHugeImageLoader) {
                        hideImage.visibility = View.GONE
                        showImage?.visibility = View.VISIBLE

                        longPictureImageView?.apply {
                            this.setQuickScaleEnabled(true)
                            this.setZoomEnabled(true)
                            this.setMaxScale(4f)
                            this.setMinimumScaleType(5)
                        }

                        // The orientation is read from the file off the calling thread, then the
                        // view's rotation, image source and rounded corners are set inside
                        // withContext with CoroutineDispatchers2.background().
                        CoroutineBuilders.launch(CoroutineDispatchers.scope, CoroutineDispatchers2.io()) {
                            val orientation = BitmapUtils.getBitmapOrientation(context, path)
                            val rotation = BitmapUtils.orientationToDegree(orientation)
                            CoroutineBuilders.withContext(
                                CoroutineDispatchers2.background()
                            ) {
                                longPictureImageView?.setOrientation(rotation)
                                longPictureImageView?.setImage(ImageSource.uri(path))
                                longPictureImageView?.let {
                                    setRoundCorners(
                                        it,
                                        ScreenUtils.dp2px(context, 24f)
                                    )
                                }
                            }
                        }

                    } else {
                        hideImage.visibility = View.VISIBLE
                        showImage?.visibility = View.GONE
                        // Glide loads the original when it is on disk and the thumbnail otherwise,
                        // with 24 dp rounded corners and the same error placeholder.
                        val imagePath =
                            if (isFileExist(model.originImage)) model.originImage
                            else model.thumbnail

                        Glide
                            .with(context)
                            .load(imagePath)
                            .apply(
                                RequestOptions
                                    .bitmapTransform(
                                        RoundedCorners(
                                            ScreenUtils.dp2px(
                                                context,
                                                24f
                                            )
                                        )
                                    )
                                    .error(R.drawable.ic_common_default_image_smile)
                            )
                            .into(hideImage)
                        showImage = hideImage
                    }
                }
                // Long-press opens the action sheet only while downloading is enabled. Tap and
                // touch listeners are attached in every case.
                if (downloadEnabled == true) {
                    showImage?.setOnLongClickListener(longClickListener)
                }
                showImage?.setOnTouchListener(touchListener)
                showImage?.setOnSafeClickListener(photoClickListener)
            }
        }
    }

    /**
     * Any touch clears all pending mainHandler work, including the delayed finish posted by
     * photoClickListener. It returns false so the view still handles the gesture itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { v, event ->
        mainHandler.removeCallbacksAndMessages(null)
        false
    }

    /**
     * Returns true to consume the long press, so it is not also taken as a click.
     */
    private val longClickListener = View.OnLongClickListener {
        showActionSheet()
        true
    }

    /**
     * The tap closes the activity only after 300 ms. If another touch arrives first, such as the
     * second tap of a double-tap zoom, touchListener removes the pending finish.
     */
    private val photoClickListener = { v: View ->
        mainHandler.postDelayed({
            activity?.finish()
        }, 300)
    }

    /**
     * Whether a list of pictures is previewed rather than a single one
     */
    private var multiMode = true
    /**
     * Read from the arguments in onCreateView: 2 is the detail layout, any other value the preview
     * layout.
     */
    private var previewMode: Int? = null

    /**
     * Runs on the main looper. It carries the delayed tap finish and the save that follows a
     * fetched original, and touchListener clears it.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Null or blank paths count as missing without touching the file system.
     */
    fun isFileExist(filePath: String?): Boolean {
        var isExist = false
        if (!filePath.isNullOrBlank()) {
            isExist = File(filePath).exists()
        }
        Logger.d("IMThumbnailPreview", "isFileExist:$filePath  $isExist")
        return isExist
    }

    /**
     * Picks the current pager item, or the "key_data" argument in single mode, and posts a delete
     * event for its id. The photo is removed from the pager only when
     * onPhotoWallDeleteImageResultEvent reports success.
     */
    private fun postDeleteEvent() {
        val deleteModel = if (multiMode) {
            adapter.currentDataList[viewPager.currentItem]
        } else {
            arguments?.getParcelable<ThumbnailPreviewModel>("key_data")
        }
        val deleteId = deleteModel?.id
        var deleteEvent: PhotoWallDeleteImageEvent? = null
        if (deleteId != null) {
            Logger.e("delete", "delete image id： $deleteId")
            deleteEvent = PhotoWallDeleteImageEvent(deleteId)
        }
        EventBus.getDefault().post(deleteEvent)
    }

    /**
     * Show delete dialog
     */
    private fun deletePictureAction() {
        // Sized like the permission dialog, at 89% of the display width. Its right button sends
        // the delete request, and the dialog is shown in the child fragment manager.
        val dm = DisplayMetrics()
        requireActivity().window.windowManager.defaultDisplay.getMetrics(dm)
        PromptDialogFragment.Builder()
            .layoutRes(R.layout.layout_common_im_dialog)
            .title(resources.getString(R.string.main_im_delete_photo_wall_title))
            .leftButton(resources.getString(R.string.main_im_delete_photo_wall_later_on_left))
            .rightButton(resources.getString(R.string.main_im_delete))
            .dimAmount(0.8f)
            .showCloseView(true)
            .width((dm.widthPixels * 0.89f).toInt())
            .build()
            .apply {
                setRightClickListener {
                    postDeleteEvent()
                }
                this.show(this@IMThumbnailPreviewFragment.childFragmentManager)
            }
    }

    /**
     * Save image to local
     */
    private fun savePicture() {
        // When the original is not yet on disk it is fetched first, and the save is posted to the
        // main thread once the callback returns a model. If the callback gives null, nothing is
        // saved and no toast is shown.
        val data = if (multiMode) {
            adapter.currentDataList[viewPager.currentItem]
        } else {
            arguments?.getParcelable<ThumbnailPreviewModel>("key_data")
        }

        if (data != null && !isFileExist(data.originImage)) {
            // if image is not exist, request image then save
            previewInterface?.requestOriginalImage(data) {
                Logger.d(
                    "IMThumbnailPreview",
                    "requestOriginalCallback in savePicture:$it"
                )
                it?.run {
                    mainHandler.post {
                        savePictureWithRequestPermission(this)
                    }
                }
            }
            return
        }
        data?.run {
            savePictureWithRequestPermission(data)
        }
    }

    /**
     * The first lambda runs when the storage permission is granted and the second when it is
     * refused. The refusal branch re-checks isAdded before showing permissionDialog.
     */
    private fun savePictureWithRequestPermission(data: ThumbnailPreviewModel) {
        if (!isAdded) return

        RequestPermissionUtil.requestPermission(
            requireActivity(),
            RequestPermissionUtil.STORAGE_PERMISSIONS,
            {
                val oldFile: File
                val picPath = data.originImage
                if (picPath == null) {
                    showSaveResultToast(false)
                    return@requestPermission
                } else {
                    oldFile = File(picPath)
                }
                // mkdir creates only the last folder, so the parent at Const.savePictureRootPath
                // has to exist already.
                val tryFile =
                    File(Const.savePictureRootPath, Const.saveDir)
                if (!tryFile.exists()) {
                    tryFile.mkdir()
                }
                // The extension is replaced by the type detected from the file's content. For
                // example, "a1b2.tmp" detected as jpg becomes "a1b2.jpg", and a name with no dot
                // such as "a1b2" also becomes "a1b2.jpg", because substringBeforeLast returns the
                // whole name.
                var targetFileName = oldFile.name
                val picType = FileUtils.getTypeByFile(oldFile)
                if (null != picType) {
                    targetFileName = targetFileName.substringBeforeLast(".") + "." + picType
                }
                val targetFile = File(tryFile, targetFileName)
                // A file already saved under the target name counts as success, and nothing is
                // copied again.
                if (targetFile.exists()) {
                    showSaveResultToast(true)
                } else if (isFileExist(picPath) && isAdded) {
                    // save image to gallery
                    CoroutineBuilders.launch(
                        CoroutineDispatchers.scope,
                        ThreadUtils.getIO()
                    ) {
                        // The copy runs on ThreadUtils.getIO(). The gallery notification and the
                        // toast run inside withContext with CoroutineDispatchers2.background(),
                        // and any exception during the copy ends in a failure toast.
                        try {
                            FileOperations.copyFile(oldFile, targetFile)
                            CoroutineBuilders.withContext(
                                CoroutineDispatchers2.background()
                            ) {
                                MediaSaver.notifyImageToGallery(
                                    requireContext(),
                                    targetFile.absolutePath
                                )
                                showSaveResultToast(targetFile.exists())
                            }
                        } catch (ex: Exception) {
                            CoroutineBuilders.withContext(
                                CoroutineDispatchers2.background()
                            ) {
                                showSaveResultToast(false)
                            }
                        }
                    }

                } else {
                    showSaveResultToast(false)
                }
            },
            {
                if (!isAdded) return@requestPermission

                permissionDialog?.show(childFragmentManager)
            }
        )
    }

    /**
     * Show pop menu
     */
    private fun showActionSheet() {
        // Single mode has no pager position to read, so index 0 is used and the model comes from
        // the "key_data" argument.
        val dataPosition = if (multiMode) viewPager.currentItem else 0
        val shareModel = if (multiMode) {
            adapter.currentDataList[dataPosition]
        } else {
            arguments?.getParcelable<ThumbnailPreviewModel>("key_data")
        }

        val actionSheetDialog: ActionSheetDialog? = activity?.supportFragmentManager?.let {
            ActionSheetDialog.create(it)
        }
        context?.run {
            actionSheetDialog?.addSheetItem(
                getString(R.string.message_chat_photopreview_bottom_button_save),
                R.color.color_common_toast_bg
            ) {
                savePicture()
            }
        }


        // The logged-in uid, or "0" when there is no login data, is compared with the picture's
        // userId.
        val localToken =
            SimpleHttpClient.getInstance().localKitListener?.currentLoginData?.uid ?: "0"
        // Delete is offered only for the user's own picture and only in detail mode (previewMode
        // 2). Save is added whenever a context is present.
        if (shareModel?.userId != null && shareModel.userId == localToken) {
            if (previewMode != null && (previewMode == 2)) {
                actionSheetDialog?.addSheetItem(
                    getString(R.string.main_im_delete),
                    R.color.color_common_toast_bg
                ) {
                    deletePictureAction()
                }
            }
        }

        actionSheetDialog?.setCancelTextColor(R.color.color_ee6f43)

        // The sheet is shown only while the fragment is still added.
        if (isAdded) {
            actionSheetDialog?.show(context)
        }
    }


    /**
     * Silently skipped when the fragment is detached, since it needs requireContext and resources,
     * and this can be called from coroutine callbacks after the page is gone.
     */
    private fun showSaveResultToast(success: Boolean) {
        if (!isAdded) {
            return
        }
        AppCompatToast.getInstance().showMsg(
            requireContext(), resources.getString(
                if (success) R.string.message_chat_ablum_toast_savesuccess else R.string.message_chat_ablum_toast_savefailed
            )
        )
    }


}
