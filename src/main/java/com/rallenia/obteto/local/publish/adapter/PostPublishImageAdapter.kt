/*
 * Backs the media grid of a post editor: a RecyclerView adapter over a caller-supplied list of
 * paths that holds either images or one video, followed by an add button while there is room. Each
 * path is also a key into the file picker's copiedImagesMap, whose CopiedImageModel supplies the
 * local path, type, size and cover used when binding and previewing. New files arrive through
 * addSingleFile, replaceFile or the confirmation dialogs, which edit uris and the map and then
 * notify both RecyclerView and onDataChangedListener; deletions go through removeItem. Drag
 * callbacks reorder uris in place, scale the lifted cell and forward each event to
 * onItemTouchHelperAdapter.
 */
package com.rallenia.obteto.local.publish.adapter

import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.extend.dpToPx
import com.rallenia.obteto.local.fragment.PreviewVideoFragment
import com.rallenia.obteto.local.publish.adapter.holder.AddButtonViewHolder
import com.rallenia.obteto.local.publish.adapter.holder.GifImageViewHolder
import com.rallenia.obteto.local.publish.adapter.holder.ImageViewHolder
import com.rallenia.obteto.local.publish.adapter.holder.PostPublishBaseViewHolder
import com.rallenia.obteto.local.publish.adapter.holder.VideoViewHolder
import com.rallenia.obteto.local.publish.adapter.holder.calculateItemDimensions
import com.rallenia.obteto.local.publish.model.CopiedImageModel
import com.rallenia.obteto.local.publish.model.ImageType
import com.rallenia.obteto.local.publish.utils.FilePicker
import com.rallenia.obteto.local.publish.viewmodel.PostPublishViewModel
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.core.zap.ZapTicket
import org.json.JSONObject
import zap.XEventService

/**
 * uris is the caller's own list object, so every edit made here changes the caller's data as well,
 * and edits made by the caller show up here.
 */
