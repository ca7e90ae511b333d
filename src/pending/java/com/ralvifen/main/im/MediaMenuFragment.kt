/*
 * Hosts a chat media menu with a camera-entry header, a gallery thumbnail list and a send button,
 * all sharing one selection queue. onCreate builds the queue before onCreateView calls initView,
 * which hands the queue to MediaMenuListController. After each selector click, or a result for
 * request code 666, the queue changes and refreshAll repaints the list and the send button.
 * onStart picks the list state from the storage permission: either the gallery loads with a
 * footer, or a grant placeholder is shown. Single shots and previews are dispatched to the
 * MediaAbilityService looked up through ServiceLocator.
 */
package com.ralvifen.main.im

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvifen.common.base.BaseFragment
import com.ralvifen.common.bean.PhotoInfo
import com.ralvifen.common.recycleview.BaseViewHolder
import com.ralvifen.common.utils.RequestPermissionUtil
import com.ralvifen.common.utils.getDp
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.gallery.picker.FixedOrderedQueue
import com.ralvifen.gallery.picker.activity.IMPickGalleryActivity
import com.ralvifen.gallery.picker.util.GallerySourceLoader
import com.ralvifen.main.R
import unnamed.CameraConfig
import unnamed.CameraManager2
import unnamed.MediaAbilityService
import unnamed.PermissionFlags
import unnamed.PhotoSendHelper
import unnamed.ServiceLocator
import unnamed.ToastHelper

/**
 * IM 底部"相册 / 相机"菜单的承载 Fragment(Deprecated)。
 *
 * 界面布局:
 *  - `R.layout.main_fragment_im_media_menu` 顶层布局;
 *  - `R.id.preview_fragment_container` 承载相机预览的 Fragment;
 *  - `R.id.rv_photo_list` 相册缩略列表。
 */
@Deprecated(
    message = "Deprecated",
    replaceWith = ReplaceWith("com.ralvifen.main.im.camera.IMSingleCameraActivity"),
)
class MediaMenuFragment : BaseFragment() {
    /**
     * Read from arguments in onCreate and passed on unchanged to PhotoSendHelper.send and to the
     * single_shot dispatch.
     */
    private var requestId: String? = null
    private var extraMap: HashMap<String, Any>? = null
    /**
     * Cached so that onCreateView hands back the same view later; initView therefore runs once per
     * fragment instance, and listeners, decoration and controller are bound only once.
     */
    private var rootView: View? = null
    private lateinit var rvPhotoList: RecyclerView
    private var sendButton: Button? = null

    /**
     * Started by showGalleryList(true) and unregistered in onDestroy; the same instance is given
     * to MediaMenuListController as its data source.
     */
    private val galleryLoader = GallerySourceLoader()
    private var listController: MediaMenuListController? = null

    /** 与相册选图统一动作的发送队列。在 [onCreate] 时初始化。 */
    private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>

    /** 无权限占位视图(授权按钮 + 文案)。lazy 创建并绑定点击,避免每次展示都重建。 */
    private val galleryPermissionView: View by lazy {
        // Inflated with a null parent, so the layout params of the XML root are not applied here;
        // the container that updateExtraView places it into supplies them.
        val view = layoutInflater.inflate(R.layout.main_layout_media_menu_header_permission, null, false)
        // Unlike checkStoragePermission, no granted callback is passed here, so this button does
        // not switch the list itself.
        view.findViewById<TextView?>(R.id.tv_permission_allow)?.setOnSafeClickListener {
            RequestPermissionUtil.requestPermission(
                requireActivity(),
                RequestPermissionUtil.STORAGE_PERMISSIONS,
            )
        }
        view
    }

    /** 查看相册更多图片的入口视图,点击跳到自定义相册选择页。 */
    private val galleryFooter: View by lazy {
        val view = layoutInflater.inflate(R.layout.main_layout_media_menu_item_footer, null, false)
        view.setOnSafeClickListener { openGalleryPicker() }
        view
    }

    /** 相机预览的 Fragment;在预览容器条目附着时 add 到 `R.id.preview_fragment_container`。 */
    private val cameraHeaderFragment: MediaMenuCameraFragment by lazy { MediaMenuCameraFragment() }

    /** 申请存储权限,授权通过后打开相册选择页。 */
    private fun checkStoragePermission() {
        RequestPermissionUtil.requestPermission(
            requireActivity(),
            RequestPermissionUtil.STORAGE_PERMISSIONS,
            { openGalleryPicker() },
        )
    }

