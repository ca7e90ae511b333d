/*
 * Shows one image model in a pager with optional download, close and reply buttons, and saves the
 * image to a local folder on request. newInstance picks a subclass from replyType and packs every
 * parameter into arguments, which onViewCreated reads back to build the adapter and wire the
 * buttons. When the local original is missing, the adapter's bind asks the host
 * ThumbnailPreviewInterface for it, and the callback updates the matching models and rebinds them.
 * Saving runs from savePicture through the storage permission request to a copy on an IO
 * coroutine, then to a gallery notice and a toast on the main thread. One main-looper handler
 * carries the delayed finish and other posted work; a touch on the photo cancels all pending
 * posts, and onDestroy clears them too.
 */
package com.rallenia.obteto.main.im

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
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rallenia.obteto.common.Const
import com.rallenia.obteto.common.ThumbnailPreviewInterface
import com.rallenia.obteto.common.ThumbnailPreviewModel
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.dialog.PromptDialogFragment
import com.rallenia.obteto.common.dialog.actionsheet.ActionSheetDialog
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.common.utils.BitmapUtils
import com.rallenia.obteto.common.utils.FileUtils
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.ThreadUtils
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.setRoundCorners
import com.rallenia.obteto.common.widget.PinchImageView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.rallenia.obteto.main.R
import com.rallenia.obteto.main.databinding.MainFragmentPhotoReplyBinding
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import kotlin.math.max
import kotlin.math.min

open class PhotoReplyFragment : BaseFragment(), IPhotoReplyFragment {
    /**
     * Assigned only in onViewCreated; savePicture and updateThumbnailModel read it, so calling
     * either before the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseAdapter<ThumbnailPreviewModel>
    /**
     * Read from arguments in onViewCreated; a value of 1 sets support_only_image in
     * onReplyClicked.
     */
    var replyType: Int = 0
    /**
     * Set in onAttach and cleared in onDetach; every use is a null-safe call, so requests are
     * skipped while detached.
     */
    var thumbnailPreviewInterface: ThumbnailPreviewInterface? = null

    /**
     * Inflated once, on first access, and kept for the life of this instance; onCreateView and all
     * view code share this one root.
     */
    val parentBinding by lazy { createParentBinding() }

    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { view, event ->
        handler.removeCallbacksAndMessages(null)
        return@OnTouchListener false
    }
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread calls post.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Returning true consumes the long press, so the click listener does not also fire and start
     * the delayed finish.
     */
    private val onLongClickListener = View.OnLongClickListener {
        showChooseDialog()
        return@OnLongClickListener true
    }
    private val onDownloadClickedListener: (v: View) -> Unit = {
        savePicture()
    }
    /**
     * Runs the back handling and then finishes the host activity.
     */
    private val onCloseClicked: (v: View) -> Unit = {
        onBackPressed()
        activity?.finish()
    }
    private val onReplyClickListener: (v: View) -> Unit = {
        onReplyClicked()
    }

    private val photoClickListener: (v: View) -> Unit = { view ->
        onPhotoClick(view)
    }

    /**
     * One shared callback instance is passed to requestOriginalImage from each bind.
     */
    private val requestOriginalCallback: (thumbnailPreviewModel: ThumbnailPreviewModel?) -> Unit = {
        onOriginalImageRequested(it)
    }

