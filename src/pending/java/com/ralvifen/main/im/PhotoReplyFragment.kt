/*
 * Shows one IM photo in a pager and adds optional save, close and share buttons, each switched on
 * by a fragment argument. The companion factory picks a subclass by reply type and packs all
 * inputs into arguments. onViewCreated reads them and fills the pager adapter, and bind loads each
 * image through Glide or a subsampling view. When the original file is not on disk,
 * previewCallback (the parent fragment or the activity) is asked to fetch it. Saving runs a
 * long-press or the button, then the permission request, an IO copy and a toast; one main-thread
 * handler holds the delayed finish and the text updates.
 */
package com.ralvifen.main.im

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
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ralvifen.common.Const
import com.ralvifen.common.ThumbnailPreviewInterface
import com.ralvifen.common.ThumbnailPreviewModel
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.dialog.PromptDialogFragment
import com.ralvifen.common.dialog.actionsheet.ActionSheetDialog
import com.ralvifen.common.recycleview.BaseAdapter
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.utils.AppCompatToast
import com.ralvifen.common.utils.BitmapUtils
import com.ralvifen.common.utils.FileUtils
import com.ralvifen.common.utils.MediaSaver
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.ThreadUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.setRoundCorners
import com.ralvifen.common.widget.PinchImageView
import com.ralvifen.common.widget.subsampling.ImageSource
import com.ralvifen.common.widget.subsampling.SubsamplingScaleImageView
import com.ralvifen.main.R
import com.ralvifen.main.databinding.MainFragmentPhotoReplyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import unnamed.FileCopier
import unnamed.MediaAbilityService
import unnamed.ServiceLocator

/**
 * Description: IM 用户返图界面
 */
open class PhotoReplyFragment : BaseFragment(){
    /**
     * Inflated lazily with no parent, so the first access to binding builds the view, even if that
     * access comes from setTextOnMainThread before onCreateView.
     */
    val binding: MainFragmentPhotoReplyBinding by lazy {
        MainFragmentPhotoReplyBinding.bind(layoutInflater.inflate(R.layout.main_fragment_photo_reply, null))
    }
    /**
     * Shared by the delayed finish, text updates and the permission re-post; clearing it with a
     * null token drops every pending one of them.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Assigned only in onViewCreated after the isAdded check; savePicture and
     * originalImageCallback read it, so they must not run before that.
     */
    lateinit var adapter: BaseAdapter<ThumbnailPreviewModel>
    /**
     * Read from arguments in onViewCreated; the value 1 switches the share tips and sets
     * support_only_image.
     */
    var replyType = 0
        private set

    /**
     * Set in onAttach and cleared in onDetach; used to fetch originals that are not yet on disk.
     */
    var previewCallback: ThumbnailPreviewInterface? = null

    /**
     * Called after the base keys are put, so a subclass can add keys or overwrite them just before
     * report.
     */
    open fun prepareShareBundle(bundle: Bundle) {}

    open fun setupCloseButton(){
        // 在子类中实现
    }

    open fun setupShareButton() {
        // 在子类中实现
    }

    /**
     * Null, blank or missing paths return false, so a remote URL is treated as not local.
     */
    fun isLocalFile(path: String?): Boolean{
        return path?.isNotBlank() == true && File(path).exists()
    }

    open fun shareMedia(){
        val info = HashMap<String, String>()
        val tips = if (replyType == 1) {
            getString(R.string.map_bon_shooting_bottom_shareyourmoment)
        } else {
            getString(R.string.world_floating_floating_popup_chatsendphoto)
        }
        info["photograph_tips"] = tips

        // 使用MediaAbilityService 进行分享
        (ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?)?.let {
            val bundle = Bundle()
            bundle.putString("from", arguments?.getString("from"))
            // Falls back to 0 when there are no arguments.
            bundle.putLong("time", arguments?.getLong("time") ?: 0L)
            bundle.putString("message_id", arguments?.getString("message_id"))
            bundle.putBoolean("support_only_image", replyType == 1)
            bundle.putString("requestId", arguments?.getString("requestId"))
            bundle.putSerializable("extra_map", arguments?.getSerializable("extra_map"))
            bundle.putString("back_facing", arguments?.getString("back_facing"))
            prepareShareBundle(bundle)
            it.report("single_shot", bundle)
        }
    }

