/*
 * Abstract picker fragment that hosts a top folder-selection child fragment, a photo grid driven
 * by a GalleryPickController, and lazily created photo and video preview fragments. onCreate
 * collects the previews and registers an EventBus receiver, and onViewCreated finds the top
 * fragment by tag and wires it to the shared GallerySourceLoader. It then sets the exit
 * transition, postpones the enter transition on a fresh start and builds the controller. Folder
 * choices from the top bar refresh the controller, and source-change events refresh the folders
 * and every preview. Back presses go first to the top fragment, then to whichever preview is
 * showing.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.SharedElementCallback
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.common.base.BaseFragment
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.event.CloseKitActivityEvent
import com.rallenia.obteto.common.event.GalleryTransitionEvent
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.adapter.GalleryPickerAdapter
import com.rallenia.obteto.gallery.picker.controller.GalleryPickController
import com.rallenia.obteto.gallery.picker.event.SourceChangedEvent
import com.rallenia.obteto.gallery.picker.fragments.GalleryTopFragment
import com.rallenia.obteto.gallery.picker.fragments.PhotoPreviewFragment
import com.rallenia.obteto.gallery.picker.fragments.VideoPreviewFragment
import com.rallenia.obteto.gallery.picker.global.GalleryConst
import com.rallenia.obteto.gallery.picker.global.GlobalConfig
import com.rallenia.obteto.gallery.picker.interfaces.IPhotoReview
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.local.publish.PostPublishActivity
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 图片选择基类，包含GalleryTopFragment以及内置的3个fragment，分别为图片选择、图片预览、视频预览
 */
abstract class BaseGallery : BaseFragment(), GalleryTopFragment.TopBarActionListener, UIInterface {

    /**
     * Assigned in initView, so reading it before onViewCreated throws because it is lateinit.
     */
    lateinit var rvPhotoPicker: RecyclerView

    /**
     * Filled by initParam, which falls back to GalleryInfo(false), so it is non-null after that
     * call.
     */
    var galleryInfo: GalleryInfo? = null

    /**
     * Rebuilt each time the view is created, and the previous instance's currentFolderPath is
     * handed to the new one so the chosen folder survives view recreation.
     */
    var galleryPickController: GalleryPickController? = null

    /**
     * Selects the option from GlobalConfig in initView and the loader option in initGalleryData,
     * where only 1, 2, 5 and 8 are mapped.
     */
    abstract val mode: Int

    //显示顶部图片选择器
    var galleryTopFragment: GalleryTopFragment? = null
    abstract val cameraMode: GalleryConst.CameraMode

    /**
     * 其他外显UI
     */
    var groupNoPhotos: Group? = null
    var galleryCenterContainer: ConstraintLayout? = null

    /**
     * 解析参数
     */
    var cameraOnlyPhoto = false
    /**
     * Both flags are read from arguments by initParam and passed to the controller in initView, so
     * initParam has to run before the view is created for them to take effect.
     */
    var showCamera = false

    /**
     * 图片预览界面lazy
     */
    open val photoPreviewFragment: PhotoPreviewFragment by lazy {
        // Created on first access, which is the add to previewFragmentList in onCreate.
        PhotoPreviewFragment.newInstance(galleryPreviewRes)
    }

    /**
     * 视频预览界面lazy
     */
    open val videoPreviewFragment: VideoPreviewFragment by lazy { VideoPreviewFragment() }

    /**
     * 预览界面列表
     */
    val previewFragmentList: ArrayList<IPhotoReview> = ArrayList()

    /**
     * 图片加载器
     */
    open val sourceLoader: GallerySourceLoader = GallerySourceLoader()

    /**
     * 重要成员变量2 图片预览位置
     * 用于获取picker布局，并在图片预览隐藏时获取picker定位
     */
    var currentPicturePosition = 0
    /**
     * Guards startPostponedEnterTransition so it runs at most once per view, and onViewCreated
     * resets it to false.
     */
    var enterTransitionStarted: AtomicBoolean = AtomicBoolean()

    /**
     * 重要成员变量3 viewRoot
     */
    private var contentView: View? = null

    /**
     * Handed to PhotoPreviewFragment.newInstance, and the default -1 is passed through unchanged
     * unless a subclass overrides this getter.
     */
    @get:LayoutRes
    open val galleryPreviewRes: Int
        /**
         * 允许自定义图片预览页面样式
         */
        get() = -1

    override fun configUITheme(): Int {
        return 1
    }

