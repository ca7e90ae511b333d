/*
 * Shows the overlay drawn on top of an image-preview pager page: a top bar with back and action
 * buttons, a position counter, a caption, a pin/unpin button and an edit button. The arguments
 * bundle holds the preview config JSON, a GalleryInfo and several flags, and onCreate reads them
 * before the views are built. The host must supply the photo list through setListPhotoInfo. The
 * selection listener then keeps currentItem and currentPosition up to date, and every download,
 * delete, report, pin and edit action reads them. Delete outcomes go out as EventBus or
 * XEventService events so that other screens can update their lists.
 */
package com.rallenia.obteto.gallery.picker.imagepreview.adapter

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.flyjingfish.openimagelib.BaseInnerFragment
import com.flyjingfish.openimagelib.OpenImageConfig
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.Const
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.ui.bean.SystemDialogBean
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemListDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.FileUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.MediaSaver
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.gallery.databinding.FragmentCustomNomalLayerCreateBinding
import com.rallenia.obteto.gallery.picker.imagepreview.model.BasePreviewConfigModel
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.post.util.StatusDownload
import com.rallenia.obteto.local.publish.bean.PhotoOperateEvent
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import java.io.File
import org.apache.commons.io.FileUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import zap.XEventService
import zap.unity.UnityRequest

class CustomLayerFragmentCreate : BaseInnerFragment() {
    /**
     * Built lazily on the first download. The image-save, video-save and menu-save paths all share
     * this one instance.
     */
    private val statusDownload: StatusDownload by lazy { StatusDownload(childFragmentManager) }
    /**
     * Stays null until the selection listener fires. Every action reads it through safe calls, so
     * an action taken before any selection sends defaults such as id 0 or a null path.
     */
    private var currentItem: PhotoInfo? = null
    private var currentPosition = 0
    /**
     * Filled only by setListPhotoInfo. The counter and delSuccess read it, and a delete replaces
     * it with a filtered copy instead of changing the list the caller passed in.
     */
    private var photoInfoList: List<PhotoInfo> = listOf()
    private var isHide = false
    /**
     * Inflated once with the fragment's inflater, so onCreateView hands back the same root view
     * every time.
     */
    private val binding: FragmentCustomNomalLayerCreateBinding by lazy {
        FragmentCustomNomalLayerCreateBinding.inflate(layoutInflater)
    }

    private var configModel: BasePreviewConfigModel = BasePreviewConfigModel()
    private var galleryInfo: GalleryInfo = GalleryInfo()

    /**
     * These getters read the arguments again on each access. A missing bundle or key gives false.
     */
    private val isMyself: Boolean
        get() = arguments?.getBoolean("isMyself", false) ?: false
    private val isShowTop: Boolean
        get() = arguments?.getBoolean("showTop", false) ?: false
    private val isLocalDel: Boolean
        get() = arguments?.getBoolean("isLocalDel", false) ?: false

    /**
     * Holds the time of the last accepted pin click, used by the 2000 ms throttle in the pin
     * handler.
     */
    private var lastClickTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The config arrives as JSON. A null or empty string, or a Gson parse failure, leaves
        // tempConfigModel null, and the default model is used instead.
        val configModelString = arguments?.getString("key_preview_config")

