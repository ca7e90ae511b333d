/*
 * A fragment that shows the device's photos in a list with a camera header, lets the user select
 * photos, and sends the selection through EventPostUtils. onCreate reads the request arguments and
 * builds selectedQueue, which must exist before onCreateView runs initView. onStart asks for or
 * checks storage permission and calls prepareGallery to switch between the permission prompt and
 * the gallery footer. Selection changes come from the list callback or from results with request
 * code 666, and each one ends in refreshState so the send button and the list stay in step with
 * selectedQueue.
 */
package com.rallenia.obteto.main.im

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
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.utils.dp
import com.rallenia.obteto.common.utils.format
import com.rallenia.obteto.common.utils.RequestPermissionUtil
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.activity.IMPickGalleryActivity
import com.rallenia.obteto.gallery.picker.event.EventPostUtils
import com.rallenia.obteto.gallery.picker.global.GalleryOption
import com.rallenia.obteto.gallery.picker.global.GlobalConfig
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.gallery.picker.util.ToastUtils
import com.rallenia.obteto.main.MainPreferences
import com.rallenia.obteto.main.R
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap

/**
 * 选择图片列表界面
 *
 */
@Deprecated("Deprecated", ReplaceWith("com.rallenia.obteto.main.im.camera.IMSingleCameraActivity"))
class MediaMenuFragment : BaseFragment() {

    /**
     * Null until initView creates it, so each call through it uses ?. and does nothing before the
     * view exists.
     */
    private var menuListController: MediaMenuListController? = null
    /**
     * Caches the inflated root so that later onCreateView calls reuse it instead of rebuilding the
     * list and controller.
     */
    private var contentView: View? = null

    /**
     * Both values come from the fragment arguments in onCreate and are passed on unchanged to the
     * send event and the camera screen.
     */
    private var requestId: String? = null
    private var extraMap: HashMap<String, Any>? = null

    private lateinit var rvPhotoList: RecyclerView
    /**
     * Shared by the controller, the send button and every navigation method; it is created in
     * onCreate, so any access before that throws.
     */
    private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>
    private val sourceLoader = GallerySourceLoader()
    private var btnSend: Button? = null


    /**
     * Lazy, so the same view instance is passed on every prepareGallery call and can be shown or
     * hidden again rather than added twice.
     */
    private val galleryPermissionView by lazy {
        val permissionView = layoutInflater.inflate(R.layout.main_layout_media_menu_header_permission, null, false)

        val tvPermissionAllow = permissionView.findViewById<TextView>(R.id.tv_permission_allow)

        tvPermissionAllow?.setOnSafeClickListener {
            RequestPermissionUtil.requestPermission(requireActivity(), RequestPermissionUtil.STORAGE_PERMISSIONS)
        }

        permissionView
    }

    /**
     * Like the permission view, created once so that the footer's visibility can be toggled
     * repeatedly.
     */
    private val galleryFooter by lazy {
        val footer = layoutInflater.inflate(R.layout.main_layout_media_menu_item_footer, null, false)
        footer.setOnSafeClickListener {
            jumpToMoreGallery()
        }
        footer
    }


    private fun initView(rootView: View) {

        rvPhotoList = rootView.findViewById(R.id.rv_photo_list)
        rvPhotoList.addItemDecoration(MediaMenuDecoration())

        // The click posts the whole current queue; the button is disabled while the queue is empty
        // (see updatePickCount).
        btnSend = rootView.findViewById<Button>(R.id.btn_main_media_menu_send)?.apply {
            setOnSafeClickListener {
                EventPostUtils.postSelectedPicture(selectedQueue, false, requestId, extraMap)
            }
        }

        rootView.findViewById<View>(R.id.iv_main_media_menu_gallery).setOnSafeClickListener {
            checkStoragePermission()
        }
        rootView.findViewById<View>(R.id.tv_main_media_menu_gallery).setOnSafeClickListener {
            checkStoragePermission()
        }

        // 构造布局控制器并进行视图绑定
        menuListController = MediaMenuListController(
            context = requireContext(),
            sourceLoader = sourceLoader,
            selectedQueue = selectedQueue,
            callback = MediaMenuCallback()
        ).apply {
            // 绑定视图
            bindRecycleView(rvPhotoList)
        }

        // 添加一个“拍摄”入口的头部View
        val cameraHeader = layoutInflater.inflate(R.layout.main_layout_media_menu_item_header, null, false).apply {
            // The camera opens only after the combined camera and storage permission request
            // succeeds.
            findViewById<View>(R.id.view_picture_shader)?.setOnSafeClickListener {
                RequestPermissionUtil.requestPermission(requireActivity(), RequestPermissionUtil.CAMERA_STORAGE_PERMISSIONS, {
                    jumpToCamera()
                })
            }
        }
        menuListController?.setHeaderFooterVisibility(cameraHeader, true, View.VISIBLE)
    }