    companion object {
        private const val TAG = "PhotoReplayFragment"
        private const val KEY_DATA = "key_data"
        private const val KEY_REPLY_TYPE = "replyType"
        private const val KEY_EXTRA_FROM = "from"
        private const val KEY_EXTRA_TIME = "time"
        private const val KEY_MESSAGE_ID = "message_id"
        private const val KEY_SHOW_DOWNLOAD = "show_download"
        private const val KEY_SHOW_CLOSE = "show_close"
        private const val KEY_REQUEST_ID = "requestId"
        private const val KEY_EXTRA_MAP = "extra_map"
        private const val KEY_SHOW_PIXEL = "isShowPixel"
        private const val KEY_SHOW_REPLY = "show_reply"
        /**
         * The only public key, readable outside the class; newInstance stores the extra string
         * under it.
         */
        const val KEY_EXTRA = "extra_params"

        /**
         * replyType chooses the concrete class: 0 floating, 1 shoot, 2 paper, and any other value
         * gives the base class. cameraPosition is stored under "back_facing".
         */
        fun newInstance(
            model: ThumbnailPreviewModel,
            replyType: Int,
            from: String,
            timeMills: Long = 0,
            messageId: String? = null,
            showDownload: Boolean = false,
            showClose: Boolean = false,
            showReply: Boolean = false,
            isShowPixel: Boolean = false,
            extraMap: HashMap<String, Any>? = null,
            requestId: String? = null,
            userProfile: String? = null,
            cameraPosition: String? = null,
            floatingId: String? = null,
            senderUserId: String? = null,
            extra:String =""
        ): PhotoReplyFragment {
            val photoReplyFragment: PhotoReplyFragment = when (replyType) {
                0 -> FloatingReplyFragment()
                1 -> ShootReplayFragment()
                2 -> PaperReplyFragment()
                else -> {
                    PhotoReplyFragment()
                }
            }
            photoReplyFragment.arguments = Bundle().apply {
                putParcelable(KEY_DATA, model)
                putInt(KEY_REPLY_TYPE, replyType)
                putString(KEY_EXTRA_FROM, from)
                putLong(KEY_EXTRA_TIME, timeMills)
                putString(KEY_MESSAGE_ID, messageId)
                putBoolean(KEY_SHOW_DOWNLOAD, showDownload)
                putBoolean(KEY_SHOW_CLOSE, showClose)
                putBoolean(KEY_SHOW_REPLY, showReply)
                putBoolean(KEY_SHOW_PIXEL, isShowPixel)
                // A null map is stored as null, and onReplyClicked forwards it unchanged.
                putSerializable(KEY_EXTRA_MAP, extraMap)
                putString(KEY_REQUEST_ID, requestId)
                putString("back_facing", cameraPosition)
                putString("floatingId", floatingId)
                putString("userProfile", userProfile)
                putString(KEY_EXTRA, extra)
                putString("senderUserId", senderUserId)
            }
            return photoReplyFragment
        }
    }

    private fun onPhotoClick(view: View) {
        // Finishing is delayed by 300 ms so that a following touch can cancel it through
        // onTouchListener.
        handler.postDelayed({
            finishActivity()
        }, 300)
    }

    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * A null model is ignored; posting to the pager moves the update onto the pager's UI queue,
     * whatever thread the host calls back on.
     */
    private fun onOriginalImageRequested(thumbnailPreviewModel: ThumbnailPreviewModel?) {
        thumbnailPreviewModel?.let { thumbnailPreviewModel ->
            parentBinding.vpThumbnailPreview.post {
                updateThumbnailModel(thumbnailPreviewModel)
            }
        }
    }