    /** 初始化 UI,绑定相册列表 + 发送按钮 + 相机头部视图。 */
    private fun initView(view: View) {
        rvPhotoList = view.findViewById(R.id.rv_photo_list)
        // Added only once because initView runs once; adding it again would stack the offsets.
        rvPhotoList.addItemDecoration(SpaceItemDecoration())

        // 收集选中文件的发送按钮
        sendButton = view.findViewById(R.id.btn_main_media_menu_send)
        sendButton?.setOnSafeClickListener {
            // Sends every queued photo in queue order along with the stored requestId and
            // extraMap.
            PhotoSendHelper.send(selectedQueue,false, requestId, extraMap)
        }


        view.findViewById<View>(R.id.iv_main_media_menu_gallery).setOnSafeClickListener {
            checkStoragePermission()
        }

        // The icon and the text label lead to the same permission-gated picker entry.
        view.findViewById<View>(R.id.tv_main_media_menu_gallery).setOnSafeClickListener {
            checkStoragePermission()
        }

        /*
        * listController 负责把相册数据渲染到 recycleView
        * */
        listController = MediaMenuListController(
            requireContext(),
            galleryLoader,
            selectedQueue,
            PhotoActionListener(),
        ).also {
            // Needs selectedQueue, so initView must run after onCreate; otherwise the lateinit
            // access throws UninitializedPropertyAccessException.
            it.attachTo(rvPhotoList)
        }

        /*
        * headerView 负责展示相机入口
        * */
        val headerView = layoutInflater.inflate(R.layout.main_layout_media_menu_item_header, null, false)
        headerView.findViewById<View?>(R.id.view_picture_shader)?.setOnSafeClickListener {
            RequestPermissionUtil.requestPermission(
                requireActivity(),
                RequestPermissionUtil.CAMERA_STORAGE_PERMISSIONS,
                { sendSingleShot() },
            )
        }
        // The header is passed the same true flag as the permission placeholder, while the footer
        // uses false.
        listController?.updateExtraView(headerView, true, View.VISIBLE)

    }

    /** 单次拍摄:通过 [MediaAbilityService] 发送 `single_shot` 指令。 */
    private fun sendSingleShot() {
        // The nullable cast turns a failed lookup into null, and the dispatch is then skipped. A
        // service of another type would throw ClassCastException.
        val abilityService = ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
        abilityService?.let { mgr ->
            mgr.dispatch("single_shot", Bundle().apply {
                putString("requestId", requestId)
                putSerializable("extra_map", extraMap)
            })
        }
    }

    /** 跳到自定义相册选择页,并把当前已选中的图片全部传过去。 */
    private fun openGalleryPicker() {
        // Copies the selected source paths in queue order into a list sized to the current count.
        val selectedImgList = ArrayList<String>(selectedQueue.size())
        selectedQueue.queue.forEach { selectedImgList.add(it.sourceImagePath) }
        // Launched from the host activity with request code 666, the same code that
        // onActivityResult checks.
        activity?.startActivityForResult(
            Intent(context, IMPickGalleryActivity::class.java).apply {
                putExtra("KEY_SELECTED_LIST", selectedImgList)
            },
            666,
        )
    }

    /**
     * 打开相册预览页面。
     *
     * @param info 当前被点击的图片;未被选中时会追加到预览列表末尾。
     */
    private fun openPreview(info: PhotoInfo) {
        val selectedImgList = ArrayList<String>(selectedQueue.size())
        selectedQueue.queue.forEach { selectedImgList.add(it.sourceImagePath) }
        // Starts as a copy of the selection, and the clicked photo is appended only if it is not
        // already selected. For example, with [a, b] selected, clicking c gives [a, b, c], while
        // clicking b gives [a, b]. pickPath is always the clicked path.
        val previewList = ArrayList(selectedImgList).apply {
            if (!selectedQueue.contains(info)) add(info.sourceImagePath)
        }

        val service = ServiceLocator.getInstance().getService("MediaAbilityService") as MediaAbilityService?
        service?.dispatchForResult("preview",
            Bundle().apply {
                putStringArrayList("KEY_SELECTED_LIST", selectedImgList)
                putStringArrayList("previewList", previewList)
                putString(
                    "pickPath", info.sourceImagePath
                )
            },
            666
        )
    }

    /**
     * 按权限状态切换相册列表的展示。
     *
     * - 有权限:启动相册加载,显示尾部入口,隐藏授权占位;
     * - 无权限:隐藏尾部入口,只展示授权占位。
     */
    private fun showGalleryList(granted: Boolean) {
        if (granted) {
            // Loading is paged at 50 items.
            activity?.let { galleryLoader.startLoad(it, pageSize = 50) }
            listController?.updateExtraView(galleryFooter,false, View.VISIBLE)
            // The footer and the placeholder always get opposite visibilities, so exactly one of
            // them shows.
            listController?.updateExtraView(galleryPermissionView, true, View.GONE)
        } else {
            listController?.updateExtraView(galleryFooter,false, View.GONE)
            listController?.updateExtraView(galleryPermissionView, true, View.VISIBLE)
        }
    }

    /** 触发相册重新渲染和发送按钮刷新,在每次选择状态变化后调用。 */
    private fun refreshAll() {
        updateSendButton()
        listController?.refresh()

    }