    /**
     * Any touch cancels all pending handler work, including a finish posted by photoClickListener,
     * so a second tap within 300 ms keeps the screen open; returning false lets the view still
     * handle the gesture.
     */
    private val touchListener =
        @SuppressLint("ClickableViewAccessibility")
        View.OnTouchListener { _, _ ->
            handler.removeCallbacksAndMessages(null)
            false
        }

    /**
     * Returning true consumes the long-press, so the click listener does not also fire.
     */
    private val longClickListener = View.OnLongClickListener {
        showSaveActionSheet()
        return@OnLongClickListener true
    }

    /**
     * Posting makes this callable from any thread; a post still pending when the handler is
     * cleared is lost.
     */
    open fun setTextOnMainThread(text: String) {
        handler.post {
            binding.replyTips.text = text
        }
    }


    /**
     * The context must be a FragmentActivity or the cast throws; the sheet is shown only while the
     * fragment is added.
     */
    private fun showSaveActionSheet() {
        val dialog = ActionSheetDialog.create((context as FragmentActivity).supportFragmentManager)
        dialog.addSheetItem(
            getString(R.string.message_chat_photopreview_bottom_button_save),
            R.color.color_common_toast_bg
        ) { _ -> savePicture() }
        dialog.setCancelTextColor(R.color.color_ee6f43)
        if (isAdded) {
            dialog.show(context)
        }
    }

    private fun savePicture() {
        // Takes the item under the pager's current page; an empty list or an out-of-range index
        // returns silently.
        val data = adapter.currentDataList.getOrNull(binding.thumbnailPager.currentItem) ?: return
        if (!isLocalFile(data.originImage)) {
            // The fetch result may arrive off the main thread, so it is re-posted to the handler;
            // a null result or a missing callback means nothing is saved.
            previewCallback?.requestOriginalImage(data) {
                // 回调到主线程
                it?.let {
                    handler.post {
                        savePictureWithRequestPermission(it)
                    }
                }
            }
            return
        }
        savePictureWithRequestPermission(data)
    }