        var tempConfigModel: BasePreviewConfigModel? = null
        if (configModelString != null) {
            if (configModelString.isNotEmpty()) {
                try {
                    tempConfigModel = GsonUtil.gson.fromJson(
                        configModelString,
                        object : TypeToken<BasePreviewConfigModel>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        configModel = tempConfigModel ?: BasePreviewConfigModel()

        // A missing parcelable falls back to a default GalleryInfo, so galleryInfo is never null
        // for the show flags read later.
        val temp = arguments?.getParcelable<GalleryInfo>("galleryInfo")
        galleryInfo = temp ?: GalleryInfo()

        OpenImageConfig.d().t(false)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //刷新顶部栏自定义按钮
        refreshTopButton(true)

        //监听图片选中
        addOnSelectMediaListener { iMediaInfo, pos ->
            currentItem = iMediaInfo as PhotoInfo
            // The cast assumes every media item in this preview is a PhotoInfo. Any other type
            // would throw here.
            currentPosition = pos

            // Position 2 in a list of 5 shows "3/5". A list with one entry or none shows an empty
            // counter, and an empty list is the case when setListPhotoInfo was never called.
            binding.count.text = if (photoInfoList.size > 1) {
                "${currentPosition + 1}/${photoInfoList.size}"
            } else {
                ""
            }
            updatePhotoTopButtonText()
            // The top bar is refreshed again because the ivMore icon and its action depend on the
            // new item's showType.
            refreshTopButton(true)
        }

        // This runs only once, at view creation, with whatever currentItem holds at that moment.
        // Later selections do not update the caption.
        currentItem?.contentText?.let {
            if (it.isNotEmpty()) {
                binding.tvDesc.makeVisible()
                binding.flDescBg.makeVisible()
                binding.tvDesc.text = currentItem?.contentText
            } else {
                binding.tvDesc.makeGone()
                binding.flDescBg.makeGone()
            }
        } ?: run {
            binding.tvDesc.makeGone()
            binding.flDescBg.makeGone()
        }

        binding.photoTop.apply {
            // The pin button shows only when the showTop argument is true, but its click handler
            // is attached either way.
            if (isShowTop) {
                makeVisible()
            } else {
                makeGone()
            }
            //设置置顶按钮
            setOnSafeClickListener {
                // Clicks less than 2000 ms apart are refused with a toast. A click at t=1000 ms
                // followed by one at t=2500 ms is refused, because the gap is 1500 ms.
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 2000) {
                    ToastUtils.show(getString(R.string.global_toast_operate_frequent))
                    return@setOnSafeClickListener
                }
                lastClickTime = now
                zap.ticket("PhotoWallService")
                    .withAction("operate")
                    .withServiceParams(
                        JSONObject().apply {
                            put("imageId", (currentItem?.id ?: 0).toLong())
                            // operateType is 3 when the item is currently pinned and 2 otherwise.
                            // imageId falls back to 0 when there is no current item.
                            put("operateType", if (currentItem?.isTop == true) 3 else 2)
                            put("spaceId", currentItem?.spaceId)
                            put("wallId", currentItem?.wallId)
                        }
                    )
                    .onResult { result ->
                        LogUtils.d("PhotoWallService  onResult", result.mesg)
                        // The local isTop flag flips only on a "success" result. Other results and
                        // onLost leave the flag and the button text unchanged.
                        if ("success" == result.result) {
                            currentItem?.apply {
                                isTop = !isTop
                            }
                            updatePhotoTopButtonText()
                            // The toast is chosen from the flipped value: a newly pinned item
                            // shows the set-success text, and a newly unpinned one shows the
                            // removed text.
                            if (currentItem?.isTop == true) {
                                ToastUtils.show(getString(R.string.global_toast_operate_setsuccess))
                            } else {
                                ToastUtils.show(getString(R.string.global_toast_operate_removed))
                            }
                        }
                    }.onLost { lost ->
                        LogUtils.d("stickerDataToUnity  onlost", lost.mesg)
                    }
                    .ship()
            }
        }

        binding.photoEdit.apply {
            // The edit button's visibility comes from galleryInfo.showEdit, which is read once
            // when the view is created.
            if (galleryInfo.showEdit) {
                makeVisible()
            } else {
                makeGone()
            }
            //设置编辑按钮
            setOnSafeClickListener {
                // When no service is registered under this name, nothing is launched, but close()
                // below still runs.
                val service = zap.of("MediaAbilityService") as IMediaAbilityService?
                service?.let {
                    val params = Bundle().apply {
                        putString("image_path_key", currentItem?.sourceImagePath)
                        putInt("fromWhere", 2)
                        putFloat("cut_ratio", 3f / 4f)
                        putBoolean("needs_edit", true)
                        putBoolean("needs_background", false)
                        putBoolean(
                            "isFixEditRatio",
                            false
                        )
                        putFloat("ratioType", 3f / 4f)
                        putBoolean("show_describe_text", false)
                        putBoolean("needUpload", true)
                        // The list holds the current source path, or is empty when that path is
                        // null, so the editor never receives a null entry.
                        putStringArrayList(
                            "image_path_key_list",
                            ArrayList(listOf(currentItem?.sourceImagePath).filterNotNull())
                        )
                        putInt("key_max_size", 1)
                        putParcelable(
                            "galleryInfo",
                            GalleryInfo(
                                needsOriginalBtn = true,
                                needsRotationBtn = true,
                                needsCropRatioBtn = true,
                                needsSelectBtn = false,
                                needsGenerateModelBtn = true
                            )
                        )
                    }
                    service.startActivity("edit_public_picture", params)
                }
                // The preview closes right after the editor launch, whether or not a launch
                // happened.
                close()
            }
        }
    }

    override fun onTouchScale(scale: Float) {
        super.onTouchScale(scale)
        // The top bar is shown only at scale exactly 1f. For example, a pinch to 1.5 hides it, and
        // returning to 1.0 shows it again.
        refreshTopButton(scale == 1f)
    }

    override fun onTouchClose(scale: Float) {
        super.onTouchClose(scale)
        refreshTopButton(scale == 1f)
    }

    /**
     * When visible is true, the back and more listeners are re-attached on every call, so they
     * always act on the currentItem of that moment. When it is false, the bar is only hidden.
     */
    private fun refreshTopButton(visible: Boolean) {
        if (visible) {
            binding.clTopMore.makeVisible()
        } else {
            binding.clTopMore.makeGone()
            return
        }
        val ivPreviewBack: ImageView = binding.ivBack
        ivPreviewBack.setOnSafeClickListener { close() }


        // The branches are checked in order. The delete icon takes priority whenever showDelete is
        // set. Next come the direct download icon, then the "more_download" menu, then the hidden
        // state for "none", and finally the default more menu.
        binding.ivMore.apply {
            if (galleryInfo.showDelete) {
                makeVisible()
                setImageResource(R.drawable.preview_delete_icon)
                setOnClickListener {
                    showDeleteDialog(requireContext())
                }
            } else if (configModel.showDownload && currentItem?.showType == "download") {
                makeVisible()
                setImageResource(R.drawable.icon_image_preview_download)
                setOnSafeClickListener {
                    // A video item saves its video path. Any other item saves its image path
                    // through statusDownload, and the toast appears only if the fragment is still
                    // attached when saving completes.
                    if (currentItem?.isVideo == true) {
                        downloadVideo(currentItem?.sourceVideoPath)
                    } else {
                        statusDownload.downloadStatus(
                            0,
                            currentItem?.sourceImagePath,
                            null,
                            complete = {
                                if (isAdded) {
                                    ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
                                }
                            })
                    }
                }
            } else if (currentItem?.showType == "more_download") {
                makeVisible()
                // The more_download and none branches switch the back button to the close icon.
                // The other branches do not set the back icon.
                binding.ivBack.setImageResource(R.drawable.icon_image_preview_close)
                setImageResource(R.drawable.more_white)
                setOnClickListener {
                    showSystemListDialog(childFragmentManager, requireContext())
                }
            } else if (currentItem?.showType == "none") {
                binding.ivBack.setImageResource(R.drawable.icon_image_preview_close)
                makeGone()
            } else {
                makeVisible()
                setImageResource(R.drawable.more_white)
                setOnClickListener {
                    showSystemListDialog(childFragmentManager, requireContext())
                }
            }
        }
    }

    /**
     * A null URL returns at once. The save runs only after storage permission is granted, and a
     * denial shows the save-failed toast.
     */
    fun downloadVideo(downloadVideoUrl: String?) {
        downloadVideoUrl ?: return
        RequestPermissionUtil.requestPermission(
            requireActivity(),
            RequestPermissionUtil.STORAGE_WRITE_READ_PERMISSIONS,
            {
                val rootPath = File(
                    Const.savePictureRootPath, Const.getSaveDir()
                )
                // mkdir creates only the last directory level, so this step depends on the parent
                // path already existing.
                if (!rootPath.exists()) {
                    rootPath.mkdir()
                }
                statusDownload.setDownLoadDir(rootPath.absolutePath)
                // URLs with a local scheme are copied straight into the save directory. Any other
                // URL goes through statusDownload.
                if (isLocalDataSource(downloadVideoUrl)) {
                    copyFileToAlbum(downloadVideoUrl, rootPath)
                } else {
                    statusDownload.downloadStatus(
                        2,
                        null,
                        downloadVideoUrl,
                        complete = {
                            if (isAdded) {
                                ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
                            }
                        },
                    )
                }
            },
            {
                ToastUtils.show(getString(R.string.global_toast_content_savefailed))
            })
    }

    private fun isLocalDataSource(url: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        return ContentResolver.SCHEME_ANDROID_RESOURCE == scheme ||
                ContentResolver.SCHEME_FILE == scheme ||
                "rawresource" == scheme
    }

    private fun copyFileToAlbum(sourceUrl: String, rootPath: File) {
        // Only file URLs with an empty host are handled here. An android.resource or rawresource
        // URL passes isLocalDataSource but returns here without copying or showing a toast.
        if (!sourceUrl.startsWith("file:///")) {
            return
        }
        val filePath = sourceUrl.substring(7)
        val sourceFileName: File = File(filePath)
        createNewFileAndParentDir(sourceFileName)
        // The destination keeps the source file name but sits in the save directory.
        val musicInfoPath = File(rootPath.absolutePath, sourceFileName.getName())
        createNewFileAndParentDir(musicInfoPath)
        try {
            // When the source is already the destination file, only the toast is shown, with no
            // copy and no MediaSaver call.
            if (sourceFileName.absolutePath == musicInfoPath.absolutePath) {
                ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
                return
            } else {
                FileUtils.copyFile(sourceFileName, musicInfoPath)
            }

            // After copying, the file is handed to MediaSaver with the application context, and
            // then the saved toast is shown. Any exception from the copy or the save ends the
            // method silently.
            MediaSaver.saveVideo(MainApp.instance, musicInfoPath.absolutePath)
            ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
        } catch (e: Exception) {
        }
    }

    /**
     * Skips creation when a regular file already exists at that path. Otherwise it defers to
     * FileUtil to create the file and its parent directories.
     */
    private fun createNewFileAndParentDir(customFile: File) {
        if (customFile.exists() && customFile.isFile) {
            return
        }
        FileUtil.createNewFileAndParentDir(customFile)
    }

    companion object {
        /**
         * These are the item ids built by initNormalMoreItem and matched in the menu's itemClick.
         * MORE_CANCEL has no branch there, so choosing it only closes the menu.
         */
        const val MORE_CANCEL = 0
        const val MORE_DOWNLOAD = 1
        const val MORE_DELETE = 2
        const val MORE_REPORT = 3
    }

    private fun showSystemListDialog(fragmentManager: FragmentManager, context: Context) {
        val builder = SystemListDialog.Companion.Builder()
        builder.content = initNormalMoreItem(context)
        // Each choice runs its action, and then the menu is dismissed in every case, including
        // cancel.
        builder.itemClick = { dialog, itemId, position ->
            when (itemId) {
                MORE_DOWNLOAD -> {
                    if (currentItem?.isVideo == true) {
                        downloadVideo(currentItem?.sourceVideoPath)
                    } else {
                        statusDownload.downloadStatus(
                            0,
                            currentItem?.sourceImagePath,
                            null,
                            complete = {
                                if (isAdded) {
                                    ToastUtils.show(getString(R.string.global_share_chat_toast_saved))
                                }
                            })
                    }
                }

                MORE_DELETE -> {
                    showDeleteDialog(context)
                }

                MORE_REPORT -> {
                    // This uses the fragment's own context, so a detached fragment skips the
                    // report. Missing ids fall back to 0 for contentId and to "" for the other
                    // fields.
                    this@CustomLayerFragmentCreate.context?.let {
                        val reportMap = mapOf(
                            "contentId" to (currentItem?.id ?: 0),
                            "spaceId" to (currentItem?.spaceId ?: ""),
                            "objectId" to (currentItem?.wallId ?: "")
                        )
                        ReportActivity.open(
                            it,
                            "REPORT_CONTENT",
                            "Report_RotatingPictureContain",
                            currentItem?.spaceId ?: "",
                            reportMap
                        )
                    }
                }
            }
            dialog.dismissAllowingStateLoss()
        }
        // The menu is shown on the fragment manager passed in, which is the child manager at both
        // call sites, under the tag "status_more".
        builder.build().show(fragmentManager, "status_more")
    }

    /**
     * Requires a context that is a FragmentActivity, because the cast throws otherwise. When
     * showTop is set, the title and body switch to the photo-wall texts.
     */
    private fun showDeleteDialog(context: Context) {
        (context as FragmentActivity).supportFragmentManager
            .let {
                SystemDialog.create(it)
            }.setTitle(getString(if (isShowTop) R.string.mine_myprofile_photowall_popup_title_delete else R.string.content_post_edit_delete_popup_title))
            .setContent(if (isShowTop) getString(R.string.mine_myprofile_photowall_popup_content) else "")
            .setNegative(getString(R.string.global_popupbutton_general_center_think))
            .setRequestCode(-1)
            .setPositive(getString(R.string.global_share_popup_operation_delete))
            .setListener(OnDialogPositiveListener {
                // In local-delete mode the event carries the current position and path to its
                // subscribers, and the list is updated right away with no server call.
                if (isLocalDel) {
                    EventBus.getDefault().post(
                        PhotoOperateEvent(
                            currentPosition,
                            currentItem?.sourceImagePath ?: ""
                        )
                    )
                    delSuccess()
                    return@OnDialogPositiveListener
                }

                // This request's callback ignores its result, so the wall delete below runs
                // regardless of how this one turns out.
                UnityRequest.api()
                    .bubblePicDelete(JSONObject().put("imageUrl", currentItem?.sourceVideoPath)) { _, _, _, _ ->
                    }
                // The wall delete sends operateType 1. The local list and events are updated only
                // on a "success" result.
                zap.ticket("PhotoWallService")
                    .withAction("operate")
                    .withServiceParams(
                        JSONObject().apply {
                            put("imageId", currentItem?.id ?: 0)
                            put("operateType", 1)
                            put("spaceId", currentItem?.spaceId)
                            put("wallId", currentItem?.wallId)
                        }
                    )
                    .onResult {
                        if ("success" == it.result) {
                            delSuccess()
                        }
                    }.onLost { lost ->
                        LogUtils.d("stickerDataToUnity  onlost", lost.mesg)
                    }
                    .ship()
            })
            .showCancelView(false)
            .show(context)
    }

    /**
     * Builds one action item followed by Cancel. A "more_download" item gets Save. For other
     * items, the owner (isMyself) gets Delete and anyone else gets Report.
     */
    private fun initNormalMoreItem(context: Context): MutableList<SystemDialogBean> {
        val list = mutableListOf<SystemDialogBean>()
        if (currentItem?.showType == "more_download") {
            list.add(createDialogBean(MORE_DOWNLOAD, R.string.global_share_popup_operation_save,
                context, 1, R.color.content_1_p100))
        } else {
            if (isMyself) {
                list.add(
                    createDialogBean(
                        MORE_DELETE,
                        R.string.global_share_popup_operation_delete,
                        context,
                        colorRes = R.color.color_f26722
                    )
                )
            } else {
                list.add(
                    createDialogBean(
                        MORE_REPORT,
                        R.string.global_sheetbutton_general_bottom_report,
                        context,
                        colorRes = R.color.color_f26722
                    )
                )
            }
        }
        list.add(
            createDialogBean(
                MORE_CANCEL,
                R.string.global_popupbutton_general_center_cancel,
                context,
                0
            )
        )
        return list
    }

    private fun createDialogBean(
        id: Int,
        stringRes: Int,
        context: Context,
        groupId: Int = 1,
        colorRes: Int = R.color.color_0B0B0B_80
    ): SystemDialogBean {
        // The SystemDialogBean takes the resolved text, the item id, the group and the color
        // resource, in that order.
        return SystemDialogBean(context.getString(stringRes), id, groupId, colorRes)
    }

    /**
     * The isAdded guard is needed because this also runs from the pin service's callback, which
     * can arrive after the fragment is detached, and getString needs an attached fragment.
     */
    private fun updatePhotoTopButtonText() {
        if (!isAdded) {
            return
        }
        if (currentItem?.isTop == true) {
            binding.photoTop.text = getString(R.string.mine_myprofile_photowall_cancel_top_button)
            binding.photoTop.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.photo_un_top_icon,
                0,
                0,
                0
            )
        } else {
            binding.photoTop.text = getString(R.string.mine_myprofile_photowall_make_it_top_button)
            binding.photoTop.setCompoundDrawablesWithIntrinsicBounds(R.drawable.photo_top_icon, 0, 0, 0)
        }
    }

    private fun delSuccess() {
        // The test matches only a list with at most one entry. For example, size 1 with index 0
        // gives 0 >= 0 and 0 <= 0, so the empty event is posted and the preview closes. Size 3
        // with index 0 fails 0 >= 2, so the item is removed and a delete event is posted.
        val index = photoInfoList.indexOf(currentItem)
        if (index >= photoInfoList.size - 1 && index <= 0) {
            postEmptyEvent()
            close()
        } else {
            // Every entry whose id matches is removed, so duplicates with the same id all go. A
            // null current item removes entries whose id is null.
            photoInfoList = photoInfoList.toMutableList().apply {
                removeAll {
                    it.id == currentItem?.id
                }
            }
            postEvent(currentItem)
        }
    }

    /**
     * Must be called before selections begin, because the counter and delSuccess read only this
     * list.
     */
    fun setListPhotoInfo(list: List<PhotoInfo>) {
        photoInfoList = list
    }

    /**
     * Posts a photo-wall delete event named "eventPhotoWallDelEmpty" with an empty body. Both
     * result callbacks are no-ops.
     */
    private fun postEmptyEvent() {
        XEventService().onAction(
            "",
            "postEvent",
            JSONObject().apply {
                put("name", "eventPhotoWallDelEmpty")
                put("body", JSONObject())
            },
            JSONObject(),
            object : ResultResolver {
                override fun fail(code: Int, msg: String?, tips: String?) {}

                override fun success(result: Any?) {}
            }
        )
    }

    /**
     * The parameter shadows the field, and the event body carries only the deleted item's id,
     * which is null when no item is given.
     */
    private fun postEvent(currentItem: PhotoInfo?) {
        XEventService().onAction(
            "",
            "postEvent",
            JSONObject().apply {
                put("name", "eventPhotoWallDel")
                put("body", JSONObject().apply {
                    put("id", currentItem?.id)
                })
            },
            JSONObject(),
            object : ResultResolver {
                override fun fail(code: Int, msg: String?, tips: String?) {}

                override fun success(result: Any?) {}
            }
        )
    }
}