    /**
     * 图片选择样式初始化
     *
     * @param contentView fragment界面
     */
    private fun initView(contentView: View) {
        rvPhotoPicker = contentView.findViewById(R.id.rv_gallery_picker)
        groupNoPhotos = contentView.findViewById(R.id.group_gallery_no_photos)
        groupNoPhotos?.setVisibility(View.GONE)
        galleryCenterContainer = contentView.findViewById(R.id.gallery_center_area)
        // The controller is only rebuilt when a context is attached, otherwise
        // galleryPickController keeps its previous value.
        context?.run {
            // The order is construct, bind the RecyclerView, attach the listener, then register();
            // onDestroyView undoes the last two.
            galleryPickController = GalleryPickController(
                this@run, sourceLoader, instanceGalleryAdapter(),
                galleryPickController?.currentFolderPath,
                GlobalConfig.getGalleryOption(mode),
                cameraMode, cameraOnlyPhoto, showCamera
            )
            galleryPickController?.bindRecycleView(rvPhotoPicker)
            galleryPickController?.registerDataChangedListener(dataChangedListener)
            galleryPickController?.register()
        }
    }

    /**
     * 初始化选择器参数
     */
    fun initParam() {
        // Missing arguments leave both flags false.
        cameraOnlyPhoto = arguments?.getBoolean("onlyPhoto") ?: false
        showCamera = arguments?.getBoolean("showCamera") ?: false
        val galleryInfo =
            if (arguments != null) arguments?.getParcelable<GalleryInfo>("galleryInfo") else null
        this.galleryInfo = if ((galleryInfo == null)) GalleryInfo(false) else galleryInfo
    }

    /**
     * 对于外部需要自定义adapter的情况，提供接口
     *
     * @return 自定义的Adapter
     */
    open fun instanceGalleryAdapter(): BaseAdapter<PhotoInfo> {
        // The exit shared-element mapping in prepareTransitions only works with a
        // GalleryPickerAdapter, so an override returning another adapter type turns that mapping
        // off.
        return GalleryPickerAdapter(
            requireContext(), camereMode = cameraMode
        )
    }

    private val dataChangedListener: GalleryPickController.DataChangedListener =
        object : GalleryPickController.DataChangedListener {
            override fun onSizeChanged(size: Int) {
                // An empty list shows the no-photos group unless the picker is camera-only; for
                // example, size 0 with cameraOnlyPhoto true keeps the grid visible.
                if (size <= 0 && !cameraOnlyPhoto) {
                    groupNoPhotos?.setVisibility(View.VISIBLE)
                    rvPhotoPicker.setVisibility(View.GONE)
                } else {
                    groupNoPhotos?.setVisibility(View.GONE)
                    rvPhotoPicker.setVisibility(View.VISIBLE)
                }
                // Subclass hook, called after the visibility switch.
                dataSizeChanged(size)
            }
        }

    open fun dataSizeChanged(size: Int) {}

