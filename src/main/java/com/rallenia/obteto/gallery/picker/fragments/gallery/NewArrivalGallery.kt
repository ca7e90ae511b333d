/*
 * A photo picker grid in which tapping a cell adds a clone of that photo to a bounded, ordered
 * selection queue. A bottom panel shows the queue. Two preview fragments share one container: one
 * opens from the grid and one from the bottom panel. isListFromGallery decides which side the
 * shared-element transitions map to. Queue callbacks track the index of the newest pick, so
 * onBottomTranslate can scroll the grid when the panel covers that cell. onGalleryFinish passes
 * the selected paths to a media service. Listeners and the EventBus receiver are attached in
 * onCreate and detached in onDestroy.
 */
package com.rallenia.obteto.gallery.picker.fragments.gallery

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.app.SharedElementCallback
import com.rallenia.obteto.common.base.BaseContext
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.event.GalleryTransitionEvent
import com.rallenia.obteto.common.recycleview.BaseAdapter
import com.rallenia.obteto.common.recycleview.BaseViewHolder
import com.rallenia.obteto.common.utils.AppCompatToast
import com.rallenia.obteto.gallery.R
import com.rallenia.obteto.gallery.picker.FixedOrderedQueue
import com.rallenia.obteto.gallery.picker.adapter.BottomSelectAdapter
import com.rallenia.obteto.gallery.picker.adapter.GalleryPickerAdapter
import com.rallenia.obteto.gallery.picker.event.BottomItemClickEvent
import com.rallenia.obteto.gallery.picker.event.SourceChangedEvent
import com.rallenia.obteto.gallery.picker.fragments.NewArrivalBottomFragment
import com.rallenia.obteto.gallery.picker.fragments.PhotoPreviewFragment
import com.rallenia.obteto.gallery.picker.global.GalleryConst
import com.rallenia.obteto.gallery.picker.global.GlobalConfig
import com.rallenia.obteto.gallery.picker.interfaces.PhotoPreviewListener
import com.rallenia.obteto.gallery.picker.util.GallerySourceLoader
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