    /**
     * 刷新发送按钮:
     *  - `selected == 0` → 默认文案,按钮不可用;
     *  - `selected > 0`  → 带数量的发送文案,按钮可用。
     */
    private fun updateSendButton() {
        val selectedCount = selectedQueue.size()
        // A count of zero disables the button; any positive count enables it.
        sendButton?.isEnabled = selectedCount != 0
        sendButton?.text = if (selectedCount == 0) {
            getString(com.ralvifen.gallery.R.string.relationship_addfriend_agreepage_popup_option2)
        } else {
            // The count is formatted as a string into the resource template; with 3 selected, the
            // template receives "3".
            String.format(
                getString(com.ralvifen.gallery.R.string.message_chat_album_preview_send),
                selectedCount.toString()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass; a cancelled result or missing data leaves the current
        // selection untouched.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringArrayListExtra("KEY_SELECTED_LIST")?.let {
                // The returned list replaces the selection completely. Each path is used for both
                // PhotoInfo arguments, and the queue order follows the result list.
                selectedQueue.clear()
                it.forEach { path -> selectedQueue.add(PhotoInfo(path, path)) }
                refreshAll()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestId = arguments?.getString("requestId")
        // A missing argument stays null.
        extraMap = arguments?.getSerializable("extra_map") as HashMap<String, Any>?
        // 为 MediaMenuListController 提供按相机配置创建的 FixedOrderedQueue
        CameraManager2.registerConfig(
            2,
            CameraConfig.Builder().setMaxCount(9).build())

        // The capacity is read back from the config just registered under the same key 2, which
        // was built with a maximum count of 9.
        selectedQueue = FixedOrderedQueue(CameraManager2.getConfig(2).maxCount())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
        :
            View? {
        // 复用已创建的根视图
        val existView = rootView
        // A cached view means initView has already run for this instance, so inflating again is
        // skipped.
        if (existView != null) {
            // 被缓存的View可能仍挂在旧的父ViewGroup上,需要先从中摘掉
            if (existView.parent != null) {
                (existView.parent as ViewGroup).removeView(existView)
            }
            // Returning the detached cached view keeps the selection, listeners and camera header
            // state.
            return existView
        }

        val view =
            inflater.inflate(R.layout.main_fragment_im_media_menu, container, false)

        initView(view)
        rootView = view
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens in onDestroy rather than onDestroyView, which matches the lifetime
        // of the cached root view.
        activity?.let { galleryLoader.unregisterObserver(it) }

    }

    override fun onStart() {
        super.onStart()
        // Once the flag is set, only the current storage permission is checked, without prompting
        // again.
        if(PermissionFlags.mediaPermissionRequested().get()){
            if(RequestPermissionUtil.checkStorage(requireActivity())) showGalleryList(true)
            else showGalleryList(false)
        }else{
            // On the first run this asks for camera and storage. Only the second callback sets the
            // flag, after showing the placeholder; the trailing lambda also shows the placeholder.
            RequestPermissionUtil.requestPermission(
                requireActivity(),
                RequestPermissionUtil.CAMERA_STORAGE_PERMISSIONS,
                {
                    showGalleryList(true)
                },
                { _ ->
                    showGalleryList(false)
                    PermissionFlags.mediaPermissionRequested().set(true)
                })
            {
                showGalleryList(false)
            }
        }
        // Runs on every start, so the button text matches the queue even when a cached view is
        // reused.
        updateSendButton()
    }
    /** 相册列表的间距控制器,第一个条目左侧留出 20dp、每个条目右侧 8dp。 */
    private inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * When a() on the item's RecyclerView.LayoutParams returns 0, a 20dp left offset is added;
         * every item gets an 8dp right offset. A layoutParams object of another type would make
         * the cast throw.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if ((view.layoutParams as RecyclerView.LayoutParams).a() == 0) {
                outRect.left = getDp(20)
            }
            outRect.right = getDp(8)
        }
    }

    /**
     * 相册项点击策略:
     *  - 点击图片 → 进入预览页;
     *  - 点击选择框 → 已选则取消选择;未选且队列未满则加入选择;
     *    队列已满即弹出提示。
     */
    private inner class PhotoActionListener : MediaMenuListController.ItemActionListener {

        override fun onItemClick(photoInfo: PhotoInfo) {
            openPreview(photoInfo)
        }

        override fun onSelectorClick(photoInfo: PhotoInfo) {
            // Clicking a selected photo removes all matching entries; an unselected one is added
            // only while the queue has room. When the queue is full, a toast is shown and the
            // method returns early, skipping refreshAll because nothing changed.
            if (selectedQueue.contains(photoInfo)) {
                selectedQueue.removeAllMatching(photoInfo)
            } else if (!selectedQueue.isFull()) {
                selectedQueue.add(photoInfo)
            } else {
                ToastHelper.showSelectLimitToast(requireContext())
                return
            }
            refreshAll()
        }

        override fun onViewAttached(holder: BaseViewHolder) {
            // Only holders whose layout contains the preview container host the camera fragment.
            // The isAdded check keeps the same fragment instance from being added twice when the
            // header attaches again after scrolling.
            if (holder.getView<FrameLayout>(R.id.preview_fragment_container) != null) {
                if (!cameraHeaderFragment.isAdded) {
                    childFragmentManager.l()
                        .u(R.id.preview_fragment_container, cameraHeaderFragment, "MediaMenuCameraFragment")
                        .k()
                }
            }
        }
    }
}