class PostPublishImageAdapter(
    val activity: FragmentActivity,
    val uris: MutableList<String>,
    val viewModel: PostPublishViewModel,
    val itemClickListener: (String) -> Unit
) : RecyclerView.Adapter<PostPublishBaseViewHolder>(), ItemTouchHelperAdapterListener {
    /**
     * Owns copiedImagesMap, the second piece of shared state, keyed by the same strings as uris;
     * the two must be edited together or bound cells lose their model.
     */
    private val filePicker = FilePicker(activity)
    /**
     * Each cell is square at a third of the screen width minus 28dp of spacing; for example, if
     * 28dp converts to 84 px, a 1080 px screen gives (1080 - 84) / 3 = 332 px.
     */
    private var itemHeight =
        (ScreenUtils.getScreenWidth(activity) - 28.dpToPx) / 3 // item的高度（不包括间距）
    /**
     * Also serves as the throttle window in onSelectedChanged, so a new lift is not honoured until
     * the previous scale animation has had time to finish.
     */
    private var duration = 300 // 缩放动画的时间（毫秒）

    /**
     * Bound to the main looper so the delayed work in addSingleFile runs on the UI thread, where
     * the list and the adapter may be touched.
     */
    private val handler = Handler(activity.mainLooper)

    /**
     * Receives onDataAdded after additions and replacements, and onDataRemoved after each
     * removeItem.
     */
    var onDataChangedListener: OnDataChangedListener? = null

    /**
     * Receives every drag callback after this adapter has handled it.
     */
    var onItemTouchHelperAdapter: ItemTouchHelperAdapterListener? = null

    private var lastAnimateTime = 0L

    /**
     * Non-null while a cell is lifted, so a repeated selection event does not scale the same cell
     * up again.
     */
    private var currentViewHolder: RecyclerView.ViewHolder? = null

    companion object {
        private const val VIEW_TYPE_ADD_BUTTON = 0
        private const val VIEW_TYPE_IMAGE = 1
        private const val VIEW_TYPE_GIF_IMAGE = 2
        private const val VIEW_TYPE_VIDEO = 3

        /**
         * The picker's quota is computed from this value as EXTRA_PICK_IMAGES_MAX minus the
         * current count.
         */
        private const val EXTRA_PICK_IMAGES_MAX = 9
    }

    /**
     * The add-slot test comes first; isVideo would return false for that slot anyway, because the
     * slot lies past the end of uris.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isAddButton(position) -> VIEW_TYPE_ADD_BUTTON
            isVideo(position) -> VIEW_TYPE_VIDEO
            else -> VIEW_TYPE_IMAGE
        }
    }

    override fun onBindViewHolder(holder: PostPublishBaseViewHolder, position: Int) {
        if (holder is AddButtonViewHolder) {
            // The add cell has no path or model behind it, so it is bound with an empty string and
            // null.
            holder.onBindViewHolder(position, "", null)
            holder.itemView.setOnClickListener {
                clickCheck("add_image")
                goAlbum()
            }
        } else {
            val uriString = uris[position]
            // Prefers the copied local file; when the picker holds no model for this key, the
            // stored string itself is shown.
            val imagePath = filePicker.copiedImagesMap[uriString]?.localPath ?: uriString.toString()


            holder.onBindViewHolder(position, imagePath, filePicker.copiedImagesMap[uriString])

            holder.itemView.setOnClickListener {
                itemClickListener(uriString)
                // The video test uses the position captured at bind time, while the photo preview
                // uses the holder's current position.
                if (isVideo(position)) {
                    val copiedImageModel = filePicker.copiedImagesMap[uriString]
                    if (copiedImageModel != null) {
                        // Opens the video preview only when a model exists, because the cover,
                        // path and dimensions all come from it.
                        PreviewVideoFragment.openPage(
                            activity = activity,
                            previewImage = copiedImageModel.coverPath,
                            videoUrl = copiedImageModel.localPath,
                            width = copiedImageModel.width,
                            height = copiedImageModel.height,
                            option = "op_delete_video",
                            shareView = holder.imageView,
                        )
                    }
                } else {
                    // The preview receives every entry, and this index becomes the one marked
                    // selected in it.
                    openPhotoPreviewPage(holder.bindingAdapterPosition)
                }

            }


            // 设置删除按钮的点击事件
            holder.setDeleteClickListener {
                // The position is read at click time, so a dragged cell deletes its current slot;
                // a holder with no position yields -1, which removeItem ignores.
                removeItem(holder.bindingAdapterPosition)
            }


        }
    }

    /**
     * Every holder gets itemHeight so that all cells share one square size; image and GIF cells
     * inflate the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostPublishBaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_ADD_BUTTON -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.post_publish_add_button_item, parent, false)
                AddButtonViewHolder(view, itemHeight)
            }

            VIEW_TYPE_IMAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.post_publish_gif_image_item, parent, false)
                ImageViewHolder(view, itemHeight)
            }

            VIEW_TYPE_GIF_IMAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.post_publish_gif_image_item, parent, false)
                GifImageViewHolder(view, itemHeight)
            }

            VIEW_TYPE_VIDEO -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.post_publish_video_item, parent, false)
                VideoViewHolder(view, itemHeight)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int {
        // The add cell is dropped once nine entries exist or the first entry is a video; for
        // example, 3 images give 4 items, the last being the add button, while 1 video gives
        // exactly 1 item.
        return if (uris.isNotEmpty() && (uris.size >= 9 || isVideo(0))) {
            uris.size // 最大数量已达到或已选视频时隐藏添加按钮
        } else {
            uris.size + 1 // 其他情况下显示添加按钮
        }
    }

    fun isAddButton(position: Int): Boolean {// 判断是否是添加按钮
        // With nine or more entries no position qualifies, which matches getItemCount leaving the
        // slot out.
        return uris.isEmpty() || (uris.size < 9 && position == uris.size)
    }

    fun isVideo(position: Int): Boolean {
        // An entry counts as a video if its path ends in ".mp4" or if its model is typed VIDEO;
        // out-of-range positions, including the add slot, are never videos.
        return if (position in 0..< uris.size) {// 判断是否是视频
            uris[position].toString().endsWith(".mp4") ||
                    (filePicker.copiedImagesMap[uris[position]]?.type == ImageType.VIDEO)
        } else {
            false
        }
    }

    fun isGif(position: Int): Boolean {// 判断是否是GIF
        return if (position in 0..< uris.size) {
            // Only the model's type is consulted here, so an entry without a model is never a GIF.
            filePicker.copiedImagesMap[uris[position]]?.type == ImageType.GIF
        } else {
            false
        }
    }

    // 辅助方法
    fun showAddImageConfirmation(
        activity: FragmentActivity,
        uri: String,
        coverPath: String
    ) {
        // Shown when an image is picked while a video is present; confirming adds the image to the
        // list and records its model with the given cover.
        val dialog = SystemDialog.create(activity.supportFragmentManager)
        dialog.setTitle(activity.getString(R.string.content_post_add_video_sure_title2))
            .setContent(activity.getString(R.string.content_post_add_video_sure_description2))
            .showCancelView(false)
            .setPositive(activity.getString(R.string.content_post_add_video_sure_button_add))
            .setNegative(activity.getString(R.string.global_popupbutton_general_center_think))
            .setRequestCode(10)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    // An existing video is never mixed with images: the list and the map are
                    // emptied, so the image becomes the only entry.
                    if (hasVideo()) {
                        uris.clear()
                        filePicker.copiedImagesMap.clear()
                        uris.add(uri)
                    } else {
                        uris.add(uri)
                        // 图片模式下最多限制9张
                        if (uris.size > 9) {
                            uris.removeAt(0)
                        }
                    }

                    // Here the model is keyed by the incoming uri, whereas addSingleFile keys it
                    // by the model's local path.
                    val copiedImageModel = filePicker.createCopiedImageModel(uri)
                    copiedImageModel.coverPath = coverPath
                    filePicker.copiedImagesMap[uri] = copiedImageModel
                    notifyDataSetChanged()
                    onDataChangedListener?.onDataAdded()
                    dialog.dismissAllowingStateLoss()
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    dialog.dismissAllowingStateLoss()
                }
            })
            .show(activity)
    }

    // 辅助方法
    fun showAddVideoConfirmation(
        activity: FragmentActivity,
        uri: String,
        coverPath: String
    ) {
        // Confirming always leaves the new video as the sole entry; only the wording differs,
        // depending on whether a video or images are being replaced.
        val dialog = SystemDialog.create(activity.supportFragmentManager)
        var title = activity.getString(R.string.content_post_add_video_sure_title)
        var description = activity.getString(R.string.content_post_add_video_sure_description)
        // A second text pair is used when the entry being replaced is itself a video.
        if (hasVideo()) {
            title = activity.getString(R.string.content_post_add_video_sure_title1)
            description = activity.getString(R.string.content_post_add_video_sure_description1)
        }

        dialog.setTitle(title)
            .setContent(description)
            .showCancelView(false)
            .setPositive(activity.getString(R.string.content_post_add_video_sure_button_add))
            .setNegative(activity.getString(R.string.global_popupbutton_general_center_think))
            .setRequestCode(10)
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {

                    // Clearing both the list and the map drops every earlier model, so
                    // getOrderedCopiedImageModels returns only the new video.
                    uris.clear()
                    filePicker.copiedImagesMap.clear()
                    uris.add(uri)

                    val copiedImageModel = filePicker.createCopiedImageModel(uri)
                    copiedImageModel.coverPath = coverPath
                    filePicker.copiedImagesMap[uri] = copiedImageModel
                    notifyDataSetChanged()
                    onDataChangedListener?.onDataAdded()
                    dialog.dismissAllowingStateLoss()
                }
            })
            .setListener(object : OnDialogNegativeListener {
                override fun onNegativeButtonClicked(requestCode: Int) {
                    dialog.dismissAllowingStateLoss()
                }
            })
            .show(activity)
    }


    /**
     * Each animator is given only an end value, so it runs from the view's current scale or alpha
     * to the target; this lets onItemClear reverse a lift that is still in progress.
     */
    private fun animateScale(view: View, scale: Float, duration: Long, alphaValue: Float = 0.8f) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", scale)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", scale)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", alphaValue)
        scaleX.duration = duration
        scaleY.duration = duration
        alpha.duration = duration
        scaleX.interpolator = AccelerateDecelerateInterpolator()
        scaleY.interpolator = AccelerateDecelerateInterpolator()
        alpha.interpolator = AccelerateDecelerateInterpolator()
        scaleX.start()
        scaleY.start()
        alpha.start()
    }

    private fun closePostPublishQuickAlbum() {
        val body = JSONObject()
        body.put("name", "EventClosePostPublishQuickAlbum")
        body.put("body", "ClosePostPublishQuickAlbum")
        XEventService().onAction("", "postEvent", body, JSONObject(), object :
            ResultResolver {
            override fun success(result: Any?) {}
            override fun fail(code: Int, msg: String?, tips: String?) {}
        })
    }

    /**
     * The system picker opens only after storage permission is granted; a denial does nothing.
     */
    private fun goAlbum() {
        RequestPermissionUtil.requestPermission(
            activity,
            RequestPermissionUtil.STORAGE_PERMISSIONS,
            {
                ZapTicket("PageRouterService")
                    .withAction("openPage")
                    .withServiceParams(JSONObject().apply {
                        put("routePath", "callSystemPhotoAbility")
                        put(
                            "params", JSONObject().apply {
                                put("fromWhere", "postPublish")
                                put("isGalleryToday", false)
                                put("onlyPhoto", false)
                                put("showCamera", true)
                                put("addPhoto", true)
                                // The picker is limited to the slots that remain; for example,
                                // with 4 entries already chosen it may return up to 5 more.
                                put(
                                    "key_max_size",
                                    EXTRA_PICK_IMAGES_MAX - uris.size
                                )
                                put("needShowLiveDialog", false)
                                put("texture", "isEdit")
                                put("cutOut", true)
                                put(
                                    "galleryInfo", GalleryInfo(
                                        isGallery = true,
                                        enableRename = true,
                                        isRecent = true,
                                        isThaw = true
                                    )
                                )
                            }
                        )
                    })
                    .ship()
            },
            permissionDenied = {}
        )
    }

    // 辅助方法：创建图片Bean列表
    private fun createImageBean(list: ArrayList<PhotoInfo>, defSelected: Int) {
        // 遍历图片列表，创建PhotoInfo对象
        for (index in uris.indices) {
            // Each entry is copied to the cache and referred to by that copy's path; id is the
            // list index, so the preview's order matches the grid's order.
            val photoInfo = PhotoInfo().apply {
                sourceImagePath =
                    filePicker.copyAlbumImageToCache(uris[index])
                        .localPath // 图片路径
                id = index // 图片索引
                isVideo = false // 是否为视频
                showType = "more" // 显示类型
                isTop = false // 是否置顶
                // If defSelected is -1 (no position), no entry is marked selected.
                isSelected = index == defSelected
            }
            list.add(photoInfo) // 添加到列表
        }
    }

    // 打开照片预览页面
    private fun openPhotoPreviewPage(defSelected: Int) {
        // Builds the route request in two levels: params holds the photo list and display flags,
        // and server wraps it with the route path.
        val list = ArrayList<PhotoInfo>()
        createImageBean(list, defSelected) // 创建图片Bean列表
        val params = JSONObject() // 创建JSON对象，用于存储参数
        val server = JSONObject() // 创建JSON对象，用于存储服务信息
        params.put("list", list) // 将图片列表添加到参数中
        params.put("showType", 4)
        server.put("routePath", "open_photo_preview") // 添加路由路径
        params.put("isMyself", true) // 添加是否为自己信息
        params.put("showTop", false)
        params.put("isLocalDel", true) // 启用本地删除
        params.put("cutOut", true)
        params.put(
            "galleryInfo", GalleryInfo(
                isGallery = true,
                enableRename = true,
                isRecent = true,
                enableEditRotate = true,
            )
        )
        server.put("params", params) // 将参数添加到服务信息中
        zap.ZapTicket("PageRouterService").withAction("openPage")
            .withServiceParams(server).ship()
    }


    // 辅助方法
    fun hasVideo(): Boolean {
        // Uses the file picker's own video test, not isVideo(position), and checks every entry
        // rather than only the first one.
        return uris.any {
            filePicker.isVideo(it)
        }
    }

    /**
     * Runs after a 100 ms delay on the main thread; a video or image that would change the mode is
     * sent to a confirmation dialog, and any other file is appended directly.
     */
    fun addSingleFile(uri: String, coverPath: String) {
        handler.postDelayed({
            // When a video is already present every new file needs confirmation, so this branch
            // only opens a dialog and changes nothing itself.
            if (hasVideo()) {
                // 视频模式下，如果已有视频，替换视频
                val isVideo = filePicker.isVideo(uri)
                if (isVideo) {
                    showAddVideoConfirmation(activity, uri, coverPath)
                } else {
                    showAddImageConfirmation(activity, uri, coverPath)
                }
            } else {
                // 非视频模式下
                if (filePicker.isVideo(uri)) {
                    // 图片模式下添加视频
                    if (uris.size > 0) {
                        // 图片模式下已有图片，弹出确认对话框
                        Handler(activity.mainLooper).postDelayed({
                            // 检查Activity是否还处于活动状态
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                // The added 100 ms delay and the activity-state check keep the
                                // dialog from being shown on a finishing or destroyed activity.
                                showAddVideoConfirmation(activity, uri, coverPath)
                            }
                        }, 100)

                        // Leaves without changing anything; the images stay in place unless the
                        // user confirms in the dialog.
                        return@postDelayed
                    } else {
                        // An empty list takes the video directly, without asking.
                        uris.clear()
                        filePicker.copiedImagesMap.clear()
                        uris.add(uri)
                    }
                } else {
                    if (hasVideo()) {
                        showAddImageConfirmation(activity, uri, coverPath)
                    } else {
                        uris.add(uri)
                        // 图片模式下最多限制9张
                        if (uris.size > 9) {
                            // The cap is applied before the swap below; for example, with 9
                            // images, appending gives 10, trimming gives 9, removing the raw uri
                            // gives 8 and adding the local path gives 9.
                            uris.removeAt(0)
                        }
                    }
                }

                // The raw uri appended above is removed (its first occurrence), so that the entry
                // can be re-added under the model's local path; a model whose width or height is
                // not positive is left out, and a toast is shown instead.
                val copiedImageModel = filePicker.createCopiedImageModel(uri)
                // 已经存在的uri不进行添加
                uris.remove(uri)
                // 检查图片尺寸是否符合要求（长和宽都大于0）
                if (copiedImageModel.width <= 0 || copiedImageModel.height <= 0) {
                    // 图片尺寸不符合要求，显示提示信息
                    ToastUtils.show(Util.f(R.string.global_select_photo_too_small))
                    return@postDelayed // 跳过这张图片
                }
                // 图片尺寸符合要求，添加到列表中
                uris.add(copiedImageModel.localPath)
                // The cover is kept on the model and the model is keyed by the local path, the
                // same string now held in uris, so later lookups by that entry find it.
                copiedImageModel.coverPath = coverPath
                filePicker.copiedImagesMap[copiedImageModel.localPath] = copiedImageModel
                notifyDataSetChanged()
                onDataChangedListener?.onDataAdded()
            }
        }, 100)
    }

    /**
     * Neither RecyclerView nor onDataChangedListener is notified here.
     */
    fun clearAllFiles() {
        uris.clear()
        filePicker.copiedImagesMap.clear()
    }

    /**
     * Matches each source to existing entries by file name; a name that contains the other, such
     * as "a.jpg" and "edit_a.jpg", counts as the same file, and every matching entry is replaced
     * by dest.
     */
    fun replaceFile(selectedListPair: List<Pair<String, String>>) {
        selectedListPair.forEach { (source, dest) ->
            var replaced = false

            // When the URI has no last path segment, an empty string is used for the comparison.
            val sourceSegments = Uri.parse(source).lastPathSegment ?: ""
            uris.forEachIndexed { index, uri ->
                val segments = Uri.parse(uri).lastPathSegment ?: ""
                // 其中一个包含另一个即视为同一文件，进行替换
                if (sourceSegments.contains(segments) || segments.contains(sourceSegments)) {
                    uris[index] = dest
                    replaced = true
                }
            }
            // 如果没找到替换目标，添加到列表末尾
            if (!replaced) {
                // A source that matches no entry is appended, with no nine-item cap applied on
                // this path.
                uris.add(dest)
            }
            // Every dest gets a fresh model whether it replaced an entry or was appended.
            val copiedImageModel = filePicker.createCopiedImageModel(dest)
            filePicker.copiedImagesMap[dest] = copiedImageModel
        }
        notifyDataSetChanged()
        onDataChangedListener?.onDataAdded()
    }

    /**
     * Removes the first entry whose file name is contained in the given URI's last segment; a null
     * URI, or one without a last segment, changes nothing.
     */
    fun deleteSingleFile(uri: Uri?) {
        uri ?: return
        val last = uri.lastPathSegment ?: return
        for (it in uris) {
            val last2 = Uri.parse(it).lastPathSegment
            if (last2 != null && last.contains(last2)) {
                removeItem(
                    uris.indexOf(
                        it
                    )
                )
                // removeItem has just shrunk the list being looped over, so the loop stops before
                // its iterator advances again.
                break
            }
        }
    }

    fun getImageSize(): Int {
        return uris.size
    }

    fun getAdapterHeight(): Int {
        // Without a video the height counts rows of three cells, including the add cell: 1–2
        // entries give 1 row, 3–5 entries give 2 rows and 6 or more give 3 rows; spacing is not
        // added.
        return when {
            uris.isEmpty() -> itemHeight
            // A video's height is the second value of calculateItemDimensions for its model, which
            // may be null when the picker holds no model for the entry.
            isVideo(0) -> calculateItemDimensions(
                filePicker.copiedImagesMap[uris[0]]
            ).second .toInt()// 视频时，根据视频尺寸确定高度
            else -> itemHeight * if (uris.size <=2)1 else if(uris.size >5)3 else 2
        }
    }

    /**
     * Follows the grid order and skips entries that have no model.
     */
    fun getOrderedCopiedImageModels(): List<CopiedImageModel> {
        return uris.mapNotNull { filePicker.copiedImagesMap[it] }
    }

    /**
     * Only the model map is released; uris belongs to the caller and is left as it is.
     */
    fun onDestroy() {
        filePicker.copiedImagesMap.clear()
    }

    /**
     * Records a tap on the post editor page with actionId as its action_id.
     */
    private fun clickCheck(actionId: String) {
        LocalTrack.clickWidget {
            LocalTrack.Builder().setPage("PageEditPost")
                .setCard("post_card")
                .addParams("action_id", actionId)
                .build()
        }
    }

    /**
     * Ignores any position outside uris, so the add cell can never be moved or become a target.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {

        if (fromPosition < 0 || fromPosition >= uris.size ||
            toPosition < 0 || toPosition >= uris.size ||
            (uris.size < 9 && toPosition == uris.size)
        ) {
            return
        }
        // Removing and then reinserting at toPosition gives the result that notifyItemMoved
        // describes; for example, moving 0→2 turns [a, b, c] into [b, c] and then [b, c, a]. The
        // map is keyed by path, so it needs no change.
        val item = uris.removeAt(fromPosition)
        uris.add(toPosition, item)

        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder, actionState: Int) {
        // The add cell cannot be lifted, so its events are dropped and are not forwarded.
        if (isAddButton(viewHolder.adapterPosition)) {
            return
        }
        val currentTime = System.currentTimeMillis()
        // Events arriving within duration ms of the last one that was handled are dropped
        // entirely, including the forward to the listener.
        if (currentTime - lastAnimateTime >= duration) {
            // Scales the cell up to 1.2 with alpha 0.8 only when no cell is already lifted.
            if (currentViewHolder == null) {
                animateScale(viewHolder.itemView, 1.2f, duration.toLong())
            }
            onItemTouchHelperAdapter?.onSelectedChanged(viewHolder, actionState)
            currentViewHolder = viewHolder
            lastAnimateTime = currentTime
        }
    }

    /**
     * Clears the lifted state so the next selection animates again, and restores full size and
     * opacity.
     */
    override fun onItemClear(viewHolder: RecyclerView.ViewHolder) {
        currentViewHolder = null
        animateScale(viewHolder.itemView, 1.0f, duration.toLong(), 1f)
        onItemTouchHelperAdapter?.onItemClear(viewHolder)
    }

    override fun getMovementFlags(viewHolder: RecyclerView.ViewHolder) {
    }

    // 删除
    fun removeItem(position: Int) {
        // Only negative positions are rejected; the caller must pass an index that lies within
        // uris.
        if (position >= 0) {
            uris.removeAt(position)
            notifyItemRemoved(position)
            onDataChangedListener?.onDataRemoved()
        }
    }

}