    private fun checkStoragePermission() {
        RequestPermissionUtil.requestPermission(requireActivity(), RequestPermissionUtil.STORAGE_PERMISSIONS, {
            jumpToMoreGallery()
        })
    }

    // 相机拍摄页面
    private fun jumpToCamera() {
        (zap.of("MediaAbilityService") as IMediaAbilityService?)?.let {
            val bundle = Bundle().apply {
                putString("requestId", requestId)
                putSerializable("extra_map", extraMap)
            }
            it.startActivity("single_shot", bundle)
        }
    }


    // 相册查看之后的结果列表
    private fun jumpToMoreGallery() {
        // Copies the selected photos' source paths so the gallery screen opens with the same
        // selection already marked.
        val list = selectedQueue.size().let { ArrayList<String>(it) }
        selectedQueue.queue.forEach {
            list.add(it.sourceImagePath)
        }

        val hostActivity = activity
        if (hostActivity != null) {
            val intent = Intent(context, IMPickGalleryActivity::class.java)
            intent.putExtra("KEY_SELECTED_LIST", list)
            // Started from the host activity, so the result with code 666 goes to the activity's
            // onActivityResult rather than straight to this fragment.
            hostActivity.startActivityForResult(intent, 666)
        }
    }


    //点击预览
    private fun jumpToPreview(photoInfo: PhotoInfo) {
        //传回去的选中的图片列表
        val list = selectedQueue.size().let { ArrayList<String>(it) }
        selectedQueue.queue.forEach {
            list.add(it.sourceImagePath)
        }
        //预览页的列表（包含选中的图片和点击预览的图片）
        val previewList = list.let { ArrayList<String>(list) }
        if (!selectedQueue.isInQueue(photoInfo)) previewList.add(photoInfo.sourceImagePath)

        (zap.of("MediaAbilityService") as IMediaAbilityService?)?.let {
            val bundle = Bundle().apply {
                putStringArrayList("KEY_SELECTED_LIST", list)
                putStringArrayList("previewList", previewList)
                putString("pickPath", photoInfo.sourceImagePath)
            }
            it.startActivityForResult("preview", bundle, 666)
        }
    }


    /**
     * 处理初始化完数据和权限的流程
     */
    private fun prepareGallery(isGranted: Boolean) {
        // The loader is initialised with a page size of 50 only when access is granted; otherwise
        // no photos are loaded and the permission prompt is shown instead.
        if (isGranted) {
            activity?.let {
                sourceLoader.init(it, pageSize = 50)
            }
            // 隐藏权限提示，显示底部目录
            menuListController?.setHeaderFooterVisibility(galleryFooter, false, View.VISIBLE)
            menuListController?.setHeaderFooterVisibility(galleryPermissionView, true, visibility = View.GONE)
        } else {
            // 隐藏底部目录，显示权限提示
            menuListController?.setHeaderFooterVisibility(galleryFooter, false, visibility = View.GONE)
            menuListController?.setHeaderFooterVisibility(galleryPermissionView, true, visibility = View.VISIBLE)
        }
    }

    // 页面状态更新
    private fun refreshState() {
        // Runs after every selection change so that the button label and the item check states
        // match the queue.
        updatePickCount()

        // 更新列表选中状态
        menuListController?.notifyDataSetChanged()
    }

    // 更新发送按钮状态
    private fun updatePickCount() {
        // 发送按钮状态更新
        val pickedSize = selectedQueue.size()
        // Example: 0 selected gives a disabled button with the share label; 3 selected gives the
        // send text formatted with 3.
        btnSend?.isEnabled = pickedSize != 0
        btnSend?.text = when (pickedSize) {
            0 -> getString(com.rallenia.obteto.gallery.R.string.global_share_chat_popup_button_share)
            else -> String.format(getString(com.rallenia.obteto.gallery.R.string.message_chat_album_preview_send), pickedSize.format())
        }
    }