    /**
     * 初始化图片加载数据
     */
    open fun initGalleryData(activity: FragmentActivity? = this.activity) {
        // Example trace: mode 1 gives 2 when cameraOnlyPhoto is set and 1 otherwise, mode 5 gives
        // 0 or 3, and any unmapped mode keeps 0; the loader is only initialised when an activity
        // is present.
        var galleryOption = 0
        when (mode) {
            1 -> {
                galleryOption = if (cameraOnlyPhoto) 2 else 1
            }
            2 -> {
                galleryOption = 3
            }
            5 -> {
                galleryOption = if (cameraOnlyPhoto) 0 else 3
            }
            8 -> {
                galleryOption = 4
            }
        }
        activity?.run { sourceLoader.init(this, galleryOption) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view
        enterTransitionStarted.getAndSet(false)
        // Read from the old top fragment before the field is replaced, so the last folder name
        // carries over to the instance found now.
        val lastFolderName: String? = galleryTopFragment?.lastFolderName
        galleryTopFragment =
            childFragmentManager.findFragmentByTag("GalleryTopFragment") as GalleryTopFragment
        galleryTopFragment?.gallerySourceLoader = sourceLoader
        galleryTopFragment?.lastFolderName = lastFolderName
        galleryTopFragment?.parentCallback = TopFragmentCallback()
        prepareTransitions()
        // Only postponed on a fresh start, so a restored fragment does not wait for a
        // GalleryTransitionEvent.
        if (savedInstanceState == null) {
            postponeEnterTransition()
        }
        initView(view)
    }

    /**
     * 设置退出转场及共享元素映射
     */
    open fun prepareTransitions() {
        exitTransition = TransitionInflater.from(context)
            .inflateTransition(R.transition.gallery_exit_transition)
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>,
                sharedElements: MutableMap<String, View?>
            ) {
                // The first shared name is mapped to the ImageView of the grid cell at
                // currentPicturePosition; if that cell is not laid out, nothing is mapped and the
                // exit runs without a shared element.
                if (names.isEmpty()) return
                val adapter: GalleryPickerAdapter =
                    galleryPickController?.adapter as? GalleryPickerAdapter ?: return
                val pos = currentPicturePosition
                val selectedView: View? =
                    rvPhotoPicker.getLayoutManager()?.findViewByPosition(pos)

                if (selectedView == null) {
                    return
                }
                //Map the first shared element name to the child ImageView.
                selectedView.findViewById<ImageView>(R.id.iv_gallery_pick)?.let { view ->
                    sharedElements.put(names.get(0), view)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list order sets the back-press order, so the photo preview is checked before the
        // video preview.
        previewFragmentList.add(photoPreviewFragment)
        previewFragmentList.add(videoPreviewFragment)
        EventBus.getDefault().register(eventBusReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate; the loader is only destroyed while an activity
        // is still attached.
        EventBus.getDefault().unregister(eventBusReceiver)
        previewFragmentList.clear()
        activity?.run { sourceLoader.destroy(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared before unRegister because its callback touches rvPhotoPicker,
        // which belongs to the destroyed view.
        galleryPickController?.registerDataChangedListener(null)
        galleryPickController?.unRegister()
    }

    /**
     * 重要方法1 fragment关闭方法
     *
     * @return 返回操作是否被拦截
     */
    override fun onBackPressed(): Boolean {
        // True means the back press was consumed.
        val onBackPressed = galleryTopFragment?.onBackPressed() ?: false
        if (onBackPressed) return true
        for (review in previewFragmentList) {
            if (review.isShowing()) {
                review.dismiss()
                return true
            }
        }
        return false
    }

    override fun onFolderSelected(folderPath: String) {
        galleryPickController?.refresh(folderPath)
    }

    /**
     * 开始延迟的共享元素转场
     */
    open fun onStartSharedTransition(event: GalleryTransitionEvent) {
        // A negative position has no grid cell to wait for, so the postponed transition starts at
        // once.
        if (currentPicturePosition < 0) {
            enterTransitionStarted.getAndSet(true)
            startPostponedEnterTransition()
            return
        }

        // Only events tagged with the adapter's simple class name and matching position count, and
        // getAndSet returns the old value; for example, two events for position 3 start the
        // transition once and the second returns early.
        if (event.position == currentPicturePosition &&
            event.tag == GalleryPickerAdapter::class.java.simpleName
        ) {
            if (enterTransitionStarted.getAndSet(true)) {
                return
            }
            startPostponedEnterTransition()
        }
    }

    private val eventBusReceiver: EventBusReceiver = EventBusReceiver()

    /**
     * Keep stops shrinking from removing or renaming the subscriber methods, which EventBus finds
     * by reflection.
     */
    @Keep
    inner class EventBusReceiver {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onStartSharedTransition(event: GalleryTransitionEvent) {
            this@BaseGallery.onStartSharedTransition(event)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onSourceChanged(event: SourceChangedEvent<PhotoInfo>) {
            this@BaseGallery.onSourceChanged(event)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onCloseKitActivityEvent(event: CloseKitActivityEvent) {
            this@BaseGallery.onCloseKitActivityEvent(event)
        }
    }

    /**
     * Refreshes the top fragment's folders, then every preview in list order.
     */
    open fun onSourceChanged(event: SourceChangedEvent<PhotoInfo>) {
        galleryTopFragment?.freshFolder()
        for (review in previewFragmentList) {
            review.refresh()
        }
    }

    open fun onCloseKitActivityEvent(event: CloseKitActivityEvent) {
        // When the cut-ratio option is shown, the close event is ignored and the activity stays
        // open.
        if (galleryInfo?.showCutRatio == true) {
            return
        }
        activity?.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: XBaseEvent) {
        // The event is matched by name string, and a PostPublishActivity host is never finished by
        // it.
        if (event.name == "CloseKitActivityEvent") {
            if (activity is PostPublishActivity) {
                return
            }
            activity?.finish()
        }
    }

    inner class TopFragmentCallback : GalleryTopFragment.Callback {
        /**
         * Reports 0 until onViewCreated has stored the root view.
         */
        override fun getContainerHeight(): Int = contentView?.getHeight() ?: 0
    }
}