    private fun savePictureWithRequestPermission(data: ThumbnailPreviewModel) {
        // requireActivity throws when the fragment is not added, so the save is dropped instead.
        if (!isAdded){
            return
        }
        RequestPermissionUtil.requestPermission(requireActivity(),
            RequestPermissionUtil.STORAGE_PERMISSIONS, {
                // 权限得到之后
                val localPath = data.originImage ?: kotlin.run {
                    showSaveToast(false)
                    return@requestPermission
                }
                val sourceFile = File(localPath)
                val dirPath = File(
                    Const.getSavePictureRootPath(),
                    Const.getSaveDir()
                )
                // mkdir creates only the last directory level, so the root path must already
                // exist.
                if (!dirPath.exists()) {
                    dirPath.mkdir()
                }

                var fileName = sourceFile.name
                // The extension is replaced by the detected type, for example "IMG_1.tmp" detected
                // as "jpg" becomes "IMG_1.jpg"; with no dot, "IMG_1" becomes "IMG_1.jpg"; a null
                // type keeps the name.
                FileUtils.getTypeByFile(sourceFile)?.let { type ->
                    val dotIndex = sourceFile.name.lastIndexOf(".")
                    val baseName = if (dotIndex >= 0) sourceFile.name.substring(0, dotIndex) else sourceFile.name
                    fileName = "$baseName.$type"
                }
                val destFile = File(dirPath, fileName)
                // A file of the same name counts as already saved: success is shown and nothing is
                // overwritten.
                if (destFile.exists()) {
                    showSaveToast(true)
                    return@requestPermission
                }



                // 处理文件是本地文件的情况
                if (isLocalFile(localPath) && isAdded) {
                    // The copy runs on IO; the gallery notify and the toast run on Main, and the
                    // toast reports whether the target exists after the copy.
                    GlobalScope.launch(ThreadUtils.getIO()) {
                        try {
                            FileCopier.copy(sourceFile, destFile)
                            withContext(Dispatchers.Main) {
                                // 将照片文件插入到系统相册媒体库。在用户系统的相册（Gallery）应用中显示这张图片
                                MediaSaver.notifyImageToGallery(requireContext(), destFile.absolutePath)
                                showSaveToast(destFile.exists())
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                showSaveToast(false)
                            }
                        }

                    }
                } else {
                    showSaveToast(false)
                }

            }) {
                // 未获得权限时提示去设置页开启
                if (isAdded) {
                    // Screen metrics size the prompt to 89% of the width, for example 1080 px
                    // gives 961 px.
                    val dm = DisplayMetrics()
                    requireActivity().window.windowManager.defaultDisplay.getMetrics(dm)
                    val fragment = PromptDialogFragment.Builder()
                        .layoutRes(R.layout.layout_common_im_dialog)
                        .title(resources.getString(R.string.main_im_camera_storage_permission_title))
                        .content(resources.getString(R.string.main_im_camera_storage_permission_content))
                        .leftButton(resources.getString(R.string.main_im_camera_storage_permission_left))
                        .rightButton(resources.getString(R.string.main_im_camera_storage_permission_right))
                        .dimAmount(0.8f)
                        .width((dm.widthPixels * 0.89f).toInt())
                        .build()
                    // The right button opens the app's permission settings so the user can grant
                    // storage access.
                    fragment.setRightClickListener {
                        RequestPermissionUtil.jumpToPermissionSettings(requireActivity())
                    }
                    fragment.show(childFragmentManager)
                }
            }
    }

    private fun showSaveToast(result: Boolean) {
        // requireContext would throw when the fragment is detached, so the toast is skipped.
        if (!isAdded){
            return
        }
        AppCompatToast.getInstance()
                .showMsg(requireContext(),
                    if (result) {
                        resources.getString(R.string.message_chat_ablum_toast_savesuccess)
                    } else {
                        resources.getString(R.string.message_chat_ablum_toast_savefailed)
                    }
                )

    }