    /**
     * Only the list is redrawn here; the send button keeps its old state until the next
     * updatePickCount, from refreshState or onStart.
     */
    fun clearSelectedData() {
        selectedQueue.clear()
        menuListController?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // The returned path list replaces the whole selection, and each path is used for both
            // PhotoInfo arguments; a missing list leaves the selection unchanged.
            requestCode == 666 && resultCode == Activity.RESULT_OK && data != null -> {
                val list = data.getStringArrayListExtra("KEY_SELECTED_LIST")
                if (list != null) {
                    selectedQueue.clear()
                    for (i in list) {
                        selectedQueue.add(PhotoInfo(i, i))
                    }
                    refreshState()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestId = arguments?.getString("requestId")
        extraMap = arguments?.getSerializable("extra_map") as HashMap<String, Any>?
        GlobalConfig.initLocalGallery(2, GalleryOption.Builder().selectMaxSize(9). build())
        selectedQueue = FixedOrderedQueue(GlobalConfig.getGalleryOption(2).selectMaxSize)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A cached view still attached to an old container is detached first, because Android
        // refuses to add a view that already has a parent.
        contentView?.apply {
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
            return contentView
        }

        val rootView = inflater.inflate(R.layout.main_fragment_im_media_menu, container, false)
        initView(rootView)

        contentView = rootView
        return rootView
    }


    override fun onDestroy() {
        super.onDestroy()
        activity?.let { sourceLoader.destroy(it) }
    }


    override fun onStart() {
        super.onStart()
        // Once the flag is set, later starts only check storage access; before that, the full
        // camera and storage request is made.
        if (MainPreferences.mediaMenuPermissionDialogHasShown.get()) {
            if (RequestPermissionUtil.checkStorage(requireActivity())) {
                prepareGallery(true)
            } else {
                prepareGallery(false)
            }
        } else {
            RequestPermissionUtil.requestPermission(requireActivity(),
                RequestPermissionUtil.CAMERA_STORAGE_PERMISSIONS, {
                    prepareGallery(true)
                }, {
                    prepareGallery(false)
                    // The flag is set in this callback, so the permission request is not repeated
                    // on later starts after this outcome.
                    MainPreferences.mediaMenuPermissionDialogHasShown.set(true)
                }) {
                prepareGallery(false)
            }
        }
        // 每次显示都重走更新流程
        updatePickCount()
    }


    /**
     * A single instance is shared by every attach callback, so it can be added to the container at
     * most once.
     */
    private val cameraHeaderFragment: MediaMenuCameraFragment by lazy { MediaMenuCameraFragment() }

    inner class MediaMenuCallback : MediaMenuListController.Callback {

        override fun onItemAttachToWindow(holder: BaseViewHolder) {
            (holder.getView(R.id.preview_fragment_container) as FrameLayout?)?.let {
                // The isAdded check stops a second replace when the header is recycled and
                // attached again; commitAllowingStateLoss lets the commit go through even after
                // the state has been saved.
                if (!cameraHeaderFragment.isAdded) {
                    // 如果没有添加过需要加入到holder的content中
                    childFragmentManager.beginTransaction()
                        .replace(R.id.preview_fragment_container, cameraHeaderFragment, "MediaMenuCameraFragment")
                        .commitAllowingStateLoss()
                }
            }
        }

        override fun onItemClick(photoInfo: PhotoInfo) {
            jumpToPreview(photoInfo)
        }

        override fun onItemSelectorClick(photoInfo: PhotoInfo) {
            // Tapping the selector toggles the photo; when the photo is new and the queue is full,
            // a toast is shown and the method returns without refreshing.
            if (selectedQueue.isInQueue(photoInfo)) {
                selectedQueue.remove(photoInfo)
            } else {
                if (selectedQueue.isFull()) {
                    //给一个TOAST
                    ToastUtils.showSizeLimitToast(requireContext())
                    return
                }

                selectedQueue.add(photoInfo)
            }

            refreshState()
        }

    }

    inner class MediaMenuDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // 并非定向针对某一个view generateDefault 默认转换并没有任何问题
            val childLayoutParams = view.layoutParams as RecyclerView.LayoutParams
            // Only the item at adapter position 0 gets a 20dp left inset; every item gets an 8dp
            // right gap.
            if (childLayoutParams.viewAdapterPosition == 0) {
                outRect.left = 20.dp
            }
            outRect.right = 8.dp
        }
    }

}