@Deprecated(message = "Deprecated")
class NewArrivalGallery : BaseGallery(), FixedOrderedQueue.OnQueueChangedListener,
    NewArrivalBottomFragment.BottomActionListener {
    /**
     * A separate receiver object is registered with EventBus rather than the fragment itself.
     */
    private val eventBusReceiver = EventBusReceiver()
    /**
     * Assigned in onCreate, so requireSelectedQueue before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedQueue: FixedOrderedQueue<PhotoInfo>
    private var bottomFragment: NewArrivalBottomFragment? = null
    /**
     * Gives each selected clone a unique transitionName suffix, so picking the same path twice
     * yields names such as "/a.jpg_selected_0" and "/a.jpg_selected_1".
     */
    private val counter = AtomicInteger()
    /**
     * Queue index used as the shared-element target in the bottom panel. It is set to the last
     * index after a pick and to the page the bottom preview stays on.
     */
    private var bottomPreviewPosition = 0
    /**
     * True makes transitions use the grid cell at currentPicturePosition; false makes them use the
     * bottom panel view at bottomPreviewPosition.
     */
    var isListFromGallery = true
    /**
     * Queue index of the most recent pick. It is null until a pick happens and again once that
     * item is removed.
     */
    private var lastAddPosition: Int? = null

    /**
     * Registered in previewFragmentList in onCreate and removed again in onDestroy.
     */
    private var bottomPreviewFragment =
        PhotoPreviewFragment.newInstance(R.layout.layout_gallery_preview_dark_selected)

    // Rejects images whose long side is at least 2.4 times the short side
    override val sourceLoader: GallerySourceLoader = GallerySourceLoader(object : GallerySourceLoader.PhotoBarrier {
        override fun getDefaultFolderName(): String? = null

        // A non-positive width or height passes the check, so images of unknown size are kept. For
        // example, 4000x1600 gives 2.5 and is rejected, while 3000x1500 gives 2.0 and is kept.
        override fun isValidData(photoInfo: PhotoInfo, width: Int, height: Int): Boolean {
            return width <= 0 || height <= 0 || maxOf(
                width,
                height
            ).toFloat() / minOf(width, height) < 2.4f
        }
    })

    private var photoPreviewListener = InnerPhotoPreviewListener()
    private var bottomPreviewListener = InnerBottomPreviewListener()

    /**
     * Passed to GlobalConfig.getGalleryOption in onCreate to read the selection capacity.
     */
    override val mode: Int get() {
        return 0
    }

    override val cameraMode: GalleryConst.CameraMode get() {
        return GalleryConst.CameraMode.NONE
    }

    override val galleryPreviewRes: Int get() {
        return R.layout.layout_gallery_preview_dark
    }

    override fun instanceGalleryAdapter(): BaseAdapter<PhotoInfo> {
        return NewArrivalPickerAdapter(requireContext())
    }

    override fun requireSelectedQueue(): FixedOrderedQueue<PhotoInfo> {
        return selectedQueue
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedQueue = FixedOrderedQueue(
            GlobalConfig.getGalleryOption(
                mode
            ).selectMaxSize
        )
        val bundle = this.arguments

        if (bundle != null) {
            // Paths handed in through arguments become PhotoInfo entries. The listener is only
            // added afterwards, so these initial entries never reach onAdd and lastAddPosition
            // stays null.
            val initSelectedList = bundle.getStringArrayList("KEY_SELECTED_LIST")
            if (initSelectedList != null) {
                for (path in initSelectedList) {
                    selectedQueue.add(PhotoInfo(null, path))
                }
            }
        }
        selectedQueue.addListener(this)
        previewFragmentList.add(bottomPreviewFragment)
        EventBus.getDefault().register(eventBusReceiver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_gallery_new_arrival, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedQueue.removeListener(this)
        previewFragmentList.remove(bottomPreviewFragment)
        EventBus.getDefault().unregister(eventBusReceiver)
    }

    override fun onGalleryFinish() {
        // Paths are collected in queue order, which is the order of selection.
        val pathList = ArrayList<String>()
        for (photoInfo in selectedQueue.queue) {
            pathList.add(photoInfo.sourceImagePath)
        }

        // If the service lookup returns null, finishing does nothing with the selection.
        val mediaProvider =
            zap.of("MediaAbilityService") as IMediaAbilityService?
        if (mediaProvider != null) {
            val param = Bundle()
            param.putStringArrayList("multiSelectPicList", pathList)
            mediaProvider.startActivity("multi_picture_browser", param)
        }
    }

    override fun onSourceChanged(event: SourceChangedEvent<PhotoInfo>) {
        super.onSourceChanged(event)
        // Only events of type 2 also drop the event's item from the selection; other types go only
        // to the base handling.
        if (event.type != 2) return
        selectedQueue.remove(event.t)
    }

    override fun onStartSharedTransition(event: GalleryTransitionEvent) {
        if (isListFromGallery) {
            super.onStartSharedTransition(event)
        } else if (event.position == bottomPreviewPosition
            && event.tag == BottomSelectAdapter::class.java.simpleName
        ) {
            // getAndSet makes sure the postponed enter transition is started at most once, even if
            // several matching events arrive.
            if (enterTransitionStarted.getAndSet(true)) {
                return
            }
            startPostponedEnterTransition()
        }
    }

    /**
     * Records where the newest pick landed, for use by onBottomTranslate.
     */
    override fun onAdd(position: Int) {
        lastAddPosition = position
    }

    override fun onUpdate(position: Int) {

    }

    override fun onMove(from: Int, to: Int) {

    }

    /**
     * Keeps lastAddPosition pointing at the same item. With a value of 3, removing 1 gives 2,
     * removing 3 gives null, and removing 5 leaves 3.
     */
    override fun onRemove(position: Int) {
        lastAddPosition = lastAddPosition?.let {
            when {
                position == it -> null
                position < it -> it - 1
                else -> it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the grid and bottom panel scroll positions when the view is recreated, then
        // attaches the two preview listeners.
        galleryPickController?.scrollToPositionFullyVisible(currentPicturePosition)
        photoPreviewFragment.setPhotoPreviewListener(photoPreviewListener)
        bottomPreviewFragment.setPhotoPreviewListener(bottomPreviewListener)
        // A hard cast: the layout must contain a fragment with this tag, or the cast throws.
        bottomFragment =
            childFragmentManager.findFragmentByTag("NewArrivalBottomFragment") as NewArrivalBottomFragment
        bottomFragment?.scrollToInitPosition(bottomPreviewPosition)
    }

    override fun prepareTransitions() {
        exitTransition = TransitionInflater.from(context)
            .inflateTransition(R.transition.gallery_exit_transition)
        setExitSharedElementCallback(object : SharedElementCallback() {
            // Maps the first shared-element name to the grid image or the bottom panel view. If
            // any lookup on the way yields null, the map is left as it was.
            override fun onMapSharedElements(names: List<String?>, sharedElements: MutableMap<String, View>) {
                if (isListFromGallery) {
                    val baseAdapter =
                        galleryPickController?.adapter as GalleryPickerAdapter?
                    if (baseAdapter != null) {
                        val layoutManager = rvPhotoPicker.layoutManager
                        if (layoutManager != null) {
                            val view = layoutManager.findViewByPosition(currentPicturePosition)
                            if (view != null) {
                                val imageView = view.findViewById<ImageView>(R.id.iv_gallery_pick)
                                if (imageView != null) {
                                    sharedElements[names[0]!!] = imageView
                                }
                            }

                        }
                    }
                } else {
                    bottomFragment?.getSharedElementTargetView(bottomPreviewPosition)?.let {
                        sharedElements[names[0]!!] = it
                    }
                }
            }
        })
    }

    fun pickOnePhoto(itemData: PhotoInfo?, sharedView: View? = null) {
        // The capacity check runs before the null check, so a full queue shows the limit toast
        // even for null input.
        if (selectedQueue.isFull()) {
            val context = requireContext()
            AppCompatToast.instance
                .showMsg(context, R.string.gallery_limit_tips, Toast.LENGTH_SHORT)
            return
        }
        if (itemData == null) return
        val path = itemData.sourceImagePath
        if (TextUtils.isEmpty(path)) {
            AppCompatToast.instance.showMsg(
                BaseContext.getContext(),
                R.string.common_error_image_data,
                Toast.LENGTH_SHORT
            )
            return
        }
        val originFile = File(path)
        // The path must name an existing, non-empty regular file; otherwise a data error toast is
        // shown and nothing is added.
        if (!(originFile.exists() && originFile.length() > 0 && originFile.isFile)) {
            AppCompatToast.instance.showMsg(
                BaseContext.getContext(),
                R.string.common_error_image_data,
                Toast.LENGTH_SHORT
            )
            return
        }
        // A clone is taken so that the selected entry can carry its own transitionName without
        // touching the grid item.
        val photoInfo = itemData.clone() as PhotoInfo
        photoInfo.transitionName = photoInfo.sourceImagePath + "_selected_" + counter.getAndAdd(1)
        // Only picks made from the grid preview pass a sharedView. That view is renamed to match
        // the new entry, and transitions then target the bottom panel.
        if (sharedView != null) {
            sharedView.transitionName = photoInfo.transitionName
            isListFromGallery = false
        }
        selectedQueue.add(photoInfo)
        // Assumes the new entry sits at the end of the queue and makes it the bottom preview
        // target.
        bottomPreviewPosition = selectedQueue.size() - 1
    }

    /**
     * globalY is treated as the top of the bottom panel on screen. The newest pick is found in the
     * adapter list by indexOf, and the grid is scrolled up when the panel covers the bottom of
     * that cell.
     */
    override fun onBottomTranslate(globalY: Int) {
        lastAddPosition?.let { lastAddPosition ->
            val itemData: PhotoInfo = selectedQueue.queue[lastAddPosition]
            galleryPickController?.let { galleryPickController ->
                val currentDataList: List<PhotoInfo?>? =
                    galleryPickController.baseAdapter?.currentDataList
                currentDataList?.let { currentDataList ->
                    val position = currentDataList.indexOf(itemData)
                    rvPhotoPicker.layoutManager?.let { layoutManager ->
                        val pickView: View? = layoutManager.findViewByPosition(position)
                        pickView?.let { pickView ->
                            val rect = Rect()
                            pickView.getGlobalVisibleRect(rect)
                            // Uses the full view height rather than rect.bottom, because the
                            // visible rect is clipped. For example, top 900 and height 200 give
                            // 1100; a globalY of 1000 then scrolls by 100.
                            val pickViewBottom = rect.top + pickView.height
                            if (globalY < pickViewBottom) {
                                rvPhotoPicker.scrollBy(0, pickViewBottom - globalY)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Choosing in the grid preview selects the photo and closes the preview. Staying on a page
     * records it as the grid transition source.
     */
    inner class InnerPhotoPreviewListener : PhotoPreviewListener {
        override fun onPhotoPreviewSelected(photoInfo: PhotoInfo?, sharedView: View?) {
            this@NewArrivalGallery.pickOnePhoto(photoInfo, sharedView)
            photoPreviewFragment.dismiss()
        }

        override fun onPreviewStay(position: Int) {
            currentPicturePosition = position
            isListFromGallery = true
        }

        override fun onNext(list: MutableList<PhotoInfo>) {
            super.onNext(list)
        }
    }

    inner class InnerBottomPreviewListener : PhotoPreviewListener {
        /**
         * Choosing in the bottom preview only closes it; it adds nothing to the queue.
         */
        override fun onPhotoPreviewSelected(photoInfo: PhotoInfo?, sharedView: View?) {
            bottomPreviewFragment.dismiss()
        }

        /**
         * The page left open becomes the bottom panel target for the return transition.
         */
        override fun onPreviewStay(position: Int) {
            bottomPreviewPosition = position
            isListFromGallery = false
        }

        override fun onNext(list: MutableList<PhotoInfo>) {
            super.onNext(list)
        }
    }

    /**
     * Tapping a cell picks without a shared view, so isListFromGallery is not changed; the preview
     * icon opens the grid preview instead.
     */
    inner class NewArrivalPickerAdapter(context: Context) : GalleryPickerAdapter(context) {
        override fun bind(vh: BaseViewHolder, itemData: PhotoInfo?, position: Int) {
            super.bind(vh, itemData, position)
            if (itemData == null) return

            vh.itemView.setOnClickListener { pickOnePhoto(itemData) }

            val preViewIv = vh.getView<ImageView>(R.id.iv_gallery_preview_enter)
            if (preViewIv != null) {
                preViewIv.setOnClickListener {
                    // Ignores taps while the preview is already attached, so it is never shown
                    // twice.
                    if (photoPreviewFragment.isAdded) {
                        return@setOnClickListener
                    }
                    // Set before showing, so the exit callback can find the matching cell view.
                    currentPicturePosition = vh.adapterPosition
                    photoPreviewFragment.show(
                        vh.adapterPosition,
                        R.id.base_container,
                        currentDataList,
                        vh.itemView.findViewById<ImageView>(R.id.iv_gallery_pick),
                        this@NewArrivalGallery.getParentFragment()?.childFragmentManager
                    )
                }
            }
        }
    }

    @Keep
    inner class EventBusReceiver {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onBottomItemClick(event: BottomItemClickEvent) {
            // Ignores clicks while the bottom preview is already showing.
            if (bottomPreviewFragment.isAdded) return
            bottomPreviewFragment.show(
                event.position,
                R.id.base_container,
                event.dataList,
                event.imageView,
                this@NewArrivalGallery.parentFragment?.childFragmentManager,
                "_bottom"
            )
        }
    }
}