    /**
     * Matches by id and copies thumbnail and originImage into the adapter's own model. Each
     * matching position is rebound, and that rebind runs bind again, which asks for the original
     * again if the file still does not exist.
     */
    private fun updateThumbnailModel(thumbnailPreviewModel: ThumbnailPreviewModel) {
        adapter.currentDataList.forEachIndexed { index, model ->
            if (model.id == thumbnailPreviewModel.id) {
                model.thumbnail = thumbnailPreviewModel.thumbnail
                model.originImage = thumbnailPreviewModel.originImage
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * A null result means nothing is saved and no toast is shown.
     */
    private fun onOriginalImageLoaded(thumbnailModel: ThumbnailPreviewModel?) {
        if (thumbnailModel != null) {
            handler.post {
                postSavePicture(thumbnailModel)
            }
        }
    }

    /**
     * Goes through the permission request before any file is written.
     */
    private fun postSavePicture(thumbnailModel: ThumbnailPreviewModel) {
        savePictureWithRequestPermission(thumbnailModel)
    }

    /**
     * Copies the local original into the save folder under its own name. If the file type is
     * detected, the name's extension is replaced by it: "a.tmp" with type "jpg" becomes "a.jpg",
     * and "photo" with no dot becomes "photo.jpg".
     */
    private fun savePictureToFile(thumbnailModel: ThumbnailPreviewModel) {
        val originImage = thumbnailModel.originImage
        if (originImage == null) {
            showPictureSaveToast(false)
            return
        }
        val file = File(originImage)
        val root = File(Const.savePictureRootPath, Const.getSaveDir())
        if (!root.exists()) {
            root.mkdir()
        }
        var name = file.name
        val typeByFile = FileUtils.getTypeByFile(file)
        if (typeByFile != null) {
            // 用识别出的类型替换文件后缀
            val dotIndex = name.lastIndexOf(".")
            name = (if (dotIndex >= 0) name.substring(0, dotIndex) else name) + "." + typeByFile
        }
        val targetFile = File(root, name)
        // An existing file with the target name counts as a success, and nothing is copied.
        if (targetFile.exists()) {
            showPictureSaveToast(true)
            return
        } else {
            if (isFileExist(originImage) && isAdded) {
                // The copy runs on ThreadUtils.IO; the gallery notice and the toast switch to
                // Main. Any exception thrown in the copy or in that main block shows the failure
                // toast.
                GlobalScope.launch(ThreadUtils.IO) {
                    try {
                        org.apache.commons.io.FileUtils.copyFile(
                            file,
                            targetFile
                        )
                        withContext(Dispatchers.Main) {
                            MediaSaver.notifyImageToGallery(requireContext(), targetFile.absolutePath)
                            showPictureSaveToast(targetFile.exists())
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            showPictureSaveToast(false)
                        }
                    }
                }
            } else {
                showPictureSaveToast(false)
            }
        }
    }

    /**
     * Width is 89% of the screen width, truncated: 1080 px gives 961 px. The right button opens
     * the app's permission settings; the dialog is skipped when the fragment is not added.
     */
    private fun showPermissionDialog(needJump: Boolean) {
        if (!isAdded) {
            return
        }
        val dm = DisplayMetrics()
        requireActivity().window.windowManager.defaultDisplay.getMetrics(dm)
        val showPermissionDialog = PromptDialogFragment.Builder()
            .layoutRes(R.layout.layout_common_im_dialog)
            .title(resources.getString(R.string.main_im_camera_storage_permission_title))
            .content(resources.getString(R.string.main_im_camera_storage_permission_content))
            .leftButton(resources.getString(R.string.main_im_camera_storage_permission_left))
            .rightButton(resources.getString(R.string.main_im_camera_storage_permission_right))
            .dimAmount(0.8f)
            .width((dm.widthPixels * 0.89f).toInt())
            .build()
        showPermissionDialog.setRightClickListener {
            RequestPermissionUtil.jumpToPermissionSettings(requireActivity())
        }
        showPermissionDialog.show(childFragmentManager)
    }

    private fun showReplyTips(content: String) {
        parentBinding.replyTips.text = content
    }

    private fun createParentBinding(): MainFragmentPhotoReplyBinding {
        // Inflated with a null parent, so the root gets no layout params from a container.
        return MainFragmentPhotoReplyBinding.bind(layoutInflater.inflate(R.layout.main_fragment_photo_reply, null))
    }

    private fun resetToFirstPage() {
        // Jumps without animation.
        parentBinding.vpThumbnailPreview.setCurrentItem(0, false)
    }

    /**
     * Hook for subclasses, called from onViewCreated only when the close button is shown.
     */
    open fun closeTrace() {}
    override fun showReply() {}

    /**
     * Callable from any thread, because the text is set on the main looper; a touch on the photo
     * cancels the post while it is still pending.
     */
    open fun setReplyTips(text: String) {
        handler.post {
            showReplyTips(text)
        }
    }

    /**
     * Looks up the media service by name and does nothing if it is missing. From the arguments it
     * forwards only from, time, message id, request id, extra map, back_facing and floatingId, and
     * a missing time becomes 0. openStraightCameraParams runs last, so subclasses can add or
     * overwrite keys before the activity starts.
     */
    open fun onReplyClicked() {
        val extraMap : HashMap<String, Any> = HashMap<String, Any>()
        val tips = getString(R.string.world_floating_floating_popup_chatsendphoto)
        extraMap["photograph_tips"] = tips
        val api = zap.of("MediaAbilityService") as IMediaAbilityService?
        if (api != null) {
            val bundle = Bundle()
            bundle.putString(KEY_EXTRA_FROM, arguments?.getString(KEY_EXTRA_FROM))
            bundle.putLong(KEY_EXTRA_TIME, arguments?.getLong(KEY_EXTRA_TIME) ?: 0)
            bundle.putString(KEY_MESSAGE_ID, arguments?.getString(KEY_MESSAGE_ID))
            bundle.putBoolean("support_only_image", replyType == 1)
            bundle.putString(KEY_REQUEST_ID,arguments?.getString(KEY_REQUEST_ID))
            bundle.putSerializable(KEY_EXTRA_MAP,arguments?.getSerializable(KEY_EXTRA_MAP))
            bundle.putString("back_facing", arguments?.getString("back_facing"))
            bundle.putString("floatingId", arguments?.getString("floatingId"))
            openStraightCameraParams(bundle)
            api.startActivity("single_shot", bundle)
        }
    }

    /**
     * 子类重写这个方法来更改携带参数
     * @param bundle Bundle
     */
    override fun openStraightCameraParams(bundle: Bundle) {
    }

    private fun onChooseSaveToAlbum(key: Int) {
        savePicture()
    }

    /**
     * Null, empty or blank paths give false without touching the file system.
     */
    fun isFileExist(path: String?): Boolean {
        if (path.isNullOrBlank()) {
            return false
        }
        return File(path).exists()
    }

    /**
     * Clears pending posts so the delayed finish and posted tips or saves do not run after
     * destroy, and unregisters this instance from EventBus.
     */
    override fun onDestroy(){
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Acts on the pager's current item; an index outside the list returns silently. If the
     * original file is missing, the host is asked for it and the save continues in
     * onOriginalImageLoaded; otherwise it goes straight to the permission request.
     */
    fun savePicture() {
        val index = parentBinding.vpThumbnailPreview.currentItem
        val thumbnailModel = adapter.currentDataList.getOrNull(index) ?: return
        if (!isFileExist(thumbnailModel.originImage)) {
            thumbnailPreviewInterface?.requestOriginalImage(thumbnailModel) {
                onOriginalImageLoaded(it)
            }
            return
        }else{
            savePictureWithRequestPermission(thumbnailModel)
        }
    }

    /**
     * Does nothing once the fragment is no longer added, so late coroutine results do not reach a
     * detached context.
     */
    fun showPictureSaveToast(success: Boolean) {
        if (!isAdded) {
            return
        }
        AppCompatToast.instance.showMsg(requireContext(),resources.getString(if (success) R.string.global_share_chat_toast_saved else R.string.global_toast_content_savefailed))
    }

    /**
     * The parent fragment takes priority over the activity. The cast is to a nullable type, so a
     * non-null host that does not implement ThumbnailPreviewInterface throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        thumbnailPreviewInterface = if (parentFragment != null) {
            parentFragment as ThumbnailPreviewInterface?
        } else {
            activity as ThumbnailPreviewInterface?
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        replyType = arguments?.getInt(KEY_REPLY_TYPE) ?: 0
        val dataList = mutableListOf<ThumbnailPreviewModel>()
        arguments?.getParcelable<ThumbnailPreviewModel>(KEY_DATA)?.let {
            dataList.add(it)
        }
        if (!isAdded) {
            return
        }
        adapter = PhotoPreviewPagerAdapter(requireContext(), dataList)
        parentBinding.vpThumbnailPreview.adapter = adapter
        parentBinding.vpThumbnailPreview.post {
            resetToFirstPage()
        }
        val ivDownload = parentBinding.ivDownload
        if (arguments?.getBoolean(KEY_SHOW_DOWNLOAD) == true) {
            ivDownload.makeVisible()
            ivDownload.setOnSafeClickListener(onDownloadClickedListener)
        } else {
            ivDownload.makeGone()
        }
        val ivBack = parentBinding.ivBack
        if (arguments?.getBoolean(KEY_SHOW_CLOSE) == true) {
            ivBack.makeVisible()
            closeTrace()
            ivBack.setOnSafeClickListener(onCloseClicked)
        } else {
            ivBack.makeGone()
        }

        val ivReply = parentBinding.ivReply
        if (arguments?.getBoolean(KEY_SHOW_REPLY) == true) {
            showReply()
            ivReply.makeVisible()
            ivReply.setOnSafeClickListener(onReplyClickListener)
        } else {
            ivReply.makeGone()
        }
    }

    /**
     * The list is copied into a new mutable list, so later changes to photoList do not reach the
     * pager.
     */
    inner class PhotoPreviewPagerAdapter(
        context: Context,
        photoList: List<ThumbnailPreviewModel>,
        @LayoutRes layoutRes: Int = R.layout.main_layout_photo_reply_pager_item
    ) : BaseAdapter<ThumbnailPreviewModel>(context, layoutRes, null, photoList.toMutableList()) {

        /**
         * Picks one of two views for the item and attaches the touch, click and long-click
         * listeners to the one that is visible.
         */
        override fun bind(viewHolder: BaseViewHolder, itemData: ThumbnailPreviewModel?, position: Int) {
            if (itemData == null) return
            // The callback later updates this model and rebinds it, so this bind may run again
            // with the original path.
            if (!isFileExist(itemData.originImage)) {
                thumbnailPreviewInterface?.requestOriginalImage(itemData, requestOriginalCallback)
            }
            val longPictureShower: SubsamplingScaleImageView? = viewHolder.getView(R.id.siv_long_picture_shower)
            // Tracks the view that gets the listeners; it stays the long-picture view unless the
            // regular view is chosen.
            var nextView: View? = longPictureShower
            val pinchImageView: PinchImageView? = viewHolder.getView(R.id.piv_gallery_item_show)
            pinchImageView?.let {
                // Uses originImage when it is not blank, then thumbnail; if both are null the path
                // is empty, which fails the file check below.
                val fitPath: String = if (!itemData.originImage.isNullOrBlank()) {
                    itemData.originImage ?: ""
                } else {
                    itemData.thumbnail ?: ""
                }
                // Remote paths always go through Glide, with 40 px rounded corners and a fallback
                // image on error.
                if (fitPath.startsWith("http")) {
                    pinchImageView.visibility = View.VISIBLE
                    nextView?.visibility = View.GONE
                    Glide.with(context).load(fitPath).apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(40)
                        ).error(R.drawable.ic_common_default_image_smile)
                    ).into(pinchImageView)
                    nextView = pinchImageView
                } else {
                    // A missing local file returns without changing visibility or attaching any
                    // listeners.
                    if (!isFileExist(fitPath)) return
                    val mOptions: BitmapFactory.Options = BitmapFactory.Options()
                    mOptions.inJustDecodeBounds = true //不加载bitmap到内存中
                    // Only width and height are filled; both stay -1 if the file cannot be
                    // decoded, so shortEdge is not 0 and the ratio test still runs.
                    BitmapFactory.decodeFile(fitPath, mOptions)
                    val outHeight = mOptions.outHeight
                    val outWidth = mOptions.outWidth
                    val maxLength = max(outHeight, outWidth)//长
                    val file = File(fitPath)
                    //任一边超过4096、长短边之比大于8或文件超过50MB时用longPictureShower
                    val shortEdge = min(outHeight, outWidth)
                    // Integer division: 400x3600 gives 9, over 8, so the long view is used;
                    // 500x3600 gives 7, so the regular view is used. A shortEdge of 0 skips the
                    // ratio test. The size limit is 52,428,800 bytes.
                    if (outHeight > 4096
                        || outWidth > 4096
                        || (shortEdge != 0 && maxLength / shortEdge > 8 )
                        || file.length() > 1024 * 1024 * 50) {
                        pinchImageView.visibility = View.GONE
                        nextView?.visibility = View.VISIBLE
                        longPictureShower?.setQuickScaleEnabled(true)
                        longPictureShower?.setZoomEnabled(true)
                        longPictureShower?.setMaxScale(4.0f)
                        longPictureShower?.setMinimumScaleType(5)
                        // The orientation is read on IO, then applied on Main together with the
                        // image source and a 24 dp corner radius.
                        GlobalScope.launch(Dispatchers.IO) {
                            var degree = BitmapUtils.getBitmapOrientation(context, fitPath)
                            degree = BitmapUtils.orientationToDegree(degree)
                            withContext(Dispatchers.Main) {
                                longPictureShower?.orientation = degree
                                longPictureShower?.setImage(ImageSource.uri(fitPath))
                                longPictureShower?.setRoundCorners(
                                    ScreenUtils.dp2px(context, 24f).toFloat()
                                )
                            }
                        }
                    } else {
                        pinchImageView.visibility = View.VISIBLE
                        nextView?.visibility = View.GONE
                        // fitPath already exists here; this call loads originImage when that file
                        // exists, and the thumbnail otherwise.
                        Glide.with(context)
                            .load(if (isFileExist(itemData.originImage)) itemData.originImage else itemData.thumbnail)
                            .apply(
                                RequestOptions.bitmapTransform(RoundedCorners(40))
                                    .error(R.drawable.ic_common_default_image_smile)
                            )
                            .into(pinchImageView)
                        nextView = pinchImageView
                    }
                }

                // Long-press saving is offered only when the download button is enabled.
                if (arguments?.getBoolean(KEY_SHOW_DOWNLOAD) == true) {
                    nextView?.setOnLongClickListener(onLongClickListener)
                }
                nextView?.setOnTouchListener(onTouchListener)
                nextView?.setOnSafeClickListener(photoClickListener)
            }
        }
    }

    /**
     * If permission is granted the file is saved; if it is denied, the flag from the permission
     * util goes to showPermissionDialog.
     */
    fun savePictureWithRequestPermission(thumbnailModel: ThumbnailPreviewModel) {
        if (!isAdded){
            return
        }
        RequestPermissionUtil.requestPermission(
            requireActivity(),
            RequestPermissionUtil.STORAGE_PERMISSIONS,
            {
                savePictureToFile(thumbnailModel)
            },
            {
                showPermissionDialog(it)
            }
        )
    }

    fun showChooseDialog() {
        // Requires the context to be a FragmentActivity. The dialog is built before the isAdded
        // check but shown only while added.
        val dialog = ActionSheetDialog.create((context as FragmentActivity).supportFragmentManager)
        dialog.addSheetItem(getString(R.string.global_content_general_savetoalbum), R.color.color_common_toast_bg) {
            onChooseSaveToAlbum(it)
        }
        dialog.setCancelTextColor(R.color.color_ee6f43)
        if (isAdded) {
            dialog.show(context)
        }
    }

    /**
     * Cleared so pending bind or save requests cannot reach a detached host.
     */
    override fun onDetach() {
        super.onDetach()
        thumbnailPreviewInterface = null
    }

    /**
     * Returns the root that parentBinding built.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return parentBinding.root
    }
}