    companion object {
        /**
         * Reply type 0, 1 and 2 map to subclasses and any other value to this base class; the
         * show_* flags are read in onViewCreated and bind, and the share keys in shareMedia.
         */
        fun create(
            data: ThumbnailPreviewModel,
            replyType: Int,
            from: String,
            time: Long,
            messageId: String?,
            showDownloadIcon: Boolean,
            showCloseIcon: Boolean,
            showReplyIcon: Boolean,
            isShowPixel: Boolean,
            shareInfo: HashMap<String,Any?>?,
            requestId: String?,
            userProfile: String?,
            backFacing: String?,
            extraParams: String
        ): PhotoReplyFragment {
            val fragment = when (replyType) {
                0 -> {
                    FloatingReplyFragment()
                }

                1 -> {
                    ShootReplayFragment()
                }
                2 -> {
                    PaperReplyFragment()
                }
                else -> {
                    PhotoReplyFragment()
                }
            }
            fragment.arguments = Bundle().apply {
                putParcelable("key_data", data)
                putInt("replyType", replyType)
                putString("from", from)
                putLong("time", time)
                putString("message_id", messageId)
                putBoolean("show_download", showDownloadIcon)
                putBoolean("show_close", showCloseIcon)
                putBoolean("show_reply", showReplyIcon)
                putBoolean("isShowPixel", isShowPixel)
                putSerializable("extra_map", shareInfo)
                putString("requestId", requestId)
                putString("userProfile", userProfile)
                putString("extra_params", extraParams)
                putString("back_facing", backFacing)
            }
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A nested fragment uses its parent and otherwise the activity; a host that does not
        // implement the interface makes the cast throw.
        previewCallback = if (parentFragment != null) {
            parentFragment as ThumbnailPreviewInterface?
        } else {
            activity as ThumbnailPreviewInterface?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending finish or text update so neither runs after destroy.
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        previewCallback = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 for a missing key, and null arguments also give 0.
        replyType =
            arguments?.getInt("replyType") ?: 0
        val list = arrayListOf<ThumbnailPreviewModel>()
        arguments?.getParcelable<ThumbnailPreviewModel>("key_data")?.let { it ->
            list.add(it)
        }
        // Guards requireContext below, which throws when the fragment is not added.
        if (!isAdded){
            return
        }
        adapter = PhotoPreviewPagerAdapter(requireContext(), list)

        binding.thumbnailPager.adapter = adapter
        // Posting waits for the pager's layout, then jumps to the first page without animation.
        binding.thumbnailPager.post { binding.thumbnailPager.setCurrentItem(0, false) }



        // 保存到本地相册
        val downloadImageView = binding.downloadImage
        val isShowDownload = arguments?.getBoolean("show_download")
        // Comparing with true treats a missing flag or null arguments as false.
        if (true == isShowDownload) {
            downloadImageView.makeVisible()
            downloadImageView.setOnSafeClickListener {
                savePicture()
            }
        } else {
            downloadImageView.makeGone()
        }

        // 返回
        val closeImageView = binding.backImage
        val isShowClose = arguments?.getBoolean("show_close")
        if (true == isShowClose) {
            closeImageView.makeVisible()
            // 可以自定义关闭按钮
            setupCloseButton()
            closeImageView.setOnSafeClickListener {
                // Runs the fragment's back handling, then finishes the host activity.
                onBackPressed()
                activity?.finish()
            }
        } else {
            closeImageView.makeGone()
        }

        // 分享回复
        val replyImageView = binding.replyImage
        val isShowReply = arguments?.getBoolean("show_reply")
        if (true == isShowReply) {
            // The subclass hook runs before the button becomes visible and gets its share
            // listener.
            setupShareButton()
            replyImageView.makeVisible()
            replyImageView.setOnSafeClickListener {
                shareMedia()
            }
        }else {
            replyImageView.makeGone()
        }
    }

    /**
     * 需要下载原始资源，并且展示
     */
    private val originalImageCallback = fun (data: ThumbnailPreviewModel?) {
        data?.let {
            binding.thumbnailPager.post {
                for (i in adapter.currentDataList.indices) {
                    if (adapter.currentDataList[i].id == it.id) {
                        adapter.currentDataList[i].thumbnail = it.thumbnail
                        adapter.currentDataList[i].originImage = it.originImage
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    private val photoClickListener: (View) -> Unit = {
        handler.postDelayed({
            activity?.finish()
        },300)
    }

    inner class PhotoPreviewPagerAdapter(
        context: Context, photoList: List<ThumbnailPreviewModel>,
        layoutRes: Int = R.layout.main_layout_photo_reply_pager_item
    ) :
        BaseAdapter<ThumbnailPreviewModel>(context, layoutRes, photoList = photoList) {

        /**
         * The original is requested only when it is not on disk; the displayed source is the
         * original if it is non-blank, else the thumbnail.
         */
        override fun bind(viewHolder: BaseViewHolder, model: ThumbnailPreviewModel?, position: Int) {
            model?.let {
                if (!isLocalFile(it.originImage)) {
                    previewCallback?.requestOriginalImage(it, originalImageCallback)
                }
                val longPictureShower =
                    viewHolder.getView(R.id.siv_long_picture_shower) as SubsamplingScaleImageView?
                // 接收长按、触摸和点击事件的视图
                var gestureView: View? = longPictureShower
                val normalShower =
                    viewHolder.getView(R.id.piv_gallery_item_show) as PinchImageView?
                if (normalShower == null) {
                    // Without the normal image view, nothing is loaded and no listeners are
                    // attached.
                    return
                }
                val url = if (!it.originImage.isNullOrBlank()) {
                    it.originImage ?: ""
                } else {
                    it.thumbnail ?: ""
                }
                // The prefix check covers both http and https URLs, which Glide loads with 40 px
                // rounded corners.
                if (url.startsWith("http")) {
                    normalShower.visibility = View.VISIBLE
                    longPictureShower?.visibility = View.GONE
                    val radius = 40;
                    Glide.with(context)
                        .load(url)
                        .apply(
                            RequestOptions
                                .bitmapTransform(RoundedCorners(radius))
                                .error(com.ralvifen.gallery.R.drawable.ic_common_default_image_smile))
                        .into(normalShower)
                    gestureView = normalShower
                } else {
                    // 非http开头的本地图片
                    if (!isLocalFile(url)) {
                        // A local path that does not exist leaves the item empty and without
                        // gesture listeners.
                        return
                    }

                    val options = BitmapFactory.Options()
                    // Only the dimensions are read, so no pixel memory is allocated for the probe.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(url, options)
                    val height = options.outHeight
                    val width = options.outWidth
                    val file = File(url)
                    val min = Math.min(height, width)
                    val max = Math.max(height, width)
                    // The subsampling view is used when a side exceeds 4096, the integer aspect
                    // ratio exceeds 8, or the file exceeds 50 MiB; for example 1000x9000 gives 9
                    // and uses subsampling, while 1000x8999 gives 8 and uses Glide; min != 0
                    // prevents division by zero.
                    if (height > 4096 || width > 4096
                        || (min != 0 && max / min > 8) || file.length() > 50 * 1024 * 1024
                    ) {
                        normalShower.visibility = View.GONE
                        longPictureShower?.visibility = View.VISIBLE

                        longPictureShower?.isQuickScaleEnabled = true
                        longPictureShower?.isZoomEnabled = true
                        longPictureShower?.maxScale = 4f
                        longPictureShower?.setMinimumScaleType(5)

                        // EXIF orientation is read on IO, then Main applies the rotation, the
                        // image source and 24 dp corners.
                        GlobalScope.launch(Dispatchers.IO) {
                            val orientation = BitmapUtils.getBitmapOrientation(context, url)
                            val degree = BitmapUtils.orientationToDegree(orientation)
                            withContext(Dispatchers.Main) {
                                longPictureShower?.orientation = degree
                                longPictureShower?.setImage(ImageSource.uri(url))
                                longPictureShower?.setRoundCorners(ScreenUtils.dp2px(context, 24f))
                            }
                        }
                    } else {
                        normalShower.visibility = View.VISIBLE
                        longPictureShower?.visibility = View.GONE
                        val radius = 40;
                        // Prefers the original when it exists on disk, otherwise uses the
                        // thumbnail.
                        val targetUrl = if (isLocalFile(it.originImage)) {
                            it.originImage
                        } else {
                            it.thumbnail
                        }
                        Glide.with(context)
                            .load(targetUrl)
                            .apply(
                                RequestOptions
                                    .bitmapTransform(RoundedCorners(radius))
                                    .error(com.ralvifen.gallery.R.drawable.ic_common_default_image_smile))
                            .into(normalShower)
                        gestureView = normalShower
                    }
                }
                // Long-press saving is attached only when the download flag is set.
                if (this@PhotoReplyFragment.arguments?.getBoolean("show_download") == true && gestureView != null){
                    gestureView.setOnLongClickListener(longClickListener)
                }
                // Touch and click listeners go on whichever view currently shows the image.
                gestureView?.setOnTouchListener(touchListener)
                gestureView?.setOnSafeClickListener(photoClickListener)
            }
        }
    }

}
